/*
 * Bridges game calls to Android; four of the six methods only post an empty message to a Handler
 * supplied by the activity, so the real work runs wherever those Handlers' loopers run. Banner
 * show and position send code 1 or 0, while the exit dialog and exit interstitial always send 1.
 * The interstitial's two arguments are stored in static fields before its message is posted, so
 * whoever handles it reads them from there. Feedback builds a send-mail chooser directly, and
 * analytics calls go straight to FlurryAgent.
 */
package com.lantevik.pandainjungle_wa;

import android.content.Intent;
import android.os.Handler;

import com.flurry.android.FlurryAgent;

/**
 * Link between android and game 
 *
 */
public class ActionResolverAndroid implements ActionResolver
{
	
	/**
	 * Static, so every instance shares the activity of the last one constructed; sendFeedBack
	 * starts its chooser from it.
	 */
	static RunPandaRunMainActivityOtherPlay context;
    Handler bannerHandler,loginHandler,handlerBannerAddRight;
    public static boolean enableGooglePlus=true;
    public static int buyStatus;
    Handler googlePlusHandler,submitScoreHandler,submitAchievmentHandler,showLeaderBoardHandler;
    Handler showAchievmentHandler,toastHandler,showScoreHandler,fbHandler,globalScoreHandler,logoutHandler;
    Handler removeAddHandler,buyCoinHandler,showMobileCoreHandler,tapZoyHandler,exitDialogHandler,interstitialOnExitHandler;
    public static int totalScore;
    public static int levelNo;
    public static int achievementScore;
    public static int fbScore;
    public static String ScoreFb;
    public static String toastMsg;
    public static String currentSkuName;
    Handler handlerInAppBilling,queryPurchase;
    public static boolean isLeft=false;
    public static String adComingPos;
    private final int SHOW_ADS= 1;
    private final int HIDE_ADS= 0;
    
    private int userScore;
    private String userName;
    
    public static boolean mainMenuExitBool=false;

   
    
    Boolean Show=true;
	
	/**
	 * The activity goes into the static context field; if any of these handlers is null, the
	 * method that posts to it throws when called.
	 */
	public ActionResolverAndroid(RunPandaRunMainActivityOtherPlay cont, Handler bannerHandler,Handler handlerBannerAddRight,Handler interstitialOnExitHandler,Handler exitDialogHandler)
	{
		 context=cont;
		 this.bannerHandler=bannerHandler;
		 this.handlerBannerAddRight=handlerBannerAddRight;
		 this.exitDialogHandler=exitDialogHandler;
		 this.interstitialOnExitHandler=interstitialOnExitHandler;
	} 
	
	
	 


	
	@Override
	public void showBannerAds(boolean show) {
		bannerHandler.sendEmptyMessage( show ? SHOW_ADS : HIDE_ADS); 
	}
	
	@Override
	public void adjustBannerPos(boolean adjustBannerbln) {
		// Stored statically before the message is posted, so the flag is already set when the
		// message is handled.
		isLeft=adjustBannerbln;
		handlerBannerAddRight.sendEmptyMessage( adjustBannerbln ? SHOW_ADS : HIDE_ADS); 
	}
	
	
	
	@Override
	public void showExitDialog() {
		exitDialogHandler.sendEmptyMessage(1);
	}
	
	
	@Override
	public void sendFeedBack() {
		 Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		    emailIntent.setType("plain/text");
		    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@game-studio.example"});
		    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,ApplicationConstant.FeedBackSubject);
		    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Insert your feedback");
		    context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));	
	}
	
	@Override
	public void flurry(String name) {
		 FlurryAgent.onPageView();
		 FlurryAgent.logEvent(name);
  } 
	
	
	@Override
	public void showAdmobInterestialOnExit(boolean mainMenuExitBool,String adComingPos) {
		ActionResolverAndroid.mainMenuExitBool=mainMenuExitBool;
		ActionResolverAndroid.adComingPos=adComingPos;
		interstitialOnExitHandler.sendEmptyMessage(1);
	}

	
	
}
