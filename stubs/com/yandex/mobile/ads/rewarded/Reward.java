package com.yandex.mobile.ads.rewarded;

/** Stand-in for the ads SDK's reward; it carries nothing here. */
public class Reward {
}
