/*
 * Home screen that links to the app's feature screens and shows today's date with its sunrise and
 * sunset times. onCreate starts loading an interstitial ad and wires six tap targets, each of
 * which plays a push animation, starts its screen and then calls showAdIfLoaded. The
 * interstitialAd field is the state that onCreate and those clicks share. Sunrise and sunset
 * strings come from SunTimesHelper.sunData under today's "yyyy-MM-dd" key. They are parsed with
 * timeFormat and rewritten with timeFormatAmPm in US English.
 */
package jalvorio.calendernew.Components;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.MainAdLoader;
import app.calendar.AssetReader;
import app.calendar.SunTimesHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;

import jalvorio.calendernew.MainFeatures.Calendar.CalendarActivity;
import jalvorio.calendernew.MainFeatures.Festival.FestivalActivity;
import jalvorio.calendernew.MainFeatures.Holiday.HolidayActivity;
import jalvorio.calendernew.MainFeatures.Horoscope.HoroscopeTabActivity;
import jalvorio.calendernew.MainFeatures.ShubMuhuruth.ShubActivity;
import jalvorio.calendernew.R;

public class MainActivity extends AppCompatActivity {

    /**
     * Set once in onCreate and read on every navigation click through showAdIfLoaded.
     */
    public InterstitialAd interstitialAd;
    /**
     * Each horoscope click overwrites this before sending it as the "tag" extra, so it holds the
     * last period chosen, either "day" or "week".
     */
    public String horoscopeTag = "day";

    /**
     * Does nothing while interstitialAd is null. show() is only called after isLoaded() returns true.
     */
    public static void showAdIfLoaded(MainActivity activity) {
        if (activity.interstitialAd != null) {
            if (activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            }
        }
    }
    @Override public void onBackPressed() {
        // Back closes this activity directly and then calls ExitHelper.onExit, instead of using
        // the default back handling.
        finish();
        ExitHelper.onExit();
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main123);

        // The listener is attached and the field is assigned before loadAd is called.
        InterstitialAd ads = new InterstitialAd(this);
        ads.setAdUnitId(getString(R.string.interstitial_full_screen));

        ads.setAdListener(new MainAdLoader(this));
        this.interstitialAd = ads;
        ads.loadAd(new AdRequest.Builder().build());

        // Every navigation handler below follows the same order: animate the view, start the
        // target screen, then show the ad if it has finished loading.
        findViewById(R.id.main_btnCalendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.viewpush));
                startActivity(new Intent(MainActivity.this, CalendarActivity.class));
                showAdIfLoaded(MainActivity.this);
            }
        });
        findViewById(R.id.main_btnFestival).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.viewpush));
                startActivity(new Intent(MainActivity.this, FestivalActivity.class));
                showAdIfLoaded(MainActivity.this);
            }
        });
        findViewById(R.id.main_btnHoliday).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.viewpush));
                startActivity(new Intent(MainActivity.this, HolidayActivity.class));
                showAdIfLoaded(MainActivity.this);
            }
        });
        findViewById(R.id.main_btnShub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.viewpush));
                startActivity(new Intent(MainActivity.this, ShubActivity.class));
                showAdIfLoaded(MainActivity.this);
            }
        });
        findViewById(R.id.ly_daily_horoscope).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.viewpush));
                // Horoscope taps are the only ones that pass data, and the period goes to
                // HoroscopeTabActivity under the "tag" key.
                horoscopeTag = "day";
                startActivity(
                        new Intent(MainActivity.this, HoroscopeTabActivity.class)
                                .putExtra("tag", horoscopeTag)
                );
                showAdIfLoaded(MainActivity.this);
            }
        });
        findViewById(R.id.ly_weekly_horoscope).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.viewpush));
                horoscopeTag = "week";
                startActivity(
                        new Intent(MainActivity.this, HoroscopeTabActivity.class)
                                .putExtra("tag", horoscopeTag)
                );
                showAdIfLoaded(MainActivity.this);
            }
        });

        SunTimesHelper sunTimesHelper = new SunTimesHelper(this);
        TextView labelCurDate = findViewById(R.id.main_labCurDate);
        labelCurDate.setText(AssetReader.formatNow("d MMM, EEEE, yyyy"));

        // _today is the key into sunData, where each day's entry is an object that holds "Sunrise"
        // and "Sunset" strings.
        String _today = AssetReader.formatNow("yyyy-MM-dd");
        Date _date;
        String _dateStr;

        TextView labelSunRise = findViewById(R.id.main_labSunRise);
        _dateStr = "";
        // If the day is missing or the time will not parse, the sunrise label is set to empty
        // text.
        try {
            _dateStr = sunTimesHelper.sunData.getJSONObject(_today).getString("Sunrise").trim();

            // Parsing uses the device's default locale, while the output formatter fixes US
            // English, so the displayed time follows the timeFormatAmPm pattern in English.
            _date = new SimpleDateFormat(sunTimesHelper.timeFormat).parse(_dateStr);
            SimpleDateFormat formatter = new SimpleDateFormat(sunTimesHelper.timeFormatAmPm, new Locale("en", "US"));

            if (_date != null) _dateStr = formatter.format(_date);
        } catch (JSONException e) {
            Log.e("DayView_JSON_getDate", e.getMessage());
            _dateStr = "";
        } catch (ParseException e) {
            Log.e("DayView_Parse_getDate", e.getMessage());
            _dateStr = "";
        }
        labelSunRise.setText(_dateStr);
        TextView labelSunSet = findViewById(R.id.main_labSunSet);
        try {
            // The raw sunset string is kept on sunTimesHelper.sunset so that the failure paths
            // below can show it unformatted.
            sunTimesHelper.sunset = sunTimesHelper.sunData.getJSONObject(_today).getString("Sunset").trim();

            _date = new SimpleDateFormat(sunTimesHelper.timeFormat).parse(sunTimesHelper.sunset);
            SimpleDateFormat formatter = new SimpleDateFormat(sunTimesHelper.timeFormatAmPm, new Locale("en", "US"));

            if (_date != null) _dateStr = formatter.format(_date);
            else _dateStr = sunTimesHelper.sunset;
        } catch (JSONException e) {
            // When the lookup fails, sunset was not reassigned in this block, so the label shows
            // whatever sunTimesHelper.sunset already held.
            e.printStackTrace();
            _dateStr = sunTimesHelper.sunset;
        } catch (ParseException e) {
            // When parsing fails, the label shows the sunset text exactly as it was read from
            // sunData.
            e.printStackTrace();
            _dateStr = sunTimesHelper.sunset;
        }
        labelSunSet.setText(_dateStr);
    }
    @Override public void onResume() {
        super.onResume();
    }
    @Override public void onStart() {
        super.onStart();
    }
    @Override public void onDestroy() {
        super.onDestroy();
    }
}
