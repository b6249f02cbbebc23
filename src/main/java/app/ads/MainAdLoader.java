package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import jalvorio.calendernew.Components.MainActivity;

/**
 * Keeps the activity so onAdClosed can load a new ad into its interstitialAd;
 * onAdLoaded and onAdOpened have empty bodies.
 */
public class MainAdLoader extends AdListener {
    public final MainActivity activity;

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdOpened() {

    }

    public MainAdLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Requests the next ad
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.interstitialAd.loadAd(adRequest);
    }
}
