package app.ads;

import c.e.b.a.a.b_2;
import c.e.b.a.a.d_2;

import jalvorio.calendernew.Components.MainActivity;

/**
 * Keeps the activity so b() can pass a new d_2 to its interstitialAd; f and g have empty bodies.
 */
public class MainAdLoader extends b_2 {
    public final MainActivity activity;

    @Override
    public void f() {

    }

    @Override
    public void g() {

    }

    public MainAdLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        // Requests the next ad
        d_2 adRequest = new d_2.a().a();
        activity.interstitialAd.b(adRequest);
    }
}
