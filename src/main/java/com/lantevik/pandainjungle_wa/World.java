/*
 * Simulates one run of a side-scrolling runner. It builds platform chunks ahead of the screen,
 * places coins, bonuses, power-ups and obstacles on them, scrolls everything left each frame and
 * tests the actor's rectangle against each kind of object. The constructor creates the lists,
 * places the first two chunks and turns delays into wall-clock deadlines. update(delta) is the
 * per-frame entry point: it sets speeds, scrolls layers and tiles, refills platforms, resolves
 * collisions, then moves and culls each object list. Run counters and many flags are static and
 * shared with the renderer and playing screen, and every two seconds the mission checks compare
 * those counters with persisted thresholds and store completions through MissionPrefrences.
 */
package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Owns the actor and the per-run object lists as instance state, while positions, counters and
 * power timers are static and so outlive an instance. The constructor itself resets only the level
 * number, the notice state and the save-me and mission-complete flags, and leaves counters such as
 * scoreCounter as they are.
 */
public class World {

	public  Bamboos bambDisplay = new Bamboos(0f, 0f, 1);
	
	/**
	 * Base y of every platform; generateBamboo sets it to -1, and pickups are placed at fixed
	 * offsets from it, so a power-up at bamboosPos_Y+230 sits at y 229.
	 */
	public static  float bamboosPos_Y = 0f;
	public static  float prevPosBamboos = 0f;
	/**
	 * Each background layer is drawn from two copies: layerNx starts at 0 and newlayerNx at
	 * frustrumwidth, so together they cover two screen widths, and updateLayers moves both by the
	 * same step and wraps each back to frustrumwidth once it has left the screen.
	 */
	public static  float layer1x = 0.0f;
	public static  float layer2x = 0.0f;
	public static  float layer3x = 0.0f;
	public static  float newlayer1x = 1024.0f;
	public static  float newlayer2x = 1024f;
	public static  float newlayer3x = 1024.0f;
	public static final int coinBag1 = 1;
	public static final int coinBag2 = 2;
	public static final int coinBag3 = 3;
	public static final int coinBag4 = 4;
	public static final int headStart = 5;
	/**
	 * Besides being power numbers for settingPowerUpPosition, these two are the inclusive bounds
	 * of the 5-or-6 draw in generateCoinMultiplierPower.
	 */
	public static final int coinDoubler = 5;
	public static final int coinTripler = 6;
	public static final int surpriseBoxPower = 7;
	public static final int flyPower = 2;
	/**
	 * Power numbers 1 to 7 are what generatePowerUps_New draws and what settingPowerUpPosition
	 * switches on; collecting a pickup stores its number in currentActivePower, so a new power
	 * needs a value here and a case there.
	 */
	public static final int magnetPower = 1;
	public static final int shieldPower = 3;
	public static final int tornadoPower = 4;
	/**
	 * Screen width in world units: chunks are built one frustrumwidth ahead, updateBamboos refills
	 * when the next chunk start comes within it, and background copies wrap back to it.
	 */
	public float frustrumwidth = 1024f;
	/**
	 * Counts wraps of newlayer1x; moving 2 units per frame from 1024 until below -1020, it wraps
	 * about every 1023 frames.
	 */
	public float countersecond = 0.0f;

	float firstTile = 0.0f;
	float secondTile = 0.0f;
	float stateTime = 0.0f;
	float thirdTile = 0.0f;
	/**
	 * Moved left by gameSpeed each frame in updateStartingPoint.
	 */
	float startingPosX = 192.0f;
	/**
	 * Recomputed each frame by moovingSpeedLayers from gameSpeed; updateLayers moves the layers by
	 * its own fixed steps.
	 */
	float speed1 = 0.0f;
	float speed2 = 0.0f;
	float speed3 = 0.0f;
	float speed4 = 0.0f;

	/**
	 * Per-frame platform scroll distance, copied from gameSpeed before that frame's speed
	 * increase, so tiles move by the previous frame's speed.
	 */
	float tilesSpeed = 0.0f;
	public static  float gamewaveX = 0f;
	public static  float newgameWaveX = 1024f;
	public static float platformHeight = 128f;
	/**
	 * Forward speed in units per frame: it starts at 6 and grows by increaseGameSpeed each frame
	 * while below 20, so reaching 20 takes about (20 - 6) / 0.003 ≈ 4667 frames. A trap or luka
	 * hit without a shield holds it at 0 for the stun, after which it restarts from 6.
	 */
	public float gameSpeed = 6.0f;
	/**
	 * Copied from gameSpeed each frame; each pickup and obstacle list moves left by it, luka
	 * obstacles by 1.2 times it.
	 */
	float obstacleSpeed = 0.0f;
	float prevGameSpeed = 6.0f;
	float prevGameSpeed_Slow = 4.0f;
	float increaseGameSpeed = 0.003f;
	/**
	 * X where the next chunk starts; updateBamboos moves it with the tiles and builds a new chunk
	 * there once it is no more than frustrumwidth from 0.
	 */
	float lastposPlateform = 0.0f;

	/**
	 * Jump request passed to actorObj.jump every frame; set by a touch in updateJump or by running
	 * into a jump obstacle.
	 */
	public static boolean jump_actor = false;
	public static boolean collision = false;
	/**
	 * Position in bambooarlst of the last tile found overlapping the actor; while it is 0
	 * detectCollision lowers the actor 16 units per frame unless the tornado is active, and it is
	 * also handed to actorObj.jump.
	 */
	public static int index = 0;

	/**
	 * True while a new jump may start; updateJump and collisionCactus clear it when they start
	 * one.
	 */
	public static boolean jumpState = true;
	/**
	 * Fly state: while true, update sets Actor.check false and lifts the actor 16 per frame until
	 * actor_Y reaches 356; it is cleared once Flytime has passed.
	 */
	public static boolean powerActor = false;
	public static boolean trapCollision = false;
	public static boolean magnetedActor = false;
	/**
	 * Current mission pack, matched against 1 to 10 in checkMissionManagement; the constructor
	 * loads it from preferences and updateLevelOfGame raises and stores it.
	 */
	public static int MissionPack = 1;

	/**
	 * Each flag is true while a pickup of that kind is on screen and uncollected; update asks for
	 * a new power-up only while the first six are all false, and each is cleared when its pickup
	 * is collected or scrolls off. surprisePowerBool is never cleared, so at most one surprise box
	 * appears per World.
	 */
	public boolean magnetPowerBool;
	public boolean shieldPowerBool;
	public boolean flyPowerBool;
	public boolean tornadoPowerBool;
	public boolean coinDoublerBool;
	public boolean coinTriplerBool;
	public boolean surprisePowerBool;

	/**
	 * Raised by 0.1 per update call, so 1000 frames make about 100; DistanceMission compares its
	 * truncated value.
	 */
	public static float distanceCounter = 0.0f;
	public static int levelCompleteCounter;
	/**
	 * Each coin adds 2 while Coin2XTime is in the future, otherwise 3 while Coin3XTime is,
	 * otherwise 1.
	 */
	public static int coinCounter = 0;
	/**
	 * Run score: +70 per coin or pattern coin, +100 per bonus, +20 per raindrop, -100 per web,
	 * trap or luka hit, with no lower bound. It also picks which obstacles generateFireJump and
	 * generateTrap place, and gates power-up placement.
	 */
	public static int scoreCounter = 0;
	public static int obstacleCollisionCounter = 0;
	/**
	 * Counts fly, magnet, shield and tornado pickups; coin multipliers and surprise boxes do not
	 * add to it.
	 */
	public static int powerCounter = 0;
	public static int flypowerCounter = 0;
	public static int doubleJumpCounter = 0;
	public static int dropPitFallCounter = 0;
	/**
	 * Deadline for the next mission check; checkMissionManagement puts it two seconds ahead each
	 * time it runs.
	 */
	public static long timeToRecallMission = 0;
	public static int currentMissionNo = 1;
	public static int trapSaveCounter = 0;
	public static int pitfallSaveCounter = 0;
	public static int lukaSaveCounter = 0;
	public static int tornadoCounter = 0;
	public static int shieldCounter = 0;
	public static int coin2XCounter = 0;
	public static int coin3XCounter = 0;
	public static int pandaUnlockCounter = 0;
	public static int LevelNo;

	/**
	 * Base durations in ms; each pickup adds powerPurchase.getCurrentPowerTime for that power, so
	 * a purchased extra of 2000 makes a fly pickup last 6000 ms.
	 */
	public static long flyPowerUpTime = 4000;
	public static long magnetPowerUpTime = 4000;
	public static long shieldUpTime = 4000;
	public static long tornadoUpTime = 4000;
	public static long coin2xUpTime = 4000;
	public static long coin3xUpTime = 4000;

	public static long gameRunningTime;
	public long slowtime;
	/**
	 * Stun deadline one second after an unshielded trap or luka hit; while it is in the future
	 * collisionTrap holds gameSpeed at 0 and pins the layers at their start positions.
	 */
	public long traptime;
	public long trapMinTime;
	
	/**
	 * Set by generateTrap when it places a trap; ObjectsPlacing reads it to place that chunk's
	 * fire jump relative to the trap, then clears it.
	 */
	public static boolean trapcomingBool = false;
	/**
	 * Counts generateBamboo calls; the constructor makes the first two, so ObjectsPlacing sees a
	 * value above 2, and considers traps, only from the first refill on.
	 */
	int trapcoming = 0;

	public Actor actorObj;

	/**
	 * Absolute expiry times in System.currentTimeMillis terms; a power is active while its time is
	 * later than now, so the initial 0 means inactive and setting Shieldtime to 0 uses up the
	 * shield.
	 */
	public static long magnetEnableTime;
	public static long TornadoTime;
	public static long Shieldtime;
	public static long Flytime;
	public static long Coin2XTime;
	public static long Coin3XTime;

	/**
	 * Seconds left, from updateLocalTimeOfPower by integer division: 3500 ms left gives 3, and an
	 * expired timer gives 0 or a negative number.
	 */
	public static long fly_powerUp_time_local;
	public static long magnet_powerUp_time_local;
	public static long shieldTimeLocal;
	public static long tornadoTimeLocal;

	public static long Coin2xTimeLocal;
	public static long Coin3xTimeLocal;

	/**
	 * Mirrors of the persisted completion flags; the mission checks decide from the persisted
	 * values read through missionPref, and these are only what gets written back.
	 */
	private boolean coinMissionBool;
	private boolean distanceMissionBool;
	private boolean doubleJumpMissionBool;
	private boolean scoreMissionBool;
	private boolean trapSaveMissionBool;
	private boolean powerCollectMissionBool;
	private boolean pitfallSaveMissionBool;
	private boolean lukaEscapeMissionBool;
	private boolean flyPowerCollectMissionBool;
	private boolean tornadoMissionBool;
	private boolean shieldMissionBool;
	private boolean coin2XMissionBool;
	private boolean coin3XMissionBool;
	private boolean pandaUnlockMissionBool;

	public long gameSpeedTime;
	public WorldListener worldListener;
	public static float StateTimeSpring = 0;

	/**
	 * Last power number drawn and its repeat count, driving the redraw loop in
	 * generatePowerUps_New.
	 */
	public int currentPowerNo;
	public int oldPowerCounter;
	public int currentPowerNoCoin;
	public int oldPowerCoin;
	public int oldPowerCounterCoin;

	/**
	 * Empty stretch between one chunk's end tile and the next chunk's start tile, set to 256 in
	 * ObjectsPlacing.
	 */
	float gapBetweenTiles;

	float coinRandomX;
	float bonusRandomX;
	float fireJumpRandomX;

	float lifeRandomX;
	float webRandomX;
	float webRandomY;
	float web_x;
	float web_y;

	/**
	 * Random x chosen once per chunk in ObjectsPlacing; power-ups, coin multipliers, surprise
	 * boxes and the save-me gem are all placed at the latest value, which does not move with the
	 * tiles.
	 */
	float powerRandomX;
	float powerGameSpeed;
	/**
	 * Speed restored after a stun; every frame without a stun sets it to 6, and collisionTrap
	 * copies it into gameSpeed once the stun has ended and gameSpeed is at most 1.
	 */
	float slowGamespeed;
	public static boolean flyPowerMagnet = false;
	public long insectTime;
	public long lightTime;
	public long randomLifeComingValue;
	long lastDropTime;
	long timeForIncreaseLife;
	long timerForIncreaseGameSpeed;

	float coin_x;
	float coin_y;
	/**
	 * All platform tiles; each chunk adds, in order, a type 4 tile, a type 5 tile, a type 1 tile,
	 * 20 to 30 type 2 tiles and a type 3 tile.
	 */
	public ArrayList<Bamboos> bambooarlst;
	public ArrayList<FireObstacle> coin_arrlist;
	public ArrayList<FireObstacle> web_arrlist;
	public ArrayList<FireObstacle> bonus_arrlist;
	public ArrayList<FireObstacle> power_arrlist;
	public ArrayList<FireObstacle> power_arrlist_magnet;
	public ArrayList<FireObstacle> shield_power_arrlist;
	public ArrayList<FireObstacle> tornado_power_arrlist;
	public ArrayList<FireObstacle> surprise_power_arrlist;
	public ArrayList<FireObstacle> coinDoubler_power_arrlist;
	public ArrayList<FireObstacle> coinTripler_power_arrlist;
	/**
	 * generateTrap adds each trap object to both lists: this one for the hit test,
	 * trap_save_arrlist for counting a trap passed.
	 */
	public ArrayList<FireObstacle> trap_arrlist;
	/**
	 * Luka obstacles are paired the same way by generateLuka, and a hit removes the object from
	 * both lists so it cannot also count as escaped.
	 */
	public ArrayList<FireObstacle> luka_arrlist;
	public ArrayList<FireObstacle> luka_savearrlist;
	public ArrayList<FireObstacle> trap_save_arrlist;
	public ArrayList<Bamboos> pitfall_save_arrlist;
	public ArrayList<FireObstacle> jumpFire_arrlist;
	/**
	 * One flag per jump obstacle, added as false with it in generateFireJump and set true when
	 * that obstacle forces a jump.
	 */
	public ArrayList<Boolean> springHit_arrlist;

	public ArrayList<FireObstacle> earth_arrlist;
	public GLCommon gl;
	float generatePowerState;
	/**
	 * Random draw from -4 to 4 left by the latest generateBonus call; ObjectsPlacing draws bonuses
	 * first, so the same value then decides whether the web, luka, trap, fire jump and power-up
	 * are placed, and a fly pickup redraws it through generateBonus.
	 */
	float generateBonusState;
	float generateTrapState;
	float generateLightingState;
	float generateFireJumpState;
	float generateWebObstacleState;
	public ArrayList<FireObstacle> nagativeMark_arrlist;
	public ArrayList<FireObstacle> positiveMark_arrlist;
	public ArrayList<FireObstacle> magnetMark_arrlist;
	public ArrayList<FireObstacle> lifeMark_arrlist;
	public ArrayList<FireObstacle> patternCoin_arrlist;
	/**
	 * Preference store for mission progress, thresholds, counters, gems and the music setting;
	 * state that must survive between runs goes through it.
	 */
	MissionPrefrences missionPref = new MissionPrefrences();
	MissionManagement missionManagement = new MissionManagement();
	/**
	 * Text form of scoreCounter, refreshed by each method that changes the score.
	 */
	public String ShowScoreStr = "0";
	float trapState = 0.0f;
	float numOfCoin;
	int numOfMiddleTile;
	public float messageY = 512f;
	Rectangle raindrop = new Rectangle();
	Rectangle raindrop1 = new Rectangle();
	Rectangle raindrop3 = new Rectangle();
	Rectangle raindrop4 = new Rectangle();
	Rectangle raindrop5 = new Rectangle();
	/**
	 * Tile types as generateBamboo uses them: 1 at the chunk start, 2 for the middle run, 3 after
	 * the last middle tile, 4 for the tile whose shield shape sits 100 below, and 5 for the tile
	 * 20 to the right of the start.
	 */
	int bambootype1 = 1;
	int bambootype2 = 2;
	int bambootype3 = 3;
	int bambootype4 = 4;
 	public Bamboos bamboo1;
	int bambootype5 = 5;
	/**
	 * generateSurpriseBox places a box only once the score passes getFirstHighscore from this
	 * store.
	 */
	PrefrenceHighscore pref;
	/**
	 * Filled at game over by the method at the end of the class, one id per score step reached.
	 */
	ArrayList<String> achievementsUnlocked;
	
	/**
	 * Background theme 1 to 3, stepped by updateLayers as distance grows and wrapped back to 1
	 * after 3.
	 */
	public static int currentTheme = 1;
	/**
	 * Set with notifyBool and CompleteMissionText by notifyMessage; the constructor resets both.
	 */
	public static long notifyTime=0;
	public static boolean notifyBool;
	/**
	 * Handed to setCompletedMissionValues right after each completion is added.
	 */
	public ArrayList<String> ListOfCompletedMissions = new ArrayList<String>();
	public String CompleteMissionText = "a";
	Array<Rectangle> raindrops;
	public long randomtimeValue;
	public long randomFlyPowerComingValue;
	public long randomMagnetComingValue;
	/**
	 * Wall-clock deadlines: update fires an earthquake when timerForEarthQuake passes and rain
	 * when rainingtime passes, and each event sets its own next deadline.
	 */
	long timerForEarthQuake;
	long timeForPower;
	long timeForMagnet;
	long rainingtime;
	/**
	 * Score threshold for the next power-up and the step by which it is raised; generatePowerUps
	 * updates both.
	 */
	int powerGenerationIncRatio = 0;
	int powerGenerationScore = 1000;
	/**
	 * Persisted count of World constructions; the constructor increments it and resets the mission
	 * flags when it becomes exactly 2.
	 */
	public int gameCounter;
	/**
	 * Supplies the purchased extra time per power name, added to the base duration on pickup.
	 */
	public PowerPurchase powerPurchase;
	/**
	 * Persisted result of a surprise box: collisionSurprisePower stores true, and a later World
	 * applies a power from it once the playing state is 1, clearing the stored flag first.
	 */
	public boolean IsSurprisePowerActivated;
	public boolean checkSurprisePowerBool;
	public int oldPower=0;
	/**
	 * Power number of the latest pickup, in the values of the power constants.
	 */
	public static int currentActivePower;
	public int newPower=0;
	Rectangle saveMeGemRectangle = new Rectangle() ;
	/**
	 * Deadline for the next save-me gem attempt, checked by update and pushed 120000 ms ahead by
	 * setSaveMeGeneratingTime whether or not a gem appears.
	 */
	private long saveMeGenerateTime;
	private long saveMeGenerateTimeMax = 120000;
	public boolean saveMeGemBool;
	float saveMeGemX;
	float saveMeGemY;
	/**
	 * Set by missionCounter when a second mission of the pack completes; the constructor clears
	 * it.
	 */
	private boolean missionCompleteBool;
	/**
	 * Lists are created before generateBamboo and ObjectsPlacing add to them, and thresholds are
	 * loaded before any mission check can compare with them.
	 */
	public World(WorldListener worldListener) {

		this.worldListener = worldListener;
		actorObj = new Actor();
		bambooarlst = new ArrayList<Bamboos>();
		coin_arrlist = new ArrayList<FireObstacle>();
		web_arrlist = new ArrayList<FireObstacle>();
		bonus_arrlist = new ArrayList<FireObstacle>();
		power_arrlist = new ArrayList<FireObstacle>();
		power_arrlist_magnet = new ArrayList<FireObstacle>();
		shield_power_arrlist = new ArrayList<FireObstacle>();
		tornado_power_arrlist = new ArrayList<FireObstacle>();
		surprise_power_arrlist = new ArrayList<FireObstacle>();
		coinDoubler_power_arrlist = new ArrayList<FireObstacle>();
		coinTripler_power_arrlist = new ArrayList<FireObstacle>();
		trap_arrlist = new ArrayList<FireObstacle>();
		luka_arrlist = new ArrayList<FireObstacle>();
		luka_savearrlist = new ArrayList<FireObstacle>();
		trap_save_arrlist = new ArrayList<FireObstacle>();
		pitfall_save_arrlist = new ArrayList<Bamboos>();
		jumpFire_arrlist = new ArrayList<FireObstacle>();
		springHit_arrlist  = new ArrayList<Boolean>();
		earth_arrlist = new ArrayList<FireObstacle>();
		nagativeMark_arrlist = new ArrayList<FireObstacle>();
		positiveMark_arrlist = new ArrayList<FireObstacle>();
		magnetMark_arrlist = new ArrayList<FireObstacle>();
		lifeMark_arrlist =  new ArrayList<FireObstacle>();
		patternCoin_arrlist = new ArrayList<FireObstacle>();
		gl = Gdx.gl;
		pref = new PrefrenceHighscore();
		achievementsUnlocked = new ArrayList<String>();
		raindrops = new Array<Rectangle>();

		// The first chunk starts at -50 so the opening platform reaches past the left screen edge,
		// and it leaves lastposPlateform at the next chunk start for the second call. One chunk
		// moves firstTile on by 64n + 256 plus the end tile's width, at least 1536 plus that width
		// for n = 20, which already exceeds frustrumwidth.
		generateBamboo(-50.f, 2, 1);
		generateBamboo(lastposPlateform, 2, 1);
		
		// First earthquake 15 to 25 seconds in; update spaces later ones 25 to 30 seconds apart.
		randomtimeValue = MathUtils.random(15000, 25000);
		randomFlyPowerComingValue = MathUtils.random(20000, 25000);
		randomMagnetComingValue = 15000;
		// Deadlines are absolute clock times, so no per-frame accumulation is needed and they keep
		// running while frames are not.
		timerForEarthQuake = System.currentTimeMillis()+randomtimeValue;
		timeForPower = System.currentTimeMillis()+20000;
		timeForMagnet = System.currentTimeMillis()+10000;
		// First rain 10 seconds in; spawnRaindrop then sets each next one 10 to 20 seconds ahead.
		rainingtime = System.currentTimeMillis()+10000;
		levelCompleteCounter = 1;
		LevelNo = levelCompleteCounter;
		
		// Copies the persisted thresholds into MissionManagement's static fields before the first
		// mission check.
		getMissionCompleteValue();
		// The count is stored before it is read back below, so the reset runs for the second World
		// created.
		gameCounter = missionPref.getGameCounter();
		gameCounter++;
		missionPref.setGameCounter(gameCounter);
		if(missionPref.getGameCounter()==2)
		{
			resetMissionBool();
		}
		// Mission number and pack come from preferences, so progress carries across runs.
		MissionManagement.CurrentMissionPlayed = missionPref.getCurrentMissionNo();
		MissionPack = missionPref.getMissionPack();
		
		powerPurchase = new PowerPurchase(PowerUpBuyScreen.maxSliderCount, PowerUpBuyScreen.defaultRequiredCoin);
		
		// A surprise box taken in an earlier run is stored and applied once by update.
		IsSurprisePowerActivated = missionPref.getSurprisePowerStatus();
		if(IsSurprisePowerActivated == true)
		{
			checkSurprisePowerBool = true;
		}
		// First save-me attempt two minutes after the World starts.
		saveMeGenerateTime = System.currentTimeMillis()+saveMeGenerateTimeMax;
		missionCompleteBool = false;
		notifyBool = false;
		notifyTime=0;
	}
	
	
	/**
	 * update calls this only after saveMeGenerateTime has passed, so the inner deadline test then
	 * holds, and with no gem on screen one appears with chance 1 in 6 (MathUtils.random(0, 5) over
	 * six integers); the deadline then moves 120000 ms ahead regardless.
	 */
	private  void setSaveMeGeneratingTime(){
		//every two minute
		if(!saveMeGemBool)
		{
			if(MathUtils.random(0, 5) == 0)
			{
				if(saveMeGenerateTime < System.currentTimeMillis())
					generateSaveMeGem();
			}
		}
		
		saveMeGenerateTime = System.currentTimeMillis()+saveMeGenerateTimeMax;	
	}
		
	/**
	 * Clears all fourteen mission flags in memory and in preferences, so each check can complete
	 * its mission again; it runs for the second World and on each pack advance.
	 */
	public void resetMissionBool()
	{
		coinMissionBool =false;
		distanceMissionBool=false;
		doubleJumpMissionBool=false;
		scoreMissionBool=false;
		trapSaveMissionBool=false;
		powerCollectMissionBool=false;
		pitfallSaveMissionBool=false;
		lukaEscapeMissionBool=false;
		tornadoMissionBool=false;
		shieldMissionBool=false;
		coin2XMissionBool=false;
		coin3XMissionBool=false;
		flyPowerCollectMissionBool=false;
		pandaUnlockMissionBool=false;
		
		missionPref.setCoinMissionBool(coinMissionBool);
		missionPref.setDistanceMissionBool(distanceMissionBool);
		missionPref.setDoubleJumpMissionBool(doubleJumpMissionBool);
		missionPref.setScoreMissionBool(scoreMissionBool);
		missionPref.setTrapMissionBool(trapSaveMissionBool);
		missionPref.setPowerCollMissionBool(powerCollectMissionBool);
		missionPref.setPitFallCollMissionBool(pitfallSaveMissionBool);
		missionPref.setLukaEscapeMissionBool(lukaEscapeMissionBool);
		missionPref.setTornadoMissionBool(tornadoMissionBool);
		missionPref.setShieldMissionBool(shieldMissionBool);
		missionPref.setCoin2XMissionBool(coin2XMissionBool);
		missionPref.setCoin3XMissionBool(coin3XMissionBool);
		missionPref.setflyPowerCollMissionBool(flyPowerCollectMissionBool);
		missionPref.setPandaUnlockMissionBool(pandaUnlockMissionBool);
	}
	
	/**
	 * The persisted pack number picks three missions, each given its slot 0, 1 or 2 for
	 * setCompletedMission; a pack outside 1 to 10 checks none, and the next check is set two
	 * seconds later either way.
	 */
	public void checkMissionManagement()
	{
		
		switch(missionPref.getMissionPack())
		{
			case 1:
				   powerCollectorMission(0);
				   DistanceMission(1);
				   PitFallSaveMission(2);
				break;
			case 2:
					trapSaveMission(0);
					DoubleJumpMission(1);
					tornadoMission(2);
				break;
			case 3:
					pandaUnlockMission(0);
					CoinMission(1);
					flyPowerCollectorMission(2);
				break;
			case 4:
					coin3XMission(0);
					lukaEscapeMission(1);
					PitFallSaveMission(2);
				break;
			case 5:
					pandaUnlockMission(0);
					shieldMission(1);
					CoinMission(2);
				break;
			case 6:
					powerCollectorMission(0);
					DistanceMission(1);
					PitFallSaveMission(2);
				break;
			case 7:
					trapSaveMission(0);
					DoubleJumpMission(1);
					tornadoMission(2);
				break;
			case 8:
				coin2XMission(0);
				CoinMission(1);
				flyPowerCollectorMission(2);
			break;	
			case 9:
				ScoreMission(0);
				lukaEscapeMission(1);
				PitFallSaveMission(2);
				break;
			case 10:
				CoinMission(0);
				DoubleJumpMission(1);
				DistanceMission(2);
				break;
		}
		timeToRecallMission = System.currentTimeMillis()+2000;
		
	}
	/**
	 * Each mission check follows one pattern: once its counter reaches the threshold and the
	 * persisted flag is still false, it sets the flag, shows a two-second notice, records the
	 * completion, raises that mission's increment ratio (which updateMission later uses to scale
	 * the threshold) and calls missionCounter. The persisted flag keeps it from firing again on
	 * later checks. This one reads a persisted panda counter rather than a run counter.
	 */
	private void pandaUnlockMission(int i) {
		if(missionPref.getPandaUnlockCounter()>=MissionManagement.unlockPandaComplete)
		{
			if(!missionPref.getPandaUnlockMissionBool())
			{
				pandaUnlockMissionBool = true;
				notifyMessage("Panda Unlock Mission Completed");
				ListOfCompletedMissions.add("Panda Unlock Mission "+" at Level "+MissionManagement.CurrentMissionPlayed );
				missionPref.setCompletedMissionValues(ListOfCompletedMissions);
				missionPref.setPandaUnlockMissionBool(pandaUnlockMissionBool);
				missionPref.setCompletedMission(i,"Panda Unlock Mission");
				missionPref.setPandaIncRatio(missionPref.getPandaIncRatio()+1);
				missionCounter();
			}
		}
	}

	/**
	 * Compares coin3XCounter, raised by each coin tripler pickup this run.
	 */
	private void coin3XMission(int i) {
		
		if(coin3XCounter>=MissionManagement.coin3XComplete)
		{
			if(!missionPref.getCoin3XMissionBool())
			{
				coin3XMissionBool = true;
				notifyMessage("Coin3x Mission Completed");
				ListOfCompletedMissions.add("Coin3x Mission "+" at Level "+MissionManagement.CurrentMissionPlayed );
				missionPref.setCompletedMissionValues(ListOfCompletedMissions);
				missionPref.setCompletedMission(i,"Coin3x Mission");
				missionPref.setCoin3XMissionBool(coin3XMissionBool);
				missionPref.setCoin3xIncRatio(missionPref.getCoin3xIncRatio()+1);
				missionCounter();
			}
		}
		
	}



	/**
	 * Compares coin2XCounter, raised by each coin doubler pickup this run.
	 */
	private void coin2XMission(int i) {
		
		if(coin2XCounter>=MissionManagement.coin2xComplete)
		{
			if(!missionPref.getCoin2XMissionBool())
			{
				coin2XMissionBool = true;
				notifyMessage("Coin2x Mission Completed");
				ListOfCompletedMissions.add("Coin2x Mission "+" at Level "+MissionManagement.CurrentMissionPlayed );
				missionPref.setCompletedMissionValues(ListOfCompletedMissions);
				missionPref.setCompletedMission(i,"Coin2x Mission");
				missionPref.setCoin2XMissionBool(coin2XMissionBool);
				missionPref.setCoin2xIncRatio(missionPref.getCoin2xIncRatio()+1);
				missionCounter();
			}
		}
		
	}



	/**
	 * Compares shieldCounter, raised by each shield pickup.
	 */
	private void shieldMission(int i) {
		
		if(shieldCounter>=MissionManagement.shieldPowerComplete)
		{
			if(!missionPref.getShieldMissionBool())
			{
				shieldMissionBool = true;
				notifyMessage("Shield Power Mission Completed");
				ListOfCompletedMissions.add("Shield Power Mission "+" at Level "+MissionManagement.CurrentMissionPlayed );
				missionPref.setCompletedMissionValues(ListOfCompletedMissions);
				missionPref.setCompletedMission(i,"Shield Power Mission");
				missionPref.setShieldMissionBool(shieldMissionBool);
				missionPref.setShieldIncRatio(missionPref.getShieldIncRatio()+1);
				missionCounter();
			}
		}
		
	}



	/**
	 * Compares tornadoCounter, raised by each tornado pickup.
	 */
	private void tornadoMission(int i) {
		
		if(tornadoCounter>=MissionManagement.tornadoPowerComplete)
		{
			if(!missionPref.getTornadoMissionBool())
			{
				tornadoMissionBool = true;
				notifyMessage("Tornado Power Mission Completed");
				ListOfCompletedMissions.add("Tornado Power Mission "+" at Level "+MissionManagement.CurrentMissionPlayed );
				missionPref.setCompletedMissionValues(ListOfCompletedMissions);
				missionPref.setCompletedMission(i,"Tornado Power Mission");
				missionPref.setTornadoMissionBool(tornadoMissionBool);
				missionPref.setTornadoIncRatio(missionPref.getTornadoIncRatio()+1);
				missionCounter();
			}
		}
		
		
	}



	/**
	 * lukaSaveCounter counts luka save shapes passed; a hit removes the save shape first, so hit
	 * obstacles never count.
	 */
	private void lukaEscapeMission(int i) {
		
		if(lukaSaveCounter>=MissionManagement.lukaEscapeComplete)
		{
			if(!missionPref.getLukaEscapeMissionBool())
			{
				lukaEscapeMissionBool = true;
				notifyMessage("Luka Escape Mission Completed");
				ListOfCompletedMissions.add("Luka Escape Mission "+" at Level "+MissionManagement.CurrentMissionPlayed );
				missionPref.setCompletedMissionValues(ListOfCompletedMissions);
				missionPref.setCompletedMission(i,"Luka Escape Mission");
				missionPref.setLukaEscapeMissionBool(lukaEscapeMissionBool);
				missionPref.setLukaIncRatio(missionPref.getLukaIncRatio()+1);
				missionCounter();
			}
		}
		
		
	}
	/**
	 * pitfallSaveCounter counts tiles removed in detectCollision because the actor touched their
	 * pitfall-saver shape.
	 */
	private void PitFallSaveMission(int i) {
		if(pitfallSaveCounter>=MissionManagement.pitfallSaveComplete)
		{
			if(!missionPref.getPitFallCollMissionBool())
			{
				pitfallSaveMissionBool = true;
				notifyMessage("Pitfall Save mission Completed");
				ListOfCompletedMissions.add("Pitfall Save mission "+" at Level "+MissionManagement.CurrentMissionPlayed );
				missionPref.setCompletedMissionValues(ListOfCompletedMissions);
				missionPref.setCompletedMission(i,"Pitfall Save mission");
				missionPref.setPitFallCollMissionBool(pitfallSaveMissionBool);
				missionPref.setPitfallIncRatio(missionPref.getPitfallIncRatio()+1);
				missionCounter();
			}
		}
		
	}
	/**
	 * powerCounter includes fly, magnet, shield and tornado pickups.
	 */
	private void powerCollectorMission(int i) {
		
		if(powerCounter>=MissionManagement.powerComplete)
		{
			if(!missionPref.getPowerCollMissionBool())
			{
				powerCollectMissionBool = true;
				notifyMessage("Power Collector Mission Completed");
				ListOfCompletedMissions.add("Power Collector Mission "+" at Level "+MissionManagement.CurrentMissionPlayed );
				missionPref.setCompletedMissionValues(ListOfCompletedMissions);
				missionPref.setCompletedMission(i,"Power Collector Mission");
				missionPref.setPowerCollMissionBool(powerCollectMissionBool);
				missionPref.setPowerCollIncRatio(missionPref.getPowerCollIncRatio()+1);
				missionCounter();
			}
		}
	}
	
	/**
	 * flypowerCounter counts fly pickups only.
	 */
	private void flyPowerCollectorMission(int i) {		
		if(flypowerCounter>=MissionManagement.flyPowerComplete)
		{
			if(!missionPref.getflyPowerCollMissionBool())
			{
				flyPowerCollectMissionBool = true;
				notifyMessage("Fly Power Mission Completed");
				ListOfCompletedMissions.add("Fly Power Mission "+" at Level "+MissionManagement.CurrentMissionPlayed );
				missionPref.setCompletedMissionValues(ListOfCompletedMissions);
				missionPref.setCompletedMission(i,"Fly Power Mission");
				missionPref.setflyPowerCollMissionBool(flyPowerCollectMissionBool);
				missionPref.setflyPowerIncRatio(missionPref.getflyPowerIncRatio()+1);
				missionCounter();
			}
		}
	}

	/**
	 * Uses a strict comparison: a threshold of 5 needs 6 traps passed.
	 */
	private void trapSaveMission(int i) {
		if(trapSaveCounter > MissionManagement.trapSaveComplete){
			if(!missionPref.getTrapMissionBool())
			{
				trapSaveMissionBool = true;
				notifyMessage("Trap Save Mission Completed");
				ListOfCompletedMissions.add("Trap Save Mission "+" at Level "+MissionManagement.CurrentMissionPlayed );
				missionPref.setCompletedMissionValues(ListOfCompletedMissions);
				missionPref.setCompletedMission(i,"Trap Save Mission");
				missionPref.setTrapMissionBool(trapSaveMissionBool);
				missionPref.setTrapIncRatio(missionPref.getTrapIncRatio()+1);
				missionCounter();
			}
		}
	}
	
	/**
	 * Reads scoreCounter as it stands, which hits can lower again, but completion is stored the
	 * first time it reaches the threshold.
	 */
	private void ScoreMission(int i) {
		
		if(scoreCounter>=MissionManagement.scoreComplete)
		{
			if(!missionPref.getScoreMissionBool())
			{
				scoreMissionBool = true;
				notifyMessage("Score Mission Completed");
				ListOfCompletedMissions.add("Score Mission "+" at Level "+MissionManagement.CurrentMissionPlayed );
				missionPref.setCompletedMissionValues(ListOfCompletedMissions);
				missionPref.setCompletedMission(i,"Score Mission");
				missionPref.setScoreMissionBool(scoreMissionBool);
				missionPref.setScoreIncRatio(missionPref.getScoreIncRatio()+1);
				missionCounter();
				
			}
		}
	}
	
	/**
	 * doubleJumpCounter is compared as is; this class never raises it.
	 */
	private void DoubleJumpMission(int i) {
		if(doubleJumpCounter>=MissionManagement.doubleJumComplete)
		{
			if(!missionPref.getDoubleJumpMissionBool())
			{
				doubleJumpMissionBool = true;
				notifyMessage("Double Jump Mission Completed");
				ListOfCompletedMissions.add("Double Jump Mission "+" at Level "+MissionManagement.CurrentMissionPlayed );
				missionPref.setCompletedMissionValues(ListOfCompletedMissions);
				missionPref.setCompletedMission(i,"Double Jump Mission");
				missionPref.setDoubleJumpMissionBool(doubleJumpMissionBool);
				missionPref.setdoubleJumpIncRatio(missionPref.getdoubleJumpIncRatio()+1);
				missionCounter();
			}
		}
	}
	
	private void DistanceMission(int i) {
		// The float distance is truncated, so a threshold of 100 is met after about 1000 update
		// calls.
		if((int)(distanceCounter)>=MissionManagement.distanceComplete)
		{
			if(!missionPref.getDistanceMissionBool())
			{
				distanceMissionBool = true;
				notifyMessage("Distance Mission Completed");
				ListOfCompletedMissions.add("Distance Mission "+" at Level "+MissionManagement.CurrentMissionPlayed );
				missionPref.setCompletedMissionValues(ListOfCompletedMissions);
				missionPref.setCompletedMission(i,"Distance Mission");
				missionPref.setDistanceMissionBool(distanceMissionBool);
				missionPref.setDistanceIncRatio(missionPref.getDistanceIncRatio()+1);
				missionCounter();
				
			}
		}
	}
	
	/**
	 * coinCounter includes multiplier gains, so coins taken under a doubler fill it twice as fast.
	 */
	private void CoinMission(int i) {
		if(coinCounter>=MissionManagement.coinComplete)
		{
			if(!missionPref.getCoinMissionBool())
			{
			coinMissionBool = true;
			notifyMessage("Coin Mission Completed");
			ListOfCompletedMissions.add("Coin Mission "+" at Level "+MissionManagement.CurrentMissionPlayed );
			missionPref.setCompletedMissionValues(ListOfCompletedMissions);
			missionPref.setCompletedMission(i,"Coin Mission");
			missionPref.setCoinMissionBool(coinMissionBool);
			missionPref.setCoinIncRatio(missionPref.getCoinIncRatio()+1);
			missionCounter();
			}
		}
	}
	
	/**
	 * A later call within the two seconds replaces the text and restarts the window.
	 */
	public void notifyMessage(String string)
	{
		notifyTime=System.currentTimeMillis()+2000;
		notifyBool=true;
		CompleteMissionText = string;
	}
	
	private void missionCounter(){
		// Counts completions within a pack, capped at 2. The second one sets missionCompleteBool,
		// so a pack needs two of its three missions.
		// The completion just stored leaves the list, so the next one is stored alone.
		ListOfCompletedMissions.clear();
		if(missionPref.getPrevMissionCounter()<2)
		{
			missionPref.setPrevMissionCounter(missionPref.getPrevMissionCounter()+1);	
			if(missionPref.getPrevMissionCounter()>1 && !missionCompleteBool)
			{
				if(missionPref.getCurrentMissionNo()<=10)
					missionCompleteBool = true;
			}
		}
	}
	/**
	 * Advances only when two missions are done and the mission number is below 10: number and pack
	 * are raised and stored, flags reset, MissionManagement rebuilds currentMissionNames, each new
	 * name is stored with slot -1, updateMission scales those thresholds, and the completion count
	 * returns to 0. In any other case the else branch sets the in-memory mission number to 1
	 * without storing it.
	 */
	public void updateLevelOfGame(){
		if(MissionManagement.CurrentMissionPlayed<10 && missionPref.getPrevMissionCounter()>=2)
		{
			MissionManagement.CurrentMissionPlayed ++;
			missionPref.setCurrentMissionNo(MissionManagement.CurrentMissionPlayed);
			resetMissionBool();
			MissionPack++;
			missionPref.setMissionPack(MissionPack);
			MissionManagement.currentMissionNames.clear();
			missionManagement.setMission();
			for (String name : MissionManagement.currentMissionNames)
				missionPref.setCompletedMission(-1, name);
			updateMission();
			missionPref.setPrevMissionCounter(0);
		}
		else
			MissionManagement.CurrentMissionPlayed = 1;
	}
	/**
	 * Thresholds are stored under each mission's display name, so these strings must match those
	 * in the checks and in updateMission exactly, including the lower-case m in "Pitfall Save
	 * mission".
	 */
	private void getMissionCompleteValue(){
		MissionManagement.coinComplete = (missionPref.getMissionCompleteCounter("Coin Mission"));
		MissionManagement.distanceComplete = (missionPref.getMissionCompleteCounter("Distance Mission"));
		MissionManagement.powerComplete = (missionPref.getMissionCompleteCounter("Power Collector Mission"));
		MissionManagement.doubleJumComplete = (missionPref.getMissionCompleteCounter("Double Jump Mission"));
		MissionManagement.scoreComplete = (missionPref.getMissionCompleteCounter("Score Mission"));
		MissionManagement.trapSaveComplete = (missionPref.getMissionCompleteCounter("Trap Save Mission"));
		MissionManagement.pitfallSaveComplete = (missionPref.getMissionCompleteCounter("Pitfall Save mission"));
	    MissionManagement.lukaEscapeComplete = (missionPref.getMissionCompleteCounter("Luka Escape Mission"));
		MissionManagement.tornadoPowerComplete = (missionPref.getMissionCompleteCounter("Tornado Power Mission"));
		MissionManagement.shieldPowerComplete = (missionPref.getMissionCompleteCounter("Shield Power Mission"));
		MissionManagement.coin2xComplete = (missionPref.getMissionCompleteCounter("Coin2x Mission"));
		MissionManagement.coin3XComplete = (missionPref.getMissionCompleteCounter("Coin3x Mission"));
		MissionManagement.flyPowerComplete = (missionPref.getMissionCompleteCounter("Fly Power Mission"));
		MissionManagement.unlockPandaComplete = (missionPref.getMissionCompleteCounter("Panda Unlock Mission"));
	}
	/**
	 * For each mission in the current pack, adds threshold times the stored ratio and stores the
	 * result: a coin threshold of 100 with ratio 1 becomes 200, and with ratio 2 at a later
	 * advance 600. Missions outside the pack keep their thresholds.
	 */
	public void updateMission(){
		if(MissionManagement.currentMissionNames.contains("Coin Mission"))
		{
			
			MissionManagement.coinComplete += MissionManagement.coinComplete*missionPref.getCoinIncRatio();
			missionPref.setMissionCompleteCounter(MissionManagement.coinComplete,"Coin Mission");
		}
		if(MissionManagement.currentMissionNames.contains("Distance Mission"))
		{
			
			MissionManagement.distanceComplete+=MissionManagement.distanceComplete*missionPref.getDistanceIncRatio();
			missionPref.setMissionCompleteCounter(MissionManagement.distanceComplete,"Distance Mission");
		}
		if(MissionManagement.currentMissionNames.contains("Double Jump Mission"))
		{
			
			MissionManagement.doubleJumComplete += MissionManagement.doubleJumComplete*missionPref.getdoubleJumpIncRatio();
			missionPref.setMissionCompleteCounter(MissionManagement.doubleJumComplete,"Double Jump Mission");
		}
		if(MissionManagement.currentMissionNames.contains("Score Mission"))
		{
			
			MissionManagement.scoreComplete += MissionManagement.scoreComplete*missionPref.getScoreIncRatio();
			missionPref.setMissionCompleteCounter(MissionManagement.scoreComplete,"Score Mission");
		}
		if(MissionManagement.currentMissionNames.contains("Trap Save Mission"))
		{
			
			MissionManagement.trapSaveComplete += MissionManagement.trapSaveComplete*missionPref.getTrapIncRatio();
			missionPref.setMissionCompleteCounter(MissionManagement.trapSaveComplete,"Trap Save Mission");
		}
		if(MissionManagement.currentMissionNames.contains("Power Collector Mission"))
		{
			
			MissionManagement.powerComplete += MissionManagement.powerComplete*missionPref.getPowerCollIncRatio();
			missionPref.setMissionCompleteCounter(MissionManagement.powerComplete,"Power Collector Mission");
		}

		if(MissionManagement.currentMissionNames.contains("Pitfall Save mission"))
		{
			
			MissionManagement.pitfallSaveComplete += MissionManagement.pitfallSaveComplete*missionPref.getPitfallIncRatio();
			missionPref.setMissionCompleteCounter(MissionManagement.pitfallSaveComplete,"Pitfall Save mission");
		}
		if(MissionManagement.currentMissionNames.contains("Luka Escape Mission"))
		{
			
			MissionManagement.lukaEscapeComplete += MissionManagement.lukaEscapeComplete*missionPref.getLukaIncRatio();
			missionPref.setMissionCompleteCounter(MissionManagement.lukaEscapeComplete,"Luka Escape Mission");
		}
		if(MissionManagement.currentMissionNames.contains("Tornado Power Mission"))
		{
			
			MissionManagement.tornadoPowerComplete += MissionManagement.tornadoPowerComplete*missionPref.getTornadoIncRatio();
			missionPref.setMissionCompleteCounter(MissionManagement.tornadoPowerComplete,"Tornado Power Mission");
		}
		if(MissionManagement.currentMissionNames.contains("Shield Power Mission"))
		{
			
			MissionManagement.shieldPowerComplete += MissionManagement.shieldPowerComplete*missionPref.getShieldIncRatio();
			missionPref.setMissionCompleteCounter(MissionManagement.shieldPowerComplete,"Shield Power Mission");
		}
		if(MissionManagement.currentMissionNames.contains("Coin2x Mission"))
		{	
			MissionManagement.coin2xComplete += MissionManagement.coin2xComplete*missionPref.getCoin2xIncRatio();
			missionPref.setMissionCompleteCounter(MissionManagement.coin2xComplete,"Coin2x Mission");
		}
		if(MissionManagement.currentMissionNames.contains("Coin3x Mission"))
		{
			
			MissionManagement.coin3XComplete += MissionManagement.coin3XComplete*missionPref.getCoin3xIncRatio();
			missionPref.setMissionCompleteCounter(MissionManagement.coin3XComplete,"Coin3x Mission");
		}
		if(MissionManagement.currentMissionNames.contains("Fly Power Mission"))
		{
			
			MissionManagement.flyPowerComplete += MissionManagement.flyPowerComplete*missionPref.getflyPowerIncRatio();
			missionPref.setMissionCompleteCounter(MissionManagement.flyPowerComplete,"Fly Power Mission");
		}

		if(MissionManagement.currentMissionNames.contains("Panda Unlock Mission"))
		{
			
			MissionManagement.unlockPandaComplete += MissionManagement.unlockPandaComplete*missionPref.getPandaIncRatio();
			missionPref.setMissionCompleteCounter(MissionManagement.unlockPandaComplete,"Panda Unlock Mission");
		}
	}
	/**
	 * Each pass builds one chunk of tiles with one coin batch and, through ObjectsPlacing, its
	 * bonuses and obstacles; trapcoming rises once per call however many chunks are built.
	 */
	public  void generateBamboo(float posx, int type, int phase) {
				
		 firstTile = posx;
		 trapcoming++;
		// builds platforms until one screen width past posx is covered
		while (firstTile < frustrumwidth +posx) {
			if(phase==1)
			{
				bamboosPos_Y = -1f;
			}
			else
			{
				bamboosPos_Y = -1f;
			}
			// The type 4 tile's shield shape sits 100 below the platform line; updateBamboos keeps
			// that offset each frame.
			Bamboos bambooSheild = new Bamboos(firstTile, bamboosPos_Y, bambootype4);
			bambooSheild.updateSheild(firstTile, bamboosPos_Y-100);
			Bamboos bamboo1 = new Bamboos(firstTile, bamboosPos_Y, bambootype1);	
			bambooarlst.add(bambooSheild);
			// The type 5 tile sits 20 right of the chunk start, the offset updateBamboos also uses
			// for its pitfall-saver shape.
			Bamboos pitfalSaver = new Bamboos(firstTile+20.0f, bamboosPos_Y, bambootype5);
			bambooarlst.add(pitfalSaver);
			bambooarlst.add(bamboo1);
			// Middle tiles are 64 wide, so 20 to 30 of them span 1280 to 1920.
			numOfMiddleTile = MathUtils.random(20, 30);
					
			// The coin batch starts between 128 past the chunk start and 192 before the last
			// middle tile: with 20 middle tiles, from firstTile+128 to firstTile+1088.
			coinRandomX = MathUtils.random(firstTile+128.0f, firstTile+(numOfMiddleTile*64)-192.0f);
			generateCoin(coinRandomX);
			for (int i = 0; i < numOfMiddleTile; i++) {								
						Bamboos bamboo2 = new Bamboos(firstTile + (i * 64) + 64,																	
								bamboosPos_Y, bambootype2);
						bambooarlst.add(bamboo2);
					// After the loop this is the x of the last middle tile, firstTile + 64n.
					secondTile = firstTile + (i * 64) + 64;
			}
			thirdTile = secondTile + 64.0f;
					
				Bamboos bamboo3 = new Bamboos(thirdTile, bamboosPos_Y,bambootype3);
						bambooarlst.add(bamboo3);
			
			// ObjectsPlacing also moves firstTile to the next chunk start; without that the while
			// condition would never change.
			ObjectsPlacing(firstTile, secondTile,bamboosPos_Y, bamboo3,trapcoming);	
		}
		// Start of the chunk that would come next, where updateBamboos continues.
		lastposPlateform = firstTile;
	}

	/**
	 * Bonuses are drawn first because generateBonus sets generateBonusState, which the web, luka,
	 * trap and fire jump generators then test. With 20 middle tiles endX is startX+1280, so
	 * bonuses start between startX and startX+512 and a trap lies between startX+256 and
	 * startX+1024.
	 */
	private void ObjectsPlacing(float startX,float endX,float baseY,Bamboos gbambboo,int trapcoming) {
		bonusRandomX = MathUtils.random(startX, endX - 768.0f);
		lifeRandomX = bonusRandomX;
		generateBonus(bonusRandomX,140+baseY, false);
		// The web's x range ends at a fixed 1024, not at the chunk end.
		webRandomX = MathUtils.random(firstTile ,1024.0f);
		webRandomY = MathUtils.random(400,450);
		generateWebObstacle(webRandomX, webRandomY);
		// Traps are considered from the third generateBamboo call on.
		if(trapcoming>2){
				trapRandomX = MathUtils.random(startX + 256.0f, endX-256.0f);
			generateTrap(trapRandomX,116+baseY);
		}
		// With a trap just placed, the fire jump keeps clear of it: 192 before the trap when the
		// trap is more than 640 into the chunk (and then only above score 2000), otherwise 384
		// after it. Without a trap it goes 256 to 960 into the chunk.
		if(trapcomingBool){
			if(trapRandomX>startX+640.0f)
			{
				if(scoreCounter>2000){
					generateFireJump(trapRandomX-192.0f, baseY+110 );}
				trapcomingBool =false;
			}
			else
			{
				generateFireJump(trapRandomX+384.0f, baseY+110 );
				trapcomingBool =false;
			}
		}else{
			fireJumpRandomX = MathUtils.random(startX+256.0f, startX+960.0f);
			generateFireJump(fireJumpRandomX, baseY+110 );
		}
		powerRandomX = MathUtils.random(startX ,startX+960.0f);
		gapBetweenTiles = 256.0f;
		// The next chunk begins after the last middle tile, the end tile's width and a 256 gap.
		firstTile = secondTile + (gbambboo.bambooWidth) + gapBetweenTiles;
	}

	
	/**
	 * Per-frame step: surprise power or fly lift, fly timeout, save-me gem, timers, power-up
	 * request, speeds, layers, tiles, rain, actor clamp and spin, actor update, collisions, then
	 * each list moves and culls, with mission and save-me checks last. Collisions run before the
	 * lists move, so objects are tested at the positions of the previous frame's move.
	 */
	public void update(float delta) {
		// On the first frame in playing state 1, a surprise power stored by an earlier run is
		// applied once, and that frame skips the lift below.
		if(IsSurprisePowerActivated==true && RunnerPlayingScreen.state ==1 && checkSurprisePowerBool)
		{
			checkSurprisePowerBool = false;
			IsSurprisePowerActivated = false;
			missionPref.setSurprisePowerStatus(IsSurprisePowerActivated);
			setRandomSurprisePower();
		}
		else
		{
			if (powerActor) {
				
				Actor.check = false;
					// Lifts while below 356, so from y 100 it stops at 356 after 16 frames.
					if (actorObj.actor_Y < 356) {
					actorObj.actor_Y += 16;
				}
			}
			if(Flytime < System.currentTimeMillis() && index!=0)
			{
				powerActor= false;
				Actor.check = true;
			}
				
		}
		
		// Ends flight once Flytime has passed, whatever index is.
		if(Flytime < System.currentTimeMillis())
		{
				powerActor= false;
				Actor.check = true;
		}
		
		
		
		updateSaveMeGem();
		updateLocalTimeOfPower();
		distanceCounter += 0.1f;
		// After the first, earthquakes come every 25 to 30 seconds.
		if(timerForEarthQuake<System.currentTimeMillis())
		{
			randomtimeValue = MathUtils.random(25000, 30000);
			generateEarthQuake();
			timerForEarthQuake = System.currentTimeMillis()+randomtimeValue;
		}
		// Asks for a power-up only while none of the six pickup kinds is on screen;
		// generatePowerUps adds score, timer and bonus-state gates, so most frames place nothing.
		if (!flyPowerBool && !magnetPowerBool && !shieldPowerBool && !tornadoPowerBool && !coinTriplerBool && !coinDoublerBool)
		{
			generatePowerUps_New();
		}

		// The arguments are overwritten inside; the call works from gameSpeed and stores its
		// results in the fields.
		moovingSpeedLayers(speed1, speed2, speed3, speed4,obstacleSpeed);
		updateLayers();
		// delta feeds only stateTime; all movement is in units per frame, so scroll speed follows
		// frame rate.
		stateTime += delta;
				updateBamboos();
				if(rainingtime<System.currentTimeMillis())
				{
					spawnRaindrop();
				}
					
	// Once actor_X reaches 160 it is set back to 105.
	if (actorObj.actor_X >= 160) {
			actorObj.actor_X = 105;
		}
	// Spins the drawn actor 10 degrees per frame during a double jump and resets the angle
	// otherwise.
	if(Actor.doubleJump)
	{
		WorldRenderer.rotation-=10f;
	}
	else
	{
		WorldRenderer.rotation=0.0f;
	}
		actorObj.update(actorObj.actor_X, actorObj.actor_Y);

		detectCollision(); // checks the actor against platforms, pickups and obstacles
		updateJump(collision,1);
		update_fire();
		update_WebObstacle();
		update_Bonus();
		update_Power();
		updateTrap();
		updateLuka();
		updateFireJump();
		updateStartingPoint();
		updateNegativePoints();
		updatePositivePoints();
		updateLifeMark();
		updatePatternCoin();
		update_Power_Magnet();
		update_Power_Shield();
		update_Power_Tornado();
		update_CoinDoubler();
		update_CoinTripler();
		update_Power_Surprise();
		// Mission checks run at most every two seconds.
		if(timeToRecallMission<System.currentTimeMillis())
		{
			checkMissionManagement();	
		}
		if(saveMeGenerateTime< System.currentTimeMillis())
		{
			setSaveMeGeneratingTime();
		}
	}

	/**
	 * Places the gem two gem widths left of the latest powerRandomX, at the actor's current
	 * height.
	 */
	private void generateSaveMeGem() {
		saveMeGemBool = true;
		saveMeGemX = (powerRandomX-RunnerAssets.saveMeGem.getRegionWidth()*2);
		saveMeGemY = actorObj.actor_Y;
	}
	/**
	 * The hit box is the region size divided by 1.3, so a 64-unit region gives about 49.2.
	 */
	private void updateSaveMeGem(){
		if(saveMeGemBool)
		{
			saveMeGemX-=obstacleSpeed;
			saveMeGemRectangle.set(saveMeGemX, saveMeGemY, RunnerAssets.saveMeGem.getRegionWidth()/1.3f, RunnerAssets.saveMeGem.getRegionHeight()/1.3f);
		}
	}
	/**
	 * Collecting moves the gem 200 behind the actor and 100 below the screen so it cannot overlap
	 * again, and adds one persisted gem.
	 */
	private void collisionSaveMeGem(){
		if(actorObj.actorRectObj.overlaps(saveMeGemRectangle)){
			saveMeGemX = actorObj.actor_X - 200f;
			saveMeGemY = -100f;
			missionPref.setSaveMeGem(missionPref.getSaveMeGem()+1);
			saveMeGemBool = false;
			saveMeGemRectangle.set(saveMeGemX, saveMeGemY, RunnerAssets.saveMeGem.getRegionWidth()/1.3f, RunnerAssets.saveMeGem.getRegionHeight()/1.3f);
		}
	}
	/**
	 * Only stored value 5 does anything: it starts flight as a fly pickup does, lasting the
	 * purchased fly time plus flyPowerUpTime; other values grant nothing.
	 */
	private void setRandomSurprisePower(){
		switch (missionPref.getSurprizePower()) {
		case 5:
			Flytime = powerPurchase.getCurrentPowerTime("Fly Power") + System.currentTimeMillis() + flyPowerUpTime;
			powerActor= true;
			flyPowerBool = false;
			break;
		}
	}
	
	/**
	 * Draws coinDoubler or coinTripler with MathUtils.random(5, 6), both ends inclusive, and hands
	 * it to the matching generator, which applies its own score and timer gates.
	 */
	private void  generateCoinMultiplierPower(){

		do{
			oldPowerCoin = currentPowerNoCoin;
			currentPowerNoCoin = MathUtils.random(coinDoubler,coinTripler);
			if(oldPower == currentPowerNoCoin)
				oldPowerCounterCoin++;
			else
				oldPowerCounterCoin =2;
		}while(oldPowerCounterCoin>2);

		switch(currentPowerNoCoin){
			case coinDoubler : 	generateCoinDoublerPower();
				break;
			case coinTripler : 	generateCoinTriplerPower();
				break;	
		}
	
	}
	
	/**
	 * Redraws while the count exceeds 2: a draw equal to the previous number pushes the count to 3
	 * and forces another draw, and any different draw resets it to 2 and ends the loop, so each
	 * call yields a number different from the last call's.
	 */
	private void  generatePowerUps_New(){
		do{
			oldPower = currentPowerNo;
			currentPowerNo = MathUtils.random(1,7);
			if(oldPower == currentPowerNo)
				oldPowerCounter++;
			else
				oldPowerCounter =2;
		}while(oldPowerCounter>2);
		generatePowerUps(currentPowerNo);
	
	}
	/**
	 * Besides the score threshold, fly, magnet, shield and tornado must all have expired and
	 * generateBonusState must be -2, 0, 1, 2 or 4; coin multiplier timers are not checked here.
	 */
	private void generatePowerUps(int powerNo)
	{
		if(scoreCounter>powerGenerationScore &&  Flytime< System.currentTimeMillis() && magnetEnableTime<System.currentTimeMillis() && Shieldtime<System.currentTimeMillis() && TornadoTime<System.currentTimeMillis() && (generateBonusState==-2 || generateBonusState ==0 ||generateBonusState ==4 ||generateBonusState ==1 || generateBonusState==2))
		{
			// The step becomes 1 on the first placement and stays 1, so the threshold goes 1000,
			// 2000, 3000, one step per placement.
			if(powerGenerationIncRatio==0)
			{
				powerGenerationIncRatio = powerGenerationIncRatio+1;
			}
			else
			{
				powerGenerationIncRatio=1;
			}
			powerGenerationScore += powerGenerationIncRatio*1000;
			// The threshold is raised even for number 7, whose box has further conditions, so it
			// can rise without a pickup appearing.
			settingPowerUpPosition(powerNo);
		}
	}
	
	/**
	 * Places the pickup at the latest powerRandomX, 230 above the platform line, and sets its
	 * on-screen flag so update stops requesting more.
	 */
	private void settingPowerUpPosition(int powerNo){
		switch(powerNo){
		case magnetPower: 
						magnetPowerBool = true;
						FireObstacle powerObj = new FireObstacle(powerRandomX, bamboosPos_Y+230);
						power_arrlist_magnet.add(powerObj);
						break;
		case flyPower: 	flyPowerBool = true;
						FireObstacle flypowerObj = new FireObstacle(powerRandomX, bamboosPos_Y+230);
						power_arrlist.add(flypowerObj);
			break;
		case shieldPower: 
						shieldPowerBool = true;
						FireObstacle shieldpowerObj = new FireObstacle(powerRandomX, bamboosPos_Y+230);
						shield_power_arrlist.add(shieldpowerObj);
			break;
		case tornadoPower: 
						tornadoPowerBool = true;
						FireObstacle tornadopowerObj = new FireObstacle(powerRandomX, bamboosPos_Y+230);
						tornado_power_arrlist.add(tornadopowerObj);
			break;
		case coinDoubler: 
						coinDoublerBool = true;
						FireObstacle coin2xpowerObj = new FireObstacle(powerRandomX, bamboosPos_Y+230);
						coinDoubler_power_arrlist.add(coin2xpowerObj);
			break;
		case coinTripler: 
						coinTriplerBool = true;
						FireObstacle coin3xpowerObj = new FireObstacle(powerRandomX, bamboosPos_Y+230);
						coinTripler_power_arrlist.add(coin3xpowerObj);
			break;	
		case surpriseBoxPower: 
						generateSurpriseBox();
			break;	
		}
		
	}
	public  void updateLocalTimeOfPower()
	{
		fly_powerUp_time_local = (Flytime - System.currentTimeMillis())/1000;
		magnet_powerUp_time_local = (magnetEnableTime - System.currentTimeMillis())/1000;		
		shieldTimeLocal =(Shieldtime - System.currentTimeMillis())/1000;
		tornadoTimeLocal = (TornadoTime - System.currentTimeMillis())/1000;
	}
	/**
	 * Moves each tile by tilesSpeed, re-derives its shield and pitfall-saver shapes from the new
	 * x, and drops it once x plus 1.5 widths is below 0; lastposPlateform moves with the tiles,
	 * and a new chunk is built there once it is within frustrumwidth of 0.
	 */
	private void updateBamboos() {
		for (int i = 0; i < bambooarlst.size(); i++) {
			Bamboos bamboosTemp = bambooarlst.get(i);
			bamboosTemp.BambooPosX -= tilesSpeed;
			bamboosTemp.update(bamboosTemp.BambooPosX, bamboosTemp.BamboosY, bambooarlst.size());
			bamboosTemp.updateSheild(bamboosTemp.BambooPosX, bamboosTemp.BamboosY-100);
			bamboosTemp.updatePitFallSaver(bamboosTemp.BambooPosX+20.0f, bamboosTemp.BamboosY-100);
			if (bamboosTemp.BambooPosX + (1.5f*bamboosTemp.bambooWidth) < 0 ) {
				bambooarlst.remove(bamboosTemp);
				// The next tile has moved into this index, so it is scrolled next.
				i--;
			}
			bambooarlst.trimToSize();

		}
		lastposPlateform-=tilesSpeed;
		if(lastposPlateform-frustrumwidth <=0)
			generateBamboo(lastposPlateform, 2, 2);
	}

	/**
	 * Records the overlapping tile, removes tiles whose pitfall-saver shape the actor touches and
	 * tiles whose right edge has passed x 0, then runs each pickup and obstacle test.
	 */
	private void detectCollision() {
		// Pulls the actor down 16 per frame while index is 0 and no tornado is active.
		if (index == 0) {
			if(TornadoTime<System.currentTimeMillis())
			{
			actorObj.actor_Y-= 16;
			}
		}
		for (int i = 0; i < bambooarlst.size(); i++) {
			Bamboos bamboosTempObj = bambooarlst.get(i);
			if (actorObj.actorRectObj.overlaps(bamboosTempObj.bambooRect)) {
				index = i;
			}
			// Touching a tile's pitfall-saver shape removes that tile itself from the list and
			// counts one save.
			if (actorObj.actorRectObj.overlaps(bamboosTempObj.pitFallSaveRectangle)) {
				bambooarlst.remove(bambooarlst.get(i));
				pitfallSaveCounter++;
			}
			if (bamboosTempObj.BambooPosX + bamboosTempObj.bambooWidth - 1 < 0) {
				bambooarlst.remove(bamboosTempObj);
			}
		}

		// Order matters where tests share state: coins are collected before the magnet pulls the
		// rest, and collisionTrap's stun check runs before collisionLuka can set traptime, so a
		// luka stun takes effect the next frame.
		coinCollision();
		patternCoinCollision();
		bonusCollision();
		collisionMagnet();
		collisionPower();
		collisionShield();
		collisionTornado();
		collisionCoinDoubler();
		collisionCoinTripler();
		collisionSaveMeGem();
		collisionInsect();
		collisionTrap();
		collisionLuka();
		collisionCactus();
		collisionSurprisePower();
	}

	/**
	 * Parallax speeds are a fifth, a third and two thirds of gameSpeed, so at 6 they are 1.2, 2
	 * and 4, and speed4 is a fixed 8. The increase applies only below 20, so the last step can go
	 * just past it, for example 19.999 to 20.002.
	 */
	public void moovingSpeedLayers(float speed1in, float speed2in, float speed3in, float speed4in, float obstacleSpeedin) {
		 speed1in = gameSpeed/5.0f;
		 speed2in = gameSpeed/3.0f;
		 speed3in = gameSpeed/1.5f;
		 speed4in = 8.0f;
		obstacleSpeedin = gameSpeed;
		tilesSpeed = gameSpeed;
		if(gameSpeed<20f)
			gameSpeed += increaseGameSpeed;
	
		speed1 = speed1in;
		speed2 = speed2in;
		speed3 = speed3in;
		speed4 = speed4in;
		obstacleSpeed = obstacleSpeedin;
	}

	/**
	 * Moves the layers 2, 3, 4 and 7 units per frame whatever gameSpeed is. A copy wraps to
	 * frustrumwidth once x + 1024 minus 4 (6 or 12 for later layers) is below 0: layer1x from 0
	 * reaches -1022 after 511 frames and jumps to 1024 while newlayer1x is at 2.
	 */
	private void updateLayers() {

		 layer1x -= 2.0f;
		 layer2x -= 3.0f;
		 layer3x -= 4.0f;

		gamewaveX -= 7.0f;
		
		 newlayer1x -= 2.0f;
		 newlayer2x -= 3.0f;
		 newlayer3x -= 4.0f;

		newgameWaveX -= 7.0f;
		
		 if (layer1x + frustrumwidth - 4 < 0) {
			 layer1x = frustrumwidth;
		}
		 if (newlayer1x + frustrumwidth - 4 < 0) {
			countersecond += 1.0f;
			newlayer1x = frustrumwidth;
		 }
		if (layer2x + frustrumwidth - 4 < 0) {
			layer2x = frustrumwidth;
		}
		if (newlayer2x + frustrumwidth - 4 < 0) {
			newlayer2x = frustrumwidth;
		}
		if (layer3x + frustrumwidth - 6 < 0) {
			layer3x = frustrumwidth;
		}
		if (newlayer3x + frustrumwidth - 6 < 0) {
			newlayer3x = frustrumwidth;
		}
		if (gamewaveX + frustrumwidth - 12 < 0) {
			gamewaveX = frustrumwidth;
		}
		if (newgameWaveX + frustrumwidth - 12 < 0) {
			newgameWaveX = frustrumwidth;
		}
// distanceCounter grows by 0.1f a step, so it is compared in whole steps: every 100 steps.
if(Math.round(distanceCounter*10)%100 ==0){
		// Steps 1, 2, 3 and back to 1, so a full cycle takes 300 update calls.
		if(currentTheme<3){
		currentTheme++;
		}
		else{
			currentTheme=1;
		}
}
	}

	/**
	 * A touch starts a jump only while jumpState is true; actorObj.jump runs every frame with the
	 * current request, tile list and index, so an earlier jump carries on.
	 */
	private void updateJump(boolean colBool,int checkTrap) {
		if (jumpState) {
			if (Gdx.input.justTouched())
				{
					jumpState = false;
					jump_actor = true;
				}
			}
		actorObj.jump(jump_actor, bambooarlst, index, gameSpeed);
	}
	
	/**
	 * Removes bonuses whose life rectangle the actor touches, without scoring.
	 */
	private void collisionSpecialBonus(){
		for (int i = 0; i < bonus_arrlist.size(); i++) {
			FireObstacle specialBonusObj = bonus_arrlist.get(i);
			if (specialBonusObj.lifeRectangle.overlaps(actorObj.actorRectObj)) {
				bonus_arrlist.remove(specialBonusObj);
				bonus_arrlist.trimToSize();
			}
		}
	}
	private void collisionCactus(){
		for (int i = 0; i < jumpFire_arrlist.size(); i++) {
			FireObstacle jumpObj = jumpFire_arrlist.get(i);
			if (jumpObj.jump_Rect.overlaps(actorObj.actorRectObj)) {
				// Overlapping a jump obstacle forces a jump unless the screen was touched this
				// frame. springHit_arrlist marks the obstacle at the same index.
				jumpState= true;
					if(jumpState)
					{
						if (!Gdx.input.justTouched())
						{
							jumpState = false;
							jump_actor = true;
							springHit_arrlist.set(i, true);
						}
					}
					// The forced jump is applied at once unless actorObj.stopJump is set.
					if(!actorObj.stopJump)
					actorObj.jump(jump_actor, bambooarlst, index, gameSpeed);
							
				// The obstacle is not removed here, so the sound repeats each frame the actor
				// stays on it.
				if(missionPref.getMusic())
						worldListener.scoreDown();
				jumpFire_arrlist.trimToSize();
			}
		}
	}
	
	/**
	 * A hit counts only while the tornado is inactive: it costs 100 points and removes the luka
	 * from both lists. With a shield active the shield is used up; otherwise a one-second stun
	 * starts and RunnerPlayingScreen.life rises, or state 6 is set once life is already 2 or more.
	 */
	private void collisionLuka(){
		for (int i = 0; i < luka_arrlist.size(); i++) {
			FireObstacle lukaObj = luka_arrlist.get(i);
			if (lukaObj.lukaRectangle.overlaps(actorObj.actorRectObj) && TornadoTime<System.currentTimeMillis()) {
				obstacleCollisionCounter++;
				scoreCounter -=100;
				ShowScoreStr = ""+ String.valueOf(scoreCounter);
				if(missionPref.getMusic())
						worldListener.trap();
				luka_arrlist.remove(lukaObj);
				luka_arrlist.trimToSize();
				luka_savearrlist.remove(lukaObj);
				if(Shieldtime < System.currentTimeMillis())
				{
					traptime =System.currentTimeMillis()+1000;
					if(RunnerPlayingScreen.life>=2)
						RunnerPlayingScreen.state=6;
					else
						RunnerPlayingScreen.life++;
				}
				else
				{
					Shieldtime =0;
				}
			}
		}
		// Each save shape the actor touches counts one escape and is removed so it counts once.
		for (int i = 0; i < luka_savearrlist.size(); i++) {
			FireObstacle lukaSaveObj = luka_savearrlist.get(i);
			if (lukaSaveObj.lukaSaveRectangle.overlaps(actorObj.actorRectObj)) {
				
				luka_savearrlist.remove(lukaSaveObj);
				luka_savearrlist.trimToSize();
				lukaSaveCounter++;
			}
		}
	}

	/**
	 * As in collisionLuka, a hit needs the tornado inactive, costs 100 points, removes the trap
	 * from both lists and either uses up the shield or starts a stun; reaching state 6 here also
	 * gathers score ids. The else branch clears trapState and trapCollision for each trap not
	 * touched, so after the loop they reflect the last trap tested.
	 */
	private void collisionTrap() {
		for (int i = 0; i < trap_arrlist.size(); i++) {
			FireObstacle trapObj = trap_arrlist.get(i);
			if (trapObj.trap_Rect.overlaps(actorObj.actorRectObj) && TornadoTime<System.currentTimeMillis()) {
				obstacleCollisionCounter++;
				trapCollision=true;
				trapState =1;
				scoreCounter -=100;
				ShowScoreStr = ""+ String.valueOf(scoreCounter);
				if(missionPref.getMusic())
						worldListener.trap();
				trap_arrlist.remove(trapObj);
				trap_arrlist.trimToSize();
				// Removes the same object from the save list, which generateTrap fills with the
				// objects of trap_arrlist.
				trap_save_arrlist.remove(trapObj);
				trap_save_arrlist.trimToSize();
				if(Shieldtime < System.currentTimeMillis())
				{
					traptime =System.currentTimeMillis()+1000;
					if(RunnerPlayingScreen.life>=2)
						{
						RunnerPlayingScreen.state=6;
						GameOverThroughHeyZap();
						}
					else
						RunnerPlayingScreen.life++;
				}
				else
				{
					Shieldtime =0;
				}
			}
			else 
			{
				trapState =0;
				trapCollision= false;
			}
		}
		// A trap passed without a hit counts one save and leaves the list.
		for (int i = 0; i < trap_save_arrlist.size(); i++) {
			FireObstacle trapSaveObj = trap_save_arrlist.get(i);
			if (actorObj.actorRectObj.overlaps(trapSaveObj.trapObstacleSaveRect)) {
				trap_save_arrlist.remove(trapSaveObj);
				trap_save_arrlist.trimToSize();
				trapSaveCounter++;
			}
		}
		
		// During the stun moovingSpeedLayers still adds 0.003 before this resets speed to 0, so
		// when the stun ends gameSpeed is about 0.003 and the branch below replaces it with
		// slowGamespeed, 6: a hit drops the run back to starting speed.
		if(traptime >System.currentTimeMillis())
		{
			gameSpeed=0;
			 layer1x = 0;
			 newlayer1x = frustrumwidth;
			 
			 layer2x = 0;
			 newlayer2x = frustrumwidth;
			 
			 layer3x = 0;
			 newlayer3x = frustrumwidth;
			 
			 gamewaveX =0;
			 newgameWaveX = frustrumwidth;
		}
		else
		{
			
			if(gameSpeed<=1)
			{
			gameSpeed = slowGamespeed;

			}
			slowGamespeed = 6.0f;
		}
	}


	/**
	 * A web costs 100 points and shows a negative mark even with a shield or tornado active, since
	 * neither timer is checked; it is removed so it counts once.
	 */
	private void collisionInsect() {
		for (int i = 0; i < web_arrlist.size(); i++) {
			FireObstacle webObj = web_arrlist.get(i);
			if (webObj.Web_Rect.overlaps(actorObj.actorRectObj)) {
				scoreCounter-=100;
				generateNegativePoints();
				ShowScoreStr = ""+ String.valueOf(scoreCounter);
				if(missionPref.getMusic())
						worldListener.scoreDown();
				web_arrlist.remove(webObj);
				web_arrlist.trimToSize();
			}
		}
	}

	/**
	 * Combines the magnet pull and fly lift; its lift test uses <= 356, so from exactly 356 it
	 * lifts once more to 372.
	 */
	private void checkMagnetedOrPoweredActor() {
		if(magnetEnableTime>System.currentTimeMillis())
		{
			magnetCollision();
		}
		else
		{
			magnetedActor = false;
		}
		
		if(powerActor)
		{
			Actor.check = false;
				if (actorObj.actor_Y <= 356) {
					actorObj.actor_Y += 16;
			}
		}
		if(Flytime<System.currentTimeMillis())
		{
				powerActor= false;
				Actor.check = true;
		}
	}
	
	/**
	 * Flight lasts the purchased fly time plus flyPowerUpTime and counts toward both powerCounter
	 * and flypowerCounter.
	 */
	private void collisionPower() {
		for (int i = 0; i < power_arrlist.size(); i++) {
			FireObstacle powerObj = power_arrlist.get(i);
			if (powerObj.power_Rect.overlaps(actorObj.actorRectObj)) {
				Flytime =powerPurchase.getCurrentPowerTime("Fly Power") + System.currentTimeMillis()+ flyPowerUpTime;
				currentActivePower = flyPower;
				powerActor= true;
				flyPowerBool = false;
				power_arrlist.remove(powerObj);
				power_arrlist.trimToSize();
				powerCounter++;
				flypowerCounter++;
				if(missionPref.getMusic())
					worldListener.power();
				// Rewards flight with ten bonuses 60 apart from x 924 at y 356; the call also
				// redraws generateBonusState.
				generateBonus(frustrumwidth-100, 356f, true);
			}
		}
	}

	/**
	 * The pickup sound plays without the music check used by most other pickups.
	 */
	private void collisionMagnet() {
		for (int i = 0; i < power_arrlist_magnet.size(); i++) {
			FireObstacle magnetObj = power_arrlist_magnet.get(i);
			if (magnetObj.powerMagnetRectangle.overlaps(actorObj.actorRectObj)) {
				currentActivePower = magnetPower;
				power_arrlist_magnet.remove(magnetObj);
				powerCounter++;
				magnetedActor=true;
				magnetPowerBool = false;
				magnetEnableTime = powerPurchase.getCurrentPowerTime("Magnet Power") + System.currentTimeMillis() + magnetPowerUpTime;
				worldListener.power();
			}
		}
			// While the magnet lasts, coins near the actor are pulled each frame; once it ends
			// magnetedActor is cleared.
			if(magnetEnableTime>System.currentTimeMillis())
			{
				magnetCollision();
			}
			else
			{
				magnetedActor = false;
			}
	}
	
	/**
	 * Grants nothing now: it stores the activation, and a later World applies the power through
	 * setRandomSurprisePower.
	 */
	private void collisionSurprisePower() {
		for (int i = 0; i < surprise_power_arrlist.size(); i++) {
			FireObstacle surprizeObj = surprise_power_arrlist.get(i);
			if (surprizeObj.surpriseRectangle.overlaps(actorObj.actorRectObj)) {
				surprisePowerBool=true;
				IsSurprisePowerActivated = true;
				missionPref.setSurprisePowerStatus(IsSurprisePowerActivated);
				if(missionPref.getMusic())
						worldListener.power();
				surprise_power_arrlist.remove(surprizeObj);
			}
		}
	}

	/**
	 * While TornadoTime is in the future, trap and luka hits are ignored and the downward pull in
	 * detectCollision is off.
	 */
	private void collisionTornado() {
		for (int i = 0; i < tornado_power_arrlist.size(); i++) {
			FireObstacle tornadoObj = tornado_power_arrlist.get(i);
			if (tornadoObj.tornadoRectangle.overlaps(actorObj.actorRectObj)) {
				currentActivePower = tornadoPower;
				tornadoPowerBool = false;
				tornadoCounter++;
				tornado_power_arrlist.remove(tornadoObj);
				powerCounter++;
				TornadoTime =powerPurchase.getCurrentPowerTime("Tornado Power") + System.currentTimeMillis()+ tornadoUpTime;
				worldListener.power();
			}
		}
	}
	
	/**
	 * The shield absorbs one trap or luka hit, which sets Shieldtime to 0.
	 */
	private void collisionShield() {
		for (int i = 0; i < shield_power_arrlist.size(); i++) {
			FireObstacle shieldObj = shield_power_arrlist.get(i);
			if (shieldObj.shieldPowerRectangle.overlaps(actorObj.actorRectObj)) {
				currentActivePower = shieldPower;
				shieldPowerBool = false;
				shieldCounter++;
				shield_power_arrlist.remove(shieldObj);
				powerCounter++;
				Shieldtime =powerPurchase.getCurrentPowerTime("Shield Power") + System.currentTimeMillis()+ shieldUpTime;
				worldListener.power();
			}
		}
	}
	
	/**
	 * coinCollision tests Coin2XTime first, so with both multipliers active a coin counts 2.
	 */
	private void collisionCoinDoubler() {
		for (int i = 0; i < coinDoubler_power_arrlist.size(); i++) {
			FireObstacle coinDoublerObj = coinDoubler_power_arrlist.get(i);
			if (coinDoublerObj.coinDoublerRectangle.overlaps(actorObj.actorRectObj)) {
				coin2XCounter++;
				currentActivePower = coinDoubler;
				coinDoublerBool = false;
				Coin2XTime =powerPurchase.getCurrentPowerTime("Coin2X Power") + System.currentTimeMillis()+ coin2xUpTime;
				worldListener.power();
				coinDoubler_power_arrlist.remove(coinDoublerObj);
			}
		}
	}
	
	/**
	 * Collected coins count 3 while this lasts, unless a doubler is also active.
	 */
	private void collisionCoinTripler() {
		for (int i = 0; i < coinTripler_power_arrlist.size(); i++) {
			FireObstacle coinTriplerObj = coinTripler_power_arrlist.get(i);
			if (coinTriplerObj.coinTriplerRectangle.overlaps(actorObj.actorRectObj)) {
				coin3XCounter++;
				currentActivePower = coinTripler;
				coinTriplerBool = false;
				Coin3XTime = powerPurchase.getCurrentPowerTime("Coin3X Power") + System.currentTimeMillis()+ coin3xUpTime;
				worldListener.power();
				coinTripler_power_arrlist.remove(coinTriplerObj);
			}
		}
	}
	

	
	/**
	 * A bonus adds 100 points and shows a positive mark.
	 */
	private void bonusCollision() {
		for (int i = 0; i < bonus_arrlist.size(); i++) {
			FireObstacle bonusObj = bonus_arrlist.get(i);
			if (bonusObj.bonus_Rect.overlaps(actorObj.actorRectObj)) {
				scoreCounter+=100;
				generatePositivePoints();
				ShowScoreStr = String.valueOf(scoreCounter);
				if(missionPref.getMusic())
					worldListener.bonus();
				bonus_arrlist.remove(bonusObj);
				bonus_arrlist.trimToSize();
			}
		}
	}
	/**
	 * Pattern coins add 70 points but are not multiplied and do not add to coinCounter.
	 */
	private void patternCoinCollision() {
		for (int i = 0; i < patternCoin_arrlist.size(); i++) {
			FireObstacle fireObj = patternCoin_arrlist.get(i);
			if (fireObj.patternCoinRectangle.overlaps(actorObj.actorRectObj)) {
				scoreCounter+=70;
				ShowScoreStr = String.valueOf(scoreCounter);
				if(missionPref.getMusic())
					worldListener.coin();
				patternCoin_arrlist.remove(fireObj);
				patternCoin_arrlist.trimToSize();
			}
		}
		
	}
	
	/**
	 * The score gain is a fixed 70; only coinCounter is multiplied.
	 */
	private void coinCollision() {
		for (int i = 0; i < coin_arrlist.size(); i++) {
			FireObstacle fireObj = coin_arrlist.get(i);
			if (fireObj.Fire_rec.overlaps(actorObj.actorRectObj)) {
				scoreCounter+=70;
				ShowScoreStr = String.valueOf(scoreCounter);
				if(Coin2XTime>System.currentTimeMillis())
					coinCounter +=2;
				else if(Coin3XTime>System.currentTimeMillis())
					coinCounter +=3;
				else
					coinCounter +=1;
				if(missionPref.getMusic())
					worldListener.coin();
				coin_arrlist.remove(fireObj);
				coin_arrlist.trimToSize();
			}
		}
	}
	/**
	 * The mark starts 120 above the actor.
	 */
	private void generateLifeMark(){
		FireObstacle lifemark = new FireObstacle(actorObj.actor_X, actorObj.actor_Y+120);
		lifeMark_arrlist.add(lifemark);
	}
	/**
	 * Life marks rise 5 units per frame.
	 */
	public  void updateLifeMark(){
		for (int i = 0; i < lifeMark_arrlist.size(); i++) {			
			FireObstacle lifemark = lifeMark_arrlist.get(i);
			lifemark.y+=5;
			if (lifemark.y + lifemark.height - 1 < 0) {
				lifeMark_arrlist.remove(lifemark);
				lifeMark_arrlist.trimToSize();
			}
		}
	}
	/**
	 * Starts 120 above the actor, where the score change happened.
	 */
	public  void generatePositivePoints(){
		FireObstacle positivepoint = new FireObstacle(actorObj.actor_X,
				actorObj.actor_Y + 120);
		positiveMark_arrlist.add(positivepoint);
	}

	/**
	 * Drifts up 3 and right 2 per frame: from actor y 100 it starts at 220 and is removed after 98
	 * frames.
	 */
	public  void updatePositivePoints() {
		for (int i = 0; i < positiveMark_arrlist.size(); i++) {
			FireObstacle positivemark = positiveMark_arrlist.get(i);
			positivemark.y += 3;
			positivemark.x += 2;
			// Marks rise, so each is dropped once it is above the 512 high screen.
			if (positivemark.y - 1 > 512) {
				positiveMark_arrlist.remove(positivemark);
				positiveMark_arrlist.trimToSize();
			}
		}
	}

	public  void generateNegativePoints(){
		FireObstacle negativepoint = new FireObstacle(actorObj.actor_X,
				actorObj.actor_Y + 120);
		nagativeMark_arrlist.add(negativepoint);
	}

	/**
	 * Drifts up 3 and left 1.5 per frame, leaving above y 512 like positive marks.
	 */
	public  void updateNegativePoints() {
		for (int i = 0; i < nagativeMark_arrlist.size(); i++) {
			FireObstacle negativemark = nagativeMark_arrlist.get(i);
			negativemark.y += 3;
			negativemark.x -=1.5f;
			if (negativemark.y - 1 > 512) {
				nagativeMark_arrlist.remove(negativemark);
				nagativeMark_arrlist.trimToSize();
			}
		}
	}
	/**
	 * Score bands choose the allowed bonus states: between 500 and 5000 only -2 or -1; between
	 * 5000 and 12000, 1, 4, 0 or -1; above 12000, 1, 0, -1 or -2. Scores of 500 or below, or
	 * exactly 5000 or 12000, place none; each placement also adds a spring flag and seven pattern
	 * coins.
	 */
	private void generateFireJump(float posjumpX,float posjumpY){
		if(scoreCounter>500 && scoreCounter<5000 )
		{
			if(generateBonusState==-2|| generateBonusState==-1 )
				{
				FireObstacle jumpfireObj = new FireObstacle(posjumpX, posjumpY);
				jumpFire_arrlist.add(jumpfireObj);
				springHit_arrlist.add(false);
				generatePatternCoin(posjumpX,posjumpY);		
				}
		}
		else if(scoreCounter>5000 && scoreCounter<12000)
		{
			if(generateBonusState==1 || generateBonusState==4 || generateBonusState ==0 || generateBonusState==-1)
				{
				FireObstacle jumpfireObj = new FireObstacle(posjumpX, posjumpY);
				jumpFire_arrlist.add(jumpfireObj);
				springHit_arrlist.add(false);
				generatePatternCoin(posjumpX,posjumpY);
				}
		}
		else if(scoreCounter>12000)
		{
			if(generateBonusState == 1 || generateBonusState == 0|| generateBonusState==-1 || generateBonusState==-2)
				{
				FireObstacle jumpfireObj = new FireObstacle(posjumpX, posjumpY);
				jumpFire_arrlist.add(jumpfireObj);
				springHit_arrlist.add(false);
				generatePatternCoin(posjumpX,posjumpY);			
				}
		}
	}
	/**
	 * Places seven coins in an arch over the obstacle: three up the left side at x-10 (y +0, +50,
	 * +100), two more along the top at x+60 and x+115, and two down the right side at x+115 (y
	 * +60, +0).
	 */
	public void generatePatternCoin(float posjumpX, float posjumpY)
	{
		
		for (int i =0;i<7;i++)
		{
			if(i==0)
			{
				FireObstacle fireobj = new FireObstacle(posjumpX-10, posjumpY );
				patternCoin_arrlist.add(fireobj);
			}
			else if(i==1)
			{
				FireObstacle fireobj = new FireObstacle(posjumpX-10, posjumpY+40+10);
				patternCoin_arrlist.add(fireobj);
			}
			else if(i==2)
			{
				FireObstacle fireobj = new FireObstacle(posjumpX-10, posjumpY+100);
				patternCoin_arrlist.add(fireobj);
			}
			else if(i==3)
			{
				FireObstacle fireobj = new FireObstacle(posjumpX+60, posjumpY+100);
				patternCoin_arrlist.add(fireobj);
			}
			else if(i==4)
			{
				FireObstacle fireobj = new FireObstacle(posjumpX+115, posjumpY+100);
				patternCoin_arrlist.add(fireobj);
			}
			else if(i==5)
			{
				FireObstacle fireobj = new FireObstacle(posjumpX+115, posjumpY+60);
				patternCoin_arrlist.add(fireobj);
			}
			else if(i==6)
			{
				FireObstacle fireobj = new FireObstacle(posjumpX+115, posjumpY);
				patternCoin_arrlist.add(fireobj);
			}
			
				
		}
	
	
	}
	
	/**
	 * Removed only once x plus 100 widths is below 1, well past the left edge.
	 */
	public void updatePatternCoin(){
		for (int i = 0; i < patternCoin_arrlist.size(); i++) {
			FireObstacle patterncoin = patternCoin_arrlist.get(i);
			patterncoin.x -= obstacleSpeed;
			patterncoin.updateObstacle(patterncoin.x, patterncoin.y,8);
			if (patterncoin.x + 100*patterncoin.width - 1 < 0) {
				patternCoin_arrlist.remove(patterncoin);
				patternCoin_arrlist.trimToSize();
			}
		}
	}

	
	/**
	 * Jump obstacles leave once x plus 5 widths is below 1.
	 */
	private void updateFireJump() {
		for (int i = 0; i < jumpFire_arrlist.size(); i++) {
			FireObstacle jumpTemp = jumpFire_arrlist.get(i);
			jumpTemp.x -= obstacleSpeed;
			jumpTemp.updateObstacle(jumpTemp.x, jumpTemp.y, 6);
			if (jumpTemp.x + 5*jumpTemp.width - 1 < 0) {
				jumpFire_arrlist.remove(jumpTemp);
				// springHit_arrlist is kept parallel to jumpFire_arrlist, so the flag at the same index
				// goes with the obstacle.
				springHit_arrlist.remove(i);
				jumpFire_arrlist.trimToSize();
			}
		}
	}
	
	float trapRandomX;
	

	/**
	 * Score bands choose the allowed bonus states: between 8000 and 15000, 2, -2, 1 or 3; above
	 * 150000 any state from -2 to 4; every other score, including 15000 to 150000, 1, -1 or 2.
	 */
	private void generateTrap(float posTrapX,float posTrapY){
		if(scoreCounter>8000 && scoreCounter<15000 )
		{
			if(generateBonusState==2 || generateBonusState==-2 || generateBonusState ==1|| generateBonusState==3)
				{
				trapcomingBool = true;
				FireObstacle trapObj = new FireObstacle(posTrapX, posTrapY);
				trap_arrlist.add(trapObj);
				trap_save_arrlist.add(trapObj);
				}
		}
		else if(scoreCounter>150000)
		{
			if(generateBonusState== -2 || generateBonusState==-1 || generateBonusState ==0|| generateBonusState==1|| generateBonusState==2|| generateBonusState==3 || generateBonusState==4)
				{
				trapcomingBool = true;
				FireObstacle trapObj = new FireObstacle(posTrapX, posTrapY);
				trap_arrlist.add(trapObj);
				trap_save_arrlist.add(trapObj);
				}
		}
		else
		{
			if(generateBonusState==1|| generateBonusState==-1|| generateBonusState==2)
				{
				trapcomingBool = true;
				FireObstacle trapObj = new FireObstacle(posTrapX, posTrapY);
				trap_arrlist.add(trapObj);
				trap_save_arrlist.add(trapObj);
				}
		}
	}
	/**
	 * Only bonus states 3, -1 or 4 place a luka; it is reached only when generateWebObstacle
	 * placed no web.
	 */
	private void generateLuka(float posLukaX,float posLukaY){
		if(generateBonusState==3|| generateBonusState==-1|| generateBonusState==4)
				{
				FireObstacle lukaObj = new FireObstacle(posLukaX, posLukaY);
				luka_arrlist.add(lukaObj);
				luka_savearrlist.add(lukaObj);
				}
	}
	
	private void updateLuka() {
		for (int i = 0; i < luka_arrlist.size(); i++) {
			FireObstacle lukaTemp = luka_arrlist.get(i);
			// Luka obstacles move 1.2 times as fast as other objects.
			lukaTemp.x -= 1.2f* obstacleSpeed;
			lukaTemp.updateObstacle(lukaTemp.x, lukaTemp.y,16);
			if (lukaTemp.x + lukaTemp.lukaWidth - 1 < 0) {
				luka_arrlist.remove(lukaTemp);
				luka_arrlist.trimToSize();
			}
		}
		// The save list holds the same objects, so this loop only refreshes their shapes at the x
		// the first loop has moved them to.
		for (int i = 0; i < luka_savearrlist.size(); i++) {
			FireObstacle lukaObj = luka_savearrlist.get(i);
			lukaObj.updateObstacle(lukaObj.x, lukaObj.y,17);
			if (lukaObj.x + 200.0f + lukaObj.lukaSaveWidth - 1 < 0) {
				luka_savearrlist.remove(lukaObj);
				luka_savearrlist.trimToSize();
			}
		}
	}
	private void updateTrap() {
		// Traps scroll at obstacleSpeed and leave this list once fully off the left edge.
		for (int i = 0; i < trap_arrlist.size(); i++) {
			FireObstacle trapTemp = trap_arrlist.get(i);
			trapTemp.x -= obstacleSpeed;
			trapTemp.updateObstacle(trapTemp.x, trapTemp.y,5);
			if (trapTemp.x + trapTemp.trapWidth - 1 < 0) {
				trap_arrlist.remove(trapTemp);
				trap_arrlist.trimToSize();
			}
		}
		for (int i = 0; i < trap_save_arrlist.size(); i++) {
			FireObstacle trapSaveTemp = trap_save_arrlist.get(i);
			// These are the same objects as in trap_arrlist, whose loop shifts x while the trap is
			// in it. Once the trap has left, x is shifted here, so the save shape 200 to the right
			// still passes the actor.
			if (!trap_arrlist.contains(trapSaveTemp))
				trapSaveTemp.x -= obstacleSpeed;
			trapSaveTemp.updateObstacle(trapSaveTemp.x, trapSaveTemp.y,10);
			if (trapSaveTemp.x + 200.0f + trapSaveTemp.trapSaveWidth - 1 < 0) {
				trap_save_arrlist.remove(trapSaveTemp);
				trap_save_arrlist.trimToSize();
			}
		}
	}
	
	/**
	 * Placed only above score 100, with no doubler on screen and neither multiplier active.
	 */
	private  void generateCoinDoublerPower(){
		if(scoreCounter>100 && !coinDoublerBool && Coin3XTime< System.currentTimeMillis() && Coin2XTime< System.currentTimeMillis())
		{
			coinDoublerBool = true;
			FireObstacle powerObj = new FireObstacle(powerRandomX, bamboosPos_Y+230);
			coinDoubler_power_arrlist.add(powerObj);
		}
	}
	/**
	 * Clearing coinDoublerBool when the pickup scrolls off lets update request a new power-up.
	 */
	private void update_CoinDoubler() {
		for (int i = 0; i < coinDoubler_power_arrlist.size(); i++) {
			FireObstacle  powercoinDoublerTemp = coinDoubler_power_arrlist.get(i);
			powercoinDoublerTemp.x -= obstacleSpeed;
			powercoinDoublerTemp.updateObstacle(powercoinDoublerTemp.x, powercoinDoublerTemp.y,13);
			if (powercoinDoublerTemp.x + powercoinDoublerTemp.coinDoublerWidth - 1 < 0) {
				coinDoubler_power_arrlist.remove(powercoinDoublerTemp);
				coinDoubler_power_arrlist.trimToSize();
				coinDoublerBool = false;
			}
		}
	}
	
	
	private  void generateCoinTriplerPower(){
		// Same gates as the doubler, with its own on-screen flag.
		if(scoreCounter>100 && !coinTriplerBool && Coin3XTime< System.currentTimeMillis() && Coin2XTime< System.currentTimeMillis())
		{
			coinTriplerBool = true;
			FireObstacle powerObj = new FireObstacle(powerRandomX, bamboosPos_Y+230);
			coinTripler_power_arrlist.add(powerObj);
		}
	}
	private void update_CoinTripler() {
		for (int i = 0; i < coinTripler_power_arrlist.size(); i++) {
			FireObstacle  powercoinTriplerTemp = coinTripler_power_arrlist.get(i);
			powercoinTriplerTemp.x -= obstacleSpeed;
			powercoinTriplerTemp.updateObstacle(powercoinTriplerTemp.x, powercoinTriplerTemp.y,14);
			if (powercoinTriplerTemp.x + powercoinTriplerTemp.coinDoublerWidth - 1 < 0) {
				coinTripler_power_arrlist.remove(powercoinTriplerTemp);
				coinTripler_power_arrlist.trimToSize();
				coinTriplerBool = false;
			}
		}
	}
	
	/**
	 * Clearing shieldPowerBool when the pickup scrolls off lets update request a new power-up.
	 */
	private void update_Power_Shield() {
		for (int i = 0; i < shield_power_arrlist.size(); i++) {
			FireObstacle powerShieldTemp = shield_power_arrlist.get(i);
			powerShieldTemp.x -= obstacleSpeed;
			powerShieldTemp.updateObstacle(powerShieldTemp.x, powerShieldTemp.y,11);
			if (powerShieldTemp.x + powerShieldTemp.shieldWidth - 1 < 0) {
				shield_power_arrlist.remove(powerShieldTemp);
				shield_power_arrlist.trimToSize();
				shieldPowerBool = false;
			}
		}
	}
	/**
	 * Needs a score above the best stored high score, no box placed yet, and fly, magnet, shield
	 * and tornado expired; then MathUtils.random(0, 1) places it half the time.
	 */
	private  void generateSurpriseBox(){
		if(scoreCounter>pref.getFirstHighscore() && !surprisePowerBool && Flytime< System.currentTimeMillis() && magnetEnableTime<System.currentTimeMillis() && Shieldtime<System.currentTimeMillis() && TornadoTime<System.currentTimeMillis())
		{
			if(MathUtils.random(0, 1)==0)
			{
				surprisePowerBool = true;
				FireObstacle powerObj = new FireObstacle(powerRandomX, bamboosPos_Y+230);
				surprise_power_arrlist.add(powerObj);
			}
		}
	}
	/**
	 * A box that scrolls off leaves surprisePowerBool true, so no further box is placed by this
	 * World.
	 */
	private void update_Power_Surprise() {
		for (int i = 0; i < surprise_power_arrlist.size(); i++) {
			FireObstacle powerSurpriseTemp = surprise_power_arrlist.get(i);
			powerSurpriseTemp.x -= obstacleSpeed;
			powerSurpriseTemp.updateObstacle(powerSurpriseTemp.x, powerSurpriseTemp.y,15);
			if (powerSurpriseTemp.x + powerSurpriseTemp.surprisePowerWidth - 1 < 0) {
				surprise_power_arrlist.remove(powerSurpriseTemp);	
				surprise_power_arrlist.trimToSize();
				surprisePowerBool = true;
			}
		}
	}
	/**
	 * Clearing tornadoPowerBool lets update request a new power-up.
	 */
	private void update_Power_Tornado() {
		for (int i = 0; i < tornado_power_arrlist.size(); i++) {
			FireObstacle powerTornadoTemp = tornado_power_arrlist.get(i);
			powerTornadoTemp.x -= obstacleSpeed;
			powerTornadoTemp.updateObstacle(powerTornadoTemp.x, powerTornadoTemp.y,12);
			if (powerTornadoTemp.x + powerTornadoTemp.tornadoWidth - 1 < 0) {
				tornado_power_arrlist.remove(powerTornadoTemp);
				tornado_power_arrlist.trimToSize();
				tornadoPowerBool = false;
			}
		}
	}
	
	/**
	 * Clearing flyPowerBool lets update request a new power-up.
	 */
	private void update_Power() {
		for (int i = 0; i < power_arrlist.size(); i++) {
			FireObstacle powerTemp = power_arrlist.get(i);
			powerTemp.x -= obstacleSpeed;
			powerTemp.updateObstacle(powerTemp.x, powerTemp.y,3);
			if (powerTemp.x + powerTemp.powerWidth - 1 < 0) {
				power_arrlist.remove(powerTemp);
				power_arrlist.trimToSize();
				flyPowerBool = false;
			}
		}
	}
	/**
	 * Clearing magnetPowerBool lets update request a new power-up.
	 */
	private void update_Power_Magnet() {
		for (int i = 0; i < power_arrlist_magnet.size(); i++) {
			FireObstacle powerMagTemp = power_arrlist_magnet.get(i);
			powerMagTemp.x -= obstacleSpeed;
			powerMagTemp.updateObstacle(powerMagTemp.x, powerMagTemp.y,9);
			if (powerMagTemp.x + powerMagTemp.powerWidth - 1 < 0) {
				power_arrlist_magnet.remove(powerMagTemp);
				power_arrlist_magnet.trimToSize();
				magnetPowerBool = false;
			}
		}
	}
	/**
	 * Draws the shared state from -4 to 4 inclusive; in normal use states 1 to 4 place that many
	 * bonuses 60 apart, 40 above posBonusY, so state 3 at x 500 from ObjectsPlacing gives x 500,
	 * 560 and 620 at y 179. With onpower, ten bonuses are placed at posBonusY whatever the draw.
	 */
	private void generateBonus(float posBonusx,float posBonusY, boolean onpower) {
		generateBonusState = 	MathUtils.random(-4, 4);
		if (!onpower) {
			if (generateBonusState == 1|| generateBonusState == 2||generateBonusState == 3|| generateBonusState == 3|| generateBonusState == 4) {
				for (int i = 0; i < generateBonusState; i++) {
					FireObstacle bonusObj = new FireObstacle(i * 60 + posBonusx,
							40+posBonusY);
					bonus_arrlist.add(bonusObj);
				}
				
			}
		}
		else
		{
			for (int i = 0; i < 10; i++) {
				FireObstacle bonusObj = new FireObstacle(i * 60 + posBonusx,posBonusY);
					bonus_arrlist.add(bonusObj);
			   }
		}
	}
	
	/**
	 * Vibrates for 200 ms, sets lightTime two seconds ahead, tells the listener, and adds an
	 * earthquake object at (480, 650).
	 */
	private void generateEarthQuake(){
		Gdx.input.vibrate(200);
		lightTime = System.currentTimeMillis() + 2000;
		worldListener.light();
		FireObstacle earthObj = new FireObstacle(480, 650);
		earth_arrlist.add(earthObj);
	}

	/**
	 * Bonuses leave once their right edge is past x 0.
	 */
	private void update_Bonus() {
		for (int i = 0; i < bonus_arrlist.size(); i++) {
			FireObstacle bonusObjTemp = bonus_arrlist.get(i);
			bonusObjTemp.x -= obstacleSpeed;
			bonusObjTemp.updateObstacle(bonusObjTemp.x, bonusObjTemp.y,2);
			if (bonusObjTemp.x + bonusObjTemp.bonuswidth - 1 < 0) {
				bonus_arrlist.remove(bonusObjTemp);
				bonus_arrlist.trimToSize();
			}
		}
	}

	float lukaRandomX;
	/**
	 * A chunk gets either a web (states 1 or 2) or a luka attempt 256 to 960 past the web's x at y
	 * 109, never both.
	 */
	private void generateWebObstacle(float posWebx,float posWebY) {
		if( generateBonusState==1 || generateBonusState==2){
			FireObstacle webObstalceobj = new FireObstacle(posWebx, posWebY);
			web_arrlist.add(webObstalceobj);
		}
		else 
			{
				lukaRandomX = MathUtils.random(256.0f + posWebx, 960.0f + posWebx);
				generateLuka(lukaRandomX, bamboosPos_Y+110);
			}
		
	}
	

	/**
	 * Webs also sink by a sixth of obstacleSpeed, 1 unit per frame at speed 6.
	 */
	private void update_WebObstacle() {
		for (int i = 0; i < web_arrlist.size(); i++) {
			FireObstacle webObstacleTemp = web_arrlist.get(i);
			webObstacleTemp.x -= obstacleSpeed;
			webObstacleTemp.y -=obstacleSpeed/6.0f;

			webObstacleTemp.updateObstacle(webObstacleTemp.x, webObstacleTemp.y,4);
			if (webObstacleTemp.x + webObstacleTemp.width - 1 < 0) {
				web_arrlist.remove(webObstacleTemp);
				web_arrlist.trimToSize();
			}
		}
	}
	
	
	/**
	 * numOfCoin only shifts the batch right by 90 to 150; the batch is 4 to 6 coins 35 apart.
	 * MathUtils.random(227, 200) gives a y between 200 and 227, so coins sit between 310 and 337,
	 * and with numOfCoin 4 the first is at startX+200.
	 */
	private void generateCoin(float startX) {
		
		numOfCoin = MathUtils.random(3,5);
		int numCoinbatch1 = MathUtils.random(4, 6);
		coin_y = MathUtils.random(bamboosPos_Y+128.0f+100, 200);
		coin_x = startX;
		for (int i = 0; i < numCoinbatch1; i++) {
			FireObstacle fireobj = new FireObstacle(coin_x+(numOfCoin*30.0f)+ i * 35+80.0f, coin_y+110);
			coin_arrlist.add(fireobj);
		}
	}
	

	private void update_fire() {

		// Coins leave only once x plus 100 widths is below 1, well past the left edge.
		for (int i = 0; i < coin_arrlist.size(); i++) {
			FireObstacle fireTemp = coin_arrlist.get(i);

			fireTemp.x -= obstacleSpeed;
			fireTemp.updateObstacle(fireTemp.x , fireTemp.y,1); 
			if (fireTemp.x + 100*fireTemp.width - 1 < 0) {
				coin_arrlist.remove(fireTemp);
				coin_arrlist.trimToSize();
			}
		}
	}

	private void updateStartingPoint() {
		startingPosX-= gameSpeed;
	}
	/**
	 * Callbacks for sounds and effects; most calls are gated on missionPref.getMusic(), but
	 * magnet, shield, tornado and coin multiplier pickups and earthquakes call without that check.
	 */
	public interface WorldListener {
		public void coin();

		public void bonus();

		public void power();

		public void trap();
		
		public void scoreDown();
		
		public void light();
	}

	// pulls nearby coins towards the actor while the magnet is active
	public void magnetCollision() {
		// While the magnet lasts, each coin within 60 on either axis moves 20 units toward the
		// actor along the line between them: a coin 300 ahead and 30 above is pulled about 19.9
		// left and 2 down, so a coin level with the actor is pulled from any distance.
		for (int i = 0; i < coin_arrlist.size(); i++) {
			FireObstacle coin = coin_arrlist.get(i);
			double coinXDiff = (coin.x) - actorObj.actor_X;
			double coinYDiff = (coin.y) - actorObj.actor_Y;

			cointheta = Math.atan2(coinYDiff, coinXDiff);
			if(Math.abs(coinXDiff)<60 || Math.abs(coinYDiff)<60 )
			{
				coin.x -= Math.cos(cointheta) * 20;
				coin.y -= Math.sin(cointheta) * 20;
			}
		}
	}

	/**
	 * Angle from the actor to the coin last used by magnetCollision.
	 */
	private double cointheta;

	/**
	 * Resets the five shared rectangles to fixed start points and appends them again, so the array
	 * can hold the same rectangle more than once; the next rain is set 10 to 20 seconds ahead.
	 */
	private void spawnRaindrop() {
		raindrop.x = 70;
        raindrop.y = 700;
        raindrop.width = 48;
        raindrop.height = 48;
        raindrops.add(raindrop);
        
        raindrop1.x = 90;
        raindrop1.y = 600;
        raindrop1.width = 48;
        raindrop1.height = 48;
        raindrops.add(raindrop1);
        
        raindrop3.x = 110;
        raindrop3.y = 500;
        raindrop3.width = 48;
        raindrop3.height = 48;
        raindrops.add(raindrop3);
        
        raindrop4.x = 100;
        raindrop4.y = 800;
        raindrop4.width = 48;
        raindrop4.height = 48;
        raindrops.add(raindrop4);
        
        raindrop5.x = 80;
        raindrop5.y = 900;
        raindrop5.width = 48;
        raindrop5.height = 48;
        raindrops.add(raindrop5);
          
        rainingtime = System.currentTimeMillis()+MathUtils.random(10000, 20000);
	}
	
	/**
	 * Drops each raindrop 8 units per call; one the actor touches adds 20 points and is removed
	 * through the iterator. The loop also leaves the raindrop field pointing at the last rectangle
	 * visited.
	 */
	private void updateRaindrop() {
		Iterator<Rectangle> iter = raindrops.iterator();
        while(iter.hasNext()) {
        	raindrop = iter.next();
        	raindrop.y -= 8;
        	if(raindrop.overlaps(actorObj.actorRectObj)) {
        		scoreCounter +=20;
        		ShowScoreStr = ""+ String.valueOf(scoreCounter);
        		iter.remove();
        	}
        	
        }
		
	}
	/**
	 * collisionTrap calls this when a hit sets state 6. Ids are added cumulatively per 5000-point
	 * step from 5000 to 30000, so a score of 12000 adds the first two.
	 */
	public void GameOverThroughHeyZap(){
		if(scoreCounter>=5000)
		{
			achievementsUnlocked.add("hvk");
		}
		if(scoreCounter>=10000)
		{
			achievementsUnlocked.add("hv2");
		}
		if(scoreCounter>=15000)
		{
			achievementsUnlocked.add("hvM");
		}
		if(scoreCounter>=20000)
		{
			achievementsUnlocked.add("hvV");
		}
		if(scoreCounter>=25000)
		{
			achievementsUnlocked.add("hvm");
		}
		if(scoreCounter>=30000)
		{
			achievementsUnlocked.add("hj8");
		}
	}
}
