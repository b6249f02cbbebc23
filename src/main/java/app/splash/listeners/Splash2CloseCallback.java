package app.splash.listeners;

import c.e.b.a.a.o;

import jalvorio.calendernew.Splashexit5.Activity.Splash2Activity;

public class Splash2CloseCallback extends o.a {
    public final Splash2Activity activity;

    public Splash2CloseCallback(Splash2Activity activity) {
        this.activity = activity;
    }

    /**
     * a() is overridden with an empty body, so it does nothing here.
     */
    @Override
    public void a() {
    }
}
