package app.splash.listeners;

import com.google.android.gms.ads.AdListener;

import jalvorio.calendernew.Splashexit5.Activity.Splash2Activity;

public class Splash2Callback extends AdListener {
    public final Splash2Activity activity;

    public Splash2Callback(Splash2Activity activity) {
        this.activity = activity;
    }

    /**
     * onAdFailedToLoad is overridden with an empty body, so it does nothing here.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
