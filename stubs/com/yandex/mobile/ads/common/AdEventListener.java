package com.yandex.mobile.ads.common;

/** Stand-in: the events that every kind of ad of the ads SDK reports. */
public interface AdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdRequestError error);

    void onAdClicked();

    void onLeftApplication();

    void onReturnedToApplication();

    void onImpression(ImpressionData impressionData);
}
