package app.splash.listeners;

import com.google.android.gms.ads.VideoController;

import jalvorio.calendernew.Splashexit5.Activity.Splash2Activity;

public class Splash2CloseCallback extends VideoController.VideoLifecycleCallbacks {
    public final Splash2Activity activity;

    public Splash2CloseCallback(Splash2Activity activity) {
        this.activity = activity;
    }

    /**
     * onVideoEnd is overridden with an empty body, so it does nothing here.
     */
    @Override
    public void onVideoEnd() {
    }
}
