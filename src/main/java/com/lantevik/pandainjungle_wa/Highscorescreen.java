/*
 * Shows the player's top three scores over the menu background, with back and play buttons, or a
 * prompt asking whether to enable sound when musicStateMain is false. render picks one update/draw
 * pair each frame from that static flag: pause clears it, and resume or the prompt's buttons set
 * it again. All layout uses a fixed 1024x512 camera space, and the constructor builds the touch
 * rectangles from the same expressions the draw code uses. Touches are unprojected into that space
 * before hit testing, and the back key is debounced through a timestamp kept on MainMenuScreen.
 */
package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class Highscorescreen  implements Screen{

	static  long time;
	/*
	 * Background and Camera declarations
	 */
	private static float BG_X = 0;
	private static float newBGX = 1024;
	/**
	 * These statics are read from Gdx.graphics once, when the class is first loaded, so later
	 * resizes do not change them.
	 */
	static int screenWidth=  Gdx.graphics.getWidth();
	static int screenHeight=  Gdx.graphics.getHeight();
	/**
	 * The ratios compare the real screen to a 960x640 layout, for example 1920x1080 gives
	 * widthRatio 2.0 and heightRatio 1.6875.
	 */
	static float heightRatio = screenHeight/640f;
	static float widthRatio = screenWidth/960f;
	/**
	 * True selects the highscore view and false the sound prompt; being static, the value carries
	 * over to every new instance of this screen.
	 */
	public  static  boolean musicStateMain=true;
	/*
	 * Frustrum Width And Frustrum Height for Projecting image on orthoCam
	 */

	int frustrumwidth=1024;
	/**
	 * The camera viewport in world units; every position below is in this space, whatever the
	 * device resolution.
	 */
	int frustrumheight=512;
	
	/*
	 * Custom Coordinate objects for defining touch area of button's
	 */
	Rectangle backButtonRectangle = new Rectangle();
	/**
	 * Each rectangle must match where its button is drawn, or touches will miss the visible image.
	 */
	Rectangle playButtonRectangle = new Rectangle();
	Rectangle soundOnBtnRect = new Rectangle();
	Rectangle soundOffBtnRect = new Rectangle();
	/*
	 * Game Object declaration
	 */
	public Game game;

	/*
	 * OrthoGraphic camera
	 */
	private OrthographicCamera camera;
	/*
	 * Sprite Batch for rendering the screen
	 */
	private  SpriteBatch batch;
	/*
	 * Preference Objects
	 */

	public  PrefrenceHighscore pref;
		/*
		 * Font Objects
		 */
	public BitmapFont font;
	private Vector3 touchPoint;
	private MissionPrefrences missionPref;
	float cordY ;
		/*
		 * Highscore Screen Constructor
		 */
		public  Highscorescreen(Game gameobj,float posY) {
			cordY  = posY;
			this.game=gameobj;
			pref = new PrefrenceHighscore();
			this.game=gameobj;
			camera = new OrthographicCamera(frustrumwidth, frustrumheight);
			// Centering the camera on half the frustum puts world (0,0) at the bottom left and
			// (1024,512) at the top right.
			camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
			batch = new SpriteBatch();
			missionPref = new MissionPrefrences();
			font = RunnerAssets.commonFont;
			touchPoint = new Vector3();
			// The back button sits just left of the detail panel, with its bottom edge level with
			// the panel's bottom; the play rectangle uses the same 1/1.5 scale that draw applies
			// to the play image.
			backButtonRectangle.set(frustrumwidth/2-RunnerAssets.detailBase.getRegionWidth()/2-RunnerAssets.backButton.getRegionWidth(), frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20, RunnerAssets.backButton.getRegionWidth(), RunnerAssets.backButton.getRegionHeight());
			playButtonRectangle.set(frustrumwidth/2+RunnerAssets.detailBase.getRegionWidth()/2, frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20, RunnerAssets.playButton.getRegionWidth()/1.5f, RunnerAssets.playButton.getRegionHeight()/1.5f);
			// These repeat the positions used in drawFalse for the two sound buttons.
			soundOnBtnRect.set(frustrumwidth/2-RunnerAssets.soundOnButton.getRegionWidth()*2, frustrumheight/2-RunnerAssets.soundOnButton.getRegionHeight()*2, RunnerAssets.soundOnButton.getRegionWidth(),RunnerAssets.soundOnButton.getRegionHeight());
			soundOffBtnRect.set(frustrumwidth/2+RunnerAssets.soundOffButton.getRegionWidth(),frustrumheight/2-RunnerAssets.soundOffButton.getRegionHeight()*2, RunnerAssets.soundOffButton.getRegionWidth(),RunnerAssets.soundOffButton.getRegionHeight());
			// The action resolver may be absent, so every call through it is guarded.
			if(Resolver.myActionResolver!=null){
				Resolver.myActionResolver.showBannerAds(false);	
				Resolver.myActionResolver.adjustBannerPos(false);
			}
		}

	@Override
	public void render(float delta) {
	
		// Music on shows the scores; otherwise the sound prompt is shown until the player answers.
		if(musicStateMain){
			/*
			 * Looper
			 */
			update();
			/*
			 * Render method
			 */
			draw();
		}else{

			// While the prompt is shown, music is paused and the stored preference is set to off
			// on every frame.
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			updateFalse();
			drawFalse();
		}

	}

	
	/**
	 * The prompt layers its background, a transparent overlay, a centered panel, the question and
	 * the on/off buttons on a black clear.
	 */
	private void drawFalse() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.surprizePowerBG, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.saveMeBase, frustrumwidth/2-RunnerAssets.saveMeBase.getRegionWidth()/2, frustrumheight/2-RunnerAssets.saveMeBase.getRegionHeight()/1.3f);
		// Centering subtracts half the measured text width from the middle x, 512.
		RunnerAssets.commonFont.draw(batch, "Do You want to enable sound ?",frustrumwidth/2-RunnerAssets.commonFont.getBounds("Do You want to enable sound ?").width/2,frustrumheight/2);
		batch.draw(RunnerAssets.soundOnButton, frustrumwidth/2-RunnerAssets.soundOnButton.getRegionWidth()*2, frustrumheight/2-RunnerAssets.soundOnButton.getRegionHeight()*2);
		batch.draw(RunnerAssets.soundOffButton, frustrumwidth/2+RunnerAssets.soundOffButton.getRegionWidth(),frustrumheight/2-RunnerAssets.soundOffButton.getRegionHeight()*2);
		batch.end();
		
	}


	private void updateFalse() {
		
		// The key counts only once the current time passes the stored deadline, and each accepted
		// press moves that deadline 400 ms ahead, so a held key does not fire on every frame.
		if((Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time< System.currentTimeMillis())){
			MainMenuScreen.time = System.currentTimeMillis()+400;
			musicStateMain=true;
			missionPref.setMusic(true);
			RunnerAssets.music.play();
		}
		
		if (Gdx.input.justTouched()) {
			// unproject turns the y-down screen pixel into camera world coordinates, so the
			// rectangle tests hold at any resolution.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
			if (soundOnBtnRect.contains(touchPoint.x, touchPoint.y)) {
				missionPref.setMusic(true);
				RunnerAssets.music.play();
				musicStateMain=true;
			}else if (soundOffBtnRect.contains(touchPoint.x, touchPoint.y)) {
				missionPref.setMusic(false);
				RunnerAssets.music.pause();
				// Choosing off still sets the flag true, which leaves the prompt for the highscore
				// view while music stays paused and stored as off.
				musicStateMain=true;
			}
		}
	}


	/*
	 * Draw method draw our background an button
	 */
	private void draw() {
		camera.update();
		Gdx.gl.glClearColor(1,1,1,1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		// cordY falls by 10 on each frame while positive, for example 25, 15, 5, then -5, after
		// which it stops.
		if(cordY>0){
			cordY -=10;
		}
		batch.draw(RunnerAssets.MainMenuScreenTextureObj, 0,0 );
		batch.draw(RunnerAssets.transParentBase,0,0);
		batch.draw(RunnerAssets.titleBase, frustrumwidth/2-RunnerAssets.titleBase.getRegionWidth()/2, frustrumheight-RunnerAssets.titleBase.getRegionHeight());
		batch.draw(RunnerAssets.detailBase, frustrumwidth/2-RunnerAssets.detailBase.getRegionWidth()/2, frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20);
		RunnerAssets.titleFont.drawMultiLine(batch, "Highscore Screen",frustrumwidth/2-RunnerAssets.titleFont.getBounds("Highscore Screen").width/2, frustrumheight-20);
		RunnerAssets.titleFont.drawMultiLine(batch, "Your Top 3 Score",frustrumwidth/2-RunnerAssets.titleFont.getBounds("Your Top 3 Score").width/2, frustrumheight-150);
		// Only the first line's width is used for centering, so all three lines start at the same
		// x; the block's top is at 512/1.8, about 284.
		RunnerAssets.commonFont.drawMultiLine(batch,"1.     "+pref.getFirstHighscore()+"\n2.     "+ pref.getSecondHighscore() +"\n3.     "+ pref.getThirdHighscore(),frustrumwidth/2-RunnerAssets.commonFont.getBounds("1.     "+pref.getFirstHighscore()).width/2, frustrumheight/1.8f);
		// The back and play images use the same positions and play scale as their rectangles.
		batch.draw(RunnerAssets.backButton, frustrumwidth/2-RunnerAssets.detailBase.getRegionWidth()/2-RunnerAssets.backButton.getRegionWidth(), frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20);
		batch.draw(RunnerAssets.playButton, frustrumwidth/2+RunnerAssets.detailBase.getRegionWidth()/2, frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20,RunnerAssets.playButton.getRegionWidth()/1.5f, RunnerAssets.playButton.getRegionHeight()/1.5f);
		batch.end();
	}
	/*
	 * update method for controlling our event events are as follows :
	 * for background moving the bg offsets left by 4px on each frame
	 * for Back button click revert back to mainMenu Screen
	 * for Play button Click go to Runner Theme Screen
	 */
	private void update() {
		
		// Same debounce as the prompt's back key; each exit builds a fresh MainMenuScreen.
		if ((Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time< System.currentTimeMillis())){
			MainMenuScreen.time = System.currentTimeMillis()+400;

			if(Resolver.myActionResolver!=null){
				Resolver.myActionResolver.flurry("HighscoreScreen Back Key clicked");
			}
			game.setScreen(new MainMenuScreen(game, false));
		}

		// Both static offsets move 4 units left per frame and keep their values across instances.
		BG_X-=4;
		newBGX-=4;
		// With the -4 term, the reset happens once an offset reaches -1024: -1024 + 1024 - 4 = -4,
		// below zero, so it jumps to 1024.
		if(BG_X+frustrumwidth-4<0){
			BG_X=frustrumwidth;
		}
		if(newBGX+frustrumwidth-4<0){
			newBGX=frustrumwidth;
		}
		// Button Click  Code
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
			if (backButtonRectangle.contains(touchPoint.x, touchPoint.y)) {
				if(Resolver.myActionResolver!=null){
					Resolver.myActionResolver.flurry("HighScoreScreen Back Btn Clicked");
				}
				game.setScreen(new MainMenuScreen(game,false));
			}else if (playButtonRectangle.contains(touchPoint.x, touchPoint.y)) {
				if(Resolver.myActionResolver!=null){
					Resolver.myActionResolver.flurry("HighscoreScreen play Btn Clicked");
				}
				game.setScreen(new RunnerThemeScreen(game, 0));
			}
		}
	}

     @Override
     public void resize(int width, int height) {

     }

     @Override
     public void show() {

     }

     @Override
     public void hide() {
    	 // Each visit builds a new screen, so this one is released once its last frame is drawn.
    	 Gdx.app.postRunnable(this::dispose);
     }

     @Override
     public void pause() {
    	 // Pausing clears the flag and stored preference, so the screen returns to the sound
    	 // prompt.
    	 musicStateMain = false;
    	 missionPref.setMusic(false);	 
         RunnerAssets.music.pause();
     }

     @Override
     public void resume() {
    	 // With the preference off, the flag stays false from pause, so the prompt is drawn at
    	 // once and kept on later frames; otherwise the highscore view returns.
    	 if(!missionPref.getMusic()){
    		 RunnerAssets.music.pause();
    		 drawFalse();
    	 }else{
    		 musicStateMain = true;
    	 }
     }
  
     @Override
     public void dispose() {
    	 // Only the batch is released; the fonts and textures come from RunnerAssets and are left
    	 // in place.
    	 batch.dispose();
     }

}
