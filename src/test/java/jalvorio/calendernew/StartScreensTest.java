/*
 * Tests the start and exit screens: the splash grid and its move to Splash2Activity once 3 s of
 * looper time pass, Splash2's install link and start button, and the exit dialog reached with back
 * on the home screen, along with both of its buttons. Glide is torn down after each test so its
 * image-loading state is not carried into the next one.
 */
package jalvorio.calendernew;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.bumptech.glide.Glide;

import java.time.Duration;
import java.util.List;

import jalvorio.calendernew.Components.MainActivity;
import jalvorio.calendernew.Splashexit5.Activity.BackActivity;
import jalvorio.calendernew.Splashexit5.Activity.Splash2Activity;
import jalvorio.calendernew.Splashexit5.Activity.SplashScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopImageLoader() {
        Glide.tearDown();
    }

    @Test
    public void splashShowsThePromotedAppsThenMovesOnToSplash2ByItself() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(getMainLooper()).idle();
        List<String> shown = Screens.texts(splash.findViewById(R.id.splash_grid));
        // The visible grid texts in order, one name per cell.
        assertEquals(List.of("Sample Panchanga", "Sample Recipes", "Sample Quotes"), shown);
        // Nothing has started before the delay has passed.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // Advancing the main looper 3 s runs the task SplashScreen posted with a 3000 ms delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Splash2Activity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splash2InstallLinkWithNothingToOpenItShowsToastAndStartOpensHome() {
        Splash2Activity screen = Robolectric.buildActivity(Splash2Activity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ListView list = screen.findViewById(R.id.splash2_list);
        // The first row shows the app name and its install label.
        assertEquals(List.of("Sample Panchanga", "Install"), Screens.texts(list.getChildAt(0)));

        // With activity checks on, an intent that no installed activity resolves throws instead of
        // being recorded, so the install link falls back to its toast.
        shadowOf(app).checkActivities(true);
        list.getChildAt(1).findViewById(R.id.tv_install).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.splash2_btnStart).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnHomeOpensTheExitDialogWhoseButtonsExitOrReturnHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back finishes the home screen; the exit intent is read from the application, not from
        // the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        Intent exit = shadowOf(app).getNextStartedActivity();
        assertEquals(BackActivity.class.getName(), exit.getComponent().getClassName());

        BackActivity back = Robolectric.buildActivity(BackActivity.class, exit).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(back.exitDialog.isShowing());
        // Checked with containsAll rather than equals, so other texts in the rows do not fail it.
        List<String> shown = Screens.texts(back.exitDialog.findViewById(R.id.exit_list));
        assertTrue(shown.containsAll(List.of("Sample Panchanga", "Sample Recipes", "Sample Quotes")));
        // No leads back to MainActivity and finishes the exit screen.
        back.exitDialog.findViewById(R.id.exit_btnNo).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(back).getNextStartedActivity().getComponent().getClassName());
        assertTrue(back.isFinishing());

        // A second exit screen from the same intent, to test Exit on a fresh dialog.
        BackActivity again = Robolectric.buildActivity(BackActivity.class, exit).setup().get();
        again.exitDialog.findViewById(R.id.exit_btnExit).performClick();
        assertTrue(again.isFinishing());
        // Exit both finishes the activity and dismisses the dialog.
        assertTrue(!again.exitDialog.isShowing());
    }
}
