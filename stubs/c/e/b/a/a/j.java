// Ad stand-in (the ad service can't be had here): an interstitial ad. A request loads at once;
// f() shows it and reports it closed through the listener's b().
package c.e.b.a.a;

import android.content.Context;
import android.util.Log;

public class j {
    public String unitId;
    public b_2 listener;
    public boolean loaded;

    public j(Context context) {
    }

    public void d(String unitId) {
        this.unitId = unitId;
    }

    public void c(b_2 listener) {
        this.listener = listener;
    }

    public void b(d_2 request) {
        loaded = true;
    }

    public boolean a() {
        return loaded;
    }

    public void f() {
        if (!loaded) return;
        loaded = false;
        Log.i("ads", "interstitial " + unitId + " shown and closed");
        if (listener != null) listener.b();
    }
}
