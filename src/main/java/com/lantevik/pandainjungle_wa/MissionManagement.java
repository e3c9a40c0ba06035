/*
 * Holds the mission system's constants and static shared state and maps a mission pack number,
 * read from MissionPrefrences, to three mission names and a display title. setMission inserts the
 * three names for the stored pack into the static currentMissionNames list and saves that list
 * back to preferences; the constructor calls setMissionPackName to fill the instance's title.
 * Mission names are plain strings that serve as preference keys, so they must match the names
 * MainMenuScreen writes. The static fields are shared by every instance and read directly by other
 * classes, such as MainMenuScreen's first-run defaults.
 */
package com.lantevik.pandainjungle_wa;

import java.util.ArrayList;

public class MissionManagement {
	public static final int missionIncRatio = 6;
	public static final int coinIncRatio = 5;
	public static final int distanceIncRatio = 2;
	public static final int powerCompleteRatio = 2;
	public static final int ObstacleHitIncRatio = 2;
	public static final int doubleJumpIncRatio = 2;
	public static final int trapSaveIncRatio = 2;
	public static final int lukaSaveIncRatio = 2;
	public static final int pitfallSaveIncRatio = 2;
	public static final int scoreIncRatio = 2;

	public static final int tornadoPowerIncRatio = 2;
	public static final int shieldPowerIncRatio = 2;
	public static final int coin2xIncRatio = 2;
	public static final int coin3xIncRatio = 2;
	public static final int flyPowerIncRatio = 2;
	public static final int unlockPandaIncRatio = 1;

	/**
	 * Pack numbers 1 to 10; the switches in setMission and setMissionPackName compare the stored
	 * pack against these, so any other value matches no case.
	 */
	public static final int Novice = 1;
	public static final int Beginner = 2;
	public static final int GeekGamer = 3;
	public static final int PerfectEncounter = 4;
	public static final int TrueRuler = 5;
	public static final int RunnerMachine = 6;
	public static final int SpeedyKing = 7;
	public static final int GamingRockStar = 8;
	public static final int HardCoreGamer = 9;

	public static final int PerfectEnding = 10;

	/**
	 * Static list shared with MainMenuScreen. setMission inserts at indices 0 to 2 without
	 * clearing, so names already present are pushed to index 3 and later.
	 */
	public static ArrayList<String> currentMissionNames = new ArrayList<String>();
	public static ArrayList<String> completedMissionList = new ArrayList<String>();

	public static int CurrentMissionPlayed = 1;
	public static int MissionPack = 1; // Decides Which Mission Pack to choose
										// from.
	public static int LevelNo = 0; // Current level no
	/**
	 * Instance field filled by setMissionPackName; it stays "" if the stored pack matches no case.
	 */
	public String currentMissionPackName = ""; // Stores the name of the Mission
												// pack.

	public static int levelCompleteCounter = 0;

	/**
	 * Default completion targets; MainMenuScreen copies them into preferences on first run. They
	 * are not final, so changing them at runtime changes what later first-run writes store.
	 */
	public static int coinComplete = 500;
	public static int distanceComplete = 500;
	public static int ObstacleComplete = 1;
	public static int powerComplete = 5;
	public static int doubleJumComplete = 20;
	public static int dropPitFallComplete = 20;

	public static int scoreComplete = 3000;
	public static int trapSaveComplete = 10;
	public static int pitfallSaveComplete = 10;
	public static int lukaEscapeComplete = 5;
	public static int tornadoPowerComplete = 3;
	public static int shieldPowerComplete = 3;
	public static int coin2xComplete = 3;
	public static int coin3XComplete = 3;
	public static int flyPowerComplete = 2;
	public static int unlockPandaComplete = 1;

	public static int missionCompleteCounter = 1;

	public static final int MAX_NUM_LEVEL = 10;
	public static int subMission1=0,subMission2=0,subMission3=0;
	

	/**
	 * Each MissionManagement gets its own MissionPrefrences object, and every read here goes
	 * through it.
	 */
	MissionPrefrences missionPref = new MissionPrefrences();

	/**
	 * The pack title is computed once here; a later pack change shows only after
	 * setMissionPackName is called again.
	 */
	public MissionManagement() {
		setMissionPackName();
	}
	
	/**
	 * Prints the stored target for each mission name to standard output; each lookup uses the same
	 * name keys that MainMenuScreen writes.
	 */
	private void printCurrentCompleteValues() {
		System.out.println("Coin = "
				+ missionPref
						.getMissionCompleteCounter("Coin Mission"));
		System.out
				.println("Distance = "
						+ missionPref
								.getMissionCompleteCounter("Distance Mission"));
		System.out.println("score = "
				+ missionPref
						.getMissionCompleteCounter("Score Mission"));
		System.out
				.println("doubleJump = "
						+ missionPref
								.getMissionCompleteCounter("Double Jump Mission"));
		System.out.println("trapSave = "
				+ missionPref
						.getMissionCompleteCounter("Trap Save Mission"));
		System.out.println("Power = "
				+ missionPref
						.getMissionCompleteCounter("Fly Power Mission"));
		System.out.println("PitfallSaveMission = "
				+ missionPref
						.getMissionCompleteCounter("Pitfall Save mission"));
		System.out
				.println("LukaEscapeMission = "
						+ missionPref
								.getMissionCompleteCounter("Luka Escape Mission"));
		System.out
				.println("TornadoPowerMission = "
						+ missionPref
								.getMissionCompleteCounter("Tornado Power Mission"));
		System.out.println("ShieldPowerMission = "
				+ missionPref
						.getMissionCompleteCounter("Shield Power Mission"));
		System.out.println("Coin2XMission = "
				+ missionPref
						.getMissionCompleteCounter("Coin2x Mission"));
		System.out.println("Coin3XMission = "
				+ missionPref
						.getMissionCompleteCounter("Coin3x Mission"));
		System.out.println("FlyPowerMission = "
				+ missionPref
						.getMissionCompleteCounter("Fly Power Mission"));
		System.out
				.println("PandA = "
						+ missionPref
								.getMissionCompleteCounter("Panda Unlock Mission"));

	}

	// Selects the missions of the current mission pack
	public void setMission() {
		// Each case inserts a fixed trio of names and then saves the list. A pack outside 1 to 10
		// falls to default, which changes nothing and saves nothing.
		switch (missionPref.getMissionPack()) {
		case Novice:
			// Power collector, distance, pitfallSave;
			MissionManagement.currentMissionNames.add(0, "Power Collector Mission");
			MissionManagement.currentMissionNames.add(1, "Distance Mission");
			MissionManagement.currentMissionNames.add(2, "Pitfall Save mission");
			addCurrentMissionToSharedPref();
			break;
	
			
		case Beginner:
			// trapSave,doublejump,tornadoPower;
			MissionManagement.currentMissionNames.add(0, "Trap Save Mission");
			MissionManagement.currentMissionNames.add(1, "Double Jump Mission");
			MissionManagement.currentMissionNames.add(2, "Tornado Power Mission");
			addCurrentMissionToSharedPref();
			break;

		case GeekGamer:
			// UnlockPanda,coin,flyPower;
			MissionManagement.currentMissionNames.add(0, "Panda Unlock Mission");
			MissionManagement.currentMissionNames.add(1, "Coin Mission");
			MissionManagement.currentMissionNames.add(2, "Fly Power Mission");
			addCurrentMissionToSharedPref();
			break;

		case PerfectEncounter:
			// coin3X,luka,pitfall;
			MissionManagement.currentMissionNames.add(0, "Coin3x Mission");
			MissionManagement.currentMissionNames.add(1, "Luka Escape Mission");
			MissionManagement.currentMissionNames.add(2, "Pitfall Save mission");
			addCurrentMissionToSharedPref();
			break;

		case TrueRuler:
			// unlockPanda,shieldPower,Coin
			MissionManagement.currentMissionNames.add(0, "Panda Unlock Mission");
			MissionManagement.currentMissionNames.add(1, "Shield Power Mission");
			MissionManagement.currentMissionNames.add(2, "Coin Mission");
			addCurrentMissionToSharedPref();
			break;

		// Pack 6 repeats pack 1's trio, and pack 7 repeats pack 2's.
		case RunnerMachine:
			// Power collector, distance, pitfallSave
			MissionManagement.currentMissionNames.add(0, "Power Collector Mission");
			MissionManagement.currentMissionNames.add(1, "Distance Mission");
			MissionManagement.currentMissionNames.add(2, "Pitfall Save mission");
			addCurrentMissionToSharedPref();
			break;

		case SpeedyKing:
			// trapSave, doubleJump, tornadoPower
			MissionManagement.currentMissionNames.add(0, "Trap Save Mission");
			MissionManagement.currentMissionNames.add(1, "Double Jump Mission");
			MissionManagement.currentMissionNames.add(2, "Tornado Power Mission");
			addCurrentMissionToSharedPref();
			break;

		case GamingRockStar:
			// coin2x, coin, flypower
			MissionManagement.currentMissionNames.add(0, "Coin2x Mission");
			MissionManagement.currentMissionNames.add(1, "Coin Mission");
			MissionManagement.currentMissionNames.add(2, "Fly Power Mission");
			addCurrentMissionToSharedPref();
			break;
		case HardCoreGamer:
			// score, lukaEscape, pitfallSave
			MissionManagement.currentMissionNames.add(0, "Score Mission");
			MissionManagement.currentMissionNames.add(1, "Luka Escape Mission");
			MissionManagement.currentMissionNames.add(2, "Pitfall Save mission");
			addCurrentMissionToSharedPref();
			break;

		case PerfectEnding:
			// Coin , DoubleJump, Distance
			MissionManagement.currentMissionNames.add(0, "Coin Mission");
			MissionManagement.currentMissionNames.add(1, "Double Jump Mission");
			MissionManagement.currentMissionNames.add(2, "Distance Mission");
			addCurrentMissionToSharedPref();
			break;

		default:
			break;

		}
	}

	// add current missions to the shared Preferences
	public void addCurrentMissionToSharedPref() {
		// Passes the shared static list itself, including any names left at index 3 and beyond
		// from earlier calls.
		missionPref.setCurrentMissionName(currentMissionNames);
	}

	// Set the misson Pack names
	public void setMissionPackName() {
		// The numeric prefix of each title matches its pack constant; for example, pack 3 gives
		// "3. Geek Gamer". There is no default case, so an unknown pack leaves the previous title
		// in place.
		switch (missionPref.getMissionPack()) {
		case Novice:

			currentMissionPackName = "1. Novice";

			break;

		case Beginner:

			currentMissionPackName = "2. Beginner";

			break;

		case GeekGamer:

			currentMissionPackName = "3. Geek Gamer";

			break;

		case PerfectEncounter:

			currentMissionPackName = "4. Perfect Encounter";

			break;

		case TrueRuler:

			currentMissionPackName = "5. True Ruler";

			break;

		case RunnerMachine:

			currentMissionPackName = "6. Runner Machine";

			break;

		case SpeedyKing:

			currentMissionPackName = "7. Speedy King";

			break;

		case GamingRockStar:

			currentMissionPackName = "8. Gameing RockStar";

			break;
		case HardCoreGamer:

			currentMissionPackName = "9. HardCore Gamer";

			break;

		case PerfectEnding:
			currentMissionPackName = "10. Perfect Ending";

			break;

		}
	}

}
