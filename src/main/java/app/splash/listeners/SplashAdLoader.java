package app.splash.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import jalvorio.calendernew.Splashexit5.Activity.SplashScreen;

/**
 * Keeps the screen so onAdClosed can load a new ad into its interstitialAd;
 * onAdLoaded and onAdOpened have empty bodies.
 */
public class SplashAdLoader extends AdListener {
    public final SplashScreen screen;

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdOpened() {

    }

    public SplashAdLoader(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdClosed() {
        // Requests the next ad
        AdRequest adRequest = new AdRequest.Builder().build();
        screen.interstitialAd.loadAd(adRequest);
    }
}
