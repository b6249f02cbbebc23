/*
 * Tests the festival, holiday and shub list screens on their bundled 2020 data: row order and
 * contents, an ad row after every third festival, and no ad rows when the ads.remove purchase is
 * stored or the device is offline. It also covers tab switching, empty months, and prev and next
 * wrapping between January and December. PurchaseStore.instance is static, so it is cleared after
 * each test to keep one test's purchases out of the next.
 */
package jalvorio.calendernew;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.PurchaseStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import jalvorio.calendernew.MainFeatures.Festival.FestivalActivity;
import jalvorio.calendernew.MainFeatures.Holiday.HolidayActivity;
import jalvorio.calendernew.MainFeatures.ShubMuhuruth.ShubActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Node;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @After
    public void sellNothing() {
        PurchaseStore.instance = null;
    }

    /**
     * Maps each item to ad when its isAdds value is ok and to its name otherwise; every item must
     * carry an isAdds key or this throws.
     */
    static List<String> names(ArrayList<HashMap<String, String>> items) {
        List<String> names = new ArrayList<>();
        for (HashMap<String, String> item : items) names.add(item.get("isAdds").equals("ok") ? "ad" : item.get("name"));
        return names;
    }

    static List<String> row(Activity activity, int position) {
        // Runs pending main-thread work so the RecyclerView has laid out.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // the texts call then throws.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_festival);
        return Screens.texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void festivalsOfTheMonthInOrderWithDateAndWeekdayAndAnAdRowAfterEveryThird() {
        FestivalActivity screen = Robolectric.buildActivity(FestivalActivity.class).setup().get();
        assertEquals("January 2020", Screens.text(screen, R.id.festival_labTitle));
        // Five festivals with an ad row after the third make six entries.
        assertEquals(List.of("Putrada Ekadashi", "Paush Purnima", "Makara Sankranti", "ad",
                "Shattila Ekadashi", "Mauni Amavasya"), names(screen.items));
        // A row shows day of month, short weekday, name and the long date.
        assertEquals(List.of("6", "MON", "Putrada Ekadashi", "January 06, 2020"), row(screen, 0));
    }

    @Test
    public void aMonthWithoutFestivalsShowsNoRows() {
        FestivalActivity screen = Robolectric.buildActivity(FestivalActivity.class).setup().get();
        // Only nodes named array are counted, so other child nodes are skipped, and the second
        // array, February, is emptied in place.
        for (int i = 0, arrays = 0; i < screen.xmlData.festivalNodes.getLength(); i++) {
            Node month = screen.xmlData.festivalNodes.item(i);
            if (month.getNodeName().equals("array") && ++arrays == 2) month.setTextContent(""); // February: none
        }
        // Next reloads from the edited nodes, so February shows no rows.
        screen.findViewById(R.id.festival_btnNext).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("February 2020", Screens.text(screen, R.id.festival_labTitle));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_festival)).getChildCount());
    }

    @Test
    public void noAdRowsWhenAdsRemoveIsBoughtOrWhenOffline() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the ads.remove purchase is stored before the next
        // activity reads it at creation.
        PurchaseStore.getInstance(app).prefs.edit().putStringSet("purchaseItem_list", Set.of("ads.remove")).commit();
        FestivalActivity bought = Robolectric.buildActivity(FestivalActivity.class).setup().get();
        // Five festivals and no ad row, against six entries when ads are shown.
        assertEquals(5, bought.items.size());
        assertTrue(!names(bought.items).contains("ad"));
        HolidayActivity holidays = Robolectric.buildActivity(HolidayActivity.class).setup().get();
        // month is set directly and loadHolidays rerun, bypassing the buttons.
        holidays.month = 4; // four holidays
        holidays.loadHolidays();
        assertEquals(4, holidays.holidays.size());
        ShubActivity shub = Robolectric.buildActivity(ShubActivity.class).setup().get();
        assertEquals(4, shub.items.size());

        // With purchases cleared and the network removed, ad rows stay out when offline too,
        // giving the same counts of 5 and 4.
        PurchaseStore.getInstance(app).prefs.edit().clear().commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FestivalActivity offline = Robolectric.buildActivity(FestivalActivity.class).setup().get();
        assertEquals(5, offline.items.size());
        ShubActivity shubOffline = Robolectric.buildActivity(ShubActivity.class).setup().get();
        assertEquals(4, shubOffline.items.size());
    }

    @Test
    public void holidaysStartOnTheFirstTabATabTapReloadsAnEmptyMonthShowsTheEmptyLayout() {
        HolidayActivity screen = Robolectric.buildActivity(HolidayActivity.class).setup().get();
        RadioGroup tabs = screen.findViewById(R.id.holiday_layTab);
        // Two tabs, with the first checked and Government selected on start.
        assertEquals(2, tabs.getChildCount());
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());
        assertEquals("Government", screen.selectedTab);
        assertEquals(List.of("Makara Sankranti", "Republic Day"), names(screen.holidays));
        // Position 1 is Republic Day because a list of two holidays has no ad row between them.
        assertEquals(List.of("26", "SUN", "Republic Day", "January 26, 2020"), row(screen, 1));

        // Tapping the second tab switches the key to National and reloads the list.
        tabs.getChildAt(1).performClick();
        assertEquals("National", screen.selectedTab);
        assertEquals(List.of("Republic Day"), names(screen.holidays));

        // February has no holidays, so the empty layout replaces the card.
        screen.findViewById(R.id.holiday_btnNext).performClick();
        assertEquals("February 2020", Screens.text(screen, R.id.holiday_labTitle));
        assertEquals(View.VISIBLE, screen.emptyLayout.getVisibility());
        assertEquals(View.GONE, screen.cardView.getVisibility());
    }

    @Test
    public void shubRowsShowTimeDateNakshatraAndThithiPerTab() {
        ShubActivity screen = Robolectric.buildActivity(ShubActivity.class).setup().get();
        // Vivaha is the default tab; a row shows day, weekday, long date, time window, nakshatra
        // and thithi.
        assertEquals("Vivaha", screen.selectedKey);
        assertEquals(List.of("16", "THU", "January 16, 2020", "07:25 AM to 11:10 AM", "Hasta", "Shashthi"),
                row(screen, 0));
        ((RadioGroup) screen.findViewById(R.id.shub_layTab)).getChildAt(1).performClick();
        assertEquals("Griha Pravesha", screen.selectedKey);
        assertEquals(List.of("20", "MON", "January 20, 2020", "07:10 AM to 12:25 PM", "Anuradha", "Ekadashi"),
                row(screen, 0));
        screen.findViewById(R.id.shub_btnNext).performClick();
        // Two taps go from January to February to March, which has no entries.
        screen.findViewById(R.id.shub_btnNext).performClick(); // March: none
        assertEquals(View.VISIBLE, screen.emptyStateLayout.getVisibility());
        assertEquals(View.GONE, screen.resultCard.getVisibility());
    }

    @Test
    public void previousAndNextWrapBetweenJanuaryAndDecemberOnEachScreen() {
        // Each row is screen class, prev button id, next button id and title label id.
        Object[][] screens = {
                {FestivalActivity.class, R.id.festival_btnPrev, R.id.festival_btnNext, R.id.festival_labTitle},
                {HolidayActivity.class, R.id.holiday_btnPrev, R.id.holiday_btnNext, R.id.holiday_labTitle},
                {ShubActivity.class, R.id.shub_btnPrev, R.id.shub_btnNext, R.id.shub_labTitle}};
        for (Object[] s : screens) {
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get();
            screen.findViewById((Integer) s[1]).performClick();
            assertEquals("December 2020", Screens.text(screen, (Integer) s[3]));
            // The row is joined with | and searched, so any text in the first row naming December
            // passes; each screen needs at least one December row or row throws.
            assertTrue(String.join("|", row(screen, 0)).contains("December "));
            // Next from December wraps back to January of the same year, 2020.
            screen.findViewById((Integer) s[2]).performClick();
            assertEquals("January 2020", Screens.text(screen, (Integer) s[3]));
        }
    }
}
