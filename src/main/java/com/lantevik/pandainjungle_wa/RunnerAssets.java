/*
 * Central static store for the game's images, fonts and audio, shared with the rest of the program
 * through public static fields. Use has two phases. loadAssets queues every atlas, texture and
 * font on one AssetManager, and it opens the music and sound effects directly. After the manager
 * has finished loading, getLoadAssets takes each asset out, turns on linear filtering, looks up
 * named regions and builds the frame animations. The path strings in the two phases must match
 * exactly, and playSound checks the splash screen's sound flag before playing any effect.
 */
package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Has no instance state: every member is static, so all screens read the same references, and any
 * reassignment here is seen everywhere at once.
 */
public class RunnerAssets {
	
	/**
	 * The one AssetManager that owns every queued texture, atlas and font. It loads
	 * asynchronously, so get only succeeds after update has returned true or finishLoading has
	 * run. Music and Sound are created outside it, so disposing the manager does not free them.
	 */
	public static AssetManager manager = new AssetManager();
	/**
	 * Holds the same atlas instance as magicBoxAtlas after getLoadAssets, because both fetch the
	 * path data/jackpot.txt and the manager keeps a single object per path.
	 */
	public static TextureAtlas jackPotAtlas;
	
	/**
	 * These fonts are null until getLoadAssets fetches them. Each one has linear filtering
	 * switched on for its glyph texture at that point.
	 */
	public static BitmapFont commonFont,statsFont,scoreFont,titleFont,hudFont,missionFont;
	
	/**
	 * lastFetchedAtlas is the atlas most recently returned by getTextureAtlas.
	 */
	public static TextureAtlas lastFetchedAtlas,mainSheetAtlas,pandaAnimationAtlas,powerNobstacleAtlas,shopSheetAtalas,magicBoxAtlas,platformAtlas,lightSheetAtlas,
								shopBGAtlas,otherPlayStoreAtlas,BarAtlas;
	
	/**
	 * Whole images loaded outside any atlas. Most are backdrop layers grouped by theme: three
	 * unprefixed layers, three desert, two sea and three winter. All of them get linear filtering
	 * in getLoadAssets.
	 */
	public static Texture surprizePowerBG,shopBgTesting,layer1,layer2,layer3,desertLayer1,desertLayer2,desertLayer3,gamewaves,MainMenuScreenTextureObj,transParentBase,
							seaLayer1,seaLayer2,winterLayer1,winterLayer2,winterLayer3;
	
	/**
	 * Named sub-images taken from the atlases, all null until getLoadAssets runs. A name missing
	 * from its atlas also leaves its field null, and that only shows up when the region is drawn.
	 * Several fields hold the same region object because they look up the same name in the same
	 * atlas.
	 */
	public static TextureRegion CommondialogBox,prevScoreBase,scoreBaseRegion,powerUpsTextRegion,scoreTextRegion,displayAvailableCoinBar,getCoinButton, currentMissionButton,
								completedMissionButton,nextPandaButton,blankBarSetting,blankBarNotify,victoNameRegion,magnetRegion,menuButton,soundButton,
								freeCoinButton,PowerUpShowButton,commonBlankButton,coinBag1,coinBag2,coinBag3,coinBag4,coinRegion,coin2X,coin3X,
								buyButtonBase,magnetBuyIcon,tornadoBuyIcon,shieldBuyIcon,coin2xBuyIcon,coin3xBuyIcon,flyPowerBuyIcon,nextButtonRegion,loveItButtonRegion,
								improvementButtonRegion,laterButton,payNowButtonRegion,googlePlaySignInButton,googlePlayAchievementButton,googlePlayLeaderboardButton,
								skipButtonRegion,helpButton, levelBlankBar,buyCoinsTextRegion,freeCoinsTextRegion, scoreIcon,coinHudIcon,coin2xHudIcon,coin3xHudIcon,
								mainMenuButton,settingButton,helpBtn,feedbackButton, powerSetterBlank,
								playButton,levelFillBar,notifyButton,shareButton,fbButton,googlePlusButton,whatsAppButton,saveMeGem,NumberOfPowerBuyReg, negativeRegion,tapTextAgainRegion,
								whatsAppIcon,feedBackIcon,musicOnButton,soundOnButton,musicOffButton,soundOffButton,removAddButton,objectiveButton,fillBarReg, saveMeBuyIcon,
								highScoreButton,mainMenuButtonRegion,resumeGameButtonRegion,restartGameButtonRegion,quitButtonRegion,starTextRegion,googlePlayServicesButton,
								moreGameButton,backButton,bamboomiddle,bambooleft,bambooright,bushyJungleIcon,tapTextRegion,positiveRegion, saveMeDisplayBar,
								seaShoreIcon,desertIcon,snowLandNameIcon,bushyNameIcon,seaShoreNameIcon,desertNameIcon,lifeIncRegion, titleBase,detailBase,characterBase,
								themesButton,shareIcon,facebookIcon,googlePlusIcon,pandaLifeIcon,saveMeBase,skipSaveMeButton,BuyCoinbase,coinBagRegion, saveMeButtonRegion,
								shopButton,checkBoxRegion,checkBoxRightRegion,guppyNameRegion,bobbaNameRegion,pampooNameRegion,pauseButtonRegion,
								statsButton,powerRegion,shieldIconRegion,tornadoIconRegion,coin2xIconRegion,coin3xIconRegion,surprizeBoxRegion,
								desertPlatformRight, desertPlatformLeft, desertPlatformMiddle, startingRegion,
								snowLandIcon,
								lockRegion,shopBG,shopBGMidBar,shopBGTopBar, nameBar,meButton,feedbackButtonOtherPlay,
								snowPlatformLeft,snowPatformRight,snowPlatformMiddle,
								seaPlatformLeft,seaPatformRight,seaPlatformMiddle,NameOfGame,
								bushyBonus,desertBonus,seashoreBonus,snowyBonus,helpButtonRegionOtherPlay,soundOnOtherPlay,soundOffOtherPlay,
							tornadoPowerBarIcon, shieldPowerBarIcon, flyPowerBarIcon, magnetPowerBarIcon,
							glowRays,emptyBarReg, faceBookButtonGameOver;
	
	/**
	 * Built in getLoadAssets from atlas regions. The first constructor argument is seconds per
	 * frame, so one pass through an animation lasts frame count times that duration.
	 */
	public static Animation springAnimation,trapAnimation,lukaAnimation,bobbaPandaAnimation,guppyPandaAnimation, 
							pampooPandaAnimation,lighteningAnim,victoPandaAnimation,
							shieldPowerUpAnimation,tornadoPowerAnimation,poweranim,insectAnimation,bloodAnimation,slowAnim;
	
	/**
	 * Only queues the file; no Texture exists until the manager processes the queue, and the same
	 * path must later be passed to getTexture.
	 */
	public static void loadTexture(String fileName){
		manager.load(fileName, Texture.class);
	}
	
	/**
	 * Queues a .fnt file. The libGDX font loader also queues the page images the file names as
	 * dependencies, resolved relative to the font file.
	 */
	public static void loadFont(String fileName){
		manager.load(fileName, BitmapFont.class);
	}
	
	/**
	 * First phase. Visual assets are only queued here, but audio is opened immediately, so when
	 * this returns the Music and Sound fields are usable while atlases, textures and fonts are
	 * not. Each call creates new Music and Sound instances and replaces the references held in the
	 * fields.
	 */
	public static void loadAssets(){
		//texture atlas
		loadTextureAtlas("data/main sheet.txt");
		loadTextureAtlas("data/panda animation sheet.txt");
		loadTextureAtlas("data/power and obstical sheet.txt");
		loadTextureAtlas("data/shop sheet.txt");
		// Queued once but fetched twice in getLoadAssets. This works because get does not consume
		// the asset; it returns the same loaded object each time.
		loadTextureAtlas("data/jackpot.txt");
		loadTextureAtlas("data/platforms.txt");
		loadTextureAtlas("data/light sheet.txt");
		loadTextureAtlas("data/shop bg.txt");
		// This sheet supplies the OtherPlay help, sound and feedback regions through
		// otherPlayStoreAtlas.
		loadTextureAtlas("data/change sheet.txt");
		
		//texture
		loadTexture("data/shop bg.png");
		loadTexture("data/Backgrounds/coin-bag-bg.jpg");
		loadTexture("data/Backgrounds/layer1.jpg");
		loadTexture("data/Backgrounds/layer2.png");
		loadTexture("data/Backgrounds/layer3.png");
		loadTexture("data/Backgrounds/desertLayer1.jpg");
		loadTexture("data/Backgrounds/desertLayer2.png");
		loadTexture("data/Backgrounds/desertLayer3.png");
		loadTexture("data/Backgrounds/sea-layer-1.jpg");
		loadTexture("data/Backgrounds/sea-layer-2.png");
		
		loadTexture("data/Backgrounds/winterLayer1.jpg");
		loadTexture("data/Backgrounds/winterLayer2.png");
		loadTexture("data/Backgrounds/winterLayer3.png");
		
		loadTexture("data/Backgrounds/main-menu-bg.jpg");
		loadTexture("data/Backgrounds/transparent-base.png");
		
		loadTexture("data/game_waves.png");
		
		//font
		
		loadFont("data/fonts/common.fnt");
		loadFont("data/fonts/common1.fnt");
		loadFont("data/fonts/score.fnt");
		loadFont("data/fonts/stats.fnt");
		loadFont("data/fonts/tiitle.fnt");
		loadFont("data/fonts/hud.fnt");
		loadFont("data/fonts/mission.fnt");
		
		//music
		music = Gdx.audio.newMusic(Gdx.files.internal("data/sound/bg.ogg"));
		// The background track repeats with no end once started. Volume 0.5 is half of Music's 0
		// to 1 range.
		music.setLooping(true);
		music.setVolume(.5f);   
		// The game-over track is set to play once at half volume and is not started here.
		gameOverSound = Gdx.audio.newMusic(Gdx.files.internal("data/sound/game_over.ogg"));
		gameOverSound.setLooping(false);
		gameOverSound.setVolume(.5f);
		// The sound flag is read only at this moment. If it is false now, the background music
		// stays stopped until something else calls play on it.
		if(RunnerSplashScreen.soundState)
		music.play();
		
		//sound
		
		coinSound = Gdx.audio.newSound(Gdx.files.internal("data/sound/coins.ogg"));
		// Sound effects are decoded fully into memory, unlike Music, which streams from the file.
		// All of them are meant to be played through playSound.
		bonusound = Gdx.audio.newSound(Gdx.files.internal("data/sound/bonus.ogg"));
		clicksound = Gdx.audio.newSound(Gdx.files.internal("data/sound/click.ogg"));
		trapsound = Gdx.audio.newSound(Gdx.files.internal("data/sound/life_down.ogg"));
		powersound = Gdx.audio.newSound(Gdx.files.internal("data/sound/power.ogg"));
		lightsound = Gdx.audio.newSound(Gdx.files.internal("data/sound/lightening_bolt.ogg"));
		scoreDown = Gdx.audio.newSound(Gdx.files.internal("data/sound/score_down.ogg"));
		
	}
	
	/**
	 * Second phase. Each manager.get here throws if its path was never queued or has not finished
	 * loading, and the first failure stops the method, leaving every later field null. The atlases
	 * are fetched first because every region lookup and animation below reads those atlas fields.
	 */
	public static void getLoadAssets(){
		
		//texture atlas
		mainSheetAtlas = getTextureAtlas("data/main sheet.txt");
		pandaAnimationAtlas = getTextureAtlas("data/panda animation sheet.txt");
		powerNobstacleAtlas = getTextureAtlas("data/power and obstical sheet.txt");
		shopSheetAtalas = getTextureAtlas("data/shop sheet.txt");
		magicBoxAtlas = getTextureAtlas("data/jackpot.txt");
		jackPotAtlas = getTextureAtlas("data/jackpot.txt");
		platformAtlas = getTextureAtlas("data/platforms.txt");
		lightSheetAtlas = getTextureAtlas("data/light sheet.txt");
		shopBGAtlas = getTextureAtlas("data/shop bg.txt");
		otherPlayStoreAtlas = getTextureAtlas("data/change sheet.txt");
		
		//fonts
		commonFont = getFont("data/fonts/common.fnt");
		// Linear filtering smooths glyphs when text is drawn scaled. It changes the texture owned
		// by the manager, so it holds for every user of this font.
		commonFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		statsFont = getFont("data/fonts/stats.fnt");
		statsFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		scoreFont = getFont("data/fonts/score.fnt");
		scoreFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		titleFont = getFont("data/fonts/tiitle.fnt");
		titleFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		hudFont = getFont("data/fonts/hud.fnt");
		hudFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		missionFont = getFont("data/fonts/mission.fnt");
		missionFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		//texture
		surprizePowerBG = getTexture("data/Backgrounds/coin-bag-bg.jpg");
		// The filter is set on the manager's shared texture instance, so it applies wherever this
		// texture is drawn, not just through this field.
		surprizePowerBG.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		shopBgTesting = getTexture("data/shop bg.png");
		shopBgTesting.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		layer1 = getTexture("data/Backgrounds/layer1.jpg");
		layer1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		layer2 = getTexture("data/Backgrounds/layer2.png");
		layer2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		layer3 = getTexture("data/Backgrounds/layer3.png");
		layer3.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		desertLayer1 = getTexture("data/Backgrounds/desertLayer1.jpg");
		desertLayer1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		desertLayer2 = getTexture("data/Backgrounds/desertLayer2.png");
		desertLayer2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		desertLayer3 = getTexture("data/Backgrounds/desertLayer3.png");
		desertLayer3.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		seaLayer1 = getTexture("data/Backgrounds/sea-layer-1.jpg");
		seaLayer1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		seaLayer2 = getTexture("data/Backgrounds/sea-layer-2.png");
		seaLayer2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		winterLayer1 = getTexture("data/Backgrounds/winterLayer1.jpg");
		winterLayer1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		winterLayer2 = getTexture("data/Backgrounds/winterLayer2.png");
		winterLayer2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		winterLayer3 = getTexture("data/Backgrounds/winterLayer3.png");
		winterLayer3.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		transParentBase = getTexture("data/Backgrounds/transparent-base.png");
		transParentBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		MainMenuScreenTextureObj = getTexture("data/Backgrounds/main-menu-bg.jpg");
		MainMenuScreenTextureObj.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		gamewaves = getTexture("data/game_waves.png");
		gamewaves.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		
		//main////////////////////////////////////////
		
		CommondialogBox = mainSheetAtlas.findRegion("dialoguebox-2", -1);
		// Index -1 matches only regions packed without a numeric index suffix. When nothing
		// matches, findRegion returns null instead of throwing.
		getCoinButton = mainSheetAtlas.findRegion("buy-coin icon", -1);
		freeCoinButton = mainSheetAtlas.findRegion("free-coin-icon", -1);
		PowerUpShowButton = mainSheetAtlas.findRegion("powerups-icon", -1);
		displayAvailableCoinBar = mainSheetAtlas.findRegion("coins-icon", -1);
		commonBlankButton = mainSheetAtlas.findRegion("common-btn", -1);
		nextPandaButton = mainSheetAtlas.findRegion("", -1);

		
		//shop ///////////////////////////////////////////
		
		currentMissionButton = shopSheetAtalas.findRegion("current", -1);
		// From here the shop sheet supplies the mission states, the level fill and blank bars, the
		// list background and the four coin-bag tiers.
		completedMissionButton = shopSheetAtalas.findRegion("complete", -1);
		levelFillBar = shopSheetAtalas.findRegion("fill-bar", -1);
		levelBlankBar = shopSheetAtalas.findRegion("levelbar-blank", -1);
		BuyCoinbase = shopSheetAtalas.findRegion("list-view-bar", -1);
		coinBag1 = shopSheetAtalas.findRegion("coin-bag1", -1);
		coinBag2 = shopSheetAtalas.findRegion("coin-bag2", -1);
		coinBag3 = shopSheetAtalas.findRegion("coin-bag3", -1);
		coinBag4 = shopSheetAtalas.findRegion("coin-bag4", -1);
		
		// Purchase art for the shop: a shared buy button plus one icon per power-up and the gem
		// used for save-me.
		buyButtonBase = shopSheetAtalas.findRegion("buy-btn", -1);
		magnetBuyIcon = shopSheetAtalas.findRegion("magnet-icon", -1);
		shieldBuyIcon = shopSheetAtalas.findRegion("shield-icon", -1);
		tornadoBuyIcon = shopSheetAtalas.findRegion("tornado-icon", -1);
		coin2xBuyIcon = shopSheetAtalas.findRegion("2x-icon", -1);
		coin3xBuyIcon = shopSheetAtalas.findRegion("3x-icon", -1);
		flyPowerBuyIcon = shopSheetAtalas.findRegion("bird-icon", -1);
		saveMeBuyIcon = shopSheetAtalas.findRegion("gem-icon", -1);
		
		// Theme pictures and theme title images come in matching pairs: winter with snow-land,
		// jungle with bushy-jungle, sea with seashore, and desert with abandoned.
		snowLandIcon = shopSheetAtalas.findRegion("winter", -1);
		bushyJungleIcon = shopSheetAtalas.findRegion("jungle", -1);
		seaShoreIcon = shopSheetAtalas.findRegion("sea", -1);
		desertIcon = shopSheetAtalas.findRegion("desert", -1);
		snowLandNameIcon = shopSheetAtalas.findRegion("snow-land", -1);
		bushyNameIcon = shopSheetAtalas.findRegion("bushy-jungle", -1);
		seaShoreNameIcon = shopSheetAtalas.findRegion("seashore", -1);
		desertNameIcon = shopSheetAtalas.findRegion("abandoned", -1);
		
		// Menu frames and navigation buttons come from the main sheet, while next, skip and life
		// below switch back to the shop sheet.
		titleBase = mainSheetAtlas.findRegion("top-bar", -1);
		detailBase = mainSheetAtlas.findRegion("dialogue-box", -1);
		characterBase = mainSheetAtlas.findRegion("character-base", -1);
		objectiveButton = mainSheetAtlas.findRegion("objectives", -1);
		themesButton = mainSheetAtlas.findRegion("themes", -1);
		moreGameButton = mainSheetAtlas.findRegion("more-games", -1);
		backButton = mainSheetAtlas.findRegion("back btn", -1);
		shopButton = mainSheetAtlas.findRegion("shop", -1);
		statsButton = mainSheetAtlas.findRegion("states", -1);
		meButton = mainSheetAtlas.findRegion("me-btn", -1);
		
		nextButtonRegion = shopSheetAtalas.findRegion("next", -1);
		skipButtonRegion = shopSheetAtalas.findRegion("skip btn", -1);
		
		pandaLifeIcon = shopSheetAtalas.findRegion("life", -1);
		
		// Score and HUD coin bases come from the power-and-obstacle sheet, the same atlas used
		// later for the power-ups and in-run pickups.
		prevScoreBase = powerNobstacleAtlas.findRegion("previous-score-base", -1);

		scoreBaseRegion = powerNobstacleAtlas.findRegion("score-base", -1);
		scoreIcon = powerNobstacleAtlas.findRegion("score-icon", -1);
		coinHudIcon = powerNobstacleAtlas.findRegion("hud-base-icon", -1);
		coin2xHudIcon = powerNobstacleAtlas.findRegion("hud-base-icon1", -1);
		coin3xHudIcon = powerNobstacleAtlas.findRegion("hud-base-icon2", -1);
		

		// Shop background pieces come from their own atlas: a bottom, a middle band, a top bar and
		// a name bar.
		shopBG = shopBGAtlas.findRegion("shop-bg-bottom", -1);
		shopBGMidBar = shopBGAtlas.findRegion("upper-bg", -1);
		shopBGTopBar = shopBGAtlas.findRegion("shop-bg-top", -1);
		nameBar = shopBGAtlas.findRegion("bar", -1);
		loveItButtonRegion = shopSheetAtalas.findRegion("i-love", -1);
		improvementButtonRegion = shopSheetAtalas.findRegion("improvements", -1);
		laterButton = shopSheetAtalas.findRegion("later", -1);
		payNowButtonRegion = shopSheetAtalas.findRegion("pay-now", -1);
		googlePlaySignInButton = shopSheetAtalas.findRegion("signin", -1);
		googlePlayAchievementButton = shopSheetAtalas.findRegion("achievements", -1);
		googlePlayLeaderboardButton = shopSheetAtalas.findRegion("leaderboard", -1);
		
		//other play store
		helpButtonRegionOtherPlay = otherPlayStoreAtlas.findRegion("help", -1);
		// These sound and help regions come from the change sheet and are separate objects from
		// the same-named regions in the main sheet.
		soundOffOtherPlay = otherPlayStoreAtlas.findRegion("sound-off", -1);
		soundOnOtherPlay = otherPlayStoreAtlas.findRegion("sound-on", -1);
		feedbackButtonOtherPlay = otherPlayStoreAtlas.findRegion("feedback", -1);
		
		
		
		
		
		/////////////////////////////////////////////
		
		
		NameOfGame = mainSheetAtlas.findRegion("game-name-text", -1);
		// mainMenuButton uses the name menubtn, while mainMenuButtonRegion later uses
		// main-menu-btn, so the two fields point to different images.
		mainMenuButton = mainSheetAtlas.findRegion("menubtn", -1);
		settingButton = mainSheetAtlas.findRegion("setting", -1);
		helpBtn = mainSheetAtlas.findRegion("help", -1);
		playButton = mainSheetAtlas.findRegion("play_btn", -1);
		notifyButton = mainSheetAtlas.findRegion("play btn", -1);
		shareButton = mainSheetAtlas.findRegion("share", -1);
		fbButton = mainSheetAtlas.findRegion("fb", -1);
		googlePlusButton = mainSheetAtlas.findRegion("g+", -1);
		whatsAppButton = mainSheetAtlas.findRegion("whatsapp", -1);
		feedbackButton = mainSheetAtlas.findRegion("feedback", -1);
		soundOnButton = mainSheetAtlas.findRegion("sound-on", -1);
		soundOffButton = mainSheetAtlas.findRegion("sound-off", -1);
		musicOnButton = mainSheetAtlas.findRegion("music-on", -1);
		musicOffButton = mainSheetAtlas.findRegion("music-off", -1);
		removAddButton = mainSheetAtlas.findRegion("remove-ads", -1);
		// helpButton and helpBtn resolve to the same AtlasRegion object, because findRegion
		// returns the stored region and not a copy. Flipping or resizing one changes the other.
		helpButton = mainSheetAtlas.findRegion("help", -1);
		highScoreButton = mainSheetAtlas.findRegion("highscore", -1);
		googlePlayServicesButton = mainSheetAtlas.findRegion("google_service", -1);
		blankBarSetting = mainSheetAtlas.findRegion("setting_base", -1);
		blankBarNotify = mainSheetAtlas.findRegion("socialicon-base", -1);
		coinBagRegion = shopSheetAtalas.findRegion("coin-bag", -1);
		
		victoNameRegion = mainSheetAtlas.findRegion("victo", -1);
		bobbaNameRegion = mainSheetAtlas.findRegion("bobba", -1);
		guppyNameRegion = mainSheetAtlas.findRegion("guppy", -1);
		pampooNameRegion = mainSheetAtlas.findRegion("pampoo", -1);
		
		// These lookups repeat names already fetched above (share, fb, g+, whatsapp, feedback), so
		// each icon field and its matching button field share one region.
		shareIcon = mainSheetAtlas.findRegion("share", -1);
		facebookIcon = mainSheetAtlas.findRegion("fb", -1);
		googlePlusIcon = mainSheetAtlas.findRegion("g+", -1);
		whatsAppIcon = mainSheetAtlas.findRegion("whatsapp", -1);
		feedBackIcon = mainSheetAtlas.findRegion("feedback", -1);
		
				//storeObjs
				springAnimation = new Animation(0.1f, powerNobstacleAtlas.findRegion("spring-first", -1),powerNobstacleAtlas.findRegion("spring-mid", -1),powerNobstacleAtlas.findRegion("spring-third", -1));
				// The spring cycle lasts 3 × 0.1 = 0.3 s, and this trap cycle lasts 3 × 0.25 =
				// 0.75 s.
				trapAnimation = new Animation(0.25f, powerNobstacleAtlas.findRegion("cactus1", -1),powerNobstacleAtlas.findRegion("cactus2", -1),powerNobstacleAtlas.findRegion("cactus3", -1));
				// Five frames at 0.25 s make a 1.25 s walk. At stateTime 0.6 s the frame index is
				// floor(0.6 / 0.25) = 2, which is crop-walk3.
				lukaAnimation = new Animation(0.25f, powerNobstacleAtlas.findRegion("crop-walk1", -1), powerNobstacleAtlas.findRegion("crop-walk2", -1), powerNobstacleAtlas.findRegion("crop-walk3", -1), powerNobstacleAtlas.findRegion("crop-walk4", -1), powerNobstacleAtlas.findRegion("crop-walk5", -1));
				startingRegion = powerNobstacleAtlas.findRegion("go", -1);
		
		
		///////////platform/////////
		
				bambooleft = platformAtlas.findRegion("left jungle", -1);
				// Each right field looks up the same left-piece name as its left field, so left
				// and right share one region object, and a flip applied to either one affects
				// both.
				bambooright = platformAtlas.findRegion("left jungle", -1);
				bamboomiddle = platformAtlas.findRegion("mid jungle", -1);

				desertPlatformRight = platformAtlas.findRegion("left desert", -1);
				desertPlatformLeft = platformAtlas.findRegion("left desert", -1);
				desertPlatformMiddle = platformAtlas.findRegion("mid desert", -1);
				
				snowPlatformLeft = platformAtlas.findRegion("left winter", -1);
				snowPatformRight = platformAtlas.findRegion("left winter", -1);
				snowPlatformMiddle = platformAtlas.findRegion("mid winter", -1);
				
				seaPlatformLeft = platformAtlas.findRegion("left-beach", -1);
				seaPatformRight = platformAtlas.findRegion("left-beach", -1);
				seaPlatformMiddle = platformAtlas.findRegion("mid-beach", -1);
		
		
		/////////////////  hud  ///////////////////////////////////
				
				
				
				
				bushyBonus = powerNobstacleAtlas.findRegion("cherry", -1);
				// bushyBonus and snowyBonus both take the cherry region, so they are the same
				// object.
				desertBonus = powerNobstacleAtlas.findRegion("Acorn256", -1);
				seashoreBonus = powerNobstacleAtlas.findRegion("strawberry", -1);
				snowyBonus = powerNobstacleAtlas.findRegion("cherry", -1);
				
				tapTextAgainRegion = powerNobstacleAtlas.findRegion("run-again", -1);
				tapTextRegion = powerNobstacleAtlas.findRegion("tap-to-run", -1);
				positiveRegion = powerNobstacleAtlas.findRegion("+100", -1);
				negativeRegion = powerNobstacleAtlas.findRegion("-100", -1);
				lifeIncRegion = powerNobstacleAtlas.findRegion("life", -1);

				mainMenuButtonRegion = mainSheetAtlas.findRegion("main-menu-btn", -1);
				// resumeGameButtonRegion and restartGameButtonRegion share the restart region, and
				// quitButtonRegion shares main-menu-btn with mainMenuButtonRegion.
				resumeGameButtonRegion = mainSheetAtlas.findRegion("restart", -1);
				restartGameButtonRegion = mainSheetAtlas.findRegion("restart", -1);
				quitButtonRegion = mainSheetAtlas.findRegion("main-menu-btn", -1);
				starTextRegion = mainSheetAtlas.findRegion("star", -1);
				checkBoxRightRegion = mainSheetAtlas.findRegion("check-box-right", -1);
				checkBoxRegion = mainSheetAtlas.findRegion("check-box", -1);
				
				// This Facebook login button comes from the shop sheet and is a different image
				// from the fb region of the main sheet.
				faceBookButtonGameOver = shopSheetAtalas.findRegion("fb-login-btn", -1);
				
				saveMeGem = powerNobstacleAtlas.findRegion("diamond", -1);
				skipSaveMeButton = shopSheetAtalas.findRegion("skip", -1);
				saveMeBase = shopSheetAtalas.findRegion("saveme-dialogue", -1);
				saveMeButtonRegion = shopSheetAtalas.findRegion("save-me-btn", -1);
				saveMeDisplayBar = shopSheetAtalas.findRegion("gem-base", -1);
				lockRegion = shopSheetAtalas.findRegion("lock", -1);
				buyCoinsTextRegion = shopSheetAtalas.findRegion("buy-coin", -1);
				freeCoinsTextRegion = shopSheetAtalas.findRegion("Freecoins", -1);
				powerUpsTextRegion = shopSheetAtalas.findRegion("powerups", -1);
				
				pauseButtonRegion = powerNobstacleAtlas.findRegion("pause-btn", -1);
				
				
		/////////////////////////////////////////////////////////
		
				lighteningAnim = new Animation(.01f, lightSheetAtlas.findRegion("light1", -1),lightSheetAtlas.findRegion("light2", -1),lightSheetAtlas.findRegion("light3", -1),lightSheetAtlas.findRegion("light4", -1));
		//power up/////////////////////////////////////////////
		magnetRegion = powerNobstacleAtlas.findRegion("magnet", -1);
		// Reuses magic-bird2, the second frame of poweranim, as a still icon.
		powerRegion = powerNobstacleAtlas.findRegion("magic-bird2", -1);
		shieldIconRegion = powerNobstacleAtlas.findRegion("shield", -1);
		tornadoIconRegion = powerNobstacleAtlas.findRegion("tornado", -1);
		coin2xIconRegion = powerNobstacleAtlas.findRegion("2X", -1);
		coin3xIconRegion = powerNobstacleAtlas.findRegion("3X", -1);
		surprizeBoxRegion = powerNobstacleAtlas.findRegion("magic-box", -1);
		coinRegion = powerNobstacleAtlas.findRegion("coins", -1);
		coin2X = powerNobstacleAtlas.findRegion("coins1", -1);
		coin3X = powerNobstacleAtlas.findRegion("coins3", -1);

		// Four frames at 0.08 s make a 0.32 s cycle. The first frame is the same plain tornado
		// region held by tornadoIconRegion.
		tornadoPowerAnimation = new Animation(.08f, powerNobstacleAtlas.findRegion("tornado", -1), powerNobstacleAtlas.findRegion("tornado1", -1), powerNobstacleAtlas.findRegion("tornado3", -1), powerNobstacleAtlas.findRegion("tornado4", -1));
		// Seven bird frames at 0.08 s give a 0.56 s cycle.
		poweranim = new Animation(.08f, powerNobstacleAtlas.findRegion("magic-bird1", -1), powerNobstacleAtlas.findRegion("magic-bird2", -1), powerNobstacleAtlas.findRegion("magic-bird3", -1), powerNobstacleAtlas.findRegion("magic-bird4", -1), powerNobstacleAtlas.findRegion("magic-bird5", -1), powerNobstacleAtlas.findRegion("magic-bird6", -1), powerNobstacleAtlas.findRegion("magic-bird7", -1));
		// The shield also runs seven frames at 0.08 s, so its cycle is 0.56 s.
		shieldPowerUpAnimation = new Animation(.08f, powerNobstacleAtlas.findRegion("shield1", -1), powerNobstacleAtlas.findRegion("shield2", -1), powerNobstacleAtlas.findRegion("shield3", -1), powerNobstacleAtlas.findRegion("shield4", -1), powerNobstacleAtlas.findRegion("shield5", -1), powerNobstacleAtlas.findRegion("shield6", -1), powerNobstacleAtlas.findRegion("shield7", -1));
		// Three frames named 1 to 3 at 0.08 s play in 0.24 s.
		bloodAnimation = new Animation(.08f, powerNobstacleAtlas.findRegion("1", -1), powerNobstacleAtlas.findRegion("2", -1), powerNobstacleAtlas.findRegion("3", -1));
		// Six insect frames at 0.08 s make a 0.48 s cycle.
		insectAnimation =  new Animation(.08f, powerNobstacleAtlas.findRegion("insect1", -1), powerNobstacleAtlas.findRegion("insect2", -1), powerNobstacleAtlas.findRegion("insect3", -1), powerNobstacleAtlas.findRegion("insect4", -1), powerNobstacleAtlas.findRegion("insect5", -1),  powerNobstacleAtlas.findRegion("insect6", -1));

		// A single still region; any spinning effect has to be applied when it is drawn.
		glowRays = powerNobstacleAtlas.findRegion("rotate-raise", -1);
		
		// Small icons for the in-run power bar, looked up in the power sheet and separate from the
		// same-named buy icons in the shop sheet.
		flyPowerBarIcon = powerNobstacleAtlas.findRegion("bird-icon", -1);
		magnetPowerBarIcon = powerNobstacleAtlas.findRegion("magnet-icon", -1);
		shieldPowerBarIcon = powerNobstacleAtlas.findRegion("shield-icon", -1);
		tornadoPowerBarIcon = powerNobstacleAtlas.findRegion("tornado-icon.", -1);
		emptyBarReg = powerNobstacleAtlas.findRegion("empty-bar", -1);
		fillBarReg = powerNobstacleAtlas.findRegion("fill-bar", -1);
		powerSetterBlank = shopSheetAtalas.findRegion("frequency-bar", -1);
		// This uses the name fill-bar in the shop sheet, while fillBarReg above uses the same name
		// in the power sheet. The names are the same, but they come from different atlases, so the
		// regions are different.
		NumberOfPowerBuyReg = shopSheetAtalas.findRegion("fill-bar", -1);
		
		////////////////pandaAnimations////////////////////////////////////////
		
				bobbaPandaAnimation = new Animation(.08f, pandaAnimationAtlas.findRegion("bobba1", -1), pandaAnimationAtlas.findRegion("bobba2", -1), pandaAnimationAtlas.findRegion("bobba3", -1), pandaAnimationAtlas.findRegion("bobba4", -1), pandaAnimationAtlas.findRegion("bobba5", -1), pandaAnimationAtlas.findRegion("bobba6", -1), pandaAnimationAtlas.findRegion("bobba7", -1), pandaAnimationAtlas.findRegion("bobba8", -1), pandaAnimationAtlas.findRegion("bobba9", -1), pandaAnimationAtlas.findRegion("bobba10", -1));
				// Each panda runs 10 frames at 0.08 s, an 0.8 s cycle. For a looping lookup at
				// stateTime 1.0 s, the index is floor(1.0 / 0.08) = 12, and 12 mod 10 = 2, which
				// is the third frame.
				guppyPandaAnimation = new Animation(.08f, pandaAnimationAtlas.findRegion("guppy1", -1), pandaAnimationAtlas.findRegion("guppy2", -1), pandaAnimationAtlas.findRegion("guppy3", -1), pandaAnimationAtlas.findRegion("guppy4", -1), pandaAnimationAtlas.findRegion("guppy5", -1), pandaAnimationAtlas.findRegion("guppy6", -1), pandaAnimationAtlas.findRegion("guppy7", -1), pandaAnimationAtlas.findRegion("guppy8", -1), pandaAnimationAtlas.findRegion("guppy9", -1), pandaAnimationAtlas.findRegion("guppy10", -1));
				pampooPandaAnimation = new Animation(.08f, pandaAnimationAtlas.findRegion("pampoo1", -1), pandaAnimationAtlas.findRegion("pampoo2", -1), pandaAnimationAtlas.findRegion("pampoo3", -1), pandaAnimationAtlas.findRegion("pampoo4", -1), pandaAnimationAtlas.findRegion("pampoo5", -1), pandaAnimationAtlas.findRegion("pampoo6", -1), pandaAnimationAtlas.findRegion("pampoo7", -1), pandaAnimationAtlas.findRegion("pampoo8", -1), pandaAnimationAtlas.findRegion("pampoo9", -1), pandaAnimationAtlas.findRegion("pampoo10", -1));
				victoPandaAnimation = new Animation(.08f, pandaAnimationAtlas.findRegion("victo1", -1), pandaAnimationAtlas.findRegion("victo2", -1), pandaAnimationAtlas.findRegion("victo3", -1), pandaAnimationAtlas.findRegion("victo4", -1), pandaAnimationAtlas.findRegion("victo5", -1), pandaAnimationAtlas.findRegion("victo6", -1), pandaAnimationAtlas.findRegion("victo7", -1), pandaAnimationAtlas.findRegion("victo8", -1), pandaAnimationAtlas.findRegion("victo9", -1), pandaAnimationAtlas.findRegion("victo10", -1));
		
				
				
		
	}
	
	
	
	/**
	 * Queues the atlas description. The atlas loader also queues the page images the file lists,
	 * so those images must ship alongside it.
	 */
	public static void loadTextureAtlas(String fileName){
		manager.load(fileName, TextureAtlas.class);
	}
	
	/**
	 * Besides returning the atlas, this also overwrites the static lastFetchedAtlas. After
	 * getLoadAssets that field holds whichever atlas was fetched last.
	 */
	public static TextureAtlas getTextureAtlas(String fileName){
		// If manager.get throws because the atlas is not loaded, the field keeps its previous
		// value, since the assignment never runs.
		lastFetchedAtlas = manager.get(fileName, TextureAtlas.class);
		return lastFetchedAtlas;
	}

	public static Texture getTexture(String fileNmae) {
		// Returns the manager's own instance, so any setting a caller changes, such as the filter,
		// holds for every other user of the same path.
		return manager.get(fileNmae, Texture.class);
	}
	
	public static BitmapFont getFont(String fileName){
		// Returns the shared font owned by the manager, and it fails the same way as the other
		// getters when the path is not loaded yet.
		return manager.get(fileName, BitmapFont.class);
	}
	

	//sound
	
	public static Sound clicksound;
	/**
	 * These Sound fields are assigned in loadAssets and stay null before it runs. A null one
	 * passed to playSound fails only while sound is on, because the flag is checked first.
	 */
	public static Sound bonusound;
	public static Sound coinSound;
	public static Sound trapsound;
	public static Sound powersound;
	public static Sound lightsound;
	public static Sound scoreDown;
	public static Sound gameOver;

	/**
	 * Both tracks are streamed, created in loadAssets and not managed by the AssetManager: music
	 * is the looping background and gameOverSound plays once.
	 */
	public static Music music;
	public static Music gameOverSound;

	/**
	 * Reads RunnerSplashScreen.soundState on every call, so switching sound off stops new effects
	 * at once while effects already playing go on. It plays at volume 1.0, the top of the 0 to 1
	 * range. The instance id that play returns is dropped, so a single playback cannot be stopped
	 * or changed later.
	 */
	public static void playSound(Sound sound){
		if(RunnerSplashScreen.soundState){
			sound.play(1.0f);
		}
	}
	
	/**
	 * Holds the same 0.08 value as the frame duration of the four panda animations, but those
	 * animations use the literal value, so changing this field does not change their timing.
	 */
	public static float pandaSpeed =.08f;
}
