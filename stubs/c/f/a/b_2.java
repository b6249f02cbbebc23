// Replacement of the horoscope feed reader (not served): what is told of a read, on the main
// thread.
package c.f.a;

import java.util.List;

public interface b_2 {
    void a(Exception e);

    void b(List<a> items);
}
