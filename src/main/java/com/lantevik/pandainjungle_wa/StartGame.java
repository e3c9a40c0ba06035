/*
 * Game entry point: opens the splash screen first and clears the shared asset manager on exit.
 */
package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.Game;

public class StartGame extends Game {
	
	@Override
	public void create() {
		setScreen(new RunnerSplashScreen(this));
	}

	@Override
	public void dispose() {
		RunnerAssets.manager.clear();
	}
	
}
