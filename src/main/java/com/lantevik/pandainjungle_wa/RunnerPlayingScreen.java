/*
 * Plays one game session as a libGDX Screen: each render call first updates and then draws, and
 * both steps branch on the static state field, which moves between ready, running, paused,
 * collision, save-me, surprise-reward and game-over. The update methods read touches and the back
 * key, step the World through a fixed-timestep loop, and switch the state or the screen. The draw
 * methods lay out the HUD and menus over WorldRenderer's output in a 1024 by 512 camera space, and
 * each hit rectangle is set to the same coordinates as the button drawn for it. Power timers live
 * in static World fields; they are frozen into the saveTime fields on pause and rebuilt on resume.
 * When a run ends, highScore must run before statsManagement, because statsManagement zeros the
 * run counters it reads.
 */
package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

import java.nio.FloatBuffer;

/**
 * Holds the world, renderer, camera, batch and UI state for one session. Several fields are static
 * and outlive the instance: the constructor resets state and life, while the others keep whatever
 * an earlier session left in them.
 */
public class RunnerPlayingScreen implements Screen {
	
	/**
	 * State codes that both updatePlaying and drawPlaying switch on; the constructor starts every
	 * new screen at GAME_READY.
	 */
	public static final int GAME_READY = 0;
	public static final int GAME_RUNNING = 1;
	public static final int GAME_PAUSED = 2;
	public static final int GAME_OVER = 4;
	public static final int SURPRISEPOWER = 5;
	public static final int SAVEME_STATE = 6;
	public static final int COLLISIONSTATE = 7;
	PrefrenceHighscore pref;
 	
	/**
	 * Current fill widths of the four power bars, in camera units. Each draw*Bar method draws with
	 * the stored width, then recomputes it, and sets it to 0 while that power is inactive.
	 */
	public static float flyPowerWidth;
	public static float magnetPowerWidth;
	public static float shieldPowerWidth;
	public static float tornadoPowerWidth;
	
	public static boolean gameStart = false;
	
	private SkeletonRenderer renderer;
	private SkeletonBinary sbJackPot;
	private SkeletonData skeletonDataJackpot;
	private Bone root;
	
	public WorldRenderer worldrenderer;
	/**
	 * Static, so the value carries over between instances until the constructor sets GAME_READY
	 * again.
	 */
	public static int state;
	/**
	 * Gems one save-me costs. It starts at 1 for each new screen and rises by 1 after each paid
	 * save.
	 */
	private int requiredGem = 1;
	private SpriteBatch batch;
	private BitmapFont font;
	
	/**
	 * pandaCollisionY is the y at which the fallen panda is drawn while it sinks in
	 * COLLISIONSTATE; updateRunning copies it from the actor before the actor is moved back up.
	 */
	private float scale, pandaCollisionY;
	private int selectedPanda;
	/**
	 * Y_Cord is passed to WorldRenderer.render each frame, and in GAME_READY a tap starts the run
	 * only while Y_Cord is not negative. stateTime adds up frame times.
	 */
	float Y_Cord, stateTime;
	public static long blinkingPandaTime;
	
	/**
	 * Size of the camera's view. All layout and hit tests use these units, so a touch unprojected
	 * from screen pixels lands in the same space whatever the device resolution.
	 */
	public int frustrumwidth = 1024;
	public int frustrumheight = 512;
	public int totalDistanceCovered, totalcoinCollected, longestRun;
	
	private boolean IsjackPotBoxPressed, gameOverBool, playAgainBool;
	private int coinCounter, collectedSaveMeGem, currentSurprisePower, numberOfCoinGettingAsReward;
	
	/**
	 * Counts falls used so far, not lives left: 0 draws three life icons, 1 draws two and 2 draws
	 * one. A fall at 2 or more goes to the save-me offer.
	 */
	public static int life = 0;
	
	float layer1x = 0.0f;
	float layer2x = 0.0f;
	float layer3x = 0.0f;
	float newlayer1x = frustrumwidth;
	float newlayer2x = frustrumwidth;
	float newlayer3x = frustrumwidth;
	float newBambooX = frustrumwidth;
	private boolean counterScaleUp;
	
	public static int readyJump = 1;
	/**
	 * mAccomulated is the time left over from the last physics pass, always less than one step.
	 * mTimeStep is 1/60 s.
	 */
	float mAccomulated = 0;
	float mTimeStep = 0.016666668f;
	int mVelocityIterations = 8;
	int mPositionIterations = 3;
	float[] fogColor = new float[]{0.5f, 0.5f, 0.5f, 1.0f};
	private Game GamePlayingObj;
	public World world;
	public World.WorldListener worldListener;
	/**
	 * Centred by the constructor, so the view spans 0 to 1024 across and 0 to 512 up.
	 */
	private OrthographicCamera camera = new OrthographicCamera(frustrumwidth,frustrumheight);
	/**
	 * Hit areas in camera units. Most are reset every frame by the matching update method to where
	 * its draw method puts the button; resumeBtnRect and the three share rectangles are set once
	 * in the constructor.
	 */
	public Rectangle resumeBtnRect = new Rectangle();
	public Rectangle quitBtnRect = new Rectangle();
	public Rectangle shareBtnRectangle = new Rectangle();
	public Rectangle gameOverRect = new Rectangle();
	public Rectangle leaderBoard = new Rectangle();
	public Rectangle fbBtnRectangle = new Rectangle();
	public Rectangle checkin = new Rectangle();
	public Rectangle playAgainRectangle = new Rectangle();
	public Rectangle heyzapRectangle = new Rectangle();
	public Rectangle restartGameRect = new Rectangle();
	public Rectangle surprizePowerRectangle = new Rectangle();
	public Rectangle mainMenuRectangle = new Rectangle();
	public Rectangle saveMeButtonRectangle = new Rectangle();
	public Rectangle skipButtonRectangle = new Rectangle();
	public Rectangle pauseButtonRectangle = new Rectangle();
	public Rectangle facebookButtonRectangle = new Rectangle();
	
	private Boolean gameOver = false;
	private Boolean IsButtonPressed = false;
	private Animation jackpotboxAnim;
	
	/**
	 * Milliseconds of the active power left at the moment of pause. setPauseTime writes them, and
	 * GetResumePowerTime adds them back to the current time.
	 */
	public static long saveTimeMagnet;
	public static long saveTimeFly;
	public static long saveTimeShield;
	public static long saveTimeTornado;
	public static long saveTimeCoin2x;
	public static long saveTimeCoin3x;
	
	public DirectionalLight dlight;
	public int ThemeStateInt;
	/**
	 * Reused for every unprojected touch, so no vector is allocated per frame.
	 */
	private Vector3 touchPoint;
	public int bonusTypeInt;
	public FloatBuffer fbbb;
	float bamboowidth = 25.0f;
	public boolean showPaused = false;
	float camx,camy;
	
	//Mission Variables
	static boolean inReadyState;
	MissionPrefrences missionPref = new MissionPrefrences();
	SpineAnimation spineAnimationOpenBox;
	SpineAnimation spineAnimationCloseBox;
	
	static boolean checkAdds = true;
	/**
	 * scaleBtn swings between about 0.7 and 1 to pulse the tap prompt and the reward image;
	 * counterScaleUp records which way it is moving.
	 */
	private float scaleBtn;
	static long timeforchangingGameState;
	
	/**
	 * Order matters: the listener is built before World, and World before WorldRenderer, because
	 * each takes the one before it. The layout rectangles read RunnerAssets region sizes, so
	 * assets must already be loaded. gameLife sets how many falls the run has already used.
	 */
	public RunnerPlayingScreen(Game menuGameObj, int themeValue,  float PosY,int gameLife){
		
		camera.position.set(frustrumwidth/2, frustrumheight/2, 0);
		life = gameLife;
		GamePlayingObj = menuGameObj;
		ThemeStateInt = themeValue;
		state=GAME_READY;
		batch = new SpriteBatch();
		// Maps each World event to a sound. updateRunning also calls trap() itself when the panda
		// falls.
		worldListener=new World.WorldListener(){

			@Override
			public void coin() {
				RunnerAssets.playSound(RunnerAssets.coinSound);
			}

			@Override
			public void bonus() {
				RunnerAssets.playSound(RunnerAssets.bonusound);
			}
			
			@Override
			public void trap() {
				RunnerAssets.playSound(RunnerAssets.trapsound);
			}
		

			@Override
			public void power() {
				RunnerAssets.playSound(RunnerAssets.powersound);
			}

		
			@Override
			public void light() {
				RunnerAssets.playSound(RunnerAssets.lightsound);
			}

		
			@Override
			public void scoreDown() {
				RunnerAssets.playSound(RunnerAssets.scoreDown);
			}
			
		};
		world=new World(worldListener);
		worldrenderer=new WorldRenderer(batch, world,ThemeStateInt );
	
		// Same position and 1/1.25 size as the play button that drawPaused draws.
		resumeBtnRect.set(frustrumwidth/2+RunnerAssets.detailBase.getRegionWidth()/2, frustrumheight/3-RunnerAssets.playButton.getRegionHeight(), RunnerAssets.playButton.getRegionWidth()/1.25f, RunnerAssets.playButton.getRegionHeight()/1.25f);
		shareBtnRectangle.set(610,130, 58, 58);
		heyzapRectangle.set(680, 130, 58, 58);
		fbBtnRectangle.set(770, 130, 58, 58);
		pref = new PrefrenceHighscore();
		font = RunnerAssets.commonFont;
		touchPoint = new Vector3();
		
		// All four power bars start at full width.
		settingBarWidth();
		
		// Banner shown for the ready screen. drawRunning shows it again every frame, while the
		// pause, save-me and game-over overlays hide it unless getIsTab() is true.
		if(Resolver.myActionResolver!=null){
			Resolver.myActionResolver.showBannerAds(true);
			Resolver.myActionResolver.adjustBannerPos(true);
		}
		surprizePowerRectangle.set(frustrumwidth/2-110, frustrumheight/2-70, 200, 200);
		
		facebookButtonRectangle.set(frustrumwidth/2-(RunnerAssets.faceBookButtonGameOver.getRegionWidth()/2), frustrumheight/2-(RunnerAssets.faceBookButtonGameOver.getRegionHeight())*2,
				RunnerAssets.faceBookButtonGameOver.getRegionWidth(),RunnerAssets.faceBookButtonGameOver.getRegionHeight());
		
		// Two skeletons from the same jackpot asset. The closed box is drawn until it is tapped;
		// then the open-box one is drawn until it reports close_box finished.
		spineAnimationOpenBox = new SpineAnimation("jackpot", frustrumwidth/2, frustrumheight/2, false,"open_box" ,"close_box", false);
		spineAnimationCloseBox = new SpineAnimation("jackpot", frustrumwidth/2, frustrumheight/2, false,"close_box" ,"close_box", true);
		
		scaleBtn=1; counterScaleUp=false;
		RunnerAssets.missionFont.setScale(.75f);
	}

	private void settingBarWidth() {
		flyPowerWidth=RunnerAssets.fillBarReg.getRegionWidth();
		magnetPowerWidth=RunnerAssets.fillBarReg.getRegionWidth();
		shieldPowerWidth=RunnerAssets.fillBarReg.getRegionWidth();
		tornadoPowerWidth=RunnerAssets.fillBarReg.getRegionWidth();
	}

	/**
	 * Counts render calls.
	 */
	long time;
	/**
	 * Update runs before draw, so each frame shows the state the update has just chosen. Both
	 * receive a fifth of the frame time.
	 */
	@Override
	public void render(float delta) {
		time+=1;
		stateTime+=Gdx.graphics.getDeltaTime();
		updatePlaying(Gdx.graphics.getDeltaTime()/5);
		drawPlaying(Gdx.graphics.getDeltaTime()/5);

	}

	/**
	 * Clears the screen, draws the world, then draws the overlay for the current state on top, all
	 * inside one batch begin and end.
	 */
	private void drawPlaying(float delta) {
		camera.update();
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		worldrenderer.render(Y_Cord);
		switch (state) {
		case GAME_READY:
			drawReady();
			break;
		case GAME_RUNNING:
			drawRunning(delta);
			break;
		case GAME_PAUSED:
			drawPaused();
			break;
		case GAME_OVER:
			drawGameOver();
			break;
		case SURPRISEPOWER:
			drawSurprisePower();
			break;
		case SAVEME_STATE:
			drawSaveMe();
			break;
		case COLLISIONSTATE:
			drawCollisionState();
			break;
		default:
			break;
		}
		batch.end();
	}

	

	/**
	 * Draws only the first frame of the selected panda's animation, at the panda's x and the
	 * sinking y. A selection other than 0 to 3 draws nothing.
	 */
	private void drawCollisionState() {
		selectedPanda=missionPref.getCurrentSelectedPanda();
		switch (selectedPanda) {
		case 0:
			batch.draw(RunnerAssets.victoPandaAnimation.getKeyFrame(0, false),world.actorObj.actor_X, pandaCollisionY);
			break;
		case 1:
			batch.draw(RunnerAssets.bobbaPandaAnimation.getKeyFrame(0, false),world.actorObj.actor_X, pandaCollisionY);
			break;
		case 2:
			batch.draw(RunnerAssets.guppyPandaAnimation.getKeyFrame(0, false),world.actorObj.actor_X, pandaCollisionY);
			break;
		case 3:
			batch.draw(RunnerAssets.pampooPandaAnimation.getKeyFrame(0, false),world.actorObj.actor_X, pandaCollisionY);
			break;
		}
		
	}

	/**
	 * Overlay that offers a revive for requiredGem gems, shows the player's gem count in the
	 * corner bar, and puts a skip button at the bottom. The save-me button is drawn where
	 * updateSaveMe sets saveMeButtonRectangle, 20 units below centre.
	 */
	private void drawSaveMe() {
		if(Resolver.myActionResolver!=null && !missionPref.getIsTab()){
			Resolver.myActionResolver.showBannerAds(false);
			Resolver.myActionResolver.adjustBannerPos(false);
		}
		
		batch.draw(RunnerAssets.transParentBase, 0,0);
		batch.draw(RunnerAssets.skipSaveMeButton, (frustrumwidth/2)-(RunnerAssets.skipSaveMeButton.getRegionWidth()/2),0);
		
		
		batch.draw(RunnerAssets.saveMeBase, (frustrumwidth/2)-(RunnerAssets.saveMeBase.getRegionWidth()/2), (frustrumheight/2)-(RunnerAssets.saveMeBase.getRegionHeight()/2));
		batch.draw(RunnerAssets.saveMeDisplayBar, (frustrumwidth/2)+(RunnerAssets.saveMeDisplayBar.getRegionWidth()), ((frustrumheight/2))+(RunnerAssets.saveMeDisplayBar.getRegionHeight()/2)+10);
		batch.draw(RunnerAssets.saveMeGem, (frustrumwidth/2)+(RunnerAssets.saveMeDisplayBar.getRegionWidth()), ((frustrumheight/2))+(RunnerAssets.saveMeDisplayBar.getRegionHeight()/2)+15, (RunnerAssets.saveMeGem.getRegionWidth()/4), (RunnerAssets.saveMeGem.getRegionWidth()/4));
		RunnerAssets.scoreFont.draw(batch, ""+missionPref.getSaveMeGem(), ((frustrumwidth/2))+(RunnerAssets.saveMeDisplayBar.getRegionWidth()*1.5f)+(5), ((frustrumheight/2))+(RunnerAssets.saveMeDisplayBar.getRegionHeight()*1.5f)+10);
		
		batch.draw(RunnerAssets.saveMeButtonRegion, (frustrumwidth/2)-(RunnerAssets.saveMeButtonRegion.getRegionWidth()/2), (frustrumheight/2)-(RunnerAssets.saveMeButtonRegion.getRegionHeight()/2)-20);
		batch.draw(RunnerAssets.saveMeGem, (frustrumwidth/2)-(RunnerAssets.saveMeGem.getRegionWidth()/2)+10, (frustrumheight/2)-(RunnerAssets.saveMeGem.getRegionHeight()/2)-20,  (RunnerAssets.saveMeGem.getRegionWidth()/2),  (RunnerAssets.saveMeGem.getRegionHeight()/2));
		
		RunnerAssets.titleFont.draw(batch, "Save Me !", (frustrumwidth/2)-(RunnerAssets.titleFont.getBounds("Save Me !").width /2), (frustrumheight/2)+(RunnerAssets.titleFont.getBounds("Save Me").height ));
		RunnerAssets.commonFont.draw(batch, ""+requiredGem, (frustrumwidth/2)+(RunnerAssets.titleFont.getBounds(""+requiredGem).width /2)+10, (frustrumheight/2)-(RunnerAssets.commonFont.getBounds(""+requiredGem).height )+5);
		
		
	}

	/**
	 * Before the tap, shows the closed box and a prompt. After it, plays the opening animation
	 * until it finishes, then shows the reward that updateSurprisePower picked, pulsing with
	 * scaleBtn.
	 */
	private void drawSurprisePower() {
		batch.draw(RunnerAssets.surprizePowerBG, 0,0);
		if (!IsjackPotBoxPressed) {
			spineAnimationCloseBox.update(Gdx.graphics.getDeltaTime(),(frustrumwidth/2)-60, (frustrumheight / 2)- 50, 0);
			spineAnimationCloseBox.draw(batch);
			RunnerAssets.titleFont.draw(batch, "Tap Onto Box To Get Surprize Reward", (frustrumwidth/2)-(RunnerAssets.titleFont.getBounds("Tap Onto Box To Get Surprize Reward").width /2), (RunnerAssets.titleFont.getBounds("Tap Onto Box To Get Surprize Reward").height )+50);
			
		}else{
			if (!spineAnimationOpenBox.isAnimationFinished("close_box")) {
				spineAnimationOpenBox.update(Gdx.graphics.getDeltaTime(), (frustrumwidth / 2)- 60, (frustrumheight / 2)- 50, 0);
				spineAnimationOpenBox.draw(batch);
			} else {
				// The direction flips past a limit, then the scale steps by 0.007. Starting at 1
				// and shrinking, it drops below 0.7 after 43 frames, turns, and grows until it
				// passes 1. updateReady uses the same rule.
				if(scaleBtn>1&& counterScaleUp){counterScaleUp=false;  } else if(!counterScaleUp && scaleBtn<0.7f){counterScaleUp=true;};
				 if(counterScaleUp){  scaleBtn+=0.007f;  }
				 else{scaleBtn-=0.007f;}
				
				// 5 is the head-start reward; any other value shows the coin bag with its amount
				// counting up.
				if(missionPref.getSurprizePower()==5){
					batch.draw(RunnerAssets.powerRegion,(frustrumwidth/2)-(RunnerAssets.powerRegion.getRegionWidth()/2),
							(frustrumheight / 2)-(RunnerAssets.powerRegion.getRegionHeight()/2),  (RunnerAssets.powerRegion.getRegionWidth()/2),  (RunnerAssets.powerRegion.getRegionHeight()/2),RunnerAssets.powerRegion.getRegionWidth(),RunnerAssets.powerRegion.getRegionHeight() ,scaleBtn,scaleBtn,0);
					RunnerAssets.titleFont.draw(batch, "You Get HeadStart as Reward!", (frustrumwidth/2)-(RunnerAssets.titleFont.getBounds("You Get HeadStart as Reward!").width /2), (RunnerAssets.titleFont.getBounds("You Get "+numberOfCoinGettingAsReward+"as Reward!").height )+50);
					
				}else{
					batch.draw(RunnerAssets.coinBagRegion,(frustrumwidth/2)-(RunnerAssets.coinBagRegion.getRegionWidth()/4), (frustrumheight / 2)-(RunnerAssets.coinBagRegion.getRegionHeight()/4),
							(RunnerAssets.coinBagRegion.getRegionWidth()/4),  (RunnerAssets.coinBagRegion.getRegionHeight()/4),RunnerAssets.coinBagRegion.getRegionWidth()/2,RunnerAssets.coinBagRegion.getRegionHeight()/2,scaleBtn,scaleBtn,0);
					// Integer step of one eightieth of the reward per frame, stopping at the reward.
					// A reward of 250 climbs by 3 each frame and stops at 250.
					if(coinCounter<numberOfCoinGettingAsReward){coinCounter=Math.min(coinCounter+numberOfCoinGettingAsReward/80, numberOfCoinGettingAsReward);}
					RunnerAssets.titleFont.draw(batch, "You Get  "+coinCounter+" Coins as Reward!", (frustrumwidth/2)-(RunnerAssets.titleFont.getBounds("You Get  "+coinCounter+" Coins as Reward!").width /2), (RunnerAssets.titleFont.getBounds("You Get "+numberOfCoinGettingAsReward+"as Reward!").height )+50);
				}
			
			}
		}
		
	}

	/**
	 * Game-over overlay with the total coins held and the score. The main-menu and play buttons
	 * sit where updateGameOver sets quitBtnRect and playAgainRectangle.
	 */
	private void drawGameOver() {
		if(Resolver.myActionResolver!=null && !missionPref.getIsTab()){
			Resolver.myActionResolver.showBannerAds(false);
			Resolver.myActionResolver.adjustBannerPos(false);
		}
		batch.draw(RunnerAssets.transParentBase, 0,0);
		batch.draw(RunnerAssets.titleBase, (frustrumwidth/2)-(RunnerAssets.titleBase.getRegionWidth()/2), frustrumheight-(RunnerAssets.titleBase.getRegionHeight()));
		batch.draw(RunnerAssets.detailBase, (frustrumwidth/2)-(RunnerAssets.detailBase.getRegionWidth()/2), frustrumheight-(RunnerAssets.titleBase.getRegionHeight())-(RunnerAssets.detailBase.getRegionHeight())-20);
		RunnerAssets.titleFont.drawMultiLine(batch, "Get Up And Run", (frustrumwidth/2)-(RunnerAssets.titleFont.getBounds("Get Up And Run").width /2), frustrumheight-(RunnerAssets.titleFont.getBounds("Get Up And Run").height )+10);
		batch.draw(RunnerAssets.displayAvailableCoinBar, (frustrumwidth/2)-(RunnerAssets.displayAvailableCoinBar.getRegionWidth()/2), (frustrumheight/2)+(RunnerAssets.displayAvailableCoinBar.getRegionHeight())+10);
		RunnerAssets.scoreFont.draw(batch, ""+missionPref.getTotalCoin(), (frustrumwidth/2)-(RunnerAssets.scoreFont.getBounds(""+missionPref.getTotalCoin()).width /2), (frustrumheight/2)+95);
		
		RunnerAssets.titleFont.drawMultiLine(batch, "Score" , (frustrumwidth/2)-(RunnerAssets.titleFont.getBounds("Score").width /2), (frustrumheight/2)+(RunnerAssets.displayAvailableCoinBar.getRegionHeight())-30);
		RunnerAssets.hudFont.drawMultiLine(batch, ""+World.scoreCounter, (frustrumwidth/2)-(RunnerAssets.titleFont.getBounds(""+World.scoreCounter).width /2), (frustrumheight/2)+(RunnerAssets.displayAvailableCoinBar.getRegionHeight())-80);
		// With i=0 a star goes at centre minus the label width, and with i=1 at centre plus 1.2
		// star widths, so there is one star on each side of the Score label.
		for (int i = 0; i < 2; i++) {
			batch.draw(RunnerAssets.starTextRegion,(frustrumwidth / 2)- RunnerAssets.titleFont.getBounds("Score").width+ i* (RunnerAssets.titleFont.getBounds("Score").width+ RunnerAssets.starTextRegion.getRegionWidth() * 1.2f),(frustrumheight / 2) - 30);
		}
		batch.draw(RunnerAssets.mainMenuButtonRegion,(frustrumwidth/2)-(RunnerAssets.detailBase.getRegionWidth()/2)+(RunnerAssets.mainMenuButtonRegion.getRegionWidth())  , (frustrumheight/3)-(RunnerAssets.playButton.getRegionHeight())+40);
		batch.draw(RunnerAssets.playButton,(frustrumwidth/2)+(RunnerAssets.detailBase.getRegionWidth()/2)-RunnerAssets.playButton.getRegionWidth() , (frustrumheight/3)-(RunnerAssets.playButton.getRegionHeight())+40, RunnerAssets.mainMenuButtonRegion.getRegionWidth(), RunnerAssets.mainMenuButtonRegion.getRegionHeight());
	}

	
	/**
	 * Pause overlay with the score and the current missions. Main menu and restart are stacked
	 * left of the panel, where updatePaused puts quitBtnRect and restartGameRect; play is drawn
	 * right of it, where the constructor put resumeBtnRect.
	 */
	private void drawPaused() {
		if(Resolver.myActionResolver!=null && !missionPref.getIsTab()){
			Resolver.myActionResolver.showBannerAds(false);
			Resolver.myActionResolver.adjustBannerPos(false);
		}
		
		batch.draw(RunnerAssets.transParentBase, 0,0);
		batch.draw(RunnerAssets.titleBase, (frustrumwidth/2)-(RunnerAssets.titleBase.getRegionWidth()/2), frustrumheight-(RunnerAssets.titleBase.getRegionHeight()));
		batch.draw(RunnerAssets.detailBase, (frustrumwidth/2)-(RunnerAssets.detailBase.getRegionWidth()/2), frustrumheight-(RunnerAssets.titleBase.getRegionHeight())-(RunnerAssets.detailBase.getRegionHeight())-20);
		RunnerAssets.titleFont.drawMultiLine(batch, "Pause" , (frustrumwidth/2)-(RunnerAssets.titleFont.getBounds("Pause").width /2), frustrumheight-(RunnerAssets.titleFont.getBounds("Pause").height )+5);
		
		RunnerAssets.titleFont.drawMultiLine(batch, "Score" , (frustrumwidth/2)-(RunnerAssets.titleFont.getBounds("Score").width /2)+1, (frustrumheight/2)+(RunnerAssets.displayAvailableCoinBar.getRegionHeight())+60);
		for (int i = 0; i < 2; i++) {
			batch.draw(RunnerAssets.starTextRegion,(frustrumwidth / 2)- RunnerAssets.titleFont.getBounds("Score").width+ i* (RunnerAssets.titleFont.getBounds("Score").width+ RunnerAssets.starTextRegion.getRegionWidth() * 1.2f), (frustrumheight / 2)+60);
		}
		
		RunnerAssets.hudFont.drawMultiLine(batch, ""+World.scoreCounter, (frustrumwidth/2)-(RunnerAssets.titleFont.getBounds(""+World.scoreCounter).width /2), (frustrumheight/2)+(RunnerAssets.displayAvailableCoinBar.getRegionHeight())+20);
		drawCurrentMission();
		
		batch.draw(RunnerAssets.mainMenuButtonRegion, (frustrumwidth / 2)- (RunnerAssets.detailBase.getRegionWidth()/2)-(RunnerAssets.mainMenuButtonRegion.getRegionWidth())  ,(frustrumheight/4)-(RunnerAssets.mainMenuButtonRegion.getRegionHeight()));
		batch.draw(RunnerAssets.restartGameButtonRegion, (frustrumwidth / 2)- (RunnerAssets.detailBase.getRegionWidth()/2)-(RunnerAssets.restartGameButtonRegion.getRegionWidth())  ,(frustrumheight/4)-(RunnerAssets.mainMenuButtonRegion.getRegionHeight())-(RunnerAssets.restartGameButtonRegion.getRegionHeight()));
		batch.draw(RunnerAssets.playButton, (frustrumwidth / 2)+(RunnerAssets.detailBase.getRegionWidth()/2) , (frustrumheight/3)-(RunnerAssets.playButton.getRegionHeight()), RunnerAssets.playButton.getRegionWidth()/1.25f, RunnerAssets.playButton.getRegionHeight()/1.25f);
		
	}

	/**
	 * Draws three rows, each 1.2 checkbox heights below the one before. A tick is drawn only when
	 * getCompletedMission for the row's mission name returns the row index, and any exception from
	 * that lookup leaves the box empty.
	 */
	private void drawCurrentMission() {
		for (int i = 0; i < 3; i++) {
			batch.draw(RunnerAssets.checkBoxRegion, (frustrumwidth/2)-(RunnerAssets.checkBoxRegion.getRegionWidth()*2.4f),(frustrumheight/2.4f)-(RunnerAssets.checkBoxRegion.getRegionHeight()*i*1.2f));
			try {
				if((missionPref.getCompletedMission(missionPref.getCurrentMissionName(i)))==i){
					batch.draw(RunnerAssets.checkBoxRightRegion, (frustrumwidth/2)-(RunnerAssets.checkBoxRegion.getRegionWidth()*2.4f),(frustrumheight/2.4f)-(RunnerAssets.checkBoxRegion.getRegionHeight()*i*1.2f));
				}
			} catch (Exception e) {
			}
			
			RunnerAssets.commonFont.draw(batch, ""+missionPref.getCurrentMissionName(i), (frustrumwidth/2)-(RunnerAssets.checkBoxRegion.getRegionWidth()), (frustrumheight/1.85f)-(RunnerAssets.checkBoxRegion.getRegionHeight()*i*1.2f));
			RunnerAssets.scoreFont.draw(batch, "Target : "+missionPref.getMissionCompleteCounter(missionPref.getCurrentMissionName(i)), (frustrumwidth/2)-(RunnerAssets.checkBoxRegion.getRegionWidth()), (frustrumheight/2.08f)-(RunnerAssets.checkBoxRegion.getRegionHeight()*i*1.2f));
			
		}
		
		
	}

	/**
	 * Draws the life icons, the pause button at top left (the same spot as pauseButtonRectangle in
	 * updateRunning), the two score panels, the four power bars and the gap to the best score.
	 */
	private void drawRunning(float delta) {
		
		if (Resolver.myActionResolver!=null) {
				Resolver.myActionResolver.showBannerAds(true);
				Resolver.myActionResolver.adjustBannerPos(true);
		}

		// Icons shown equal 3 minus life; a life above 2 draws none.
		switch (life) {
		case 0:
			batch.draw(RunnerAssets.pandaLifeIcon, 10, 480);
			batch.draw(RunnerAssets.pandaLifeIcon, 50, 480);
			batch.draw(RunnerAssets.pandaLifeIcon, 90, 480);
			break;
		case 1:
			batch.draw(RunnerAssets.pandaLifeIcon, 10, 480);
			batch.draw(RunnerAssets.pandaLifeIcon, 50, 480);
			break;
		case 2:
			batch.draw(RunnerAssets.pandaLifeIcon, 10, 480);
			break;
		}

		batch.draw(RunnerAssets.pauseButtonRegion, 0, frustrumheight-(RunnerAssets.pandaLifeIcon.getRegionHeight())-1.2f*(RunnerAssets.pauseButtonRegion.getRegionHeight()));
		
		drawScoreHUD();
		drawMagnetBar();
		drawFlyPowerBar();
		drawShieldBar();
		drawTornadoBar();
		drawHighScore();
		
	}

	/**
	 * Two panels at top right: the score text from world.ShowScoreStr, and below it this run's
	 * coin count.
	 */
	private void drawScoreHUD() {
		batch.draw(RunnerAssets.scoreBaseRegion, frustrumwidth-(RunnerAssets.scoreBaseRegion.getRegionWidth()/1.5f), frustrumheight-(RunnerAssets.scoreBaseRegion.getRegionHeight()));
		batch.draw(RunnerAssets.scoreIcon, frustrumwidth-(RunnerAssets.scoreBaseRegion.getRegionWidth()/1.4f), frustrumheight-(RunnerAssets.scoreBaseRegion.getRegionHeight())-1, RunnerAssets.scoreIcon.getRegionWidth()/1.2f, RunnerAssets.scoreIcon.getRegionHeight()/1.2f);
		RunnerAssets.hudFont.draw(batch, ""+world.ShowScoreStr, frustrumwidth-(RunnerAssets.scoreBaseRegion.getRegionWidth()/2), frustrumheight);
		
		batch.draw(RunnerAssets.scoreBaseRegion, frustrumwidth-(RunnerAssets.scoreBaseRegion.getRegionWidth()/1.5f), frustrumheight-(RunnerAssets.scoreBaseRegion.getRegionHeight()*2));
		// 2x is tested first, so when both multipliers are timed the 2x icon shows. All three
		// icons are drawn at coin2X's size.
		if(World.Coin2XTime>System.currentTimeMillis()){
			batch.draw(RunnerAssets.coin2xHudIcon, frustrumwidth-(RunnerAssets.scoreBaseRegion.getRegionWidth()/1.4f), frustrumheight-(RunnerAssets.scoreBaseRegion.getRegionHeight()*2)-1, RunnerAssets.coin2X.getRegionWidth(), RunnerAssets.coin2X.getRegionHeight());
		}else if(World.Coin3XTime>System.currentTimeMillis()){
			batch.draw(RunnerAssets.coin3xHudIcon, frustrumwidth-(RunnerAssets.scoreBaseRegion.getRegionWidth()/1.4f), frustrumheight-(RunnerAssets.scoreBaseRegion.getRegionHeight()*2)-1, RunnerAssets.coin2X.getRegionWidth(), RunnerAssets.coin2X.getRegionHeight());
			
		}else{
			batch.draw(RunnerAssets.coinHudIcon, frustrumwidth-(RunnerAssets.scoreBaseRegion.getRegionWidth()/1.4f), frustrumheight-(RunnerAssets.scoreBaseRegion.getRegionHeight()*2)-1, RunnerAssets.coin2X.getRegionWidth(), RunnerAssets.coin2X.getRegionHeight());

		}

		RunnerAssets.hudFont.draw(batch, ""+World.coinCounter, frustrumwidth-(RunnerAssets.scoreBaseRegion.getRegionWidth()/2.2f), frustrumheight-(RunnerAssets.scoreBaseRegion.getRegionHeight()));
	}

	/**
	 * Shows how far the run is below the best score: with a best of 5000 and a current score of
	 * 3200 it shows 1800. It is hidden once the score reaches the best.
	 */
	private void drawHighScore() {
		if (pref.getFirstHighscore() > World.scoreCounter) {
			batch.draw(RunnerAssets.prevScoreBase, frustrumwidth - (RunnerAssets.scoreBaseRegion.getRegionWidth() / 3.2f),frustrumheight - (3.5f * RunnerAssets.prevScoreBase.getRegionHeight()));
			RunnerAssets.hudFont.draw(batch, "" + (pref.getFirstHighscore() - World.scoreCounter),frustrumwidth - (RunnerAssets.scoreBaseRegion.getRegionWidth() / 3),frustrumheight - (2.8f * RunnerAssets.scoreBaseRegion.getRegionHeight()));
		}
	}

	/**
	 * Drawn only while the power's end time is in the future. The fill uses the width computed
	 * last frame. The new width is the full bar width times World.tornadoTimeLocal, divided by
	 * (tornadoUpTime plus the bought extra time, minus 1) over 1000. A counter at half that total
	 * fills half the bar.
	 */
	private void drawTornadoBar() {
		if(World.TornadoTime>System.currentTimeMillis()){
			batch.draw(RunnerAssets.emptyBarReg, (frustrumwidth/2)-(RunnerAssets.fillBarReg.getRegionWidth()/2), frustrumheight-(RunnerAssets.tornadoPowerBarIcon.getRegionHeight()/2)-(RunnerAssets.emptyBarReg.getRegionHeight()/2));
			batch.draw(RunnerAssets.fillBarReg, (frustrumwidth/2)-(RunnerAssets.fillBarReg.getRegionWidth()/2), frustrumheight-(RunnerAssets.tornadoPowerBarIcon.getRegionHeight()/2)-(RunnerAssets.emptyBarReg.getRegionHeight()/2),tornadoPowerWidth, RunnerAssets.fillBarReg.getRegionHeight());
			batch.draw(RunnerAssets.tornadoPowerBarIcon, (frustrumwidth/2)-(RunnerAssets.emptyBarReg.getRegionWidth()/1.8f), frustrumheight-(RunnerAssets.tornadoPowerBarIcon.getRegionHeight()));
			tornadoPowerWidth=RunnerAssets.fillBarReg.getRegionWidth()*(((float)World.tornadoTimeLocal)/(((World.tornadoUpTime+(world.powerPurchase.getCurrentPowerTime("Tornado Power")))-1)/1000));
		}else{
			tornadoPowerWidth=0;
		}
		
	}

	/**
	 * Same scheme as drawTornadoBar, using the shield timers and the Shield Power extra time.
	 */
	private void drawShieldBar() {
		if(World.Shieldtime>System.currentTimeMillis()){
			batch.draw(RunnerAssets.emptyBarReg, (frustrumwidth/2)-(RunnerAssets.fillBarReg.getRegionWidth()/2), frustrumheight-(RunnerAssets.shieldPowerBarIcon.getRegionHeight()/2)-(RunnerAssets.emptyBarReg.getRegionHeight()/2));
			batch.draw(RunnerAssets.fillBarReg, (frustrumwidth/2)-(RunnerAssets.fillBarReg.getRegionWidth()/2), frustrumheight-(RunnerAssets.shieldPowerBarIcon.getRegionHeight()/2)-(RunnerAssets.emptyBarReg.getRegionHeight()/2),shieldPowerWidth, RunnerAssets.fillBarReg.getRegionHeight());
			batch.draw(RunnerAssets.shieldPowerBarIcon, (frustrumwidth/2)-(RunnerAssets.emptyBarReg.getRegionWidth()/1.8f), frustrumheight-(RunnerAssets.shieldPowerBarIcon.getRegionHeight()));
			shieldPowerWidth=RunnerAssets.fillBarReg.getRegionWidth()*(((float)World.shieldTimeLocal)/(((World.shieldUpTime+(world.powerPurchase.getCurrentPowerTime("Shield Power")))-1)/1000));
		}else{
			shieldPowerWidth=0;
		}
		
	}

	/**
	 * Same scheme as drawTornadoBar, using the fly timers and the Fly Power extra time.
	 */
	private void drawFlyPowerBar() {
		if(World.Flytime>System.currentTimeMillis()){
			batch.draw(RunnerAssets.emptyBarReg, (frustrumwidth/2)-(RunnerAssets.fillBarReg.getRegionWidth()/2), frustrumheight-(RunnerAssets.flyPowerBarIcon.getRegionHeight()/2)-(RunnerAssets.emptyBarReg.getRegionHeight()/2));
			batch.draw(RunnerAssets.fillBarReg, (frustrumwidth/2)-(RunnerAssets.fillBarReg.getRegionWidth()/2), frustrumheight-(RunnerAssets.flyPowerBarIcon.getRegionHeight()/2)-(RunnerAssets.emptyBarReg.getRegionHeight()/2),flyPowerWidth, RunnerAssets.fillBarReg.getRegionHeight());
			batch.draw(RunnerAssets.flyPowerBarIcon, (frustrumwidth/2)-(RunnerAssets.emptyBarReg.getRegionWidth()/1.8f), frustrumheight-(RunnerAssets.flyPowerBarIcon.getRegionHeight()));
			flyPowerWidth=RunnerAssets.fillBarReg.getRegionWidth()*(((float)World.fly_powerUp_time_local)/(((World.flyPowerUpTime+(world.powerPurchase.getCurrentPowerTime("Fly Power")))-1)/1000));
		}else{
			flyPowerWidth=0;
		}
	}
	
	/**
	 * Same scheme as drawTornadoBar, using the magnet timers and the Magnet Power extra time.
	 */
	private void drawMagnetBar() {
		if(World.magnetEnableTime>System.currentTimeMillis()){
			batch.draw(RunnerAssets.emptyBarReg, (frustrumwidth/2)-(RunnerAssets.fillBarReg.getRegionWidth()/2), frustrumheight-(RunnerAssets.magnetPowerBarIcon.getRegionHeight()/2)-(RunnerAssets.emptyBarReg.getRegionHeight()/2));
			batch.draw(RunnerAssets.fillBarReg, (frustrumwidth/2)-(RunnerAssets.fillBarReg.getRegionWidth()/2), frustrumheight-(RunnerAssets.magnetPowerBarIcon.getRegionHeight()/2)-(RunnerAssets.emptyBarReg.getRegionHeight()/2),magnetPowerWidth, RunnerAssets.fillBarReg.getRegionHeight());
			batch.draw(RunnerAssets.magnetPowerBarIcon, (frustrumwidth/2)-(RunnerAssets.emptyBarReg.getRegionWidth()/1.8f), frustrumheight-(RunnerAssets.magnetPowerBarIcon.getRegionHeight()));
			magnetPowerWidth=RunnerAssets.fillBarReg.getRegionWidth()*(((float)World.magnet_powerUp_time_local)/(((World.magnetPowerUpTime+(world.powerPurchase.getCurrentPowerTime("Magnet Power")))-1)/1000));

		}else{
			magnetPowerWidth=0;
		}
	}

	/**
	 * Draws the life icons as drawRunning does, then the tap prompt: tapTextRegion before any fall
	 * and tapTextAgainRegion after one, scaled about its centre by scaleBtn.
	 */
	private void drawReady() {
		switch (life) {
		case 0:
			batch.draw(RunnerAssets.pandaLifeIcon, 10, 480);
			batch.draw(RunnerAssets.pandaLifeIcon, 50, 480);
			batch.draw(RunnerAssets.pandaLifeIcon, 90, 480);
			break;
		case 1:
			batch.draw(RunnerAssets.pandaLifeIcon, 10, 480);
			batch.draw(RunnerAssets.pandaLifeIcon, 50, 480);
			break;
		case 2:
			batch.draw(RunnerAssets.pandaLifeIcon, 10, 480);
			break;
		}
		stateTime+=Gdx.graphics.getDeltaTime();
		if(life==0){
   		batch.draw(RunnerAssets.tapTextRegion, (frustrumwidth/2)-(RunnerAssets.tapTextRegion.getRegionWidth()/2), 250, (RunnerAssets.tapTextRegion.getRegionWidth()/2),  (RunnerAssets.tapTextRegion.getRegionHeight()/2),  RunnerAssets.tapTextRegion.getRegionWidth(),RunnerAssets.tapTextRegion.getRegionHeight() ,scaleBtn,scaleBtn,0);
		}else{	
   		batch.draw(RunnerAssets.tapTextAgainRegion, (frustrumwidth/2)-(RunnerAssets.tapTextAgainRegion.getRegionWidth()/2), 250, (RunnerAssets.tapTextAgainRegion.getRegionWidth()/2),  (RunnerAssets.tapTextAgainRegion.getRegionHeight()/2),  RunnerAssets.tapTextAgainRegion.getRegionWidth(),RunnerAssets.tapTextAgainRegion.getRegionHeight() ,scaleBtn,scaleBtn,0);
		}
		
	}

	/**
	 * Unprojects the current pointer every frame; the handlers that react to taps unproject again
	 * before testing rectangles.
	 */
	private void updatePlaying(float delta) {
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		switch (state) {
		case GAME_READY:
			updateReady();
			break;
		case GAME_RUNNING:
			updateRunning(delta);
			break;
		case GAME_PAUSED:
			updatePaused();
			break;
		case GAME_OVER:
			// Set on every frame spent in game over.
			gameOver = true;
			updateGameOver();
			break;
		case SURPRISEPOWER:
			updateSurprisePower();
			break;
		case SAVEME_STATE:
			updateSaveMe();
			break;
		case COLLISIONSTATE:
			updateCollisionState();
			break;
		}

	}

	/**
	 * The panda sinks 2 units per frame until it is below -100, then the run returns to
	 * GAME_READY. With more than 2 lives lost the state goes straight to GAME_OVER.
	 */
	private void updateCollisionState() {
		if (pandaCollisionY < -100 && life <= 2) {
			state = GAME_READY;
		} else if (life > 2) {
			state = GAME_OVER;
		} else {
			pandaCollisionY = pandaCollisionY - 2;
		}
		
	}

	/**
	 * The back key ends the run with GAME_OVER. Paying requiredGem revives the panda and raises
	 * the price by 1: with 3 gems the first save leaves 2 and the price becomes 2, then the second
	 * leaves 0 and the next costs 3. Without enough gems the shop screen opens. life is not reset,
	 * so the next fall comes straight back here.
	 */
	private void updateSaveMe() {
		saveMeButtonRectangle.set((frustrumwidth/2)-(RunnerAssets.saveMeButtonRegion.getRegionWidth()/2), (frustrumheight/2)-(RunnerAssets.saveMeButtonRegion.getRegionHeight()/2)-20, RunnerAssets.saveMeButtonRegion.getRegionWidth(), RunnerAssets.saveMeButtonRegion.getRegionHeight());
		skipButtonRectangle.set((frustrumwidth/2)-(RunnerAssets.saveMeButtonRegion.getRegionWidth()/2), 0, RunnerAssets.saveMeButtonRegion.getRegionWidth(), RunnerAssets.saveMeButtonRegion.getRegionHeight());
		
		// MainMenuScreen.time is a shared 400 ms guard. isKeyPressed stays true while the key is
		// held, so without the guard one press would fire on many frames.
		if (Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
			MainMenuScreen.time = System.currentTimeMillis() + 400;
			state=GAME_OVER;
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
			
			if (saveMeButtonRectangle.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver != null) {
	    	     	Resolver.myActionResolver.flurry("PlayScreen SaveMe Clicked");
				}
				collectedSaveMeGem=missionPref.getSaveMeGem();
				if (collectedSaveMeGem >= requiredGem) {
					collectedSaveMeGem=collectedSaveMeGem-requiredGem;
					requiredGem=requiredGem+1;
					missionPref.setSaveMeGem(collectedSaveMeGem);
					// The revived panda restarts at y 176 and speed 8, with the trap, luka and web
					// lists emptied, and waits for a tap in GAME_READY.
					world.actorObj.actor_Y=176;
					world.gameSpeed = 8f;
					world.trap_arrlist.clear();
					world.trap_save_arrlist.clear();
					world.luka_arrlist.clear();
					world.luka_savearrlist.clear();
					world.web_arrlist.clear();
					state = GAME_READY;
				}else{
					GamePlayingObj.setScreen(new PowerUpBuyScreen(GamePlayingObj, true));
				}
			}else if(skipButtonRectangle.contains(touchPoint.x, touchPoint.y)){
				state = GAME_OVER;
			}
		}
		
	}

	/**
	 * The back key leaves for the high-score screen if the run beat the best score, otherwise for
	 * the theme screen after play again, otherwise for the main menu, and then saves scores and
	 * stats. Only the first tap on the box draws a reward; the back key is the way out afterwards.
	 */
	private void updateSurprisePower() {
		if (Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
			MainMenuScreen.time = System.currentTimeMillis() + 400;
			if (Resolver.myActionResolver != null) {
	    	     Resolver.myActionResolver.flurry("PlayScreen SurprizeBack Clicked");
			}
			
			if (World.scoreCounter > pref.getFirstHighscore()) {
				GamePlayingObj.setScreen(new NewHighScoreScreen(GamePlayingObj,World.scoreCounter,playAgainBool));
			} else if (playAgainBool) {
				GamePlayingObj.setScreen(new RunnerThemeScreen(GamePlayingObj, 0));
			} else {
				GamePlayingObj.setScreen(new MainMenuScreen(GamePlayingObj, true));
			}
			// highScore has to come before statsManagement, because statsManagement zeros
			// World.scoreCounter.
			highScore();
			resetValuesForNextRun();
			statsManagement();
			resetAllPowerUpsTimes();
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
			
			if (surprizePowerRectangle.contains(touchPoint.x, touchPoint.y)&& !IsjackPotBoxPressed) {
				if (Resolver.myActionResolver != null) {
	    	     	Resolver.myActionResolver.flurry("PlayScreen surprizeRect Clicked");
				}
				IsjackPotBoxPressed = true;
				// random(4, 5) includes both ends. 5 sets the head-start status; 4 adds 100 to 300
				// coins to the stored total at once, and drawSurprisePower only animates the
				// count.
				missionPref.setSurprizePower(MathUtils.random(4, 5));
				if(missionPref.getSurprizePower()==5){
					missionPref.setSurprisePowerStatus(true);
				}else{
					numberOfCoinGettingAsReward=MathUtils.random(100, 300);
					missionPref.setTotalCoins(missionPref.getTotalCoin()+numberOfCoinGettingAsReward);
				}
			}
		}
		
	}

	/**
	 * Sets the hit areas to where drawGameOver puts its buttons, then handles the back key, quit
	 * and play again.
	 */
	private void updateGameOver() {
		
		quitBtnRect.set((frustrumwidth / 2)- (RunnerAssets.detailBase.getRegionWidth()/2)+(RunnerAssets.mainMenuButtonRegion.getRegionWidth())  ,(frustrumheight/3)-(RunnerAssets.playButton.getRegionHeight())+40,RunnerAssets.mainMenuButtonRegion.getRegionWidth(),RunnerAssets.mainMenuButtonRegion.getRegionHeight());
		playAgainRectangle.set((frustrumwidth/2)+(RunnerAssets.detailBase.getRegionWidth()/2)-RunnerAssets.playButton.getRegionWidth() , (frustrumheight/3)-(RunnerAssets.playButton.getRegionHeight())+40,RunnerAssets.mainMenuButtonRegion.getRegionWidth(),RunnerAssets.mainMenuButtonRegion.getRegionHeight());
	
		// updateRunning sets gameOverBool at the fatal fall. Clearing it here makes manageScore
		// run once per game over, not once per frame.
		if (gameOverBool) {
			gameOverBool = false;
			manageScore();
		}
		if (Gdx.input.isKeyPressed(Keys.BACK)&& MainMenuScreen.time < System.currentTimeMillis()) {
			MainMenuScreen.time = System.currentTimeMillis() + 400;
		    if (pref.getFirstHighscore() >= World.scoreCounter) {
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("PlayScreen Back key clicked");
				}
			}
		    screenDisplay();
		}
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),	0));

			if (quitBtnRect.contains(touchPoint.x, touchPoint.y)) {
				
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("PlayScreen Quit Clicked");
				}
				screenDisplay();
			} else if (playAgainRectangle.contains(touchPoint.x, touchPoint.y)) {
				if (World.scoreCounter > pref.getFirstHighscore()) {
					if (missionPref.getSurprisePowerStatus()) {
						playAgainBool = true;
						state = SURPRISEPOWER;
					} else {
						GamePlayingObj.setScreen(new NewHighScoreScreen(GamePlayingObj, World.scoreCounter,true));
						highScore();
						statsManagement();
						resetValuesForNextRun();
						resetAllPowerUpsTimes();
					}
				} else {
					if (missionPref.getSurprisePowerStatus()) {
						playAgainBool = true;
						state = SURPRISEPOWER;
					} else {
						GamePlayingObj.setScreen(new RunnerThemeScreen(GamePlayingObj, 0));
						highScore();
						statsManagement();
						resetValuesForNextRun();
						statsManagement();
						resetAllPowerUpsTimes();
					}
				}
			}  
		}
		
	}

	public void manageScore() {

	}

	/**
	 * Picks where to go after quitting. While the surprise status is set it enters the reward, and
	 * saving waits for updateSurprisePower. Otherwise it opens the high-score screen if the best
	 * score was beaten, or the main menu. The high-score screen receives the score before
	 * statsManagement zeros it.
	 */
	private void screenDisplay() {
		if (World.scoreCounter > pref.getFirstHighscore()) {
			if (missionPref.getSurprisePowerStatus()) {
				state = SURPRISEPOWER;
			} else {
				GamePlayingObj.setScreen(new NewHighScoreScreen(GamePlayingObj,World.scoreCounter,false));
				highScore();
				resetValuesForNextRun();
				statsManagement();
				resetAllPowerUpsTimes();
			}
		} else {
			if (missionPref.getSurprisePowerStatus()) {
				state = SURPRISEPOWER;
			} else {
				highScore();
				resetValuesForNextRun();
				statsManagement();
				resetAllPowerUpsTimes();
				GamePlayingObj.setScreen(new MainMenuScreen(GamePlayingObj, true));
			}
		}
	}
	
	
	private void resetValuesForNextRun() {
		world.updateLevelOfGame();
	}

	
	/**
	 * Adds the run to the stored totals, then zeros the run counters. longestRunMgmt must run
	 * before totalDistanceMgmt, which zeros World.distanceCounter.
	 */
	private void statsManagement() {
		coinMgmt();
		longestRunMgmt();
		totalDistanceMgmt();
		World.scoreCounter = 0;
		World.lukaSaveCounter=0;
		World.pitfallSaveCounter=0;
		World.tornadoCounter=0;
		World.shieldCounter=0;
	}
	/**
	 * Example: 1200 stored plus 85 this run stores 1285 and clears the run count.
	 */
	private void coinMgmt() {
		totalcoinCollected = missionPref.getTotalCoin();
		totalcoinCollected += World.coinCounter;
		missionPref.setTotalCoins(totalcoinCollected);
		World.coinCounter = 0;
	}

	/**
	 * Stores the run's distance, cast to int, only when it is greater than the stored longest run.
	 */
	private void longestRunMgmt() {
		longestRun = missionPref.getLongestRun();
		if (World.distanceCounter > longestRun) {
			missionPref.setLongestRun((int) World.distanceCounter);
		}
	}

	private void totalDistanceMgmt() {
		totalDistanceCovered = missionPref.getTotalDistance();
		totalDistanceCovered += (int) (World.distanceCounter);
		missionPref.setTotalDistance(totalDistanceCovered);
		World.distanceCounter = 0;
	}

	/**
	 * The back key and the resume button both restore power timers before going back to
	 * GAME_RUNNING. Quit saves the run and goes through screenDisplay. Restart opens the theme
	 * screen and saves the run.
	 */
	private void updatePaused() {
		quitBtnRect.set((frustrumwidth / 2)- (RunnerAssets.detailBase.getRegionWidth()/2)-(RunnerAssets.mainMenuButtonRegion.getRegionWidth()), (frustrumheight/4)-(RunnerAssets.mainMenuButtonRegion.getRegionHeight()),RunnerAssets.mainMenuButtonRegion.getRegionWidth(), RunnerAssets.mainMenuButtonRegion.getRegionHeight());
		restartGameRect.set((frustrumwidth / 2)- (RunnerAssets.detailBase.getRegionWidth()/2)-(RunnerAssets.restartGameButtonRegion.getRegionWidth()), (frustrumheight/4)-(RunnerAssets.mainMenuButtonRegion.getRegionHeight())-(RunnerAssets.restartGameButtonRegion.getRegionHeight()),RunnerAssets.restartGameButtonRegion.getRegionWidth(), RunnerAssets.restartGameButtonRegion.getRegionHeight());
		playAgainRectangle.set((frustrumwidth/2)+(RunnerAssets.detailBase.getRegionWidth()/2) , frustrumheight-(RunnerAssets.titleBase.getRegionHeight())-(RunnerAssets.detailBase.getRegionHeight())-20, RunnerAssets.playButton.getRegionWidth()/1.5f, RunnerAssets.playButton.getRegionHeight()/1.5f);
		
		//for android backKey
		if (Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
			MainMenuScreen.time = System.currentTimeMillis() + 400;

			if (Resolver.myActionResolver != null) {
				Resolver.myActionResolver.flurry("Back key clicked");
			}
			GetResumePowerTime();
			state = GAME_RUNNING;
		}

		// Button Touch For Play
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));
			if (resumeBtnRect.contains(touchPoint.x, touchPoint.y)) {

				if (missionPref.getMusic()) {
					RunnerAssets.playSound(RunnerAssets.clicksound);
				}
				GetResumePowerTime();
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("PlayScreen Resume button clicked");
				}
				state = GAME_RUNNING;
			} else if (quitBtnRect.contains(touchPoint.x, touchPoint.y)) {
				if (missionPref.getMusic()) {
					RunnerAssets.playSound(RunnerAssets.clicksound);
				}
				highScore();
				statsManagement();
				resetValuesForNextRun();
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("PlayScreen Quit button clicked");
				}
				screenDisplay();
			}else if (restartGameRect.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("PlayScreen Restart button clicked");
				}
				GamePlayingObj.setScreen(new RunnerThemeScreen(GamePlayingObj, 0));
				highScore();
				statsManagement();
				resetValuesForNextRun();
				resetAllPowerUpsTimes();
			}
		}
	
	}

	/**
	 * Inverse of setPauseTime. Power codes are 1 magnet, 2 fly, 3 shield, 4 tornado, 5 coin 2x and
	 * 6 coin 3x. A fly power with 8000 ms left at pause ends 8000 ms after the resume, however
	 * long the pause lasted.
	 */
	private void GetResumePowerTime() {
		if(World.currentActivePower==2){
			World.Flytime=System.currentTimeMillis()+saveTimeFly;
		}
		if(World.currentActivePower==1){
			World.magnetEnableTime=System.currentTimeMillis()+saveTimeMagnet;
		}
		if(World.currentActivePower==3){
			World.Shieldtime=System.currentTimeMillis()+saveTimeShield;
		}
		if(World.currentActivePower==4){
			World.TornadoTime=System.currentTimeMillis()+saveTimeTornado;
		}
		if(World.currentActivePower==5){
			World.Coin2XTime=System.currentTimeMillis()+saveTimeCoin2x;
		}
		if(World.currentActivePower==6){
			World.Coin3XTime=System.currentTimeMillis()+saveTimeCoin3x;
		}
		
	}
	/**
	 * A zero end time makes every end-after-now test false, so no power or multiplier carries into
	 * the next run and the bars draw nothing.
	 */
	private void resetAllPowerUpsTimes() {
		World.magnetEnableTime=0;
		World.Flytime=0;
		World.Shieldtime=0;
		World.TornadoTime=0;
		World.Coin2XTime=0;
		World.Coin3XTime=0;
		
	}
	/**
	 * Keeps the top three scores in order. With 900, 700 and 500 stored, a run of 1000 gives 1000,
	 * 900, 700; a run of 800 gives 900, 800, 700; a run of 600 replaces 500. A tie does not enter.
	 */
	private void highScore() {
		if (World.scoreCounter > pref.getFirstHighscore()) {

			int previousFirst = pref.getFirstHighscore();
			pref.setFirstHighscore(World.scoreCounter);
			int previousSecond = pref.getSecondHighscore();
			pref.setSecondHighscore(previousFirst);
			pref.setThirdHighscore(previousSecond);

		} else if (World.scoreCounter > pref.getSecondHighscore()) {

			int previousSecond = pref.getSecondHighscore();
			pref.setSecondHighscore(World.scoreCounter);
			pref.setThirdHighscore(previousSecond);
			
		} else if (World.scoreCounter > pref.getThirdHighscore()) {
			pref.setThirdHighscore(World.scoreCounter);
			
		} 

	}

	
	/**
	 * Fixed-step physics: frame time is added to the leftover from the last frame and capped at
	 * 0.1 s, so one slow frame runs at most six 1/60 s steps. The loop starts at one step, so only
	 * whole steps strictly below the elapsed time run. With 0.04 s elapsed it runs two updates and
	 * carries about 0.0067 s to the next frame. Each step advances the world by mTimeStep.
	 */
	public void updatePhysicWorld(){
        float elapsed = Gdx.graphics.getDeltaTime();
        elapsed += mAccomulated;
        if (elapsed > 0.1)
        {
            elapsed = 0.1f;
        }
 
        float acc;
        for (acc = mTimeStep; acc < elapsed; acc += mTimeStep)
        {
            world.update(mTimeStep);
           
        }
 
        mAccomulated = elapsed - (acc - mTimeStep);
        
    }

	
	
	/**
	 * The back key, or holding the pause button (isTouched, not justTouched), saves the power time
	 * and pauses. Then physics steps, and each bamboo is tested: overlapping its sheildRect, or
	 * the panda being below y -40, counts as a fall.
	 */
	private void updateRunning(float delta) {
		
		World.gameRunningTime = System.currentTimeMillis();
		pauseButtonRectangle.set(0, frustrumheight-(RunnerAssets.pandaLifeIcon.getRegionHeight())-1.2f*(RunnerAssets.pauseButtonRegion.getRegionHeight()), RunnerAssets.pauseButtonRegion.getRegionWidth(), RunnerAssets.pauseButtonRegion.getRegionHeight());
		if (Gdx.input.isKeyPressed(Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
			MainMenuScreen.time = System.currentTimeMillis() + 400;
			if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("Back key clicked");
			}
			setPauseTime();
			state = GAME_PAUSED;
		}
		// Button Touch For Play
		if(Gdx.input.isTouched()){
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),	0));
			if (pauseButtonRectangle.contains(touchPoint.x, touchPoint.y)) {

				if (Resolver.myActionResolver != null) {
		    	     Resolver.myActionResolver.flurry("PandaSelectionScreen Pause Clicked");
				}
				setPauseTime();
				state = GAME_PAUSED;
			} 
		}
		
		updatePhysicWorld();
		
		for (int i = 0; i < world.bambooarlst.size(); i++) {
			Bamboos shieldObj = world.bambooarlst.get(i);
			if (world.actorObj.actorRectObj.overlaps(shieldObj.sheildRect) || world.actorObj.actor_Y<-40) {
				world.actorObj.actorRectObj.y-=200;
				// Third fall: gameOverBool is set so updateGameOver handles the end once, and the
				// save-me offer is shown.
				if (life >= 2) {
   					gameOverBool = true;
					state = SAVEME_STATE;
					world.GameOverThroughHeyZap();
					if (missionPref.getMusic()) {
	 					RunnerAssets.gameOverSound.play();
					}
					world.actorObj.actor_X=90;
					// The run ends once, however many bamboos the fall is checked against.
					break;
				} else {
					// Earlier falls cost a life. The current y is copied before the actor is reset
					// to 176, so the sinking starts where the panda fell. The bamboo that was hit
					// is removed and the speed drops to 8 for the next ready.
					life++;
					World.dropPitFallCounter++;
					worldListener.trap();
					pandaCollisionY=world.actorObj.actor_Y;
					state = COLLISIONSTATE;
					world.actorObj.actor_Y=176;
					world.bambooarlst.remove(shieldObj);
					world.gameSpeed = 8f;
				}
				}
			}
		
	}
	

	/**
	 * Stores only the active power's remaining milliseconds, using the codes GetResumePowerTime
	 * reads. Example: Shieldtime 6000 ms ahead stores 6000.
	 */
	private void setPauseTime() {
		if(World.currentActivePower==2){
			saveTimeFly=World.Flytime-System.currentTimeMillis();
		}
		if(World.currentActivePower==1){
			saveTimeMagnet=World.magnetEnableTime-System.currentTimeMillis();			}
		if(World.currentActivePower==3){
			saveTimeShield=World.Shieldtime-System.currentTimeMillis();
		}
		if(World.currentActivePower==4){
			saveTimeTornado=World.TornadoTime-System.currentTimeMillis();
		}
		if(World.currentActivePower==5){
			saveTimeCoin2x=World.Coin2XTime-System.currentTimeMillis();
		}
		if(World.currentActivePower==6){
			saveTimeCoin3x=World.Coin3XTime-System.currentTimeMillis();
		}
	}

	private void sheildCollision(Bamboos shieldObj) {
		
		
	}

	/**
	 * Pulses scaleBtn for the tap prompt. A tap while Y_Cord is not negative sets jump_actor and
	 * gameStart, starts a jump unless stopJump is set, and switches to GAME_RUNNING.
	 */
	private void updateReady() {
		if (Gdx.input.isKeyPressed(Keys.BACK) && time < System.currentTimeMillis()) {
			time = System.currentTimeMillis() + 400;
		}
		
		
		if(scaleBtn>1&& counterScaleUp){counterScaleUp=false;  } else if(!counterScaleUp && scaleBtn<0.7f){counterScaleUp=true;};
		 if(counterScaleUp){  scaleBtn+=0.007f;  }
		 else{scaleBtn-=0.007f;}
			
		if (!(Y_Cord < 0) && Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),	0));
			// jumpState is set and cleared straight away, so the tap leaves jump_actor and
			// gameStart true and jumpState false.
			World.jumpState = true;

					if (World.jumpState) {
						World.jumpState = false;
						World.jump_actor = true;
						gameStart = true;
		
					}

					if (!world.actorObj.stopJump) {
						
							world.actorObj.jump(World.jump_actor,world.bambooarlst, World.index, world.gameSpeed);
					}
							state = GAME_RUNNING;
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

	}

	/**
	 * When the app goes to the background, the active power's remaining time is saved and a running
	 * game pauses, so the power does not run out while away. Other states are kept as they are.
	 */
	@Override
	public void pause() {
		if (state == GAME_RUNNING) {
			setPauseTime();
			state = GAME_PAUSED;
		}
	}

	@Override
	public void resume() {

	}

	/**
	 * Releases only what this screen created; the font and texture regions come from RunnerAssets.
	 */
	@Override
	public void dispose() {
		batch.dispose();
		spineAnimationOpenBox.dispose();
		spineAnimationCloseBox.dispose();
	}

}
