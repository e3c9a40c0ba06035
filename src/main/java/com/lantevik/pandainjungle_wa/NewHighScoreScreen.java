/*
 * Shows a celebration screen after a new high score: an animated panda over a background, and a
 * score that counts up from 0 to the final value. The Back key leads to the theme screen or the
 * main menu. The shared static flag musicStateMain switches render between this view and a prompt
 * asking whether to turn sound on. pause clears the flag, and either prompt button sets it again;
 * music choices are saved through MissionPrefrences.
 */
package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class NewHighScoreScreen implements Screen {

	private Game gameNewHighObj;
	private int currentScore;
	/**
	 * The camera and the button rectangles both use this 1024 by 512 world, so touches are
	 * unprojected into the same coordinates the buttons are drawn at.
	 */
	float frustrumwidth = 1024, frustrumheight = 512;
	private OrthographicCamera camera;
	private SpriteBatch batch;

	float stateTime;
	int score;
	boolean playAgainBool;
	Rectangle soundOnBtnRect=new Rectangle();
	Rectangle soundOffBtnRect=new Rectangle();
	public static boolean musicStateMain = true;
	private MissionPrefrences missionPref;
	private Vector3 touchPoint;

	public NewHighScoreScreen(Game gamePlayingObj, int scoreCounter,boolean playAgainBool) {
		gameNewHighObj = gamePlayingObj;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);

		// Centering the camera puts the world origin at the bottom-left of the screen, so draw
		// positions run from 0 to 1024 across and 0 to 512 up.
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		missionPref= new MissionPrefrences();
		touchPoint=new Vector3();
	score=scoreCounter;
	
	// These rectangles repeat the positions used to draw the two buttons in drawFalse; changing
	// one without the other moves the touch areas off the images.
	soundOnBtnRect.set(frustrumwidth/2-RunnerAssets.soundOnButton.getRegionWidth()*2, frustrumheight/2-RunnerAssets.soundOnButton.getRegionHeight()*2, 
			RunnerAssets.soundOnButton.getRegionWidth(), RunnerAssets.soundOnButton.getRegionHeight());
	soundOffBtnRect.set(frustrumwidth/2+RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight/2-RunnerAssets.soundOffButton.getRegionHeight()*2, 
			RunnerAssets.soundOffButton.getRegionWidth(), RunnerAssets.soundOffButton.getRegionHeight());
	
	this.playAgainBool=playAgainBool;
	if(Resolver.myActionResolver!=null){
		Resolver.myActionResolver.showBannerAds(true);
		Resolver.myActionResolver.adjustBannerPos(true);
	}
	}

	@Override
	public void render(float delta) {
		if (musicStateMain) {
			update();
			draw();
		}
		else{
			// This branch writes and flushes the music setting again on every frame the prompt
			// stays up.
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			updateFalse();
			drawFalse();
		}

	}
	
	private void drawFalse() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		
		batch.enableBlending();
		batch.begin();
		
		batch.draw(RunnerAssets.surprizePowerBG, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.saveMeBase, frustrumwidth/2-RunnerAssets.saveMeBase.getRegionWidth()/2, frustrumheight/2-RunnerAssets.saveMeBase.getRegionHeight()/1.3f);
		RunnerAssets.commonFont.draw(batch, "Do You want to enable sound ?", (frustrumwidth/2-RunnerAssets.commonFont.getBounds("Do You want to enable sound ?").width/2), frustrumheight/2);
	
		batch.draw(RunnerAssets.soundOnButton, frustrumwidth/2-RunnerAssets.soundOnButton.getRegionWidth()*2, frustrumheight/2-RunnerAssets.soundOnButton.getRegionHeight()*2);
		batch.draw(RunnerAssets.soundOffButton, frustrumwidth/2+RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight/2-RunnerAssets.soundOffButton.getRegionHeight()*2);

		batch.end();
	}

	private void updateFalse() {
		if (Gdx.input.isKeyPressed(Keys.BACK))
		{
			// MainMenuScreen.time is a shared timestamp that ignores further Back presses for 400
			// ms, since isKeyPressed stays true for many frames during one press.
			if(MainMenuScreen.time< System.currentTimeMillis())
			{
				MainMenuScreen.time = System.currentTimeMillis() + 400; 
				musicStateMain = true;
				missionPref.setMusic(true);
				RunnerAssets.music.play();
				
			}
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
      if(soundOnBtnRect.contains(touchPoint.x, touchPoint.y)){
    	  missionPref.setMusic(true);
    	  RunnerAssets.music.play();
			musicStateMain = true;
      }
      else if(soundOffBtnRect.contains(touchPoint.x, touchPoint.y)){
    	  missionPref.setMusic(false);
    	  RunnerAssets.music.pause();
    	  // Setting the flag to true here as well means both buttons close the prompt; only the
    	  // saved setting and playback differ.
    	  musicStateMain = true;
      }
		}
		
	}
	
	private void draw() {
		camera.update();
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.surprizePowerBG, 0, 0);
		batch.draw(RunnerAssets.victoPandaAnimation.getKeyFrame(stateTime,true), frustrumwidth/2-RunnerAssets.victoPandaAnimation.getKeyFrame(0, false).getRegionWidth()/2, frustrumheight/2-RunnerAssets.victoPandaAnimation.getKeyFrame(0, false).getRegionHeight()/2);
		// Steps by a fiftieth of the score each frame, at least 1, capped at score: a score of
		// 1000 moves in steps of 20 and arrives after 50 frames, while a score of 30 moves by 1
		// over 30 frames.
		if(currentScore<score)
			currentScore=Math.min(score, currentScore+Math.max(1, score/50));
		RunnerAssets.titleFont.draw(batch, "New Highscore Yepee = "+currentScore, frustrumwidth/2-RunnerAssets.titleFont.getBounds("New Highscore Yepee = "+currentScore).width/2, 200);
		batch.end();
	}

	private void update() {
		stateTime+=Gdx.graphics.getDeltaTime();
		
		if (Gdx.input.isKeyPressed(Keys.BACK))
		{
			if(MainMenuScreen.time< System.currentTimeMillis())
			{
				MainMenuScreen.time = System.currentTimeMillis() + 400; 
				if(Resolver.myActionResolver!=null){
					Resolver.myActionResolver.flurry("NewHighscore Screen Back Clicked");
				}				
				// playAgainBool from the constructor decides where Back leads: the theme screen
				// when true, otherwise the main menu.
				if(playAgainBool){
								gameNewHighObj.setScreen(new RunnerThemeScreen(gameNewHighObj, 0));
				}
				else{
					gameNewHighObj.setScreen(new MainMenuScreen(gameNewHighObj, true));
				}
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
		// Clearing the static flag makes the next render show the sound prompt, and the saved
		// setting becomes false.
		musicStateMain = false;
		missionPref.setMusic(false);
		RunnerAssets.music.pause();
	}

	@Override
	public void resume() {
		// With sound saved as off, the music stays paused and the prompt is drawn once straight
		// away; otherwise the flag is set so render goes back to the score view.
		if(!missionPref.getMusic()){
			RunnerAssets.music.pause();
			drawFalse();
	
		}
		else
		musicStateMain = true;
	
		
	}

	@Override
	public void dispose() {
		batch.dispose();
	}

}
