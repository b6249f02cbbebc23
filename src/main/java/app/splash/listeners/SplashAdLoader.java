package app.splash.listeners;

import c.e.b.a.a.b_2;
import c.e.b.a.a.d_2;

import jalvorio.calendernew.Splashexit5.Activity.SplashScreen;

/**
 * Keeps the screen so b() can pass a new d_2 to its interstitialAd; f and g have empty bodies.
 */
public class SplashAdLoader extends b_2 {
    public final SplashScreen screen;

    @Override
    public void f() {

    }

    @Override
    public void g() {

    }

    public SplashAdLoader(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void b() {
        // Requests the next ad
        d_2 adRequest = new d_2.a().a();
        screen.interstitialAd.b(adRequest);
    }
}
