/*
 * Stores a string through one AppPrefs.getInstance call and reads it back through getString2 on a
 * second call, then checks that a key never stored reads as the empty string rather than null.
 */
package jalvorio.calendernew;

import static org.junit.Assert.assertEquals;

import app.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    @Test
    public void putStringThenGetString2GivesItBackAndAnAbsentKeyGivesEmpty() {
        AppPrefs prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("language", "kn");
        assertEquals("kn", AppPrefs.getInstance(RuntimeEnvironment.getApplication()).getString2("language"));
        assertEquals("", prefs.getString2("absent"));
    }
}
