package com.yandex.mobile.ads.common;

import android.content.Context;

/**
 * Stand-in for the ads SDK's entry point: no ad service is reached. Initialising completes at
 * once; the age-restricted flag is kept for the rest of the app to read.
 */
public class MobileAds {

    private static boolean ageRestrictedUser;

    /**
     * Ignores context, which the SDK needs to start.
     */
    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }

    public static void setAgeRestrictedUser(boolean value) {
        ageRestrictedUser = value;
    }

    public static boolean isAgeRestrictedUser() {
        return ageRestrictedUser;
    }
}
