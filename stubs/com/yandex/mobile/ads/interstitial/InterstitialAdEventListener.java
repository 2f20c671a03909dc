package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdEventListener;

/** Stand-in for the ads SDK's full-screen ad events. */
public interface InterstitialAdEventListener extends AdEventListener {
    void onAdShown();

    void onAdDismissed();
}
