/*
 * Shows the player's saved totals in a dialog box and sends taps on its play and back buttons to
 * other screens, with a sound prompt in place of the stats whenever musicStateMain is false. On
 * each frame render picks a pair of methods: updateStats and drawStats for the stats view, or
 * updateStatsFalse and drawStatsFalse for the prompt, and input is always handled before drawing.
 * The hit rectangles are built once in the constructor from the same formulas the draw methods
 * use, so moving a drawn button means changing both places. The static flag is shared by every
 * instance of this class and is changed by pause, resume and the prompt's buttons.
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

public class GameStatsScreen implements Screen {

	/**
	 * World size of the camera; every layout coordinate below is in these units, with the origin
	 * at the bottom-left, not in screen pixels.
	 */
	int frustrumwidth = 1024;
	int frustrumheight = 512;
	Rectangle backRectangle = new Rectangle();
	Rectangle playRectangle = new Rectangle();
	Rectangle soundOnBtnRect = new Rectangle();
	Rectangle soundOffBtnRect = new Rectangle();

	private Game gameStatsObj;
	private OrthographicCamera camera;
	private SpriteBatch batch;

	MissionPrefrences missionPref;
	PrefrenceHighscore pref;
	private Vector3 touchPoint;
	
	public static boolean musicStateMain = true;

	public GameStatsScreen(Game gameObj) {
		this.gameStatsObj = gameObj;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		// Centering the camera on half the frustum puts world x in 0..1024 and y in 0..512, so a
		// draw at (0,0) starts at the lower-left corner.
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		missionPref = new MissionPrefrences();
		pref = new PrefrenceHighscore();

		// The back hit box sits at the dialog's bottom-left corner, shifted right by half a button
		// width, and must match the back button draw call in drawStats.
		backRectangle.set(frustrumwidth / 2
				- RunnerAssets.CommondialogBox.getRegionWidth() / 2
				+ RunnerAssets.backButton.getRegionWidth() / 2, frustrumheight
				/ 2 - RunnerAssets.CommondialogBox.getRegionHeight() / 2,
				RunnerAssets.backButton.getRegionWidth(),
				RunnerAssets.backButton.getRegionHeight());
		
		// The play hit box uses the region size divided by 1.5, the same scale drawStats draws it
		// at; a 120x90 region gives an 80x60 box.
		playRectangle.set(frustrumwidth / 2
				- RunnerAssets.CommondialogBox.getRegionWidth() / 2
				+ RunnerAssets.playButton.getRegionWidth(),
				frustrumheight / 2
						- RunnerAssets.CommondialogBox.getRegionHeight() / 2,
				RunnerAssets.playButton.getRegionWidth()/1.5f,
				RunnerAssets.playButton.getRegionHeight()/1.5f);
				
		// Sound on sits two button widths left of center and two heights below it, so a 64x64
		// button lands at x 384, y 128; sound off mirrors it one width right of center, at x 576
		// for the same size.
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
	

		touchPoint = new Vector3();
	}

	@Override
	public void render(float delta) {
		// While the flag is false, each frame pauses the music and stores music as off again, then
		// shows the prompt instead of the stats.
		if (musicStateMain) {
			updateStats();
			drawStats();
		} else {
			
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			updateStatsFalse();
			drawStatsFalse();
		}
	}
	
	private void drawStatsFalse() {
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

	private void updateStatsFalse() {
		 
		// isKeyPressed stays true for every frame the key is held, so the shared
		// GameMenuScreen.time stamp lets the action fire at most once per 400 ms.
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			//android back button clicked
			if(GameMenuScreen.time < System.currentTimeMillis())
			{
				GameMenuScreen.time = System.currentTimeMillis()+400;
				musicStateMain = true;
				missionPref.setMusic(true);
				RunnerAssets.music.play();
			}
		}
	
		if (Gdx.input.justTouched()) {
			// Unprojecting turns the touch from screen pixels, with y pointing down, into the
			// 1024x512 world so it can be compared with the hit rectangles.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));
			// Either button returns to the stats view by setting the flag true; they differ only
			// in the stored music setting and in whether music plays or pauses.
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

	
	private void drawStats() {
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();

		// ////////////////////MAIN BATCH(MASTER BATCH)////////////////////////
		batch.begin();
		batch.draw(RunnerAssets.MainMenuScreenTextureObj, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(
				RunnerAssets.CommondialogBox,
				frustrumwidth / 2 - RunnerAssets.CommondialogBox.getRegionWidth()/2,
				frustrumheight / 2 - RunnerAssets.CommondialogBox.getRegionHeight()/2
				);
		RunnerAssets.commonFont.drawMultiLine(batch, "Lets Find Your\nPerformance",
				frustrumwidth / 2 - RunnerAssets.CommondialogBox.getRegionWidth()/2 + 50,
				frustrumheight / 3 + RunnerAssets.CommondialogBox.getRegionHeight()/2);
		RunnerAssets.titleFont.draw(
				batch,
				"Game Stats",
				frustrumwidth / 2
						+ RunnerAssets.titleFont.getBounds("Game Stats").width
						/ 2 - 60,
				frustrumheight - 3.5f
						* RunnerAssets.titleFont.getBounds("Game Stats").height);
		
		// Each y is frustrumheight minus a multiple of the height of "Game Stats" in statsFont,
		// and larger multiples sit lower: coins 10, high score 13, longest run 16, distance 19,
		// games played 22 gives the order from top to bottom, whatever the order of the calls.
		RunnerAssets.statsFont.drawMultiLine(
				batch,
				"Total Distance Cover \n" + missionPref.getTotalDistance()
						,
				frustrumwidth / 2 + 30,
				frustrumheight - 19
						* RunnerAssets.statsFont
								.getBounds("Game Stats").height);
		
		RunnerAssets.statsFont.drawMultiLine(
				batch,
				"Total Coin Collected  \n" + missionPref.getTotalCoin()
						,
				frustrumwidth / 2 +30,
				frustrumheight - 10 
						* RunnerAssets.statsFont
								.getBounds("Game Stats").height);
		
		RunnerAssets.statsFont.drawMultiLine(
				batch,
				"Highest Score  \n" + pref.getFirstHighscore()
						,
				frustrumwidth / 2 +30,
				frustrumheight - 13
						* RunnerAssets.statsFont
								.getBounds("Game Stats").height);
				
		RunnerAssets.statsFont.drawMultiLine(
				batch,
				"Longest Run  \n" + missionPref.getLongestRun()
						,
				frustrumwidth / 2 +30,
				frustrumheight - 16
						* RunnerAssets.statsFont
								.getBounds("Game Stats").height);
		// The stored counter is shown minus one, so a stored 5 is displayed as 4.
		RunnerAssets.statsFont.drawMultiLine(
				batch,
				"Total Game Played  \n" + (missionPref.getGameCounter() - 1)
						,
				frustrumwidth / 2 +30,
				frustrumheight - 22
						* RunnerAssets.statsFont
								.getBounds("Game Stats").height);
		
		//back and play buttons
		batch.draw(
				RunnerAssets.backButton,
				frustrumwidth / 2
						- RunnerAssets.CommondialogBox.getRegionWidth() / 2
						+ RunnerAssets.backButton.getRegionWidth() / 2,
				frustrumheight / 2
						- RunnerAssets.CommondialogBox.getRegionHeight() / 2);
		
		
		// Drawn at two thirds of the region size so that it matches playRectangle.
		batch.draw(RunnerAssets.playButton, frustrumwidth / 2
				- RunnerAssets.CommondialogBox.getRegionWidth() / 2
				+ RunnerAssets.playButton.getRegionWidth(), frustrumheight / 2
				- RunnerAssets.CommondialogBox.getRegionHeight() / 2,
				RunnerAssets.playButton.getRegionWidth()/1.5f,RunnerAssets.playButton.getRegionHeight()/1.5f);
		batch.end();
	}

	private void updateStats() {
		
		 
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			//android back button clicked
			if(GameMenuScreen.time < System.currentTimeMillis())
			{
				GameMenuScreen.time = System.currentTimeMillis()+400;
				// Setting a new screen calls hide on this one, which schedules its dispose.
				gameStatsObj.setScreen(new GameMenuScreen(gameStatsObj));
			}
		}
	
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));
			// Play is checked first, so if the two boxes overlap, a tap inside both goes to the
			// theme screen.
			if(playRectangle.contains(touchPoint.x, touchPoint.y))
			{
				// The resolver call is skipped when none is set, but the navigation still happens.
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("GameStates Play Btn Clicked");
				gameStatsObj.setScreen(new RunnerThemeScreen(gameStatsObj,0));
			}
			else if (backRectangle.contains(touchPoint.x, touchPoint.y)) {
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("GameStates Back Btn Clicked");
				gameStatsObj.setScreen(new GameMenuScreen(gameStatsObj));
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
		// away; otherwise the flag goes back to true so render shows the stats.
		if(!missionPref.getMusic()){
		 
		RunnerAssets.music.pause();
		drawStatsFalse();
	}
	else{
		musicStateMain = true;
	}
	}

	@Override
	public void dispose() {
		// The batch is the only resource created by this screen; the fonts and regions in
		// RunnerAssets are left alone.
		batch.dispose();
	}

}
