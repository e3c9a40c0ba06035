package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * JAVA SCREEN,RunnerSplashScreen IS USED FOR SHOWING THE SPLASH IMAGE 
 * AT THE START OF GAME AND UPDATING ASSETS FILE.
 **/

public class RunnerSplashScreen implements Screen {
	private SpriteBatch batch;
	private OrthographicCamera camera;
	private float stateTime;
	private TextureAtlas companyTextureAtlas;
	private Texture texture;
	/**
	 * Virtual screen of 960x640 units; the camera below centres on (480, 320), so the origin is
	 * the bottom-left corner.
	 */
	int frustrumwidth = 960;
	int frustrumheight = 640;
	
	private Game splashGameObj;
	private Animation logoAnimation;
	private TextureRegion region;
	public static int gameCounter;
	public static boolean soundState = false;
	static long time;
	
	MissionPrefrences sharedPref = new MissionPrefrences();
	// constructor to keep a reference to the main Game class
	public RunnerSplashScreen(StartGame game)
	{
		// manager.update() in update() advances this loading each frame while the logo plays.
		RunnerAssets.loadAssets();
		// save reference of game obj
		splashGameObj = game; 

		// create camera and set it to orthographic
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);

		// create sprite batch for drawing purpose
		batch = new SpriteBatch();

		// create texture atlas to load animation images
		companyTextureAtlas = new TextureAtlas(Gdx.files.internal("data/logo.txt"));

		// 26 frames at 0.2 s each, so the logo runs 5.2 s; the argument order is the playback
		// order.
		logoAnimation = new Animation(0.2f,companyTextureAtlas.findRegion("1", -1),
											companyTextureAtlas.findRegion("2", -1),
											companyTextureAtlas.findRegion("3", -1),
											companyTextureAtlas.findRegion("4", -1),
											companyTextureAtlas.findRegion("5", -1),
											companyTextureAtlas.findRegion("6", -1),
											companyTextureAtlas.findRegion("7", -1),
											companyTextureAtlas.findRegion("8", -1),
											companyTextureAtlas.findRegion("9", -1),
											companyTextureAtlas.findRegion("10", -1),
											companyTextureAtlas.findRegion("11", -1),
											companyTextureAtlas.findRegion("12", -1),
											companyTextureAtlas.findRegion("13", -1),
											companyTextureAtlas.findRegion("14", -1),
											companyTextureAtlas.findRegion("15", -1),
											companyTextureAtlas.findRegion("16", -1),
											companyTextureAtlas.findRegion("17", -1),
											companyTextureAtlas.findRegion("18", -1),
											companyTextureAtlas.findRegion("19", -1),
											companyTextureAtlas.findRegion("20", -1),
											companyTextureAtlas.findRegion("21", -1),
											companyTextureAtlas.findRegion("22", -1),
											companyTextureAtlas.findRegion("23", -1),
											companyTextureAtlas.findRegion("24", -1),
											companyTextureAtlas.findRegion("25", -1),
											companyTextureAtlas.findRegion("26", -1)
									);
		

	}

	@Override public void render(float delta) 
	{	
		// keeps track of time
		stateTime += Gdx.graphics.getDeltaTime();
		// call update and draw function
		
		update();
		draw();
		
	}

	/**
	 * method to draw splash images
	 */
	
	private void draw()
	{
		// tell camera to update
		camera.update();

		// Cleared to white every frame before the logo is drawn.
		Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// set our sprite batch
		batch.setProjectionMatrix(camera.combined);
		// enable transparency for drawing images
		batch.enableBlending();

		batch.begin();
		// Drawn at twice the first frame's size and offset by one full size from the centre so it
		// stays centred: a 200x100 frame is drawn 400x200 at (280, 220). Every frame is sized from
		// frame 0.
		batch.draw(logoAnimation.getKeyFrame(stateTime,false), frustrumwidth / 2 - (logoAnimation.getKeyFrame(0, false).getRegionWidth()), frustrumheight / 2 - (logoAnimation.getKeyFrame(0, false).getRegionHeight()),
				(logoAnimation.getKeyFrame(0, false).getRegionWidth()) *2, (logoAnimation.getKeyFrame(0, false).getRegionHeight()) * 2);
		batch.end();
	}

	//method to update splash image

	private void update() 
	{	

		// True once loading completes; from then on this block runs every frame, repeating
		// getLoadAssets and the music call until the screen changes.
		if (RunnerAssets.manager.update())
		{
			RunnerAssets.getLoadAssets();
			
			// if sound is on, then play it continuously else pause sound
			if(sharedPref.getMusic())
			{
				RunnerAssets.music.play();
				soundState = true;
			}
			else
			{
				RunnerAssets.music.pause();
				soundState = false;
			}
			
			// Non-looping, so this turns true after 5.2 s; the switch waits for whichever ends
			// later, the loading or the logo.
			if (logoAnimation.isAnimationFinished(stateTime)) 
			{
				// after animation change the game screen to Main menu class
				splashGameObj.setScreen(new MainMenuScreen(splashGameObj, true));

			
				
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
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		batch.dispose();
		companyTextureAtlas.dispose();
	}
}
