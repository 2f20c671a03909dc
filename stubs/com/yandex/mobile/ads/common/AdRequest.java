package com.yandex.mobile.ads.common;

/**
 * Stand-in for the ads SDK's ad request. No ad server is reached: a request for an empty ad unit
 * id fails, any other is filled at once, on the calling thread.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Answers the request for adUnitId to listener, if there is one. */
    public void answer(String adUnitId, AdEventListener listener) {
        if (listener == null)
            return;
        if (adUnitId == null || adUnitId.isEmpty())
            listener.onAdFailedToLoad(new AdRequestError("Ad unit id is empty"));
        else
            listener.onAdLoaded();
    }
}
