package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.view.View;
import com.yandex.mobile.ads.common.AdRequest;

/**
 * Stand-in for the ads SDK's banner: a plain view that shows no ad. A click on it reports
 * onAdClicked; once destroyed it reports nothing.
 */
public class BannerAdView extends View {

    private String adUnitId;
    private AdSize adSize;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (listener != null)
                listener.onAdClicked();
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once, where the SDK's load completes later.
     */
    public void loadAd(AdRequest request) {
        request.answer(adUnitId, listener);
    }

    public void destroy() {
        listener = null;
    }
}
