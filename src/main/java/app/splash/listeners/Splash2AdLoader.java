package app.splash.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import jalvorio.calendernew.Splashexit5.Activity.Splash2Activity;

/**
 * Keeps the activity so onAdClosed can load a new ad into its interstitialAd.
 * onAdLoaded and onAdOpened have empty bodies.
 */
public class Splash2AdLoader extends AdListener {
    public final Splash2Activity activity;

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdOpened() {

    }

    public Splash2AdLoader(Splash2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Requests the next ad
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.interstitialAd.loadAd(adRequest);
    }
}
