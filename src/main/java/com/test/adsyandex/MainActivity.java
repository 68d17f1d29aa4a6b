/*
 * Hosts a game web view and a sticky banner ad. In onCreate, the lifecycle helpers and the native
 * guard run before super.onCreate. The layout is then inflated, the player view is built and
 * pointed at the bundled index page, and a sticky banner is configured and requested. The banner
 * is kept in a field so that the load callback can destroy it if the activity is already gone.
 */
package com.test.adsyandex;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.NativeGuard;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import hh.rpgmakerplayer.webviewmodule.rpgPlayerView;

public class MainActivity extends AppCompatActivity {

    /**
     * Null until onCreate stores the result of loadBannerAd, so the load callback checks it before
     * destroying.
     */
    private BannerAdView mBannerAd = null;

    private BannerAdView loadBannerAd(BannerAdSize adSize)
    {
        // Reuses the banner declared in activity_main, so this must run after setContentView;
        // otherwise findViewById returns null and setAdSize throws.
        BannerAdView adView = findViewById(R.id.banner);
        adView.setAdSize(adSize);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // An ad that finishes loading after the activity has been destroyed is destroyed
                // at once, so the view is not left holding it.
                if (isDestroyed()) {
                    if (mBannerAd != null) {
                        mBannerAd.destroy();
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }

            @Override
            public void onImpression(ImpressionData impressionData) {

            }
        });

        final AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        return adView;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        unnamed.AppLifecycleHooks.onBack();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // These three calls run before super.onCreate and setContentView, so they see the activity
        // before its base setup and before any views exist.
        unnamed.AppLifecycleHelper.initialize(this);
        unnamed.AppLifecycleHooks.install(this);
        NativeGuard.UKDas(this);

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main);

        final rpgPlayerView rpgview = findViewById(R.id.rpgwebview);

        rpgview.build();
        rpgview.Playgame("//android_asset/www/index.html",true);

        // Passes 320 as the banner width; the ad library derives the sticky height from it and the
        // context.
        BannerAdSize adSize = BannerAdSize.stickySize(getApplicationContext(), 320);
        mBannerAd = loadBannerAd(adSize);

    }
}
