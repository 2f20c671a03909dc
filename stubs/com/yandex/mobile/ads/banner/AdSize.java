package com.yandex.mobile.ads.banner;

import android.content.Context;

/** Stand-in for the ads SDK's banner size. */
public class AdSize {

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /**
     * Ignores context, which the SDK uses to size the height.
     */
    public static AdSize stickySize(Context context, int width) {
        return new AdSize(width);
    }
}
