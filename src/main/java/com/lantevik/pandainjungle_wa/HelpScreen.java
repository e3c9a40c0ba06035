/*
 * Walks the player through two help pages, power-ups and then enemies, drawn with animated
 * sprites, and leaves for a new main menu screen after the last page, on skip, or on the back key.
 * render advances the animation clock and then runs either update and draw for the help pages or
 * updateFalse and drawFalse for the sound prompt, depending on the static musicStateMain flag.
 * screenCounter holds the current page, starting at 1: update advances it and draw reads it
 * through drawHelpContent. The back key is debounced through MainMenuScreen.time, a stamp that
 * other screens share.
 */
package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class HelpScreen implements Screen {

	static long time;
	
	int frustrumwidth = 1024;
	int frustrumheight = 512;
	Rectangle nextButtonRectangle = new Rectangle();
	Rectangle skipButtonRectangle = new Rectangle();
	Rectangle soundOnBtnRect = new Rectangle();
	Rectangle soundOffBtnRect = new Rectangle();

	private Game gameObj;
	private OrthographicCamera camera;
	private SpriteBatch batch;

	MissionPrefrences missionPref;
	private Vector3 touchPoint;

	/**
	 * These are read once, when the class is first loaded, so later window size changes don't
	 * update them or the ratios derived from them.
	 */
	static int screenWidth = Gdx.graphics.getWidth();
	static int screenHeight = Gdx.graphics.getHeight();
	
	static float heightRatio = screenHeight/512f;
	static float widthRatio = screenWidth/1024f;

	/**
	 * Current help page; only 1 and 2 draw any content.
	 */
	private int screenCounter;
	
	public static boolean musicStateMain = true;
	/**
	 * Seconds since this screen was built, fed to the looping animations so that they keep
	 * cycling.
	 */
	private float stateTime;

	public HelpScreen(Game gameObj) {
		this.gameObj = gameObj;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		missionPref = new MissionPrefrences();

		touchPoint = new Vector3();
		
		// Both banner calls get false, and nothing is done when no resolver is set.
		if(Resolver.myActionResolver != null)
		{
			Resolver.myActionResolver.showBannerAds(false);
			Resolver.myActionResolver.adjustBannerPos(false);
		}
		
		// Next takes the top-right corner and skip the top-left, each with a hit box the same size
		// as its drawn region.
		nextButtonRectangle.set(frustrumwidth
				- RunnerAssets.nextButtonRegion.getRegionWidth(), frustrumheight
				- RunnerAssets.nextButtonRegion.getRegionHeight(),
				RunnerAssets.nextButtonRegion.getRegionWidth(),
				RunnerAssets.nextButtonRegion.getRegionHeight());

		skipButtonRectangle.set(0, frustrumheight
				- RunnerAssets.skipButtonRegion.getRegionHeight(),
				RunnerAssets.skipButtonRegion.getRegionWidth(),
				RunnerAssets.skipButtonRegion.getRegionHeight());
		
		screenCounter = 1;
		
		// Same layout as the prompt drawn in drawFalse: sound on two button widths left of center,
		// sound off one width right of it.
		soundOnBtnRect.set(frustrumwidth/2
				- RunnerAssets.soundOnButton.getRegionWidth()*2,frustrumheight/2
				-RunnerAssets.soundOnButton.getRegionHeight()*2,
				RunnerAssets.soundOnButton.getRegionWidth(),
				RunnerAssets.soundOnButton.getRegionHeight());
		
		soundOffBtnRect.set(frustrumwidth/2
				+ RunnerAssets.soundOffButton.getRegionWidth(),frustrumheight/2
				-RunnerAssets.soundOffButton.getRegionHeight()*2,
				RunnerAssets.soundOffButton.getRegionWidth(),
				RunnerAssets.soundOffButton.getRegionHeight());
	
	}

	@Override
	public void render(float delta) {
		
		// Uses Gdx.graphics.getDeltaTime rather than the delta parameter; both give the duration
		// of the last frame.
		stateTime += Gdx.graphics.getDeltaTime();

		// While the flag is false, each frame pauses music, stores it as off and shows the sound
		// prompt instead of the help pages.
		if (musicStateMain) {
			update();
			draw();
		} else {
			
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			updateFalse();
			drawFalse();
		}
	}
	private void drawFalse() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();

		batch.draw(RunnerAssets.surprizePowerBG, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(
				RunnerAssets.saveMeBase,
				frustrumwidth / 2 - RunnerAssets.saveMeBase.getRegionWidth() / 2,
				frustrumheight / 2
						- RunnerAssets.saveMeBase.getRegionHeight() / 1.3f);

		RunnerAssets.commonFont.draw(batch,
				"Do You want to enable sound ?", frustrumwidth / 2
						- RunnerAssets.commonFont.getBounds("Do You want to enable sound ?").width / 2,
				frustrumheight / 2);
		batch.draw(RunnerAssets.soundOnButton, frustrumwidth / 2
				- RunnerAssets.soundOnButton.getRegionWidth() * 2,
				frustrumheight / 2
						- RunnerAssets.soundOnButton.getRegionHeight() * 2);
		batch.draw(RunnerAssets.soundOffButton, frustrumwidth / 2
				+ RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight
				/ 2 - RunnerAssets.soundOffButton.getRegionHeight() * 2);
		batch.end();
	}

	private void updateFalse() {
		 
		// A held back key counts once per 400 ms; here it turns music back on and returns to the
		// help pages.
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			//android back button clicked
			if(MainMenuScreen.time < System.currentTimeMillis())
			{
				MainMenuScreen.time = System.currentTimeMillis()+400;
				musicStateMain = true;
				missionPref.setMusic(true);
				RunnerAssets.music.play();
			}
		}
	
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));
			// Both choices set the flag true and leave the prompt; only the stored setting and the
			// music call differ.
			if (soundOnBtnRect.contains(touchPoint.x, touchPoint.y)) {
				missionPref.setMusic(true);
				RunnerAssets.music.play();
				musicStateMain = true;
			} else if (soundOffBtnRect.contains(touchPoint.x, touchPoint.y)) {
				missionPref.setMusic(false);
				RunnerAssets.music.pause();
				musicStateMain = true;
			}
		}
	}
	private void draw() {
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();

		batch.draw(RunnerAssets.surprizePowerBG, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.nextButtonRegion,
				frustrumwidth - RunnerAssets.nextButtonRegion.getRegionWidth(),
				frustrumheight - RunnerAssets.nextButtonRegion.getRegionHeight(),
				RunnerAssets.nextButtonRegion.getRegionWidth(),
				RunnerAssets.nextButtonRegion.getRegionHeight());
		batch.draw(RunnerAssets.skipButtonRegion, 0, frustrumheight
				- RunnerAssets.skipButtonRegion.getRegionHeight());

		drawHelpContent();

		batch.end();

	}
	private void drawHelpContent() {
		// Any page number other than 1 or 2 draws nothing here, leaving only the background and
		// buttons.
		switch(screenCounter)
		{
		case 1:
			RunnerAssets.titleFont.draw(batch,"Collect powerups during adventurous dash to boost up your panda",
					frustrumwidth/2 - RunnerAssets.titleFont.getBounds("Collect powerups during adventurous dash to boost up your panda").width/2, frustrumheight - 50);
			// The labels use fixed x offsets with tabs between the words, so whether they line up
			// with the sprites depends on the current font and region sizes.
			RunnerAssets.commonFont.draw(batch,"Luck Box\t\t\t  \tAngel\t\t\t\tTornado\t\t\t Shield", 125, frustrumheight/4.5f);
		
			batch.draw(RunnerAssets.surprizeBoxRegion, 110, frustrumheight/2 - RunnerAssets.powerRegion.getRegionHeight() + 10);
			// Power-up sprites are spaced by multiples of powerRegion's width, 1.5, 3 and 4
			// widths, with 10 added to the first two; a 100-wide region gives x 160, 310 and 400.
			batch.draw(RunnerAssets.poweranim.getKeyFrame(stateTime,true), RunnerAssets.powerRegion.getRegionWidth()*1.5f + 10, frustrumheight/2 - RunnerAssets.powerRegion.getRegionHeight());
			batch.draw(RunnerAssets.tornadoPowerAnimation.getKeyFrame(stateTime,true), RunnerAssets.powerRegion.getRegionWidth()*3 + 10, frustrumheight/2 - RunnerAssets.powerRegion.getRegionHeight());
			batch.draw(RunnerAssets.shieldPowerUpAnimation.getKeyFrame(stateTime,true), RunnerAssets.powerRegion.getRegionWidth()*4, frustrumheight/2 - RunnerAssets.powerRegion.getRegionHeight());
			
			break; 
		
		case 2: 

			RunnerAssets.titleFont.draw(batch,"Beware of your enemies...!!!",
					frustrumwidth/2 - RunnerAssets.titleFont.getBounds("Beware of your enemies...!!!").width/2, frustrumheight - 50);
			RunnerAssets.commonFont.draw(batch," Luka\t   \t\t\t\tCrippler\t\t   \t\t  Insect", 200, frustrumheight/4.5f);
		
			// enemies are placed around the centered trap animation
			batch.draw(RunnerAssets.trapAnimation.getKeyFrame(stateTime,true), frustrumwidth/2 - RunnerAssets.trapAnimation.getKeyFrame(0,false).getRegionWidth()/2, frustrumheight/2 - RunnerAssets.trapAnimation.getKeyFrame(0,false).getRegionHeight() + 20);
			// Luka's right edge sits two trap widths left of center and the insect's left edge two
			// widths right of it; a 100-wide trap frame puts Luka's right edge at 312 and the
			// insect at 712.
			batch.draw(RunnerAssets.lukaAnimation.getKeyFrame(stateTime,true), frustrumwidth/2 - RunnerAssets.trapAnimation.getKeyFrame(0,false).getRegionWidth()*2 - RunnerAssets.lukaAnimation.getKeyFrame(0,false).getRegionWidth(), frustrumheight/2 - RunnerAssets.trapAnimation.getKeyFrame(0,false).getRegionHeight()+20);
			batch.draw(RunnerAssets.insectAnimation.getKeyFrame(stateTime,true), frustrumwidth/2+ RunnerAssets.trapAnimation.getKeyFrame(0,false).getRegionWidth()*2, frustrumheight/2 - RunnerAssets.trapAnimation.getKeyFrame(0,false).getRegionHeight() + 20);
			
			break;
		
		}
	}

	private void update() {
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			//android back button clicked
			if(MainMenuScreen.time < System.currentTimeMillis())
			{
				MainMenuScreen.time = System.currentTimeMillis()+400;
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("Back Key clicked");
				gameObj.setScreen(new MainMenuScreen(gameObj, false));
			}
		}
	
		// The touch is unprojected on every frame, before the justTouched check, but the result is
		// only read when a touch has just started.
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		if (Gdx.input.justTouched()) {
			if (nextButtonRectangle.contains(touchPoint.x, touchPoint.y)) {
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("HelpScreen next Btn Clicked");
				// Next advances from page 1 to 2; next on page 2 leaves for the menu, so two taps
				// on next end the help.
				if(screenCounter < 2)
					screenCounter++;
				else
					gameObj.setScreen(new MainMenuScreen(gameObj, false));
			} else if (skipButtonRectangle.contains(touchPoint.x, touchPoint.y)) {
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("HelpScreen skip Btn Clicked");
				gameObj.setScreen(new MainMenuScreen(gameObj, false));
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
		// Pausing forces the prompt view on the next render and stores music as off.
		musicStateMain = false;
		missionPref.setMusic(false);
		RunnerAssets.music.pause();
	}

	@Override
	public void resume() {
		// If the stored setting is off, music stays paused and the prompt is drawn once right
		// away; otherwise the flag is reset so render shows the help pages.
		if(!missionPref.getMusic()){
		 
		RunnerAssets.music.pause();
		drawFalse();
	}
	else{
		musicStateMain = true;
	}
	}

	@Override
	public void dispose() {
		// The batch is the only resource created by this screen; the assets in RunnerAssets are
		// left alone.
		batch.dispose();
	}

}
