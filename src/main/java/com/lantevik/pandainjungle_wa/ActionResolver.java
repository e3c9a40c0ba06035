/*
 * Calls the game makes into the Android host: banner visibility and position, feedback mail, exit
 * dialog, analytics events and an exit interstitial.
 */
package com.lantevik.pandainjungle_wa;

/**
 * Link between android and game  
 * 
 */
public interface ActionResolver
{
	public void showBannerAds(boolean showbannerbln);
	public void sendFeedBack();
	public void showExitDialog();
	public void flurry(String name);
	public void adjustBannerPos(boolean adjustBannerbln);
	public void showAdmobInterestialOnExit(boolean mainMenuExitBool,String adComingPos);
}
