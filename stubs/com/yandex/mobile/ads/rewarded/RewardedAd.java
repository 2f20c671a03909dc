/*
 * Extends InterstitialAd, where the SDK's RewardedAd is a class of its own.
 */
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

/** Stand-in for the ads SDK's rewarded ad: an interstitial that rewards the user once watched. */
public class RewardedAd extends InterstitialAd {

    public RewardedAd(Context context) {
        super(context);
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        setInterstitialAdEventListener(listener);
    }

    @Override
    protected void watched(InterstitialAdEventListener listener) {
        ((RewardedAdEventListener) listener).onRewarded(new Reward());
    }
}
