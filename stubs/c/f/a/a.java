// Replacement of the horoscope feed reader (not served): one RSS item; f is its description.
package c.f.a;

public class a {
    public String f;
}
