/*
 * Tests the horoscope screens against a local HTTP server that each test starts on a free port. A
 * tap on a sign fetches the feed from the screen's url field, dismisses the progress dialog and
 * opens TodayRasi with that sign's text. With no network, a tap shows an alert and fetches
 * nothing. A feed that isn't XML dismisses the progress dialog and shows a toast. requested
 * records every path the server receives, which is how tests check whether anything was fetched
 * and what.
 */
package jalvorio.calendernew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import app.calendar.ZodiacSign;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jalvorio.calendernew.MainFeatures.Horoscope.HoroscopeTabActivity;
import jalvorio.calendernew.MainFeatures.Horoscope.TodayRasi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<String> requested = new ArrayList<>();
    HttpServer server;
    String base;

    /** Serves /day: twelve items "prediction 0".."prediction 11"; any other path: text that isn't XML. */
    @Before
    public void serveFeed() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            StringBuilder feed = new StringBuilder("<rss><channel>");
            // Item i has title i and description prediction i, so the third item, index 2, carries
            // prediction 2.
            for (int i = 0; i < 12; i++) feed.append("<item><title>").append(i).append("</title><description>prediction ")
                    .append(i).append("</description></item>");
            // Only /day gets the feed; any other path gets plain text, which is how the error test
            // gets an unreadable response.
            byte[] body = (exchange.getRequestURI().getPath().equals("/day") ? feed + "</channel></rss>" : "not a feed")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Built from the port actually bound, since port 0 was requested.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    HoroscopeTabActivity open(String tag) {
        return Robolectric.buildActivity(HoroscopeTabActivity.class,
                new Intent(app, HoroscopeTabActivity.class).putExtra("tag", tag)).setup().get();
    }

    @Test
    public void tappingASignFetchesTheFeedAndOpensThatSignsPrediction() throws Exception {
        HoroscopeTabActivity screen = open("day");
        assertEquals(app.getString(R.string.url_daily), screen.url);
        // Replaced after creation and before the tap, so the fetch goes to the local server
        // instead of the R.string.url_daily address.
        screen.url = base + "/day";
        screen.findViewById(R.id.mithun_layout).performClick();
        // The fetch runs off the main thread. peekNextStartedActivity does not remove the intent,
        // so the next line still gets it.
        Screens.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(List.of("/day"), requested);
        assertFalse(screen.progressDialog.isShowing());

        TodayRasi rasi = Robolectric.buildActivity(TodayRasi.class, opened).setup().get();
        assertEquals("ಮಿಥುನ", Screens.text(rasi, R.id.rasi_name));
        // mithun_layout maps to the item at index 2 of the feed.
        assertEquals("prediction 2", Screens.text(rasi, R.id.tv_prediction));
        assertEquals(new SimpleDateFormat("d MMM, EEEE, yyyy", Locale.US).format(new Date()),
                Screens.text(rasi, R.id.rasi_date));
        assertNotNull(((ImageView) rasi.findViewById(R.id.rasi_icon)).getDrawable());
    }

    @Test
    public void theWeeklyScreenReadsTheWeekUrl() {
        assertEquals(app.getString(R.string.url_week), open("week").url);
    }

    @Test
    public void offlineATapShowsTheNoNetworkAlertAndFetchesNothing() {
        // A null active network makes the device look offline to the screen.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HoroscopeTabActivity screen = open("day");
        screen.url = base + "/day";
        screen.findViewById(R.id.mesh_layout).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(Screens.texts(alert.getWindow().getDecorView()).contains(app.getString(R.string.no_net_title)));
        // The progress dialog is never created when offline, so the field stays null.
        assertNull(screen.progressDialog);
        assertEquals(List.of(), requested);
    }

    @Test
    public void aFeedThatCantBeReadDismissesTheProgressAndShowsTheError() throws Exception {
        HoroscopeTabActivity screen = open("week");
        screen.url = base + "/week";
        screen.findViewById(R.id.meen_layout).performClick();
        // Still showing right after the click, before the response has arrived.
        assertTrue(screen.progressDialog.isShowing());
        Screens.await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(screen.progressDialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("in"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void sharingWithoutWhatsAppSaysItIsNotInstalled() {
        TodayRasi rasi = Robolectric.buildActivity(TodayRasi.class, new Intent(app, TodayRasi.class)
                .putExtra("Rasi", ZodiacSign.Meena).putExtra("content", "prediction 11")).setup().get();
        // With activity checks on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException, which sends the share button into its not-installed branch.
        shadowOf(app).checkActivities(true);
        rasi.findViewById(R.id.ly_share).performClick();
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
    }
}
