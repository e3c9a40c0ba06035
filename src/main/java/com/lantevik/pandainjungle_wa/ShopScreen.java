/*
 * Shop menu screen drawn in a fixed 1024x512 camera, with three touch targets (buy power-ups,
 * play, back) and a yes/no sound prompt. render picks a branch from the static musicStateMain
 * flag: when it is true it polls input and draws the shop dialog, and when it is false it pauses
 * the music, stores music off through MissionPrefrences and shows the prompt until a choice or the
 * back key sets the flag true again. pause clears the flag unless MainMenuScreen.adViewBool says
 * an ad caused the pause. Hit rectangles are computed once in the constructor from RunnerAssets
 * region sizes, so those assets must be loaded before this screen is built.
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

public class ShopScreen implements Screen{
	private Game gameShopObj;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	/**
	 * Static, so it is shared by every instance and any class that writes it; it alone decides
	 * which branch render takes.
	 */
	public static boolean musicStateMain=true;
	/**
	 * World size in camera units; every draw position and every unprojected touch is in these
	 * units, not screen pixels.
	 */
	float frustrumwidth=1024;
	float frustrumheight=512;
	private Vector3 touchPoint;
	
	/**
	 * Hit box for the power-up button; its height covers getCoinButton plus commonBlankButton.
	 */
	Rectangle powerBuyRectangle=new Rectangle();
	Rectangle backRectangle=new Rectangle();
	Rectangle playRectangle=new Rectangle();
	MissionPrefrences missionPref=new MissionPrefrences();
	
	Rectangle soundOnBtnRect=new Rectangle();
	Rectangle soundOffBtnRect=new Rectangle();
	
	public ShopScreen(Game menuGameObj) {
		
		gameShopObj=menuGameObj;
		camera=new OrthographicCamera(frustrumwidth, frustrumheight);
		
		camera.position.set(frustrumwidth/2, frustrumheight/2, 0);
		
		batch=new SpriteBatch();
		touchPoint=new Vector3();
		
		// Must match the draw position in drawShopScreenFalse: two widths left of centre and two
		// heights below it, so a 100-wide region gives x = 512 - 200 = 312.
		soundOnBtnRect.set((frustrumwidth/2)-(RunnerAssets.soundOnButton.getRegionWidth()*2),
							 (frustrumheight/2)-(RunnerAssets.soundOnButton.getRegionHeight()*2),
							 RunnerAssets.soundOnButton.getRegionWidth(),
							 RunnerAssets.soundOnButton.getRegionHeight());
		
		soundOffBtnRect.set((frustrumwidth/2)+(RunnerAssets.soundOffButton.getRegionWidth()),
			 				(frustrumheight/2)-(RunnerAssets.soundOffButton.getRegionHeight()*2),
			 				RunnerAssets.soundOffButton.getRegionWidth(),
			 				RunnerAssets.soundOffButton.getRegionHeight());
		
		setRectangles();
	}
	
	/**
	 * Each rectangle repeats the matching draw expression in drawShopScreen, so moving a button
	 * means changing both places. With a dialog 600 wide, its left edge is 512 - 300 = 212 and the
	 * back box starts at 212 plus half the back button's width.
	 */
	private void setRectangles()
	{
		powerBuyRectangle.set((frustrumwidth/2)+(RunnerAssets.CommondialogBox.getRegionWidth()/2.25f)-(RunnerAssets.getCoinButton.getRegionWidth()*1.5f),
							  (frustrumheight/2)-(RunnerAssets.PowerUpShowButton.getRegionHeight()/2),
							  RunnerAssets.getCoinButton.getRegionWidth(),
							  RunnerAssets.getCoinButton.getRegionHeight()+RunnerAssets.commonBlankButton.getRegionHeight());
		
		backRectangle.set((frustrumwidth/2)-(RunnerAssets.CommondialogBox.getRegionWidth()/2)+(RunnerAssets.backButton.getRegionWidth()/2), 
						  (frustrumheight/2)-(RunnerAssets.CommondialogBox.getRegionHeight()/2), 
						  RunnerAssets.backButton.getRegionWidth(), 
						  RunnerAssets.backButton.getRegionHeight());
		
		// Width and height are divided by 1.5 to match the scaled size the play button is drawn
		// at.
		playRectangle.set((frustrumwidth/2)-(RunnerAssets.CommondialogBox.getRegionWidth()/2)+(RunnerAssets.playButton.getRegionWidth()), 
				  		  (frustrumheight/2)-(RunnerAssets.CommondialogBox.getRegionHeight()/2), 
				  		  RunnerAssets.playButton.getRegionWidth()/1.5f, 
				  		  RunnerAssets.playButton.getRegionHeight()/1.5f);
	}
	
	@Override
	public void render(float delta) {
		if(musicStateMain)
		{
			
			updateShopScreen();
			drawShopScreen();
		}else
		{
			// Runs on every frame while the prompt is up, so the music stays paused and stored off
			// until the user chooses.
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			updateShopScreenFalse();
			drawShopScreenFalse();
		}
	}
	
	private void drawShopScreenFalse()
	{
		// The prompt branch clears to opaque black before drawing.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		
		batch.begin();
			
		batch.draw(RunnerAssets.surprizePowerBG, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.saveMeBase, (frustrumwidth/2)-(RunnerAssets.saveMeBase.getRegionWidth()/2),(frustrumheight/2)-(RunnerAssets.saveMeBase.getRegionHeight()/1.3f));
		
		// Centred horizontally by subtracting half the measured text width from the screen centre.
		RunnerAssets.commonFont.draw(batch, "Do You want to enable sound ?", (frustrumwidth/2)-RunnerAssets.commonFont.getBounds("Do You want to enable sound ?").width/2,(frustrumheight/2));
		
		batch.draw(RunnerAssets.soundOnButton, (frustrumwidth/2)-(RunnerAssets.soundOnButton.getRegionWidth()*2),(frustrumheight/2)-(RunnerAssets.soundOnButton.getRegionHeight()*2));
		batch.draw(RunnerAssets.soundOffButton, (frustrumwidth/2)+(RunnerAssets.soundOffButton.getRegionWidth()),(frustrumheight/2)-(RunnerAssets.soundOffButton.getRegionHeight()*2));
		
		batch.end();
	}
	
	private void updateShopScreenFalse()
	{
		// Take user input
		
		if(Gdx.input.isKeyPressed(Keys.BACK))
		{
			// isKeyPressed reports a held key on every frame, so the shared MainMenuScreen.time
			// gate handles at most one press per 400 ms, across screens too.
			if(MainMenuScreen.time<System.currentTimeMillis())
			{
				MainMenuScreen.time=System.currentTimeMillis()+400;
				musicStateMain=true;
				missionPref.setMusic(true);
				RunnerAssets.music.play();
			}
		}
		
		if(Gdx.input.justTouched())
		{
				// Converts the y-down screen pixel position into camera coordinates so it can be
				// compared with the rectangles.
				camera.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(), 0));
				if(soundOnBtnRect.contains(touchPoint.x, touchPoint.y))
				{
					missionPref.setMusic(true);
					RunnerAssets.music.play();
					musicStateMain=true;
				}else
				{
					// Touches outside both buttons are ignored and the prompt stays.
					if(soundOffBtnRect.contains(touchPoint.x, touchPoint.y))
					{
						missionPref.setMusic(false);
						RunnerAssets.music.pause();
						// Both choices set the flag true and leave the prompt; the off choice
						// keeps the music paused and stored off.
						musicStateMain=true;
					}
				}
		}
	}
	
	private void drawShopScreen()
	{
		camera.update();

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();

		batch.begin();
		batch.draw(RunnerAssets.MainMenuScreenTextureObj, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.CommondialogBox, (frustrumwidth/2)-(RunnerAssets.CommondialogBox.getRegionWidth()/2), (frustrumheight/2)-(RunnerAssets.CommondialogBox.getRegionHeight()/2)-10f);
		// drawMultiLine breaks the text at each newline.
		RunnerAssets.commonFont.drawMultiLine(batch, "Boost up your\nPanda for more\nadventure",(frustrumwidth/2)-(RunnerAssets.CommondialogBox.getRegionWidth()/2)+50f,(frustrumheight/3)+(RunnerAssets.CommondialogBox.getRegionHeight()/2));
		
		batch.draw(RunnerAssets.PowerUpShowButton, powerBuyRectangle.x, powerBuyRectangle.y);
		// Same x expression as powerBuyRectangle, shifted 2 units right so the label sits on the
		// button.
		batch.draw(RunnerAssets.powerUpsTextRegion,(frustrumwidth/2)+(RunnerAssets.CommondialogBox.getRegionWidth()/2.25f)-(RunnerAssets.getCoinButton.getRegionWidth()*1.5f)+2,(frustrumheight/2)-RunnerAssets.getCoinButton.getRegionHeight());
		
		batch.draw(RunnerAssets.displayAvailableCoinBar, frustrumwidth-(RunnerAssets.displayAvailableCoinBar.getRegionWidth()*2.2f), frustrumheight-RunnerAssets.displayAvailableCoinBar.getRegionHeight());
		// The height of the fixed sample "10000000" sets the baseline, so the coin total stays at
		// the same height whatever its digits.
		RunnerAssets.scoreFont.draw(batch, ""+missionPref.getTotalCoin(), frustrumwidth-(RunnerAssets.displayAvailableCoinBar.getRegionWidth()*2.7f)/1.5f, frustrumheight-RunnerAssets.scoreFont.getBounds("10000000").height+9f);
		
		batch.draw(RunnerAssets.backButton, (frustrumwidth/2)-(RunnerAssets.CommondialogBox.getRegionWidth()/2)+(RunnerAssets.backButton.getRegionWidth()/2), (frustrumheight/2)-(RunnerAssets.CommondialogBox.getRegionHeight()/2));
		// Drawn with an explicit size of 1/1.5 of the region, matching playRectangle.
		batch.draw(RunnerAssets.playButton, (frustrumwidth/2)-(RunnerAssets.CommondialogBox.getRegionWidth()/2)+(RunnerAssets.playButton.getRegionWidth()), (frustrumheight/2)-(RunnerAssets.CommondialogBox.getRegionHeight()/2), RunnerAssets.playButton.getRegionWidth()/1.5f, RunnerAssets.playButton.getRegionHeight()/1.5f);
			
		batch.end();
	}
	
	/**
	 * Back key returns to GameMenuScreen under the same 400 ms gate. A touch is tested against
	 * power-up, play and back in that order, and the first box that holds it wins. Each hit plays
	 * the click only if stored music is on, logs an event when a resolver exists, then switches
	 * screen, which calls hide on this one.
	 */
	private void updateShopScreen()
	{
		// Take user input
		
		if(Gdx.input.isKeyPressed(Keys.BACK))
		{
			if(MainMenuScreen.time<System.currentTimeMillis())
			{
				MainMenuScreen.time=System.currentTimeMillis()+400;
				gameShopObj.setScreen(new GameMenuScreen(gameShopObj));
			}
		}
		
		if(Gdx.input.justTouched()) 
		 {
			 camera.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(), 0));
			 if(powerBuyRectangle.contains(touchPoint.x, touchPoint.y))
			 {
				 if(missionPref.getMusic())
				 {
					 RunnerAssets.playSound(RunnerAssets.clicksound);
				 }
				 
				 // Analytics is sent only when a resolver has been set.
				 if (Resolver.myActionResolver != null)
					 Resolver.myActionResolver.flurry("ShopScreen powerBuy Clicked"); 
				 
				 gameShopObj.setScreen(new PowerUpBuyScreen(gameShopObj, false));
			 }else
			 {
				 if(playRectangle.contains(touchPoint.x, touchPoint.y))
				 {
					 if(missionPref.getMusic())
					 {
						 RunnerAssets.playSound(RunnerAssets.clicksound);
					 }
					 if (Resolver.myActionResolver != null)
						 Resolver.myActionResolver.flurry("ShopScreen play Clicked");
					 
					 gameShopObj.setScreen(new RunnerThemeScreen(gameShopObj, 0));
				 }else
				 {
					 if(backRectangle.contains(touchPoint.x, touchPoint.y))
					 {
						 if(missionPref.getMusic())
						 {
							 RunnerAssets.playSound(RunnerAssets.clicksound);
						 }
						 
						 if (Resolver.myActionResolver != null)
							 Resolver.myActionResolver.flurry("ShopScreen back Clicked"); 
						 
						 gameShopObj.setScreen(new GameMenuScreen(gameShopObj));
					 }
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
		// An ad-driven pause keeps the music state; any other pause turns music off and sends
		// render to the prompt.
		if(!MainMenuScreen.adViewBool)
		{
			musicStateMain=false;
			missionPref.setMusic(false);
			RunnerAssets.music.pause();
		}
	}

	@Override
	public void resume() {
		if(MainMenuScreen.adViewBool)
		{
			// Cleared here so the next pause is treated as a real one.
			MainMenuScreen.adViewBool=false;
		}
		
		// With music stored off, the prompt is drawn at once instead of waiting for the next
		// render.
		if(!missionPref.getMusic())
		{
			RunnerAssets.music.pause();
			drawShopScreenFalse();
		}else
		{
			musicStateMain=true;
		}
		
	}

	@Override
	public void dispose() {
		// Only the batch belongs to this screen; textures and fonts come from RunnerAssets and are
		// not freed here.
		batch.dispose();
	}
	
	
	
}
