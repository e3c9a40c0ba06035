/*
 * Shows a feedback prompt over the main menu art on a 1024x512 camera, and switches to a
 * sound-choice prompt whenever the static musicStateMain flag is false. Each render call runs an
 * update step that reads the back key and touches, then a draw step. Touches are unprojected into
 * camera units and tested against rectangles built once in the constructor, so those rectangles
 * must match where the buttons are drawn. pause turns music off unless MainMenuScreen.adViewBool
 * marks an open mail view, and resume clears that flag. The static MainMenuScreen.time stamp
 * debounces the back key.
 */
package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/*
 * This FeedBackScreen asks the player for feedback and opens a mail to send it.
 */
public class FeedBackScreen implements Screen {

	private OrthographicCamera camera;
	private SpriteBatch batch;
	
	private Game gameFeedback;
	/**
	 * World size the camera shows; all button layout is in these units, not screen pixels.
	 */
	int frustrumwidth = 1024;
	int frustrumheight = 512;
	private Vector3 touchPoint;
	Rectangle soundOnBtnRect=new Rectangle();
	Rectangle soundOffBtnRect=new Rectangle();

	private Rectangle feedbackRectangle=new Rectangle();
	private Rectangle laterRectangle=new Rectangle();
	private Rectangle backButtonRectangle=new Rectangle();
	private Rectangle playButtonRectangle=new Rectangle();
	private TextureRegion feedbackBg;
	/**
	 * Static, so the sound-prompt state outlives this instance and is seen by the next screen
	 * built.
	 */
	public static boolean musicStateMain=true;
	MissionPrefrences missionPref=new MissionPrefrences();

	public FeedBackScreen(Game gameObj)
	{
		this.gameFeedback = gameObj;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		// Centres the camera so world (0,0) is the bottom-left corner of the view.
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0f);
		batch = new SpriteBatch();
		touchPoint = new Vector3();
	
		// Sound-on sits two widths left and two heights below centre; for a 64x64 region that
		// gives x = 512-128 = 384, y = 256-128 = 128, the same point drawFeedBackFalse draws at.
		soundOnBtnRect.set(frustrumwidth / 2-RunnerAssets.soundOnButton.getRegionWidth()*2, frustrumheight / 2-RunnerAssets.soundOnButton.getRegionHeight()*2,RunnerAssets.soundOnButton.getRegionWidth(),RunnerAssets.soundOnButton.getRegionHeight());	
		// Sound-off starts one width right of centre, at the same height as sound-on.
		soundOffBtnRect.set(frustrumwidth / 2+RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight / 2-RunnerAssets.soundOffButton.getRegionHeight()*2,RunnerAssets.soundOffButton.getRegionWidth(),RunnerAssets.soundOffButton.getRegionHeight());
		
		// Centred horizontally and offset below centre by the love-it region's height;
		// drawFeedBack draws at this rectangle's x and y.
		feedbackRectangle.set(frustrumwidth / 2 - RunnerAssets.improvementButtonRegion.getRegionWidth() /2,
				frustrumheight/2-RunnerAssets.loveItButtonRegion.getRegionHeight(), RunnerAssets.improvementButtonRegion.getRegionWidth(),
				RunnerAssets.improvementButtonRegion.getRegionHeight());
		
		// 2.5 love-it heights below centre, so it clears the improvement button only while that
		// button is at most 1.5 love-it heights tall.
		laterRectangle.set(frustrumwidth / 2 - RunnerAssets.laterButton.getRegionWidth() /2,
				frustrumheight/2-2.5f*RunnerAssets.loveItButtonRegion.getRegionHeight(), RunnerAssets.laterButton.getRegionWidth(),
				RunnerAssets.laterButton.getRegionHeight());
		
		// Left of the detail panel at its bottom edge; the 20 matches the gap drawFeedBack leaves
		// under the title.
		backButtonRectangle.set(frustrumwidth / 2 - RunnerAssets.detailBase.getRegionWidth()/2-RunnerAssets.backButton.getRegionWidth()
				,frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20, RunnerAssets.backButton.getRegionWidth(),
				RunnerAssets.backButton.getRegionHeight());
		
		// Right of the detail panel and two thirds of the play region's size, matching the scaled
		// draw in drawFeedBack.
		playButtonRectangle.set(frustrumwidth / 2 + RunnerAssets.detailBase.getRegionWidth()/2
				,frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20, RunnerAssets.playButton.getRegionWidth()/1.5f,
				RunnerAssets.playButton.getRegionHeight()/1.5f);
		
		

		// Skipped when no resolver has been set.
		if (Resolver.myActionResolver != null) {
			Resolver.myActionResolver.showBannerAds(false);
			Resolver.myActionResolver.adjustBannerPos(false);
			}
	}

	@Override
	public void render(float delta) {
		// Each branch updates and then draws in the same frame; while the flag is false, the else
		// path also pauses music and stores the off setting every frame.
		if(musicStateMain)
		{	
			
		updateFeedBack();
		drawFeedBack();
		
		}
		else
		{
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			updateFeedBackFalse();
			drawFeedBackFalse();
		}
	}
	
	/**
	 * Also called from resume, outside render, when music is stored off.
	 */
	private void drawFeedBackFalse()
	{
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.surprizePowerBG,0,0);
		batch.draw(RunnerAssets.transParentBase, 0,0);
		batch.draw(RunnerAssets.saveMeBase, 
				frustrumwidth / 2 -RunnerAssets.saveMeBase.getRegionWidth() /2,
				frustrumheight/2-RunnerAssets.saveMeBase.getRegionHeight()/1.3f);
		
		
		
	  
	    // Centres the text by subtracting half its measured width from the centre x.
	    RunnerAssets.commonFont.draw(batch,"Do You want to enable sound ?",frustrumwidth/2-RunnerAssets.commonFont.getBounds("Do You want to enable sound ?").width/2,frustrumheight/2);
		batch.draw(RunnerAssets.soundOnButton, frustrumwidth/2-RunnerAssets.soundOnButton.getRegionWidth()*2, frustrumheight/2-RunnerAssets.soundOnButton.getRegionHeight()*2);
		batch.draw(RunnerAssets.soundOffButton, frustrumwidth/2+RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight/2-RunnerAssets.soundOffButton.getRegionHeight()*2);
		batch.end();
		
	}
	
	private void updateFeedBackFalse()
	{
		// On the sound prompt, back turns sound on and returns to the feedback view; the 400 ms
		// stamp stops a held key firing every frame.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			if (MainMenuScreen.time < System.currentTimeMillis()) {
				MainMenuScreen.time = System.currentTimeMillis() + 400;
				musicStateMain=true;
				missionPref.setMusic(true);
				RunnerAssets.music.play();
			}
		}
		
				if(Gdx.input.justTouched())
				{
					camera.unproject(touchPoint.set(Gdx.input.getX(),
							Gdx.input.getY(), 0));
					
					// Both buttons set musicStateMain true, so either choice returns to the
					// feedback view next frame; only the stored setting and playback differ.
					if(soundOnBtnRect.contains(touchPoint.x, touchPoint.y))
					{
						missionPref.setMusic(true);
						RunnerAssets.music.play();
						musicStateMain=true;
							}
					else if(soundOffBtnRect.contains(touchPoint.x, touchPoint.y))
					{
						missionPref.setMusic(false);
						RunnerAssets.music.pause();
						musicStateMain=true;
					}
	}
	}
	private void drawFeedBack()
	{
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.MainMenuScreenTextureObj,0,0);
		batch.draw(RunnerAssets.transParentBase, 0,0);
		batch.draw(RunnerAssets.titleBase,frustrumwidth / 2 - RunnerAssets.titleBase.getRegionWidth()/2 ,frustrumheight-RunnerAssets.titleBase.getRegionHeight());
		batch.draw(RunnerAssets.detailBase, frustrumwidth / 2 - RunnerAssets.detailBase.getRegionWidth()/2,
				frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20);
		
		RunnerAssets.titleFont.drawMultiLine(batch,"Feedback Screen", frustrumwidth / 2-RunnerAssets.commonFont.getBounds("Feedback Screen").width/2 - 20,frustrumheight - RunnerAssets.commonFont.getBounds("Feedback Screen").height);
		RunnerAssets.commonFont.drawMultiLine(batch,"Kindly Give Your\nValuable Feedback", frustrumwidth / 2-RunnerAssets.commonFont.getBounds("Valuable Feedback").width/2+10,frustrumheight/2+4.0f*RunnerAssets.commonFont.getBounds("Kindly Give").height);
		
		batch.draw(RunnerAssets.improvementButtonRegion, feedbackRectangle.x,feedbackRectangle.y);
		batch.draw(RunnerAssets.laterButton, laterRectangle.x,laterRectangle.y);
		
		// Same point as backButtonRectangle, so keep the two expressions in step.
		batch.draw(RunnerAssets.backButton, frustrumwidth / 2 -  RunnerAssets.detailBase.getRegionWidth()/2-RunnerAssets.backButton.getRegionWidth(),frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20);
		batch.draw(RunnerAssets.playButton, frustrumwidth / 2 +RunnerAssets.detailBase.getRegionWidth()/2, frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20
				,RunnerAssets.playButton.getRegionWidth()/1.5f,RunnerAssets.playButton.getRegionHeight()/1.5f);
		
		batch.end();

	}

	private void updateFeedBack() {
		// Returns to the main menu at most once per 400 ms, with the stamp shared across screens.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			if (MainMenuScreen.time < System.currentTimeMillis()) {
				MainMenuScreen.time = System.currentTimeMillis() + 400;
					gameFeedback.setScreen(new MainMenuScreen(gameFeedback,false));
			}
		}

		if (Gdx.input.justTouched()) {
			// Converts screen pixels, with y pointing down, into camera units with y up, so the
			// rectangles can be tested directly.
			camera.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));
			

			// Checked in order, so at most one button acts per touch.
			if (feedbackRectangle.contains(touchPoint.x, touchPoint.y)) {
				
				// Set before the mail chooser opens so the pause that follows keeps music playing;
				// resume clears it.
				MainMenuScreen.adViewBool= true;
				if (missionPref.getMusic()) {
					RunnerAssets.playSound(RunnerAssets.clicksound);
				}
				if (Resolver.myActionResolver != null)
				{
					Resolver.myActionResolver.flurry("FeedbbackScreen Improvement Clicked");
					Resolver.myActionResolver.sendFeedBack();
				}
		
			}
			else if(laterRectangle.contains(touchPoint.x, touchPoint.y))
			{
				if (missionPref.getMusic()) {
					RunnerAssets.playSound(RunnerAssets.clicksound);
				}
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("FeedbackScreen Later Clicked");
				// A new main menu is built each time; this screen is released through hide.
				gameFeedback.setScreen(new MainMenuScreen(gameFeedback,false));
			}
			else if(backButtonRectangle.contains(touchPoint.x, touchPoint.y))
			{
				if (missionPref.getMusic()) {
					RunnerAssets.playSound(RunnerAssets.clicksound);
				}
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("FeedbackScreen Back Btn Clicked");
				gameFeedback.setScreen(new MainMenuScreen(gameFeedback,false));
			}
			else if(playButtonRectangle.contains(touchPoint.x, touchPoint.y))
			{
				if (missionPref.getMusic()) {
					RunnerAssets.playSound(RunnerAssets.clicksound);
				}
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("FeedbackScreen play Btn Clicked");
				gameFeedback.setScreen(new RunnerThemeScreen(gameFeedback,0));
			}
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	/**
	 * hide is reached from setScreen inside updateFeedBack, so dispose is deferred until the
	 * current render call has returned.
	 */
	@Override
	public void hide() {
		// Each visit builds a new screen, so this one is released once its last frame is drawn.
		Gdx.app.postRunnable(this::dispose);
	}

	@Override
	public void pause()
	{
		
		// Any other pause turns music off and makes the next render show the sound prompt.
		if (!(MainMenuScreen.adViewBool)) {
			musicStateMain=false; 
			missionPref.setMusic(false);
			RunnerAssets.music.pause();
		}
		
	}

	@Override
	public void resume()
	{
		// Cleared so the next pause is treated as a normal one.
		if (MainMenuScreen.adViewBool) 
			MainMenuScreen.adViewBool=false;
		
		// With music stored off, pauses playback and draws the prompt at once; otherwise the
		// feedback view returns.
		if(!missionPref.getMusic())
		{
			RunnerAssets.music.pause();
			drawFeedBackFalse();
		}
		else {
			musicStateMain=true;
		}
	}

	@Override
	public void dispose() 
	{
		// Only the batch is released; textures and fonts come from RunnerAssets and are not
		// disposed here.
		batch.dispose();
	}

}
