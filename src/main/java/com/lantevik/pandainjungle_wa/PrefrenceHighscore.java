package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/*
 * PrefrenceHighscore.java
 * This class responsible for handling high score (first, second and third)
 */
public class PrefrenceHighscore {
	public static int counter = 0;
	public static boolean gethelpbool;
	public int firstScore, secondScore, thirdScore;
	/**
	 * All three ranks share this one preferences store; renaming it or a key below reads every
	 * saved score back as 0.
	 */
	public Preferences pref = Gdx.app.getPreferences("MissionHighScoreRunPandaRunOther");

	/**
	 * Flushes at once so the score is on disk immediately; no comparison with the other ranks
	 * happens here.
	 */
	public void setFirstHighscore(int Highscore) {
		pref.putInteger("HighScore", Highscore);
		pref.flush();
	}

	public int getFirstHighscore() {
		//Return first score of system, 0 if not found
		return pref.getInteger("HighScore", 0);
	}

	public void setSecondHighscore(int Highscore) {
		pref.putInteger("HighScore1", Highscore);
		pref.flush();
	}

	public int getSecondHighscore() {
		//Return second score of system, 0 if not found
		return pref.getInteger("HighScore1", 0);
	}

	public void setThirdHighscore(int Highscore) {
		pref.putInteger("HighScore2", Highscore);
		pref.flush();
	}

	public int getThirdHighscore() {
		//Return third score of system, 0 if not found
		return pref.getInteger("HighScore2", 0);
	}
}
