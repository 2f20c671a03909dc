package com.yandex.mobile.ads.common;

/** Stand-in for the ads SDK's load error. */
public class AdRequestError {

    /**
     * Only a description; the SDK's error also has a code.
     */
    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
