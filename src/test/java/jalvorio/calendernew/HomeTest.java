/*
 * Robolectric tests of the home and calendar screens: the date, sunrise and sunset labels, which
 * activity and tag extra each home button starts, month navigation that wraps within 2020, and
 * zoom steps held within a range. Each test builds a fresh activity with setup(), so nothing
 * carries over between tests.
 */
package jalvorio.calendernew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jalvorio.calendernew.Components.MainActivity;
import jalvorio.calendernew.MainFeatures.Calendar.CalendarActivity;
import jalvorio.calendernew.MainFeatures.Festival.FestivalActivity;
import jalvorio.calendernew.MainFeatures.Holiday.HolidayActivity;
import jalvorio.calendernew.MainFeatures.Horoscope.HoroscopeTabActivity;
import jalvorio.calendernew.MainFeatures.ShubMuhuruth.ShubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsTodayWithItsSunriseAndSunset() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Today's date in Locale.US as day, short month, weekday and year, for example 6 Jan,
        // Monday, 2020.
        assertEquals(new SimpleDateFormat("d MMM, EEEE, yyyy", Locale.US).format(new Date()),
                Screens.text(home, R.id.main_labCurDate));
        // Accepts hour 5 or 6, a dot and minutes 00 to 59, so 6.07 AM passes while 7.07 AM or 6:07
        // AM fails; the label text serves as the failure message.
        assertTrue(Screens.text(home, R.id.main_labSunRise), Screens.text(home, R.id.main_labSunRise).matches("[56]\\.[0-5]\\d AM"));
        assertTrue(Screens.text(home, R.id.main_labSunSet), Screens.text(home, R.id.main_labSunSet).matches("[56]\\.[0-5]\\d PM"));
    }

    @Test
    public void eachHomeButtonOpensItsScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row is view id, expected activity and expected tag extra; null means the intent
        // carries no tag, since getStringExtra returns null for an absent key.
        Object[][] buttons = {
                {R.id.main_btnCalendar, CalendarActivity.class, null},
                {R.id.main_btnFestival, FestivalActivity.class, null},
                {R.id.main_btnHoliday, HolidayActivity.class, null},
                {R.id.main_btnShub, ShubActivity.class, null},
                {R.id.ly_daily_horoscope, HoroscopeTabActivity.class, "day"},
                {R.id.ly_weekly_horoscope, HoroscopeTabActivity.class, "week"}};
        for (Object[] button : buttons) {
            home.findViewById((Integer) button[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // intent from its own click.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), started.getComponent().getClassName());
            assertEquals(button[2], started.getStringExtra("tag"));
        }
    }

    @Test
    public void calendarOpensOnJanuaryAndPreviousNextWrap() {
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        assertEquals("January 2020", Screens.text(calendar, R.id.calendar_labTitle));
        assertNotNull(calendar.photoView.getDrawable());
        calendar.findViewById(R.id.calendar_btnPrev).performClick();
        // Prev from January gives month 12 while the title keeps the year 2020.
        assertEquals(12, calendar.month);
        assertEquals("December 2020", Screens.text(calendar, R.id.calendar_labTitle));
        assertNotNull(calendar.photoView.getDrawable());
        calendar.findViewById(R.id.calendar_btnNext).performClick();
        assertEquals("January 2020", Screens.text(calendar, R.id.calendar_labTitle));
    }

    @Test
    public void calendarZoomStepsByHalfBetweenHalfAndFour() {
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        calendar.findViewById(R.id.calendar_btnZoomIn).performClick();
        // One zoom-in gives 1.5. Eight more clicks would reach 5.5 in steps of 0.5 but stop at 4,
        // and ten zoom-outs from 4 would reach -1 but stop at 0.5. A delta of 0 works because
        // these halves are exact in float.
        assertEquals(1.5f, calendar.photoView.getScale(), 0f);
        for (int i = 0; i < 8; i++) calendar.findViewById(R.id.calendar_btnZoomIn).performClick();
        assertEquals(4f, calendar.photoView.getScale(), 0f);
        for (int i = 0; i < 10; i++) calendar.findViewById(R.id.calendar_btnZoomOut).performClick();
        assertEquals(0.5f, calendar.photoView.getScale(), 0f);
    }
}
