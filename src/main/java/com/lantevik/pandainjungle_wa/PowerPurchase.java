/*
 * Prices power-up upgrades and applies purchases, reading and writing coins, per-power levels and
 * a shared duration step through MissionPrefrences.
 */
package com.lantevik.pandainjungle_wa;

public class PowerPurchase{

	String powerName;

	int coinRequired,sliderCount,defaultRequiredCoin;
	int powerCounter;
	MissionPrefrences missionPref=new MissionPrefrences();
	private int timeToInc;

	static long powerTimeValue=0L;
	
	public PowerPurchase(int maxSliderCount,int defaultRequiredCoin) {
		sliderCount=maxSliderCount;
		this.defaultRequiredCoin=defaultRequiredCoin;
	}
	
	

	public int requiredCoin(String powerName,int powerCost) {
			// Price grows linearly with level: level 2 at cost 500 gives 2*500+500 = 1500.
			coinRequired=(missionPref.getPowerSlider(powerName)*powerCost+powerCost);
		
		
		return coinRequired;

	}

	public void powerBuy(String powerName,int requiredCoin,int timeToInc) {
		
		// Buys only when the coins cover the price and the level is below the maximum passed to
		// the constructor.
		if (missionPref.getTotalCoin() >= requiredCoin&&missionPref.getPowerSlider(powerName)<sliderCount) {

			missionPref.setTotalCoins(missionPref.getTotalCoin()-requiredCoin);
			missionPref.setPowerSlider(powerName, missionPref.getPowerSlider(powerName));
			this.timeToInc=timeToInc;
			missionPref.setTimeToIncrease(this.timeToInc);
		}



	}

	public long getCurrentPowerTime(String powerName) {

		// Duration in milliseconds: a step of 5 at level 3 gives 5*3*1000 = 15000.
		powerTimeValue = (missionPref.getTimeToIncrease() * missionPref.getPowerSlider(powerName))*1000;
		
		return powerTimeValue;

	}
	

}
