/*
 * Holds one fixed-size Rectangle per numbered kind of game item, and each updateObstacle call
 * moves only the rectangle picked by a type code from 1 to 17. The x and y given to the
 * constructor are kept in fields, but updateObstacle uses only its own arguments. Each rectangle
 * therefore stays empty at the origin until updateObstacle is called with its type.
 */
package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.math.Rectangle;

public class FireObstacle
{
	public float x, y, width = 16.0f, height = 32.0f, fireJumpWidth = 45.0f, fireJumpHeight = 80.0f;
	public float powerWidth = 56.0f, powerHeight = 58.0f, bonuswidth = 69.0f, bonusheight = 62.0f;
	public float webWidth = 64.0f, webHeight = 48.0f,trapWidth = 32.0f,trapHeight= 16.0f, 
				 trapSaveWidth = 10.0f,trapSaveHeight = 500.0f;
	public float coinWidth =32.0f, coinHeight=30.0f,lifeWidth = 25.0f,lifeHeight = 25.0f;
	public float shieldWidth = 25.0f, shieldHeight = 25.0f, tornadoWidth = 25.0f,tornadoHeight= 25.0f;
	/**
	 * Read from RunnerAssets during field initialization, so coin2X must already be loaded before
	 * any instance is built; types 13, 14 and 15 all take this size.
	 */
	public float coinDoublerWidth = RunnerAssets.coin2X.getRegionWidth(), 
				coinDoublerHeight = RunnerAssets.coin2X.getRegionHeight();
	public float surprisePowerWidth= 25.0f, surprisePowerHeight=25.0f,lukaWidth = 44.0f, lukaHeight = 50.0f, lukaSaveWidth = 10.0f,lukaSaveHeight = 500.0f;
	public Rectangle Fire_rec = new Rectangle(), bonus_Rect= new Rectangle(),power_Rect= new Rectangle(),
			Web_Rect= new Rectangle(),trap_Rect= new Rectangle(),jump_Rect= new Rectangle(),
			lifeRectangle= new Rectangle(),patternCoinRectangle= new Rectangle(),powerMagnetRectangle= new Rectangle(),
			trapObstacleSaveRect = new Rectangle(),shieldPowerRectangle = new Rectangle(), tornadoRectangle = new Rectangle(),
			coinDoublerRectangle = new Rectangle(),coinTriplerRectangle = new Rectangle(),surpriseRectangle = new Rectangle(),
			lukaRectangle = new Rectangle(),lukaSaveRectangle = new Rectangle();

	public FireObstacle(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	/**
	 * A type code outside 1 to 17 matches no case and leaves every rectangle as it was. Example:
	 * updateObstacle(100, 40, 10) sets trapObstacleSaveRect to x 300, y 40, 10 wide and 500 tall.
	 */
	public void updateObstacle(float x, float y,int type)
	{
		switch(type)
		{
		case 1:
			Fire_rec.set(x,y,width,height);
			break;
		case 2:
			bonus_Rect.set(x,y,bonuswidth,bonusheight);
			break;
		case 3:
			power_Rect.set(x,y,powerWidth,powerHeight);
			break;
		case 4:
			Web_Rect.set(x,y,webWidth,webHeight);
			break;
		case 5:
			trap_Rect.set(x,y,trapWidth,trapHeight);
			break;
		case 6:
			jump_Rect.set(x,y,fireJumpWidth,fireJumpHeight);
			break;
		case 7:
			lifeRectangle.set(x,y,lifeWidth,lifeHeight);
			break;	
		case 8:
			// Type 8 takes the 16 by 32 size that type 1 also uses.
			patternCoinRectangle.set(x,y,width,height);
			break;	
		case 9:
			powerMagnetRectangle.set(x,y,powerWidth,powerHeight);
			break;	
		case 10:
			trapObstacleSaveRect.set(200+x,y,trapSaveWidth,trapSaveHeight);
			break;	
		case 11:
			shieldPowerRectangle.set(x,y,shieldWidth,shieldHeight);
			break;	
		case 12:
			tornadoRectangle.set(x,y,tornadoWidth,tornadoHeight);
			break;
		case 13:
			coinDoublerRectangle.set(x,y,coinDoublerWidth,coinDoublerHeight);
			break;
		case 14:
			coinTriplerRectangle.set(x,y,coinDoublerWidth,coinDoublerHeight);
			break;
		case 15:
			surpriseRectangle.set(x,y,coinDoublerWidth,coinDoublerHeight);
			break;
		case 16:
			lukaRectangle.set(x,y,lukaWidth,lukaHeight);
			break;
		case 17:
			lukaSaveRectangle.set(200+x,y,lukaSaveWidth,lukaSaveHeight);
			break;
		}
	}
}
