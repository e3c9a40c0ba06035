/*
 * A libGDX screen where the player browses four run themes, buys locked ones with coins and starts
 * a run. render branches on the static musicStateMain flag: when true, updateTheme handles the
 * back key and taps and drawTheme paints the chooser; when false, a sound prompt is shown, and
 * either of its buttons sets the flag back to true. The static selection index (0 to 3) is shared
 * by the update, draw and save methods. MissionPrefrences holds coins, unlock flags, the music
 * setting and the stored theme, which saveSelectedTheme writes only for unlocked themes. pause
 * clears the flag, so the prompt appears when the app comes back.
 */
package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class RunnerThemeScreen implements Screen {
	private static float BG_X = 0.0f;
	private float stateTime;
	/**
	 * Size of the virtual world in camera units. Every rectangle and draw call uses these
	 * coordinates, and taps are unprojected into them.
	 */
	int frustrumwidth = 1024, frustrumheight = 512;

	private static float newBGX = 1024;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Game ThemeGameObj;

	private Texture texture;
	private TextureRegion region;

	/**
	 * Hit areas in world space, set once in the constructor. Their positions have to follow the
	 * matching draw calls by hand, because nothing links the two.
	 */
	Rectangle rightSelectionArrowRectangle,leftSelectionArrowRectangle, playRectangle, backRectangle, desertThemeRectangle,seaShoreThemeRectangle,snowyThemeRectangle;
	Rectangle soundOnBtnRect,soundOffBtnRect;
	/**
	 * Theme indices in arrow order. The bounds checks such as selection > BushyJungleTheme and
	 * selection < snowTheme depend on this 0 to 3 ordering.
	 */
	public final static int BushyJungleTheme = 0;
	public final static int desertTheme = 1;
	public final static int seaShoreTheme = 2;
	public final static int snowTheme = 3;
	/**
	 * Static, so the value outlives each new instance of this screen. It can point at a locked
	 * theme while the stored theme stays on the last unlocked one.
	 */
	public static int selection = 0;
	static long time;
	/**
	 * Static, so the next Play press on a later instance can still reach the run screen that an
	 * earlier press created.
	 */
	public static RunnerPlayingScreen runnerPlayingScreen;
	/**
	 * False makes render show the sound prompt instead of the chooser. pause sets it false; the
	 * prompt's buttons and the back key set it true.
	 */
	public static boolean musicStateMain = true;

	public int themeValue = 0 ;
	public int bonusValue = 0 ;

	/**
	 * Passed to RunnerPlayingScreen on Play; nothing in this class changes it from 0.
	 */
	public int Life = 0;
	private int BonusTypeInt;
	private int ThemeInt;
   	private Vector3 touchPoint;
    MissionPrefrences missionPref;
	public static int currentTheme;
	/**
	 * Reloaded from preferences at the start of every updateTheme call, before any tap is handled.
	 * drawThemeIcon reads them to decide whether to show the lock overlay and price text.
	 */
	public boolean desertBuyBool, seashoreBuyBool, snowyBuyBool;
	private int startingPos;
	TextureRegion currentThemeRegion,currentThemeNameRegion;

	/**
	 * RunnerAssets regions must already be loaded, since every hit box is sized from them here.
	 */
	public RunnerThemeScreen(Game menuGameObj, int ScreenStartingPos) {
		rightSelectionArrowRectangle = new Rectangle();
		leftSelectionArrowRectangle = new Rectangle();
		playRectangle = new Rectangle();
		backRectangle = new Rectangle();
		desertThemeRectangle = new Rectangle();
		seaShoreThemeRectangle = new Rectangle();
		snowyThemeRectangle = new Rectangle();
		soundOnBtnRect = new Rectangle();
		soundOffBtnRect = new Rectangle();
		missionPref = new MissionPrefrences();
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		// Centring the camera on (512, 256) puts the world origin at the bottom-left corner, which
		// matches draws that start at (0, 0).
		camera.position.set(frustrumwidth/2, frustrumheight/2, 0);

		batch = new SpriteBatch();
		ThemeGameObj = menuGameObj;
		startingPos = ScreenStartingPos;
		// Restores the stored theme, so browsing starts from the last saved, unlocked choice.
		selection = missionPref.getCurrentSelectedTheme();

		touchPoint = new Vector3();
		// Uses the same x and y as the left arrow's draw in drawTheme, with width and height
		// divided by 1.5. For example, a 90-unit button gets a 60-unit box.
		leftSelectionArrowRectangle.set(frustrumwidth / 2 + RunnerAssets.characterBase.getRegionWidth() / 2
				- RunnerAssets.backButton.getRegionWidth() ,frustrumheight / 2 - RunnerAssets.characterBase.getRegionHeight() / 2
				- RunnerAssets.commonBlankButton.getRegionHeight() - 5, RunnerAssets.backButton.getRegionWidth()/1.5f,
				RunnerAssets.backButton.getRegionHeight()/1.5f);
		// The right arrow is drawn leftward from its x through a negative width. Its box therefore
		// starts 1.5 button widths left of the anchor 512 + 2.1 × characterBase width, rather than
		// the one width used by the draw.
		rightSelectionArrowRectangle.set(frustrumwidth / 2 + (4.2f*RunnerAssets.characterBase.getRegionWidth()) / 2 
				- RunnerAssets.backButton.getRegionWidth() *1.5f ,frustrumheight / 2 - RunnerAssets.characterBase.getRegionHeight() / 2
				- RunnerAssets.commonBlankButton.getRegionHeight() - 5, RunnerAssets.backButton.getRegionWidth()/1.5f,
				RunnerAssets.backButton.getRegionHeight()/1.5f);

		// Matches the play button drawn at 1/1.5 scale: one play-button width in from the dialog's
		// left edge, level with its bottom.
		playRectangle.set(frustrumwidth / 2 - RunnerAssets.CommondialogBox.getRegionWidth() / 2
				+ RunnerAssets.playButton.getRegionWidth(), frustrumheight / 2
				- RunnerAssets.CommondialogBox.getRegionHeight() / 2, RunnerAssets.playButton.getRegionWidth()/1.5f
				, RunnerAssets.playButton.getRegionHeight()/1.5f);
		// Full-size box, because the back button at the dialog's bottom-left is drawn at its
		// natural size.
		backRectangle.set(frustrumwidth / 2 - RunnerAssets.CommondialogBox.getRegionWidth() / 2
				+ RunnerAssets.backButton.getRegionWidth()/2, frustrumheight / 2
				- RunnerAssets.CommondialogBox.getRegionHeight() / 2, 
				RunnerAssets.backButton.getRegionWidth(), RunnerAssets.backButton.getRegionHeight());
		
		
		// Matches drawThemeFalse: the on button sits two widths left of centre, and both buttons
		// sit two heights below centre.
		soundOnBtnRect.set(frustrumwidth / 2
				- RunnerAssets.soundOnButton.getRegionWidth()*2, frustrumheight / 2
				- RunnerAssets.soundOnButton.getRegionHeight()*2, RunnerAssets.soundOnButton.getRegionWidth()
				, RunnerAssets.soundOnButton.getRegionHeight());
		soundOffBtnRect.set(frustrumwidth / 2
				+ RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight / 2
				- RunnerAssets.soundOffButton.getRegionHeight()*2, RunnerAssets.soundOffButton.getRegionWidth()
				, RunnerAssets.soundOffButton.getRegionHeight());
		
		// Must run after selection is read, so the icon regions are set before the first draw.
		prevSelectedTheme();
		setThemeSelectionRectangle();

	}
	/**
	 * All three boxes cover the same square over the theme icon, with a side equal to the
	 * characterBase width. updateTheme tells them apart by also checking selection, so only the
	 * box of the shown theme reacts.
	 */
	private void setThemeSelectionRectangle(){
		
		desertThemeRectangle.set(frustrumwidth/2 
				+ RunnerAssets.characterBase.getRegionWidth()/2 -20, 
				frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2, 
				RunnerAssets.characterBase.getRegionWidth(), RunnerAssets.characterBase.getRegionWidth());
		seaShoreThemeRectangle.set(frustrumwidth/2 
				+ RunnerAssets.characterBase.getRegionWidth()/2 -20, 
				frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2, 
				RunnerAssets.characterBase.getRegionWidth(), RunnerAssets.characterBase.getRegionWidth());
		snowyThemeRectangle.set(frustrumwidth/2 
				+ RunnerAssets.characterBase.getRegionWidth()/2 -20, 
				frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2, 
				RunnerAssets.characterBase.getRegionWidth(), RunnerAssets.characterBase.getRegionWidth());
	
	}
	/**
	 * Maps selection to its icon and name regions. Any index outside 0 to 3 leaves the regions
	 * unchanged.
	 */
	private void prevSelectedTheme(){
		switch (selection) {
		case BushyJungleTheme:
			currentThemeRegion = RunnerAssets.bushyJungleIcon;
			currentThemeNameRegion = RunnerAssets.bushyNameIcon;
			break;
		case desertTheme:
			currentThemeRegion = RunnerAssets.desertIcon;
			currentThemeNameRegion = RunnerAssets.desertNameIcon;
			break;
		case seaShoreTheme:
			currentThemeRegion = RunnerAssets.seaShoreIcon;
			currentThemeNameRegion = RunnerAssets.seaShoreNameIcon;
			break;
		case snowTheme:
			currentThemeRegion = RunnerAssets.snowLandIcon;
			currentThemeNameRegion = RunnerAssets.snowLandNameIcon;
			break;
		default:
			break;
		}
	}
	@Override
	public void render(float delta) {
		// While the prompt is showing, each frame pauses the music again and stores the music
		// setting as off.
		if(musicStateMain){
			updateTheme();
			drawTheme();
		}else{
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			updateThemeFalse();
			drawThemeFalse();
		}

	}
	/**
	 * Clears to black, then draws the prompt over the surprise-power background. The button
	 * positions repeat those of soundOnBtnRect and soundOffBtnRect.
	 */
	private void drawThemeFalse(){
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.surprizePowerBG, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.saveMeBase, frustrumwidth/2 - RunnerAssets.saveMeBase.getRegionWidth()/2,
				frustrumheight/2 - (RunnerAssets.saveMeBase.getRegionHeight()/1.3f));
		// Centres the text horizontally by subtracting half of its measured width from the screen
		// centre.
		RunnerAssets.commonFont.draw(batch, "Do You want to enable sound ?", frustrumwidth/2 -
				RunnerAssets.commonFont.getBounds("Do You want to enable sound ?").width/2,
				frustrumheight/2);
		batch.draw(RunnerAssets.soundOnButton, frustrumwidth/2 - RunnerAssets.soundOnButton.getRegionWidth()*2,
				frustrumheight/2 - RunnerAssets.soundOnButton.getRegionHeight()*2);
		batch.draw(RunnerAssets.soundOffButton, frustrumwidth/2 + RunnerAssets.soundOffButton.getRegionWidth(),
				frustrumheight/2 - RunnerAssets.soundOffButton.getRegionHeight()*2);
		batch.end();
	}
	private void updateThemeFalse(){

		// isKeyPressed stays true on every frame the key is held. The shared MainMenuScreen.time
		// gate accepts only one press per 400 ms, so a single hold does not trigger repeatedly.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			if (MainMenuScreen.time < System.currentTimeMillis()) {
				MainMenuScreen.time = System.currentTimeMillis() + 400;
				musicStateMain = true;
				missionPref.setMusic(true);
				RunnerAssets.music.play();
			}
		}
		if (Gdx.input.justTouched()) {

			// Converts window pixels, where y grows downward, into world units, where y grows
			// upward, so the hit tests work at any window size.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(soundOnBtnRect.contains(touchPoint.x, touchPoint.y)){
				missionPref.setMusic(true);
				RunnerAssets.music.play();
				musicStateMain = true;
			}
			else if(soundOffBtnRect.contains(touchPoint.x, touchPoint.y)){
				missionPref.setMusic(false);
				RunnerAssets.music.pause();
				musicStateMain = true;
			}

		}
	}
	/**
	 * Layers are drawn back to front: background, translucent shade, dialog, arrows, theme icon,
	 * then buttons. No clear colour is set here, so glClear uses whatever colour was set last.
	 */
	private void drawTheme() {
		camera.update();
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.MainMenuScreenTextureObj, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);
		batch.draw(RunnerAssets.CommondialogBox, frustrumwidth / 2
				- RunnerAssets.CommondialogBox.getRegionWidth() / 2, frustrumheight
				/ 2 - RunnerAssets.CommondialogBox.getRegionHeight() / 2);
		// The left arrow is drawn only when a previous theme exists, and updateTheme applies the
		// same bound, so a hidden arrow ignores taps.
		if (selection > BushyJungleTheme)
			batch.draw(RunnerAssets.backButton,
					frustrumwidth / 2 + RunnerAssets.characterBase.getRegionWidth() / 2
					- RunnerAssets.backButton.getRegionWidth(),
					frustrumheight / 2 - RunnerAssets.characterBase.getRegionHeight() / 2
					- RunnerAssets.commonBlankButton.getRegionHeight() - 5,
					RunnerAssets.backButton.getRegionWidth()/1.5f, RunnerAssets.backButton.getRegionHeight()/1.5f);
		// right arrow: back button drawn mirrored through a negative width
		if (selection < snowTheme)
			batch.draw(RunnerAssets.backButton,
					frustrumwidth / 2 + (4.2f*RunnerAssets.characterBase.getRegionWidth()) / 2 
					- RunnerAssets.backButton.getRegionWidth()
				, frustrumheight / 2 - RunnerAssets.characterBase.getRegionHeight() / 2
				- RunnerAssets.commonBlankButton.getRegionHeight() - 5,
				-RunnerAssets.backButton.getRegionWidth()/1.5f, RunnerAssets.backButton.getRegionHeight()/1.5f);

			drawThemeIcon();

		batch.draw(RunnerAssets.backButton, frustrumwidth / 2 - RunnerAssets.CommondialogBox.getRegionWidth() / 2
		+ RunnerAssets.backButton.getRegionWidth()/2,
		frustrumheight/2 - RunnerAssets.CommondialogBox.getRegionHeight() / 2);
		batch.draw(RunnerAssets.playButton, 
				frustrumwidth/2 - RunnerAssets.CommondialogBox.getRegionWidth()/2
				+ RunnerAssets.playButton.getRegionWidth(), 
				frustrumheight/2 - RunnerAssets.CommondialogBox.getRegionHeight()/2, 
				RunnerAssets.playButton.getRegionWidth()/1.5f, RunnerAssets.playButton.getRegionHeight()/1.5f);
		
		batch.end();
	}
	private void drawThemeIcon(){

		// Draws the regions left from the previous frame, and the switch below then updates them.
		// After an arrow tap, the new icon appears one frame later than its caption and lock.
		batch.draw(currentThemeRegion,frustrumwidth/2 + 5,frustrumheight/2-currentThemeRegion.getRegionHeight()/2);
		batch.draw(currentThemeNameRegion, frustrumwidth/2 + RunnerAssets.characterBase.getRegionWidth()/2 , 
				frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2 - RunnerAssets.commonBlankButton.getRegionHeight()-5);
		
		switch (selection) {
		case BushyJungleTheme:
			currentThemeRegion = RunnerAssets.bushyJungleIcon;
			currentThemeNameRegion = RunnerAssets.bushyNameIcon;
			RunnerAssets.commonFont.drawMultiLine(batch, "Be wild!\nBe a Champ", frustrumwidth/2 - RunnerAssets.CommondialogBox.getRegionWidth()/2+50, frustrumheight/3+RunnerAssets.CommondialogBox.getRegionHeight()/2);
			break;
		case desertTheme:
			currentThemeRegion = RunnerAssets.desertIcon;
			currentThemeNameRegion = RunnerAssets.desertNameIcon;
			RunnerAssets.commonFont.drawMultiLine(batch, "Survival\nFor Success", frustrumwidth/2 - RunnerAssets.CommondialogBox.getRegionWidth()/2+50, frustrumheight/3+RunnerAssets.CommondialogBox.getRegionHeight()/2);
			if(!desertBuyBool){
				// The lock is centred horizontally and top-aligned on the icon, using
				// snowLandIcon's size for all three lockable themes.
				batch.draw(RunnerAssets.lockRegion,
						frustrumwidth/2 +(RunnerAssets.snowLandIcon.getRegionWidth()/2) - (RunnerAssets.lockRegion.getRegionWidth()/2),
						frustrumheight/2 + (RunnerAssets.snowLandIcon.getRegionHeight()/2) - (RunnerAssets.lockRegion.getRegionHeight()));
				RunnerAssets.statsFont.drawMultiLine(batch, "Unlock Abandoned @ 1000Coins", frustrumwidth/2+10, frustrumheight-100);
			}
			break;
		case seaShoreTheme:
			currentThemeRegion = RunnerAssets.seaShoreIcon;
			currentThemeNameRegion = RunnerAssets.seaShoreNameIcon;
			RunnerAssets.commonFont.drawMultiLine(batch, "Avoid hurdles \n in Your dream\nway", frustrumwidth/2 - RunnerAssets.CommondialogBox.getRegionWidth()/2+50, frustrumheight/3+RunnerAssets.CommondialogBox.getRegionHeight()/2);
			if(!seashoreBuyBool){
				batch.draw(RunnerAssets.lockRegion,
						frustrumwidth/2 +(RunnerAssets.snowLandIcon.getRegionWidth()/2) - (RunnerAssets.lockRegion.getRegionWidth()/2),
						frustrumheight/2 + (RunnerAssets.snowLandIcon.getRegionHeight()/2) - (RunnerAssets.lockRegion.getRegionHeight()));
				RunnerAssets.statsFont.drawMultiLine(batch, "Unlock Seashore @ 2000Coins", frustrumwidth/2+10, frustrumheight-100);
			}
			break;
		case snowTheme:
			currentThemeRegion = RunnerAssets.snowLandIcon;
			currentThemeNameRegion = RunnerAssets.snowLandNameIcon;
			RunnerAssets.commonFont.drawMultiLine(batch, "Triumph to\nyour\nAchievement", frustrumwidth/2 - RunnerAssets.CommondialogBox.getRegionWidth()/2+50, frustrumheight/3+RunnerAssets.CommondialogBox.getRegionHeight()/2);
			if(!snowyBuyBool){
				batch.draw(RunnerAssets.lockRegion,
					frustrumwidth/2 +(RunnerAssets.snowLandIcon.getRegionWidth()/2) - (RunnerAssets.lockRegion.getRegionWidth()/2),
					frustrumheight/2 + (RunnerAssets.snowLandIcon.getRegionHeight()/2) - (RunnerAssets.lockRegion.getRegionHeight()));
				RunnerAssets.statsFont.drawMultiLine(batch, "Unlock SnowyLand @ 5000Coins", frustrumwidth/2+10, frustrumheight-100);
			}
			break;
		}
	}
	private void updateTheme() {
		
		// Same 400 ms gate as the prompt. The back key here returns to the main menu.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			if (MainMenuScreen.time < System.currentTimeMillis()) {
				MainMenuScreen.time = System.currentTimeMillis() + 400;
				ThemeGameObj.setScreen(new MainMenuScreen(ThemeGameObj, false));
			}
		}
		desertBuyBool = missionPref.getThemeSelectionBool("desert");
		seashoreBuyBool = missionPref.getThemeSelectionBool("seashore");
		snowyBuyBool = missionPref.getThemeSelectionBool("snow");
		// The if-else chain runs at most one action per tap, tested in order: arrows, back, play,
		// then the theme boxes.
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// Steps one theme left. For example, moving from 2 to 1 stores 1 only if desert is
			// unlocked. A tap at index 0 falls through to the later branches.
			if(leftSelectionArrowRectangle.contains(touchPoint.x, touchPoint.y) && selection>BushyJungleTheme){
				
				
				if (selection > BushyJungleTheme)
					selection--;
				else selection = BushyJungleTheme;
				// Only unlocked themes are stored, so after browsing, the stored theme can lag
				// behind selection.
				saveSelectedTheme(selection);
			}
			else if(rightSelectionArrowRectangle.contains(touchPoint.x, touchPoint.y)
					&& selection < snowTheme){

				if (selection < snowTheme)
					selection++;
				else
					selection = snowTheme;
				saveSelectedTheme(selection);
			}
			else if (backRectangle.contains(touchPoint.x, touchPoint.y)) {
				// Sends the analytics event only when an action resolver has been registered.
				if (Resolver.myActionResolver != null)
		    	{
		    		Resolver.myActionResolver.flurry("ThemeScreen back Clicked");
		    	}	
				// hide on this screen then queues its dispose.
				ThemeGameObj.setScreen(new MainMenuScreen(ThemeGameObj, false));
			} else if (playRectangle.contains(touchPoint.x, touchPoint.y)) {
				// game playing starts
				if (Resolver.myActionResolver != null)
		    	{
		    		Resolver.myActionResolver.flurry("ThemeScreen Play Clicked");
		    	}	
			// Uses the stored theme, not selection. Browsing to a locked theme and pressing Play
			// starts the last unlocked, saved theme.
			// The run screen of the last play is replaced here, so it is released first.
			if (runnerPlayingScreen != null) runnerPlayingScreen.dispose();
			runnerPlayingScreen = new RunnerPlayingScreen(ThemeGameObj, missionPref.getCurrentSelectedTheme(), startingPos, Life);
			ThemeGameObj.setScreen(runnerPlayingScreen);
					
			} else if(desertThemeRectangle.contains(touchPoint.x, touchPoint.y) && selection == desertTheme
					&& !desertBuyBool){
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("ThemeScreen desert Clicked");
				}
				unlockTheme(Utils.desertThemeCost,desertBuyBool, "desert", desertTheme);
			}
			else if(seaShoreThemeRectangle.contains(touchPoint.x, touchPoint.y) && selection == seaShoreTheme
					&& !seashoreBuyBool){		
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("ThemeScreen seashore Clicked");
				}
				unlockTheme(Utils.seaShoreThemeCost,seashoreBuyBool, "seashore", seaShoreTheme);
			}
			else if(snowyThemeRectangle.contains(touchPoint.x, touchPoint.y) && selection == snowTheme
					&& !snowyBuyBool){			
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("ThemeScreen snow Clicked");
				}
				unlockTheme(Utils.snowThemeCost,snowyBuyBool, "snow", snowTheme);
			}
		}
	}
	/**
	 * The selection parameter shadows the static field. The unlock flag is written before
	 * saveSelectedTheme, which only stores a theme whose flag is already true. With a cost of 1000
	 * and 1500 coins, 500 coins remain and the theme becomes the stored one. Having exactly the
	 * cost is enough.
	 */
	private void unlockTheme(int ThemeCost, boolean themeBuyBool, String themeName, int selection){

		// buy the theme with coins, or open the shop when there are not enough
		if(ThemeCost<=missionPref.getTotalCoin()){
			missionPref.setTotalCoins(missionPref.getTotalCoin()-ThemeCost);
			missionPref.setThemeSelectionBool(themeName, true);
			saveSelectedTheme(selection);
		} else {
			// Too few coins opens the shop without changing coins or flags.
			ThemeGameObj.setScreen(new ShopScreen(ThemeGameObj));
		}

	}
	/**
	 * Jungle is always stored. The other three themes are stored only when their unlock flag is
	 * true, and any other index is ignored.
	 */
	private void saveSelectedTheme(int themeIndex){
		switch (themeIndex) {
		case BushyJungleTheme:
			missionPref.setCurrentSelectedTheme(themeIndex);
			break;
		case desertTheme:
			if(missionPref.getThemeSelectionBool("desert"))
			missionPref.setCurrentSelectedTheme(themeIndex);
			break;
		case seaShoreTheme:
			if(missionPref.getThemeSelectionBool("seashore"))
			missionPref.setCurrentSelectedTheme(themeIndex);
			break;
		case snowTheme:
			if(missionPref.getThemeSelectionBool("snow"))
			missionPref.setCurrentSelectedTheme(themeIndex);
			break;
		default:
			break;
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
		// Clearing the flag and the stored music setting makes the next render show the sound
		// prompt.
		musicStateMain = false;
		missionPref.setMusic(false);
		RunnerAssets.music.pause();

	}

	@Override
	public void resume() {
		// Since pause stores music as off, this branch is taken unless the setting was switched on
		// elsewhere in between. The prompt is drawn once here before render takes over.
		if(!missionPref.getMusic()){
			RunnerAssets.music.pause();
			drawThemeFalse();
		}
		else
		musicStateMain = true;

	}

	@Override
	public void dispose() {
		// Only the batch is released; the shared RunnerAssets regions are not disposed here.
		batch.dispose();
	}

}
