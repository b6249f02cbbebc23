// Ad stand-in (the ad service can't be had here): the video ad that Splash2 shows. No ad fills
// here, so a request reports error 3 (no fill) through the listener's c(int).
package c.e.b.a.a;

import android.content.Context;

public class e {
    public final o videoController = new o();
    public b_2 listener;

    public e(Context context) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public o c() {
        return videoController;
    }

    public void b(d_2 request) {
        if (listener != null) listener.c(3);
    }
}
