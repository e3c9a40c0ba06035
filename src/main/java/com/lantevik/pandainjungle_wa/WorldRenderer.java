/*
 * Draws one frame of the running game from the state held by World. It clears the screen to white,
 * points the batch at a 1024 by 512 orthographic camera and paints back to front: first the
 * theme's scrolling background layers and platforms, then coins, obstacles and pickups, then the
 * panda, then score marks, the save-me gem and any notice text. The theme index given to the
 * constructor chooses the background, platform and bonus art, and the panda chosen in
 * MissionPrefrences chooses the panda animation. Most timed effects are picked each frame by
 * comparing World's end times with System.currentTimeMillis(). Every draw goes through the given
 * SpriteBatch, so render must be called between its begin() and end().
 */
package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.math.MathUtils;

public class WorldRenderer {

	/**
	 * Angle in degrees for the glow rays behind the coin doubler and tripler pickups. render adds
	 * 1 on each call, so the rays turn one degree per frame and the value keeps growing.
	 */
	public float rotatingRays;

	public int randomInt, bonusInt;

	private int randomHeight = 110;

	/**
	 * Size of the view in world units. The camera uses it as its viewport, and the background
	 * layers and wave strips are stretched to exactly this size.
	 */
	public float frustrumWidth = 1024;
	public float frustrumHeight = 512;
	public float actorY = 256;
	/**
	 * Platform style numbers 0 to 3, equal to the theme values that drawLayers, drawBamboos and
	 * draw_Bonus switch on.
	 */
	public int junglePlateForm = 0;

	public int desertPlateForm = 1;

	public int seaShorePlateForm = 2;
	public int snowyPlatForm = 3;

	/**
	 * Last x picked for the lightning bolt; draw_Lightening overwrites it on every call while
	 * lightning is active.
	 */
	public int XposOfLightening;

	// here 0 = jungle, 1 = desert, 2= seaShore, 3= Snowy Forest
	public int themeStateInt;

	public OrthographicCamera camera;

	private SpriteBatch batchObj;
	private World worldclsObj;
	public BitmapFont font;

	public DirectionalLight dlight;

	private float messageY = 20;

	/**
	 * Read each frame in drawSelectedPanda to pick which panda animation to draw.
	 */
	MissionPrefrences missionPref;

	/**
	 * Frame and platform tiles for the current frame. drawSelectedPanda and drawBamboos overwrite
	 * them, and keep the old value when their selector matches no case.
	 */
	private TextureRegion currentPanda, currentPlatformLeft,
			currentPlatformMiddle, currentPlatformRight;

	/**
	 * Angle in degrees applied to the panda, around its centre, while Actor.doubleJump is set;
	 * this class reads it but never changes it.
	 */
	public static float rotation;

	/**
	 * themestate picks the art set for as long as themeStateInt keeps that value, since draw reads
	 * the field on every frame. The camera is centred at half its size, (512, 256), so world point
	 * (0, 0) is the bottom-left corner of the screen and (1024, 512) is the top-right.
	 */
	public WorldRenderer(SpriteBatch batch, World world, int themestate) {

		this.themeStateInt = themestate;

		camera = new OrthographicCamera(frustrumWidth, frustrumHeight);
		camera.position.set(frustrumWidth / 2, frustrumHeight / 2, 0);
		batchObj = batch;
		worldclsObj = world;

		font = RunnerAssets.commonFont;

		dlight = new DirectionalLight();
		missionPref = new MissionPrefrences();
	}

	/**
	 * Advances the ray spin by one degree, then draws the frame. YCord is the vertical offset of
	 * the background layers and waves, and is passed on to drawLayers.
	 */
	public void render(float YCord) {

		this.rotatingRays += 1;

		draw(YCord);

	}

	private void draw(float YCord) {

		// The camera is updated before its combined matrix goes to the batch, so any change made
		// to the public camera since the last frame takes effect in this frame.
		camera.update();

		// Clears to opaque white, so any area no layer covers shows as white.
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batchObj.setProjectionMatrix(camera.combined);

		// Blending lets the transparent parts of each sprite show what was drawn before it.
		batchObj.enableBlending();

		// Later calls paint over earlier ones, so the background comes first and the text last.
		drawLayers(this.themeStateInt, YCord);
		drawBamboos(this.themeStateInt);
		draw_Coin();
		drawPatternCoin();
		draw_webObstacle();
		draw_Bonus(this.themeStateInt);
		draw_Power();
		draw_Trap();
		draw_fireJump();
		draw_luka();
		draw_StartingPoint();

		// Effects/Modifiers should Handled above Actor Drawing

		drawActor();

		// Drawn after the actor so the marks, the gem and the notice stay visible on top of the
		// panda.
		drawNegativeMark();
		drawPositiveMark();
		drawMessageMissionComplete();
		drawSaveMeGem();
		drawNotifyMessage();

	}

	/*
	 * This method is used for drawing notification message where ever required
	 */

	private void drawNotifyMessage() {

		// checking for message for mission complete
		if (World.notifyBool && World.notifyTime > System.currentTimeMillis()) {

			// The text is centred by subtracting half its measured width from the middle of the
			// view. For example, a text 300 wide starts at 512 - 150 = 362, and its y is 512 - 100
			// = 412.
			RunnerAssets.missionFont.draw(batchObj,
					worldclsObj.CompleteMissionText, frustrumWidth / 2
							- RunnerAssets.missionFont
									.getBounds(worldclsObj.CompleteMissionText).width
							/ 2, frustrumHeight - 100);

		} else {
			// Runs once the end time has passed, or while no notice is set, and clears both
			// fields. A new notice needs the flag and a future end time set again.
			World.notifyTime = 0;
			World.notifyBool = false;
		}
	}

	/*
	 * save me gem is drawn while it is enabled in the world
	 */
	private void drawSaveMeGem() {

		if (worldclsObj.saveMeGemBool) {

			// Drawn at the region size divided by 1.3, so a 130 by 65 region shows as 100 by 50.
			batchObj.draw(RunnerAssets.saveMeGem, worldclsObj.saveMeGemX,
					worldclsObj.saveMeGemY,
					RunnerAssets.saveMeGem.getRegionWidth() / 1.3f,
					RunnerAssets.saveMeGem.getRegionHeight() / 1.3f);
		}

	}

	private void drawMessageMissionComplete() {

	}

	private void draw_Lightening() {

		// Lightning shows only while lightTime is still in the future.
		if (worldclsObj.lightTime > System.currentTimeMillis()) {

			// random x position for the lightening
			XposOfLightening = MathUtils.random(150, 750);

			// A new x from 150 to 750 is picked on each call, so the bolt moves every frame. It is
			// drawn once per entry of earth_arrlist, always at the same spot with y 150, and not
			// at all when that list is empty.
			for (int i = 0; i < worldclsObj.earth_arrlist.size(); i++) {

				batchObj.draw(RunnerAssets.lighteningAnim.getKeyFrame(
						worldclsObj.stateTime, true), XposOfLightening, 150);

			}

			return;
		}

	}

	public void drawActor() {

		// A trap end time equal to the current millisecond still counts as trapped; only a time
		// strictly in the past gives the normal panda.
		if (worldclsObj.traptime < System.currentTimeMillis()) {

			// normal actor -> no traps is present on the running surface
			normalActor();

		} else {

			// methods for render actor with injured or trapped
			drawTrapActor();

		}

	}

	private void drawTrapActor() {

		// Refreshes currentPanda before it is drawn 10 below the actor rectangle. The blood
		// animation then goes over it at the rectangle's own position, stretched to the panda's
		// size.
		drawSelectedPanda();

		// code for drawing trapped panda
		batchObj.draw(currentPanda, worldclsObj.actorObj.actorRectObj.x,
				worldclsObj.actorObj.actorRectObj.y - 10,
				currentPanda.getRegionWidth(), currentPanda.getRegionHeight());
		// draw Blood Animation
		batchObj.draw(RunnerAssets.bloodAnimation.getKeyFrame(
				worldclsObj.stateTime, true),
				worldclsObj.actorObj.actorRectObj.x,
				worldclsObj.actorObj.actorRectObj.y,
				currentPanda.getRegionWidth(), currentPanda.getRegionHeight());

	}

	private void normalActor() {

		drawSelectedPanda();
		
		 // The plain panda is drawn only when all four power timers are in the past. If any one of
		 // them is still running, control goes to the power branch below.
		 if(World.Flytime < System.currentTimeMillis() &&
				 							  World.magnetEnableTime < System.currentTimeMillis() &&
				 							  World.Shieldtime < System.currentTimeMillis() &&
				 							  World.TornadoTime < System.currentTimeMillis()) {
		 
		// methods for drawing normal Actor
			 if(RunnerPlayingScreen.blinkingPandaTime>System.currentTimeMillis()){

				// While the blink time runs, the panda is drawn through the rotate-and-scale
				// overload with its origin at the centre, scale 1 and angle 0. This places it
				// exactly as the plain draw does, 10 below the actor rectangle.
				batchObj.draw(
						currentPanda,
						worldclsObj.actorObj.actorRectObj.x,
						worldclsObj.actorObj.actorRectObj.y - 10,
						currentPanda.getRegionWidth()/2, currentPanda.getRegionHeight() / 2,
						currentPanda.getRegionWidth(), currentPanda.getRegionHeight(),
						1, 1, 0);
				 
			 }else{
		// rotating panda while double jumping
		if (Actor.doubleJump) {

			// During a double jump the panda turns by the static rotation around its centre. It is
			// drawn level with the rectangle, without the 10-unit drop used by the other panda
			// draws.
			batchObj.draw(
					currentPanda,
					worldclsObj.actorObj.actorRectObj.x,
					worldclsObj.actorObj.actorRectObj.y,
					currentPanda.getRegionWidth() / 2,
					currentPanda.getRegionHeight() / 2,
					currentPanda.getRegionWidth(),
					currentPanda.getRegionHeight(), 1, 1, rotation);


		} else {


			batchObj.draw(
					currentPanda,
					worldclsObj.actorObj.actorRectObj.x,
					worldclsObj.actorObj.actorRectObj.y - 10,
					currentPanda.getRegionWidth(),
					currentPanda.getRegionHeight());

		}
			 }

	

		} else {

			// The checks run in a fixed order and each match returns, so the powered animation
			// wins over the magnet, the magnet over the shield, and the shield over the tornado.
			// The powered animation is stretched to a fixed 120 by 100.
			if (World.powerActor) {

				// powered actor animation
				batchObj.draw(
						RunnerAssets.poweranim.getKeyFrame(
								worldclsObj.stateTime, true),
						worldclsObj.actorObj.actorRectObj.x,
						worldclsObj.actorObj.actorRectObj.y,
						120,
						100);
				return;

			}
			if (World.magnetedActor) {

				// draw normal actor whose state is magneted

				batchObj.draw(
						currentPanda,
						worldclsObj.actorObj.actorRectObj.x,
						worldclsObj.actorObj.actorRectObj.y,
						currentPanda.getRegionWidth(),
						currentPanda.getRegionHeight());

				return;

			}

			if (World.Shieldtime > System.currentTimeMillis()) {

				// code for shield effect on actor
				// also draw animation for shield
				batchObj.draw(
						currentPanda,
						worldclsObj.actorObj.actorRectObj.x,
						worldclsObj.actorObj.actorRectObj.y - 10,
						currentPanda.getRegionWidth(),
						currentPanda.getRegionHeight());
				// The shield animation goes over the panda at its own size, 10 left of and 20
				// below the rectangle.
				batchObj.draw(
						RunnerAssets.shieldPowerUpAnimation.getKeyFrame(
								worldclsObj.stateTime, true),
						worldclsObj.actorObj.actorRectObj.x - 10,
						worldclsObj.actorObj.actorRectObj.y - 20);

				return;

			}

			// The tornado animation replaces the panda completely, 30 left of and 20 below the
			// rectangle. If none of these cases match, for example when only the fly timer is
			// running, the else branch draws the plain panda.
			if (World.TornadoTime > System.currentTimeMillis()) {

				// code for tornado Actor drawing of Animation
				batchObj.draw(
						RunnerAssets.tornadoPowerAnimation.getKeyFrame(
								worldclsObj.stateTime, true),
						worldclsObj.actorObj.actorRectObj.x - 30,
						worldclsObj.actorObj.actorRectObj.y - 20);

				return;

			} else {

				// code for drawing actor with the framework of actoranimation
				batchObj.draw(
						currentPanda,
						worldclsObj.actorObj.actorRectObj.x,
						worldclsObj.actorObj.actorRectObj.y - 10,
						currentPanda.getRegionWidth(),
						currentPanda.getRegionHeight());

			}

		}

	}

	/**
	 * Maps the stored selection 0 to 3 to one of four panda animations and takes the looping frame
	 * for the world's stateTime. Any other value leaves currentPanda as it was, which is still
	 * null if no earlier call matched.
	 */
	private void drawSelectedPanda() {

		switch (missionPref.getCurrentSelectedPanda()) {
		case 0:
			currentPanda = RunnerAssets.victoPandaAnimation.getKeyFrame(worldclsObj.stateTime,
					true);
			break;

		case 1:
			currentPanda = RunnerAssets.bobbaPandaAnimation.getKeyFrame(
					worldclsObj.stateTime, true);

			break;
		case 2:
			currentPanda = RunnerAssets.guppyPandaAnimation.getKeyFrame(
					worldclsObj.stateTime, true);
			break;
		case 3:
			currentPanda = RunnerAssets.pampooPandaAnimation.getKeyFrame(
					worldclsObj.stateTime, true);

			break;

		default:
			break;
		}

	}

	public void drawLayers(int theme, float YCord) {

		// Negative offsets are raised by 40, so -30 becomes 10 and -100 becomes -60. Zero and
		// positive values are used as given.
		if (YCord < 0) {
			YCord = YCord + 40;
		}

		// Each layer is drawn twice at full view size, once at its own x and once at its second x.
		// The seashore theme has two layers and the others have three. A theme outside 0 to 3
		// draws no layers, only the waves.
		switch (theme) {

		case 0:

			// jungle theme
			batchObj.draw(RunnerAssets.layer1, World.layer1x, YCord,
					frustrumWidth, frustrumHeight);
			// setting second image for sliding
			batchObj.draw(RunnerAssets.layer1, World.newlayer1x, YCord,
					frustrumWidth, frustrumHeight);

			batchObj.draw(RunnerAssets.layer2, World.layer2x, YCord,
					frustrumWidth, frustrumHeight);

			batchObj.draw(RunnerAssets.layer2, World.newlayer2x, YCord,
					frustrumWidth, frustrumHeight);

			batchObj.draw(RunnerAssets.layer3, World.layer3x, YCord,
					frustrumWidth, frustrumHeight);

			batchObj.draw(RunnerAssets.layer3, World.newlayer3x, YCord,
					frustrumWidth, frustrumHeight);

			break;

		case 1:
			// desert theme
			batchObj.draw(RunnerAssets.desertLayer1, World.layer1x, YCord,
					frustrumWidth, frustrumHeight);
			// setting second image for sliding
			batchObj.draw(RunnerAssets.desertLayer1, World.newlayer1x, YCord,
					frustrumWidth, frustrumHeight);
			// drawing lightening if any
		    draw_Lightening();
			// Drawn after the lightning, so this layer and the ones after it cover the bolt.
			batchObj.draw(RunnerAssets.desertLayer2, World.layer2x, YCord,
					frustrumWidth, frustrumHeight);

			batchObj.draw(RunnerAssets.desertLayer2, World.newlayer2x, YCord,
					frustrumWidth, frustrumHeight);

			batchObj.draw(RunnerAssets.desertLayer3, World.layer3x, YCord,
					frustrumWidth, frustrumHeight);

			batchObj.draw(RunnerAssets.desertLayer3, World.newlayer3x, YCord,
					frustrumWidth, frustrumHeight);

			break;

		case 2:
			// seaShore theme

			batchObj.draw(RunnerAssets.seaLayer1, World.layer1x, YCord,
					frustrumWidth, frustrumHeight);
			// setting second image for sliding
			batchObj.draw(RunnerAssets.seaLayer1, World.newlayer1x, YCord,
					frustrumWidth, frustrumHeight);
			// drawing lightening if any
		    draw_Lightening();
			batchObj.draw(RunnerAssets.seaLayer2, World.layer2x, YCord,
					frustrumWidth, frustrumHeight);

			batchObj.draw(RunnerAssets.seaLayer2, World.newlayer2x, YCord,
					frustrumWidth, frustrumHeight);

			break;

		case 3:
			// winter or mountain theme
			batchObj.draw(RunnerAssets.winterLayer1, World.layer1x, YCord,
					frustrumWidth, frustrumHeight);
			// setting second image for sliding
			batchObj.draw(RunnerAssets.winterLayer1, World.newlayer1x, YCord,
					frustrumWidth, frustrumHeight);
			// drawing lightening if any
			draw_Lightening();
			batchObj.draw(RunnerAssets.winterLayer2, World.layer2x, YCord,
					frustrumWidth, frustrumHeight);

			batchObj.draw(RunnerAssets.winterLayer2, World.newlayer2x, YCord,
					frustrumWidth, frustrumHeight);

			batchObj.draw(RunnerAssets.winterLayer3, World.layer3x, YCord,
					frustrumWidth, frustrumHeight);

			batchObj.draw(RunnerAssets.winterLayer3, World.newlayer3x, YCord,
					frustrumWidth, frustrumHeight);

			break;

		
		}

		// last layer is the water wave
		batchObj.draw(RunnerAssets.gamewaves, World.gamewaveX, YCord,
				frustrumWidth, frustrumHeight);
		// The wave pair uses the same YCord as the layers and is drawn for every theme, on top of
		// all layers.
		batchObj.draw(RunnerAssets.gamewaves, World.newgameWaveX, YCord,
				frustrumWidth, frustrumHeight);

	}

	public void drawBamboos(int themeStateInt) {

		// tilestype 1 = left end, 2 = middle, 3 = right end
		
		Bamboos bamboosTemp;

		// The theme only chooses the three tile images. A value outside 0 to 3 keeps the images
		// from the previous call, which are null if no earlier call matched.
		switch (themeStateInt) {

		case 0:
			// set bamboos to Jungle Theme

			currentPlatformLeft = RunnerAssets.bambooleft;
			currentPlatformMiddle = RunnerAssets.bamboomiddle;
			currentPlatformRight = RunnerAssets.bambooright;

			break;

		case 1:
			// set bamboos to desert Theme
			currentPlatformLeft = RunnerAssets.desertPlatformLeft;
			currentPlatformMiddle = RunnerAssets.desertPlatformMiddle;
			currentPlatformRight = RunnerAssets.desertPlatformRight;

			break;

		case 2:
			// set bamboos to SeaShore Theme
			currentPlatformLeft = RunnerAssets.seaPlatformLeft;
			currentPlatformMiddle = RunnerAssets.seaPlatformMiddle;
			currentPlatformRight = RunnerAssets.seaPatformRight;
			break;

		case 3:
			currentPlatformLeft = RunnerAssets.snowPlatformLeft;
			currentPlatformMiddle = RunnerAssets.snowPlatformMiddle;
			currentPlatformRight = RunnerAssets.snowPatformRight;

			break;

		default:
			break;
		}

		// Tile types 1, 2 and 3 select the left, middle and right images; any other type is
		// skipped.
		for (int i = 0; i < worldclsObj.bambooarlst.size(); i++) {

			bamboosTemp = worldclsObj.bambooarlst
					.get(i);

			// x is moved right by the width so that the negative width spans back over the tile's
			// own box. For example, x 100 and width 64 fill 100 to 164 with the image flipped
			// horizontally.
			if (bamboosTemp.tilestype == 1) {
				// left end drawn mirrored with negative width
				batchObj.draw(
						currentPlatformLeft,
						bamboosTemp.BambooPosX
								+ bamboosTemp.bambooWidth,
						bamboosTemp.BamboosY,
						-bamboosTemp.bambooWidth,
						bamboosTemp.bambooHeight);

			} else if (bamboosTemp.tilestype == 2) {
				batchObj.draw(
						currentPlatformMiddle,
						bamboosTemp.BambooPosX,
						bamboosTemp.BamboosY,
						bamboosTemp.bambooWidth,
						bamboosTemp.bambooHeight);

			} else if (bamboosTemp.tilestype == 3) {
				batchObj.draw(
						currentPlatformRight,
						bamboosTemp.BambooPosX,
						bamboosTemp.BamboosY,
						bamboosTemp.bambooWidth,
						bamboosTemp.bambooHeight);

			}

		}

	}

	/**
	 * Each coin is drawn at its image's own size at its x, y. The image is chosen again for every
	 * coin from the multiplier end times.
	 */
	public void draw_Coin() {
		FireObstacle fireTemp;

		for (int i = 0; i < worldclsObj.coin_arrlist.size(); i++) {

			fireTemp = worldclsObj.coin_arrlist.get(i);

			// Coins are stored as FireObstacle entries in coin_arrlist. If both multipliers are
			// active, the 2X image wins.
			if (World.Coin2XTime > System.currentTimeMillis()) {

				// coin doubler is enabled then draw coin2X
				batchObj.draw(RunnerAssets.coin2X, fireTemp.x, fireTemp.y);

			} else if (World.Coin3XTime > System.currentTimeMillis()) {

				batchObj.draw(RunnerAssets.coin3X, fireTemp.x, fireTemp.y);

			} else {

				// draw normal coin
				batchObj.draw(RunnerAssets.coinRegion, fireTemp.x, fireTemp.y);

			}

		}

	}

	public void drawPatternCoin() {

		// the drawing of pattern coin is done here

		FireObstacle fireTemp;

		// Pattern coins always use the plain coin image, whatever multiplier is running.
		for (int i = 0; i < worldclsObj.patternCoin_arrlist.size(); i++) {
			fireTemp = worldclsObj.patternCoin_arrlist.get(i);

			batchObj.draw(RunnerAssets.coinRegion, fireTemp.x, fireTemp.y);

		}

	}

	public void draw_webObstacle() {

		FireObstacle webTemp;

		for (int i = 0; i < worldclsObj.web_arrlist.size(); i++) {

			webTemp = worldclsObj.web_arrlist.get(i);
			
			// Every web entry shows the looping insect animation at the shared stateTime, so all
			// entries move in step.
			batchObj.draw(
					RunnerAssets.insectAnimation.getKeyFrame(
							worldclsObj.stateTime, true), webTemp.x, webTemp.y);

		}

	}

	/**
	 * theme is the theme index (draw passes themeStateInt).
	 */
	public void draw_Bonus(int theme) {

		// The theme picks one fixed image for every bonus. For a theme outside 0 to 3 the list is
		// still walked, but nothing is drawn.
		FireObstacle bonusTemp;

		for (int i = 0; i < worldclsObj.bonus_arrlist.size(); i++) {

			bonusTemp = worldclsObj.bonus_arrlist.get(i);

			switch (theme) {

			case 0:
				// draw bonus for jungle theme
				batchObj.draw(RunnerAssets.bushyBonus, bonusTemp.x, bonusTemp.y);

				break;

			case 1:
				// draw bonus for desert theme
				batchObj.draw(RunnerAssets.desertBonus, bonusTemp.x, bonusTemp.y);
				break;
				
			case 2:
				// draw bonus for seaShore Theme
				batchObj.draw(RunnerAssets.seashoreBonus, bonusTemp.x, bonusTemp.y);

				break;
			
			case 3:
				// draw bonus for snowy theme
				batchObj.draw(RunnerAssets.snowyBonus, bonusTemp.x, bonusTemp.y);

				break;

			default:
				break;
			}

		}

	}

	/**
	 * Draws the seven pickup lists in this order, so a later kind overlaps an earlier one where
	 * they meet.
	 */
	public void draw_Power(

	) {

		// draws every type of power up lying in the world

		// power - 1
		drawMagnetPower();

		// power - 2
		drawFlyPower();

		// power - 3
		drawShieldPower();

		// power - 4
		drawTornadoPower();

		// power - 5
		drawCoinDoublerPower();

		// power - 6
		drawCoinTriplerPower();

		// surprisePower - 7

		drawSurprisePower();

	}

	private void drawSurprisePower() {

		FireObstacle powerTemp;

		for (int i = 0; i < worldclsObj.surprise_power_arrlist.size(); i++) {

			powerTemp = worldclsObj.surprise_power_arrlist
					.get(i);

			// The surprise box is drawn at its region's own size.
			batchObj.draw(RunnerAssets.surprizeBoxRegion, powerTemp.x,
					powerTemp.y);

		}


	}

	private void drawCoinTriplerPower() {

		FireObstacle powerTemp;

		for (int i = 0; i < worldclsObj.coinTripler_power_arrlist.size(); i++) {

			// The rays sit one icon width left of and one icon height below the tripler rectangle,
			// and spin by rotatingRays around their own centre. For example, a rectangle at (500,
			// 200) with a 64 by 64 icon puts the rays' corner at (436, 136). The icon itself is
			// drawn at the entry's x, y.
			powerTemp = worldclsObj.coinTripler_power_arrlist
					.get(i);

			// rotate the rays and coin3x image individualy
			
			batchObj.draw(RunnerAssets.glowRays,
					powerTemp.coinTriplerRectangle.x
							- RunnerAssets.coin3xIconRegion.getRegionWidth(),
					powerTemp.coinTriplerRectangle.y
							- RunnerAssets.coin3xIconRegion.getRegionHeight(),
					RunnerAssets.glowRays.getRegionWidth() / 2,
					RunnerAssets.glowRays.getRegionHeight() / 2,
					RunnerAssets.glowRays.getRegionWidth(),
					RunnerAssets.glowRays.getRegionHeight(), 1f, 1f,
					rotatingRays);
			
			batchObj.draw(RunnerAssets.coin3xIconRegion, powerTemp.x,
					powerTemp.y);

		}

	}

	private void drawCoinDoublerPower() {
		FireObstacle powerTemp;

		for (int i = 0; i < worldclsObj.coinDoubler_power_arrlist.size(); i++) {

			powerTemp = worldclsObj.coinDoubler_power_arrlist
					.get(i);

			// rotate the rays and coin2x image individualy

			batchObj.draw(RunnerAssets.glowRays,
					powerTemp.coinDoublerRectangle.x
							- RunnerAssets.coin2xIconRegion.getRegionWidth(),
					powerTemp.coinDoublerRectangle.y
							- RunnerAssets.coin2xIconRegion.getRegionHeight(),
					RunnerAssets.glowRays.getRegionWidth() / 2,
					RunnerAssets.glowRays.getRegionHeight() / 2,
					RunnerAssets.glowRays.getRegionWidth(),
					RunnerAssets.glowRays.getRegionHeight(), 1f, 1f,
					rotatingRays);

			// Drawn after the rays so the icon sits on top. It is placed at the doubler rectangle
			// at its own region size.
			batchObj.draw(RunnerAssets.coin2xIconRegion,
					powerTemp.coinDoublerRectangle.x,
					powerTemp.coinDoublerRectangle.y,
					RunnerAssets.coin2xIconRegion.getRegionWidth(),
					RunnerAssets.coin2xIconRegion.getRegionHeight());

		}

	}

	private void drawTornadoPower() {

		FireObstacle powerTemp;

		for (int i = 0; i < worldclsObj.tornado_power_arrlist.size(); i++) {

			powerTemp = worldclsObj.tornado_power_arrlist.get(i);

			// The tornado pickup icon is drawn at its region's own size.
			batchObj.draw(RunnerAssets.tornadoIconRegion, powerTemp.x,
					powerTemp.y);

		}

	}

	private void drawShieldPower() {

		FireObstacle powerTemp;

		for (int i = 0; i < worldclsObj.shield_power_arrlist.size(); i++) {

			// Shield

			powerTemp = worldclsObj.shield_power_arrlist
					.get(i);

			batchObj.draw(RunnerAssets.shieldIconRegion, powerTemp.x,
					powerTemp.y);

		}

	}

	private void drawFlyPower() {
		FireObstacle powerTemp;

		for (int i = 0; i < worldclsObj.power_arrlist.size(); i++) {

			// drawn at half of the region size
			powerTemp = worldclsObj.power_arrlist.get(i);
			batchObj.draw(RunnerAssets.powerRegion, powerTemp.x, powerTemp.y,
					RunnerAssets.powerRegion.getRegionWidth() / 2,
					RunnerAssets.powerRegion.getRegionHeight() / 2);

		}

	}

	private void drawMagnetPower() {
		FireObstacle powerTemp;

		for (int i = 0; i < worldclsObj.power_arrlist_magnet.size(); i++) {

			powerTemp = worldclsObj.power_arrlist_magnet
					.get(i);

			// draw magnet region here

			batchObj.draw(RunnerAssets.magnetRegion, powerTemp.x, powerTemp.y);

		}

	}

	public void draw_Trap() {
		FireObstacle trapTemp;
		// trap state to 0 that means animation is on its running position
		if (worldclsObj.trapState == 0) {

			for (int i = 0; i < worldclsObj.trap_arrlist.size(); i++) {

				trapTemp = worldclsObj.trap_arrlist.get(i);
				// The size is half of frame 0's region rather than the current frame's, so the
				// drawn box stays the same while the animation plays. Traps sit 10 below their y.
				batchObj.draw(
						RunnerAssets.trapAnimation.getKeyFrame(
								worldclsObj.stateTime, true), trapTemp.x,
						trapTemp.y - 10, RunnerAssets.trapAnimation
								.getKeyFrame(0, false).getRegionWidth() / 2,
						RunnerAssets.trapAnimation.getKeyFrame(0, false)
								.getRegionHeight() / 2);

			}

		}

	}

	private void draw_luka() {
		FireObstacle lukaObj;
		for (int i = 0; i < worldclsObj.luka_arrlist.size(); i++) {

			lukaObj = worldclsObj.luka_arrlist.get(i);
			
			// Each entry shows the looping animation at the shared stateTime, at its frame's own
			// size.
			batchObj.draw(
					RunnerAssets.lukaAnimation.getKeyFrame(worldclsObj.stateTime, true),
					lukaObj.x, lukaObj.y);
		}

	}

	public void draw_fireJump() {
		FireObstacle jumpTemp;
		for (int i = 0; i < worldclsObj.jumpFire_arrlist.size(); i++) {

			jumpTemp = worldclsObj.jumpFire_arrlist.get(i);
			
			// springHit_arrlist is indexed in step with jumpFire_arrlist, so it needs at least as many
			// entries or get(i) throws.
			boolean springHit = worldclsObj.springHit_arrlist.get(i);
			
			
			// boolean for each spring: if true the user hit it and its
			// animation is running
			
			if(springHit){
				
			   // Hit springs play the non-looping animation from the shared timer, so every hit
			   // spring shows the same frame. Springs that were not hit show the first frame.
			   batchObj.draw(
					   RunnerAssets.springAnimation.getKeyFrame(World.StateTimeSpring,false),
					   jumpTemp.x, jumpTemp.y);
			   
			}else{
				
				batchObj.draw(RunnerAssets.springAnimation.getKeyFrame(0,false), jumpTemp.x, jumpTemp.y);
				
			}


		}
		// The shared timer advances once a frame while a hit spring is out, and it waits at 0 while
		// none is, so a hit starts the animation from its first frame. It resets to 0 when the
		// animation ends.
		if(!worldclsObj.springHit_arrlist.contains(true) || RunnerAssets.springAnimation.isAnimationFinished(World.StateTimeSpring)){
			
			World.StateTimeSpring = 0;
			
		}else{
			
			World.StateTimeSpring+= Gdx.graphics.getDeltaTime();
			
		}

	}

	private void drawNegativeMark() {
		FireObstacle negativeMark;

		for (int i = 0; i < worldclsObj.nagativeMark_arrlist.size(); i++) {

			negativeMark = worldclsObj.nagativeMark_arrlist
					.get(i);

			// Marks are stretched to a fixed 50 by 40, whatever the region size.
			batchObj.draw(RunnerAssets.negativeRegion, negativeMark.x,
					negativeMark.y, 50, 40);

		}

	}

	private void drawPositiveMark() {

		FireObstacle positiveMark;

		for (int i = 0; i < worldclsObj.positiveMark_arrlist.size(); i++) {

			positiveMark = worldclsObj.positiveMark_arrlist
					.get(i);

			batchObj.draw(RunnerAssets.positiveRegion, positiveMark.x,
					positiveMark.y, 50, 40);

		}

	}

	/**
	 * The starting flag is drawn at a fixed 156 by 228, with its bottom at y 0 and its x taken
	 * from the world.
	 */
	private void draw_StartingPoint() {

		// this is image of starting flag of the game
		batchObj.draw(RunnerAssets.startingRegion, worldclsObj.startingPosX, 0,
				128 + 28, 160 + 68);

	}

	private void drawSnows() {

	}

}
