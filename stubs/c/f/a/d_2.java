// Replacement of the horoscope feed reader (not served): holds the callback of a read.
package c.f.a;

public class d_2 {
    public b_2 a;
}
