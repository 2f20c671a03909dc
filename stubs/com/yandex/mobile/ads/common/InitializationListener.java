package com.yandex.mobile.ads.common;

/** Stand-in for the ads SDK's initialisation callback. */
public interface InitializationListener {
    void onInitializationCompleted();
}
