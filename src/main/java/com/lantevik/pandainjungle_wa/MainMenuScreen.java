/*
 * Runs the game's main menu as a libGDX Screen, drawn in a fixed 1024x512 camera space. Each
 * frame, render checks the static musicStateMain flag: when it is true, updateMainMenu handles
 * input and drawMainMenu draws the menu; when it is false, updateMainMenuFalse and
 * drawMainMenuFalse show a prompt asking whether to enable sound. The constructor sets hit
 * rectangles once, at the same coordinates the draw methods use. Touches are unprojected into
 * camera space and tested against those rectangles. pause clears musicStateMain unless adViewBool
 * marks that an interstitial ad caused the pause, and on first run the constructor writes default
 * mission values.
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

public class MainMenuScreen implements Screen {
	/**
	 * Camera viewport size in world units; every rectangle and draw position below is computed
	 * from these two values, not from the device's pixel size.
	 */
	int frustrumwidth = 1024, frustrumheight = 512;
	/**
	 * Hit areas for the menu buttons, set once in the constructor; each must stay in step with the
	 * matching batch.draw position or taps will miss the drawn image.
	 */
	Rectangle soundButtonRectangle = new Rectangle();
	Rectangle helpButtonRectangle = new Rectangle();
	Rectangle feedbackButtonRectangle = new Rectangle();
	Rectangle playButtonRectangle = new Rectangle();
	Rectangle menuButtonRectangle = new Rectangle();
	Rectangle highscoreRectangle = new Rectangle();

	private float settingBarY = 0;
	/**
	 * Vertical anchor for the notify bar and social icon; drawNotifyBar and drawSocialIcon place
	 * their images relative to it.
	 */
	private float notifyBarY = 0;
	/**
	 * Hit areas for the two answers on the sound prompt, matching the positions drawMainMenuFalse
	 * draws them at.
	 */
	Rectangle soundOnBtnRect = new Rectangle();
	Rectangle soundOffBtnRect = new Rectangle();

	private Game menuGameObj;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	/**
	 * Reused for every touch; camera.unproject overwrites it in place, so screen coordinates
	 * become world coordinates without a new allocation.
	 */
	Vector3 touchPoint;

	/**
	 * Static, so its value carries over to every new MainMenuScreen; false makes render show the
	 * sound prompt instead of the menu.
	 */
	public static boolean musicStateMain = true;
	MissionPrefrences missionPref = new MissionPrefrences();
	PrefrenceHighscore sharedPref = new PrefrenceHighscore();

	/**
	 * Time in milliseconds before which the back key is ignored. isKeyPressed reports a held key
	 * on every frame, so each accepted press pushes this 400 ms ahead to stop one hold from firing
	 * repeatedly; the constructor starts it 500 ms ahead.
	 */
	static long time;
	/**
	 * True while an interstitial ad is expected to be on screen; pause checks it so the ad's own
	 * pause does not mute the music, and resume clears it.
	 */
	public static boolean adViewBool = false;

	public MainMenuScreen(Game splashGameObj, boolean adBool) {
		time = System.currentTimeMillis() + 500;
		menuGameObj = splashGameObj;

		// Centring the camera at (512, 256) makes the visible area run from (0, 0) to (1024, 512),
		// so world coordinates match the layout maths below.
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		touchPoint = new Vector3();

		// Centres the play button on screen using integer halves; a 200x100 region gives x = 512 -
		// 100 = 412 and y = 256 - 50 = 206.
		playButtonRectangle.set((frustrumwidth / 2)
				- (RunnerAssets.playButton.getRegionWidth() / 2),
				(frustrumheight / 2)
						- (RunnerAssets.playButton.getRegionHeight() / 2),
				RunnerAssets.playButton.getRegionWidth(),
				RunnerAssets.playButton.getRegionHeight());

		// Bottom-centre of the screen at y = 0, matching where drawMainMenu draws mainMenuButton.
		menuButtonRectangle
				.set((frustrumwidth / 2)
						- (RunnerAssets.mainMenuButton.getRegionWidth() / 2),
						0, RunnerAssets.mainMenuButton.getRegionWidth(),
						RunnerAssets.mainMenuButton.getRegionHeight());

		// Stacks the highscore button directly on top of the menu button by using the menu
		// button's height as its y.
		highscoreRectangle.set((frustrumwidth / 2)
				- (RunnerAssets.highScoreButton.getRegionWidth() / 2),
				RunnerAssets.mainMenuButton.getRegionHeight(),
				RunnerAssets.highScoreButton.getRegionWidth(),
				RunnerAssets.highScoreButton.getRegionHeight());

		// Left answer on the sound prompt: with a 64x64 region, x = 512 - 128 = 384 and y = 256 -
		// 128 = 128.
		soundOnBtnRect.set((frustrumwidth / 2)
				- (RunnerAssets.soundOnButton.getRegionWidth() * 2),
				(frustrumheight / 2)
						- (RunnerAssets.soundOnButton.getRegionHeight() * 2),
				RunnerAssets.soundOnButton.getRegionWidth(),
				RunnerAssets.soundOnButton.getRegionHeight());

		// Right answer on the sound prompt sits one button width right of centre, at the same
		// height as the left one.
		soundOffBtnRect.set((frustrumwidth / 2)
				+ RunnerAssets.soundOffButton.getRegionWidth(),
				(frustrumheight / 2)
						- (RunnerAssets.soundOffButton.getRegionHeight() * 2),
				RunnerAssets.soundOffButton.getRegionWidth(),
				RunnerAssets.soundOffButton.getRegionHeight());

		// Bottom row, left of the menu button: x = 512 - w/2 - w - 80, the same formula
		// drawSoundBtn uses.
		soundButtonRectangle
				.set((frustrumwidth / 2)
						- (RunnerAssets.soundOnOtherPlay.getRegionWidth() / 2)
						- (RunnerAssets.soundOnOtherPlay.getRegionWidth()) - 80,
						0, RunnerAssets.soundOnOtherPlay.getRegionWidth(),
						RunnerAssets.soundOnOtherPlay.getRegionHeight());

		// Bottom row, 20 units right of the menu button's right edge.
		helpButtonRectangle
				.set((frustrumwidth / 2)
						+ (RunnerAssets.mainMenuButton.getRegionWidth() / 2)
						+ 20, 0,
						RunnerAssets.helpButtonRegionOtherPlay
								.getRegionWidth(),
						RunnerAssets.helpButtonRegionOtherPlay
								.getRegionHeight());

		// Sits 20 units right of the help button, on the same bottom row.
		feedbackButtonRectangle
				.set((frustrumwidth / 2)
						+ (RunnerAssets.mainMenuButton.getRegionWidth() / 2)
						+ 20 + RunnerAssets.helpButtonRegionOtherPlay.getRegionWidth()
						+ 20, 0,
						RunnerAssets.feedbackButtonOtherPlay
								.getRegionWidth(),
						RunnerAssets.feedbackButtonOtherPlay
								.getRegionHeight());

		// First-run check: mission defaults are written only when the stored game counter reads 1.
		if (missionPref.getGameCounter() == 1) {
			setDefaultValuesForMissions();
		}

		// A null resolver means no platform bridge is present, so every ad and analytics call is
		// skipped.
		if (Resolver.myActionResolver != null) {
			Resolver.myActionResolver.showBannerAds(false);
			Resolver.myActionResolver.adjustBannerPos(false);
			// adViewBool is set before the interstitial is requested so that the pause the ad
			// triggers leaves the music on.
			if (adBool) {
				MainMenuScreen.adViewBool = true;
				Resolver.myActionResolver.showAdmobInterestialOnExit(true,
						"start");
			}
		}

	}

	/**
	 * Writes the starting mission state to MissionPrefrences: the default completion targets from
	 * MissionManagement, keyed by mission name, the first pack, the three starting missions, an
	 * empty completed list, and locked panda and theme choices. It writes the counter as 1 and
	 * checks it again before doing anything else.
	 */
	private void setDefaultValuesForMissions() {
		missionPref.setGameCounter(1);
		if (missionPref.getGameCounter() == 1) {
			World.powerCounter = 0;
			missionPref.setPrevMissionCounter(0);
			// Each target is stored under a name string; these strings are the keys that
			// MissionManagement and MissionPrefrences read back, so the spelling, including the
			// lower-case "mission", must match exactly.
			missionPref.setMissionCompleteCounter(
					MissionManagement.coinComplete,
					"Coin Mission");
			missionPref
					.setMissionCompleteCounter(
							MissionManagement.distanceComplete,
							"Distance Mission");
			missionPref.setMissionCompleteCounter(
					MissionManagement.powerComplete,
					"Power Collector Mission");
			missionPref.setMissionCompleteCounter(
					MissionManagement.doubleJumComplete,
					"Double Jump Mission");
			missionPref
					.setMissionCompleteCounter(
							MissionManagement.pitfallSaveComplete,
							"Pitfall Save mission");
			missionPref
					.setMissionCompleteCounter(
							MissionManagement.lukaEscapeComplete,
							"Luka Escape Mission");
			missionPref.setMissionCompleteCounter(
					MissionManagement.scoreComplete,
					"Score Mission");
			missionPref.setMissionCompleteCounter(
					MissionManagement.trapSaveComplete,
					"Trap Save Mission");
			missionPref.setMissionCompleteCounter(
					MissionManagement.tornadoPowerComplete,
					"Tornado Power Mission");
			missionPref
					.setMissionCompleteCounter(
							MissionManagement.shieldPowerComplete,
							"Shield Power Mission");
			missionPref
					.setMissionCompleteCounter(
							MissionManagement.coin2xComplete,
							"Coin2x Mission");
			missionPref.setMissionCompleteCounter(
					MissionManagement.coin3XComplete,
					"Coin3x Mission");
			missionPref.setMissionCompleteCounter(
					MissionManagement.flyPowerComplete,
					"Fly Power Mission");
			missionPref.setMissionCompleteCounter(
					MissionManagement.unlockPandaComplete,
					"Panda Unlock Mission");

			missionPref.setPandaUnlockMissionBool(false);
			missionPref.setPandaUnlockCounter(0);

			missionPref.setPandaIncRatio(0);
			missionPref.setMissionPack(1);

			// These are the same three missions that setMission picks for the Novice pack.
			// add(index, …) inserts rather than replaces, so any names already in the shared list
			// move to index 3 and beyond.
			MissionManagement.currentMissionNames.add(0, "Power Collector Mission");
			MissionManagement.currentMissionNames.add(1, "Distance Mission");
			MissionManagement.currentMissionNames.add(2, "Pitfall Save mission");

			// The static completed list is emptied first, so the stored completed values start
			// empty.
			MissionPrefrences.completedMisionList.clear();
			missionPref
					.setCompletedMissionValues(MissionPrefrences.completedMisionList);
			missionPref.setCurrentMissionNo(1);
			missionPref
					.setCurrentMissionNameFirstTime(MissionManagement.currentMissionNames);

			missionPref.setSaveMeGem(2);
			missionPref.setPandaSelectionBool("Bobba", false);
			missionPref.setPandaSelectionBool("Guppy", false);
			missionPref.setPandaSelectionBool("Pampoo", false);

			missionPref.setThemeSelectionBool("desert", false);
			missionPref.setThemeSelectionBool("seashore", false);
			missionPref.setThemeSelectionBool("snow", false);

			// Stores -1 for each of the three starting missions, under the same names inserted
			// above.
			missionPref.setCompletedMission(-1, "Power Collector Mission");
			missionPref.setCompletedMission(-1, "Distance Mission");
			missionPref.setCompletedMission(-1, "Pitfall Save mission");

		}
	}

	@Override
	public void render(float delta) {
		
		// While musicStateMain is false, this branch pauses the music and stores the music flag as
		// off on every frame until the player answers the prompt.
		if (musicStateMain) {
			updateMainMenu();
			drawMainMenu();
		} else {
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			updateMainMenuFalse();
			drawMainMenuFalse();
		}
	}

	/**
	 * Draws the sound prompt on a black background. The question is centred by subtracting half
	 * its measured font width from 512, and the two buttons use the same formulas as
	 * soundOnBtnRect and soundOffBtnRect.
	 */
	private void drawMainMenuFalse() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(RunnerAssets.surprizePowerBG, 0, 0);
		batch.draw(RunnerAssets.transParentBase, 0, 0);

		batch.draw(RunnerAssets.saveMeBase,
				(frustrumwidth / 2) - RunnerAssets.saveMeBase.getRegionWidth()
						/ 2,
				(frustrumheight / 2)
						- RunnerAssets.saveMeBase.getRegionHeight() / 1.3f);

		RunnerAssets.commonFont.draw(batch, "Do You want to enable sound ?",
				(frustrumwidth / 2)
						- RunnerAssets.commonFont.getBounds(
								"Do You want to enable sound ?").width / 2,
				(frustrumheight / 2));

		batch.draw(RunnerAssets.soundOnButton,
				(frustrumwidth / 2)
						- (RunnerAssets.soundOnButton.getRegionWidth() * 2),
				(frustrumheight / 2)
						- (RunnerAssets.soundOnButton.getRegionHeight() * 2));

		batch.draw(RunnerAssets.soundOffButton, (frustrumwidth / 2)
				+ RunnerAssets.soundOffButton.getRegionWidth(),
				(frustrumheight / 2)
						- (RunnerAssets.soundOffButton.getRegionHeight() * 2));

		batch.end();
	}

	/**
	 * Both prompt buttons set musicStateMain back to true, so either answer returns to the menu;
	 * they differ only in the stored music flag and whether the music plays. The back key acts
	 * like choosing sound on.
	 */
	private void updateMainMenuFalse() {
		if (Gdx.input.isKeyPressed(Keys.BACK) && (time < System.currentTimeMillis())) {
			time = System.currentTimeMillis() + 400;
			musicStateMain = true;
			missionPref.setMusic(true);
			RunnerAssets.music.play();
		}

		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));
			if (soundOnBtnRect.contains(touchPoint.x, touchPoint.y)) {
				missionPref.setMusic(true);
				RunnerAssets.music.play();
				musicStateMain = true;

			} else if (soundOffBtnRect.contains(touchPoint.x, touchPoint.y)) {
				missionPref.setMusic(false);
				RunnerAssets.music.pause();
				musicStateMain = true;
			}

		}
	}

	/**
	 * Draw order matters: the background goes first so the buttons and title are drawn over it.
	 */
	private void drawMainMenu() {
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		// Draw background
		batch.draw(RunnerAssets.MainMenuScreenTextureObj, 0, 0);
		batch.draw(RunnerAssets.mainMenuButton,
				(frustrumwidth / 2)
						- (RunnerAssets.mainMenuButton.getRegionWidth() / 2), 0);
		// The title's top edge sits 0.2 region heights below the top of the screen; a
		// 100-unit-high title is drawn at y = 512 - 120 = 392.
		batch.draw(RunnerAssets.NameOfGame,
				(frustrumwidth / 2)
						- (RunnerAssets.NameOfGame.getRegionWidth() / 2),
				frustrumheight - (1.2f * RunnerAssets.NameOfGame.getRegionHeight()));

		// Draw play button
		batch.draw(RunnerAssets.playButton,
				(frustrumwidth / 2)
						- (RunnerAssets.playButton.getRegionWidth() / 2),
				(frustrumheight / 2)
						- (RunnerAssets.playButton.getRegionHeight() / 2));

		// Draw help button
		batch.draw(RunnerAssets.helpButtonRegionOtherPlay,
				(frustrumwidth / 2)
						+ (RunnerAssets.mainMenuButton.getRegionWidth() / 2)
						+ 20, 0);

		batch.draw(RunnerAssets.feedbackButtonOtherPlay,
				feedbackButtonRectangle.x, feedbackButtonRectangle.y);

		batch.draw(RunnerAssets.highScoreButton,
				(frustrumwidth / 2)
						- (RunnerAssets.highScoreButton.getRegionWidth() / 2),
				RunnerAssets.mainMenuButton.getRegionHeight());

		drawSoundBtn();

		batch.end();
	}

	private void drawNotifyBar() {
		// Draws the bar against the right edge, shifted 2 units right, with its top edge at
		// notifyBarY.
		batch.draw(RunnerAssets.blankBarNotify, frustrumwidth
				- RunnerAssets.blankBarNotify.getRegionWidth() + 2, notifyBarY
				- RunnerAssets.blankBarNotify.getRegionHeight());

		drawSocialIcon();

		// Draws the notify button at the bottom-right, scaled to a square of width/1.5 and rotated
		// 90 degrees about the centre of its original region.
		batch.draw(RunnerAssets.notifyButton, frustrumwidth
				- RunnerAssets.notifyButton.getRegionWidth(), 0,
				RunnerAssets.notifyButton.getRegionWidth() / 2,
				RunnerAssets.notifyButton.getRegionHeight() / 2,
				RunnerAssets.notifyButton.getRegionWidth() / 1.5f,
				RunnerAssets.notifyButton.getRegionWidth() / 1.5f, 1, 1, 90);
	}

	private void drawSocialIcon() {
		// The icon's height offset is computed from shareIcon's height, placing it five of those
		// heights plus 10 units below notifyBarY.
		batch.draw(RunnerAssets.feedBackIcon, frustrumwidth
				- RunnerAssets.feedBackIcon.getRegionWidth() - 7,
				notifyBarY - 10 - (RunnerAssets.shareIcon.getRegionHeight()) * 5);
	}

	private void drawSoundBtn() {
		// Chooses the icon from the stored music flag, so a tap on the sound button shows the new
		// icon on the next frame.
		if (missionPref.getMusic()) {
			batch.draw(
					RunnerAssets.soundOnOtherPlay,
					(frustrumwidth / 2)
							- (RunnerAssets.soundOnOtherPlay.getRegionWidth() / 2)
							- (RunnerAssets.soundOnOtherPlay.getRegionWidth()) - 80,
					0);
		} else {
			batch.draw(
					RunnerAssets.soundOffOtherPlay,
					(frustrumwidth / 2)
							- (RunnerAssets.soundOffOtherPlay.getRegionWidth() / 2)
							- (RunnerAssets.soundOffOtherPlay.getRegionWidth()) - 80,
					0);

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
		// A pause not caused by an ad turns the music off and clears musicStateMain, so the sound
		// prompt appears when the app returns.
		if (!adViewBool) {
			musicStateMain = false;
			missionPref.setMusic(false);			
			RunnerAssets.music.pause();
		}
	}

	@Override
	public void resume() {
		if (adViewBool) {
		adViewBool = false;
		}
		// If the stored flag is off, musicStateMain stays false and render keeps showing the
		// prompt; the direct draw puts the prompt on screen at once.
		if (!missionPref.getMusic()) {
			RunnerAssets.music.pause();
			drawMainMenuFalse();
		}
		else {
			musicStateMain = true;
		}
	}

	@Override
	public void dispose() {
		// Releases only the SpriteBatch made in the constructor; the RunnerAssets regions and
		// music are shared and are not disposed here.
		batch.dispose();
	}

	private void updateMainMenu() {
		// With no resolver, the back key ends the process at once instead of showing an exit
		// dialog.
		if (Gdx.input.isKeyPressed(Keys.BACK) && (time < System.currentTimeMillis())) {
			time = System.currentTimeMillis() + 400;
			if (Resolver.myActionResolver != null) {
				Resolver.myActionResolver.flurry("MainMenuScreen Back key clicked");
				Resolver.myActionResolver.showExitDialog();
			}
			else {
				System.exit(0);
			}
		}

		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));
			// Only the first rectangle in this else-if chain that contains the touch acts, so
			// overlapping areas go to the earlier branch.
			if (playButtonRectangle.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver != null) {
										Resolver.myActionResolver.flurry("MainMenu Play Btn Clicked");
				}
				// Each navigation builds a new screen; setScreen then calls hide on this one,
				// which schedules its disposal.
				menuGameObj.setScreen(new RunnerThemeScreen(menuGameObj,0));
			} else if (menuButtonRectangle
					.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver
							.flurry("MainMenu Menu Btn Clicked");
				}
				menuGameObj.setScreen(new GameMenuScreen(menuGameObj));
			} else if (soundButtonRectangle
					.contains(touchPoint.x, touchPoint.y)) {
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver
							.flurry("MainMenu Sound Btn Clicked");
				}
				RunnerAssets.playSound(RunnerAssets.clicksound);

				if (Resolver.myActionResolver != null) {

					Resolver.myActionResolver.flurry("Sound btn clicked");
				}

				// Toggles the music and the stored flag together; drawSoundBtn reads that flag to
				// pick its icon.
				if (missionPref.getMusic()) {
					RunnerAssets.music.pause();
					missionPref.setMusic(false);
				} else {
					RunnerAssets.music.play();
					missionPref.setMusic(true);
				}
			} else if (helpButtonRectangle.contains(touchPoint.x,
					touchPoint.y)) {
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver
							.flurry("Main Menu Help btn Clicked");
				}
				menuGameObj.setScreen(new HelpScreen(menuGameObj));

			} else if (highscoreRectangle.contains(touchPoint.x,
					touchPoint.y)) {
				if (Resolver.myActionResolver != null) {

					Resolver.myActionResolver
							.flurry("Highscore Button Clicked");

				}
				menuGameObj.setScreen(new Highscorescreen(menuGameObj, 0f));
			} else if (feedbackButtonRectangle.contains(touchPoint.x,
					touchPoint.y)) {
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver
							.flurry("Main Menu Feedback btn Clicked");
				}
				menuGameObj.setScreen(new FeedBackScreen(menuGameObj));
			}

		}
	}	
}
