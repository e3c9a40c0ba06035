/*
 * Runs a libGDX menu screen with two modes, chosen each frame by the static musicStateMain flag.
 * One mode is a button panel whose taps log an event and switch the Game to another screen; the
 * other is a prompt asking whether sound should be on. Touches are unprojected through a fixed
 * 1024 by 512 camera and tested against rectangles built once in the constructor, which repeat the
 * corners used when drawing. A static time stamp throttles the back key in both modes. The pause
 * and resume callbacks, together with the stored music setting, decide which mode the next frame
 * shows.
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

public class GameMenuScreen implements Screen
{
	/**
	 * World size in camera units; with the camera centred at half of each, world coordinates run
	 * from 0 to 1024 across and 0 to 512 up from the bottom-left, whatever the device resolution.
	 */
	int frustrumwidth = 1024, frustrumheight = 512;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	/**
	 * Earliest moment, in epoch milliseconds, at which the back key is honoured again; it is
	 * static, so every instance shares and resets the same gate.
	 */
	static long time;
	/**
	 * Static, so it persists across instances: false makes render show the sound prompt instead of
	 * the menu.
	 */
	public static boolean musicStateMain = true;
	/**
	 * Reused for every touch so no vector is allocated per tap.
	 */
	Vector3 touchPoint;
	private Game menuGameObj;
	Rectangle soundOnBtnRect = new Rectangle();
	Rectangle soundOffBtnRect = new Rectangle();
	Rectangle  shopRectangle = new Rectangle(), objectiveRectangle = new Rectangle(), statesRectangle = new Rectangle(),
			themeRectangle = new Rectangle(), pandaSelectionRectangle  = new Rectangle() , backRectangle = new Rectangle(),
			playRectangle = new Rectangle(),meRectangle  = new Rectangle() ; 
	MissionPrefrences missionPref;

	public GameMenuScreen(Game gameObj)
	{
		// The back key is ignored for the first 500 ms after this screen is built.
		time = System.currentTimeMillis() + 500;
		menuGameObj = gameObj;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		touchPoint = new Vector3();
		missionPref = new MissionPrefrences();
		// Corners match the drawing in drawGameMenuFalse: for a button w wide and h tall, the on
		// button sits at x 512 - 2w, y 256 - 2h and the off button at x 512 + w, so the two
		// straddle the centre.
		soundOnBtnRect.set(frustrumwidth / 2 - RunnerAssets.soundOnButton.getRegionWidth()*2,
				frustrumheight / 2- RunnerAssets.soundOnButton.getRegionHeight()*2,
				RunnerAssets.soundOnButton.getRegionWidth(),
				RunnerAssets.soundOnButton.getRegionHeight());
		soundOffBtnRect.set(frustrumwidth / 2 + RunnerAssets.soundOffButton.getRegionWidth(),
				frustrumheight / 2 - RunnerAssets.soundOffButton.getRegionHeight()*2,
				RunnerAssets.soundOffButton.getRegionWidth(),				
				RunnerAssets.soundOffButton.getRegionHeight());
		
		settingRectangles();	
	}
	
	/**
	 * Each rectangle's lower-left corner repeats the coordinates drawGameMenu passes to batch.draw
	 * for the matching button, so moving a button there needs the same change here or taps miss
	 * it. The integer division frustrumheight/3 gives 170, so the shop and objective row starts at
	 * 170 plus the shop height; the lower row uses 512/3.3f, about 155.2, minus a fifth of that
	 * height.
	 */
	private void settingRectangles()
	{
		shopRectangle.set(frustrumwidth/2-RunnerAssets.shopButton.getRegionWidth()/2,
							frustrumheight/3+RunnerAssets.shopButton.getRegionHeight(),
							RunnerAssets.shopButton.getRegionWidth(),
							RunnerAssets.shopButton.getRegionHeight());
		
		objectiveRectangle.set(frustrumwidth/2+RunnerAssets.shopButton.getRegionWidth()/1.75f,
				frustrumheight/3+RunnerAssets.shopButton.getRegionHeight(),
				RunnerAssets.shopButton.getRegionWidth(),
				RunnerAssets.shopButton.getRegionHeight());
		
		statesRectangle.set(frustrumwidth/2-RunnerAssets.shopButton.getRegionWidth()/2,
				frustrumheight/3.3f-RunnerAssets.shopButton.getRegionHeight()/5,
				RunnerAssets.statsButton.getRegionWidth(),
				RunnerAssets.statsButton.getRegionHeight());
		
		themeRectangle.set(frustrumwidth/2+RunnerAssets.shopButton.getRegionWidth()/1.75f,
				frustrumheight/3.3f-RunnerAssets.shopButton.getRegionHeight()/5,
				RunnerAssets.themesButton.getRegionWidth(),
				RunnerAssets.themesButton.getRegionHeight());
		
		backRectangle.set(frustrumwidth/2-RunnerAssets.detailBase.getRegionWidth()/2-1.5f*RunnerAssets.backButton.getRegionWidth(),
				frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20,
				RunnerAssets.shopButton.getRegionWidth(),
				RunnerAssets.shopButton.getRegionHeight());
		
		playRectangle.set(frustrumwidth/2+RunnerAssets.detailBase.getRegionWidth()/2+RunnerAssets.playButton.getRegionWidth()/4,
				frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20,
				RunnerAssets.shopButton.getRegionWidth(),
				RunnerAssets.shopButton.getRegionHeight());
		
		meRectangle.set(frustrumwidth/2-RunnerAssets.detailBase.getRegionWidth()/2+45,
				frustrumheight-RunnerAssets.detailBase.getRegionHeight()-RunnerAssets.meButton.getRegionHeight()/1.25f,
				RunnerAssets.meButton.getRegionWidth()*0.85f,
				RunnerAssets.meButton.getRegionHeight()*0.85f);
		
		
	}

	@Override
	public void render(float delta)
	{
		// While the prompt shows, every frame keeps the music paused and the stored setting off,
		// until a choice sets the flag back to true.
		if (musicStateMain)
		{
			updateGameMenu();
			drawGameMenu();
		} else
		{
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			updateGameMenuFalse();
			drawGameMenuFalse();

		}

	}

	private void drawGameMenuFalse()
	{
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		// Drawn in this order so the transparent base lies over the background and the dialog,
		// text and buttons sit on top.
		batch.draw(RunnerAssets.surprizePowerBG, 0,0);
		batch.draw(RunnerAssets.transParentBase,0,0);
		batch.draw(RunnerAssets.saveMeBase, frustrumwidth/2-RunnerAssets.saveMeBase.getRegionWidth()/2,
				frustrumheight/2-RunnerAssets.saveMeBase.getRegionHeight()/1.3f);	
		RunnerAssets.commonFont.draw(batch, "Do You want to enable sound ?", 
				frustrumwidth/2-RunnerAssets.commonFont.getBounds("Do You want to enable sound ?").width/2, frustrumheight/2);
		batch.draw(RunnerAssets.soundOnButton, frustrumwidth / 2 - RunnerAssets.soundOnButton.getRegionWidth()*2,
				frustrumheight / 2- RunnerAssets.soundOnButton.getRegionHeight()*2);
		batch.draw(RunnerAssets.soundOffButton, frustrumwidth / 2 + RunnerAssets.soundOffButton.getRegionWidth(),
				frustrumheight / 2 - RunnerAssets.soundOffButton.getRegionHeight()*2);
		
		
		batch.end();

	}

	private void updateGameMenuFalse()
	{
		// This gate reads and sets this class's time, as the menu does, so one held press turns music
		// on and returns to the menu only.
		if (Gdx.input.isKeyPressed(Keys.BACK) && time < System.currentTimeMillis())
		{
			time = System.currentTimeMillis() + 400;
			musicStateMain = true;
			missionPref.setMusic(true);
			RunnerAssets.music.play();
		}

		// Either button sets musicStateMain true, so either choice returns to the menu on the next
		// frame; the two differ only in the stored setting and playback. A tap outside both
		// buttons keeps the prompt.
		if (Gdx.input.justTouched())
		{
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (soundOnBtnRect.contains(touchPoint.x, touchPoint.y))
			{
				missionPref.setMusic(true);
				RunnerAssets.music.play();
				musicStateMain = true;

			} else if (soundOffBtnRect.contains(touchPoint.x, touchPoint.y))
			{
				missionPref.setMusic(false);
				RunnerAssets.music.pause();
				musicStateMain = true;
			}

		}

	}

	  
	private void drawGameMenu()
	{
		
		// Draw order sets the layering: background, transparent base, title and detail panels,
		// then the panda frame and buttons on top.
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.MainMenuScreenTextureObj, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.titleBase, frustrumwidth/2 - RunnerAssets.titleBase.getRegionWidth()/2,
				frustrumheight - RunnerAssets.titleBase.getRegionHeight() );
		batch.draw(RunnerAssets.detailBase, frustrumwidth/2 - RunnerAssets.detailBase.getRegionWidth()/2,
				frustrumheight - RunnerAssets.titleBase.getRegionHeight() - RunnerAssets.detailBase.getRegionHeight()-20);
		
		batch.draw(RunnerAssets.characterBase, frustrumwidth/2 - RunnerAssets.detailBase.getRegionWidth()/2+25,
				frustrumheight -RunnerAssets.detailBase.getRegionHeight()+15,
				RunnerAssets.characterBase.getRegionWidth()*0.85f,
				RunnerAssets.characterBase.getRegionHeight()*0.85f);
		
		RunnerAssets.titleFont.draw(batch,"Upgrades", frustrumwidth/2 -
				RunnerAssets.titleFont.getBounds("Upgrades").width/2, frustrumheight-20);
		
		// Frame 0 of the animation is drawn as a still image at 1.5 times its size.
		batch.draw(RunnerAssets.victoPandaAnimation.getKeyFrame(0, false), frustrumwidth/2 - RunnerAssets.detailBase.getRegionWidth()/2+10,
				frustrumheight -RunnerAssets.detailBase.getRegionHeight()+50,
				RunnerAssets.victoPandaAnimation.getKeyFrame(0, false).getRegionWidth()*1.5f,
				RunnerAssets.victoPandaAnimation.getKeyFrame(0, false).getRegionHeight()*1.5f);
		
		batch.draw(RunnerAssets.meButton, frustrumwidth/2 - RunnerAssets.detailBase.getRegionWidth()/2+45,
				frustrumheight -RunnerAssets.detailBase.getRegionHeight()-RunnerAssets.meButton.getRegionHeight()/1.25f,
				RunnerAssets.meButton.getRegionWidth()*0.85f,
				RunnerAssets.meButton.getRegionHeight()*0.85f);
		
		batch.draw(RunnerAssets.shopButton, frustrumwidth/2 -
				RunnerAssets.shopButton.getRegionWidth()/2, frustrumheight/3+RunnerAssets.shopButton.getRegionHeight());
		
		batch.draw(RunnerAssets.objectiveButton, frustrumwidth/2 + RunnerAssets.shopButton.getRegionWidth()/1.75f,
				frustrumheight/3+RunnerAssets.shopButton.getRegionHeight());
		
		batch.draw(RunnerAssets.statsButton, frustrumwidth/2 -
				RunnerAssets.shopButton.getRegionWidth()/2, frustrumheight/3.3f-RunnerAssets.shopButton.getRegionHeight()/5);
		
		batch.draw(RunnerAssets.themesButton, frustrumwidth/2 + RunnerAssets.shopButton.getRegionWidth()/1.75f,
				frustrumheight/3.3f-RunnerAssets.shopButton.getRegionHeight()/5);
		
		batch.draw(RunnerAssets.backButton, frustrumwidth/2-RunnerAssets.detailBase.getRegionWidth()/2-
				RunnerAssets.backButton.getRegionWidth()*1.5f, 
				frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20);
		
		batch.draw(RunnerAssets.playButton, frustrumwidth/2 + RunnerAssets.detailBase.getRegionWidth()/2+RunnerAssets.playButton.getRegionWidth()/4,
				frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20,
				RunnerAssets.playButton.getRegionWidth()/1.5f,
				RunnerAssets.playButton.getRegionHeight()/1.5f);
		
		
		batch.end();	
	}

	private void updateGameMenu()
	{
		// Same throttle as the prompt: after a handled press the next one is accepted only 400 ms
		// later, so a held key fires at most once per 400 ms here.
		if (Gdx.input.isKeyPressed(Keys.BACK) && time < System.currentTimeMillis())
		{
			time = System.currentTimeMillis()+400;
			// Each event log call is skipped when no resolver is registered.
			if (Resolver.myActionResolver != null)
			{
				Resolver.myActionResolver.flurry("Back key clicked");
			}
			// Game.setScreen calls hide on this screen, which posts its disposal.
			menuGameObj.setScreen(new MainMenuScreen(menuGameObj,false));
		}

		if (Gdx.input.justTouched())
		{
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			// Because of the else-if chain, a touch acts only on the first rectangle that contains
			// it, in this order.
			if (shopRectangle.contains(touchPoint.x, touchPoint.y))
			{
				if (Resolver.myActionResolver != null)
				{
					Resolver.myActionResolver.flurry("UpgradeScreen Shop Btn Clicked");
				}
				menuGameObj.setScreen(new ShopScreen(menuGameObj));
				
			}else if (objectiveRectangle.contains(touchPoint.x, touchPoint.y))
			{
				if (Resolver.myActionResolver != null)
				{
					Resolver.myActionResolver.flurry("UpgradeScreen Objective Btn Clicked");
				}
				menuGameObj.setScreen(new GameMissionInfoScreen(menuGameObj));
				
			}else if (statesRectangle.contains(touchPoint.x, touchPoint.y))
			{
				if (Resolver.myActionResolver != null)
				{
					Resolver.myActionResolver.flurry("UpgradeScreen States Btn Clicked");
				}
				menuGameObj.setScreen(new GameStatsScreen(menuGameObj));
				
			}else if(themeRectangle.contains(touchPoint.x, touchPoint.y))
			{
				if (Resolver.myActionResolver != null)
				{
					Resolver.myActionResolver.flurry("UpgradeScreen Theme Btn Clicked");
				}
				// The theme and play buttons open the same screen with the same argument.
				menuGameObj.setScreen(new RunnerThemeScreen(menuGameObj, 0));
				
			}else if (backRectangle.contains(touchPoint.x, touchPoint.y))
			{
				if (Resolver.myActionResolver != null)
				{
					Resolver.myActionResolver.flurry("UpgradeScreen Back key clicked");
				}
				menuGameObj.setScreen(new MainMenuScreen(menuGameObj,false));

			} else if (playRectangle.contains(touchPoint.x, touchPoint.y))
			{
				if (Resolver.myActionResolver != null)
				{
					Resolver.myActionResolver.flurry("UpgradeScreen Play Btn Clicked");
				}
				menuGameObj.setScreen(new RunnerThemeScreen(menuGameObj, 0));

			} else if (meRectangle.contains(touchPoint.x, touchPoint.y))
			{
				if (Resolver.myActionResolver != null)
				{
				  Resolver.myActionResolver.flurry("UpradeScreen MeBtn clicked");
				}
				menuGameObj.setScreen(new PandaCharSelectionScreen(menuGameObj));
			}
		}
	}
		
	
	@Override
	public void resize(int width, int height)
	{

	}

	@Override
	public void show()
	{
	}

	@Override
	public void hide()
	{
		// Each visit builds a new screen, so this one is released once its last frame is drawn.
		Gdx.app.postRunnable(this::dispose);
	}

	@Override
	public void pause()
	{
		// While MainMenuScreen's ad view flag is set, a pause leaves the music alone; otherwise
		// music is paused and stored as off, and the next render shows the sound prompt.
		if (!MainMenuScreen.adViewBool)
		{
			musicStateMain = false;
			missionPref.setMusic(false);
			RunnerAssets.music.pause();
		}

	}

	@Override
	public void resume()
	{
		// Clearing the flag here means the next pause is handled normally.
		if (MainMenuScreen.adViewBool)
		{
			MainMenuScreen.adViewBool = false;
		}
		// When the stored setting reads off, music stays paused and the prompt is drawn once right
		// away; otherwise the menu mode is restored.
		if (!missionPref.getMusic())
		{
			RunnerAssets.music.pause();
			drawGameMenuFalse();
		} else
		{
			musicStateMain = true;
		}

	}

	@Override
	public void dispose()
	{
		// Only the batch made in the constructor is released; the RunnerAssets regions and music
		// are static and are left alone.
		batch.dispose();
	}
}
