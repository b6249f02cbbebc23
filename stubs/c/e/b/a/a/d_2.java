// Ad stand-in (the ad service can't be had here): an ad request, made by its builder d_2.a.
package c.e.b.a.a;

public class d_2 {
    public static class a {
        public d_2 a() {
            return new d_2();
        }
    }
}
