package jalvorio.calendernew;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start example, not a test: launches the manifest's LAUNCHER activity under
 * Robolectric, lets time pass as on a phone, taps on through the screens and prints what each
 * screen that opens shows. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    Application app;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        Activity splash2 = open(null);               // the splash moves on by itself
        Activity home = tapAndOpen(splash2, R.id.splash2_btnStart);
        int[] buttons = {R.id.main_btnCalendar, R.id.main_btnFestival, R.id.main_btnHoliday,
                R.id.main_btnShub, R.id.ly_daily_horoscope};
        for (int id : buttons) {
            tapAndOpen(home, id);
        }
        home.onBackPressed();                        // back on the home screen: the exit screen
        open(null);
    }

    Activity tapAndOpen(Activity activity, int id) throws Exception {
        System.out.println("-- tap \"" + Screens.text(activity, id) + "\"");
        activity.findViewById(id).performClick();
        return open(null);
    }

    /** Starts the intent given, or the one the app started last, lets 5 s pass and prints it. */
    Activity open(Intent intent) throws Exception {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        if (intent == null) intent = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Thread.sleep(300);                           // lets the image loader finish
        shadowOf(getMainLooper()).idle();
        System.out.println("== " + type.getSimpleName());
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   [dialog]");
            print(dialog.getWindow().getDecorView());
        }
        return activity;
    }

    static void print(View view) {
        for (String text : Screens.texts(view)) {
            System.out.println("   " + text);
        }
    }
}
