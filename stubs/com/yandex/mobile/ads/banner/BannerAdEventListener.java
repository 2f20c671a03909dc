package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.common.AdEventListener;

/** Stand-in for the ads SDK's banner events. */
public interface BannerAdEventListener extends AdEventListener {
}
