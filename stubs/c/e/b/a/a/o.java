// Ad stand-in (the ad service can't be had here): the video controller of an ad, with its
// callbacks o.a.
package c.e.b.a.a;

public class o {
    public a callbacks;

    public void a(a callbacks) {
        this.callbacks = callbacks;
    }

    public static abstract class a {
        /** The video ended. */
        public void a() {
        }
    }
}
