package com.facebook.ads;

/**
 * Stand-in for the ad SDK's AdSize (the SDK isn't served): the banner height that the app asks for.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
