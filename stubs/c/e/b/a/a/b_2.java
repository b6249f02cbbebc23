// Ad stand-in (the ad service can't be had here): the listener of an ad.
package c.e.b.a.a;

public abstract class b_2 {
    /** The ad was closed. */
    public void b() {
    }

    /** The ad failed to load, with an error code (3: no fill). */
    public void c(int errorCode) {
    }

    public void f() {
    }

    public void g() {
    }
}
