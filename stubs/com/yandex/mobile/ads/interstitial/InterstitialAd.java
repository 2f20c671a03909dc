package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.ImpressionData;

/**
 * Stand-in for the ads SDK's interstitial ad. show() reports the ad as watched and closed at once;
 * once destroyed it reports nothing.
 */
public class InterstitialAd {

    private String adUnitId;
    private InterstitialAdEventListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        request.answer(adUnitId, listener);
    }

    /**
     * Shows even with no ad loaded; the SDK shows only a loaded ad.
     */
    public void show() {
        if (listener == null)
            return;
        listener.onAdShown();
        listener.onImpression(new ImpressionData());
        watched(listener);
        listener.onAdDismissed();
    }

    /** Called between the impression and the dismissal of a shown ad. */
    protected void watched(InterstitialAdEventListener listener) {
    }

    public void destroy() {
        listener = null;
    }
}
