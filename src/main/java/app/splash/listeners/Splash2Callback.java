package app.splash.listeners;

import c.e.b.a.a.b_2;

import jalvorio.calendernew.Splashexit5.Activity.Splash2Activity;

public class Splash2Callback extends b_2 {
    public final Splash2Activity activity;

    public Splash2Callback(Splash2Activity activity) {
        this.activity = activity;
    }

    /**
     * c(int) is overridden with an empty body, so it does nothing here.
     */
    @Override
    public void c(int i) {

    }
}
