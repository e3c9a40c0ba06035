/*
 * Holds app-wide strings for analytics, ads, sharing and feedback, plus a static reference to the
 * current Activity.
 */
package com.lantevik.pandainjungle_wa;

import android.app.Activity;

public class ApplicationConstant {

    public static final String FlurryId = "YOUR_FLURRY_API_KEY";
    public static final String BugSenseId = "YOUR_BUGSENSE_API_KEY";
    public static final String ShareBody = "lets check out friends !! Challenge me and score more to beat me.";
    public static final String ShareSubject = "Wow !! Cute Panda provided great fun";
    public static final String gameImageName = "Panda.png";
    public static final String packageName = "com.lantevik.pandainjungle_wa";
    /**
     * Unlike the constants around them, these two messages are not final and can be reassigned at
     * runtime.
     */
    public static String ERROR_STRING = "Some error has occured";
    public static String NetworkError = "Network Not Available";
    public static final String AdMobId = "YOUR_ADMOB_ID";
    public static final String FeedBackSubject = "Feedback for Run Panda Run Game";

    // Object of the current activity
    public static Activity activity;

    public static Activity getActivity() {
        return activity;
    }

    /**
     * Overwrites the shared reference; getActivity returns null until this has been called once.
     */
    public static void setActivity(Activity activity) {
        ApplicationConstant.activity = activity;
    }

}
