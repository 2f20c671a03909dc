package com.yandex.mobile.ads.common;

/** Stand-in for the ads SDK's impression data; it carries nothing here. */
public class ImpressionData {
}
