// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: only what MainActivity and its layout use.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {

    private final int width;

    private BannerAdSize(int width) {
        this.width = width;
    }

    /** A sticky banner for a slot of the given width in dp. */
    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize(width);
    }
}
