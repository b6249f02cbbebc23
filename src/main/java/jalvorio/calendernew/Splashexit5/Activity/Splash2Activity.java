/*
 * Second start screen: it lists the promoted apps, each with an install link, begins loading a
 * full-screen interstitial and a banner ad, and opens MainActivity from its start button.
 * promotedApps turns three parallel string arrays into Triplet entries and also feeds the exit
 * dialog in BackActivity, so both screens show the same apps.
 */
package jalvorio.calendernew.Splashexit5.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.appstore.adapters.AppStoreAdapter;
import app.data.Triplet;
import app.splash.listeners.Splash2AdLoader;
import app.splash.listeners.Splash2Callback;
import app.splash.listeners.Splash2CloseCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import jalvorio.calendernew.Components.MainActivity;
import jalvorio.calendernew.R;

/**
 * The promoted apps with an install link each, and a start button to the home screen.
 */
public class Splash2Activity extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public AdView adView;

    /**
     * The promoted apps from the promo_* arrays, the plain stand-in of the publisher's server.
     */
    public static ArrayList<Triplet> promotedApps(Activity activity) {
        Resources res = activity.getResources();
        String[] names = res.getStringArray(R.array.promo_names);
        String[] icons = res.getStringArray(R.array.promo_icons);
        String[] links = res.getStringArray(R.array.promo_links);
        ArrayList<Triplet> apps = new ArrayList<>();
        // The names array sets the count: icons and links need at least as many entries or this
        // throws, and any extra entries are ignored; three names give three Triplets.
        for (int i = 0; i < names.length; i++) {
            // Triplet takes link, name and icon in that order, which is not the order the arrays
            // are read in.
            apps.add(new Triplet(links[i], names[i], icons[i]));
        }
        return apps;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);

        ListView list = findViewById(R.id.splash2_list);
        list.setAdapter(new AppStoreAdapter(this, promotedApps(this)));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new Splash2AdLoader(this));
        // Loading starts at creation so the ad can be ready by the time the start button is
        // tapped.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        adView = findViewById(R.id.splash2_adView);
        adView.setAdListener(new Splash2Callback(this));
        adView.getVideoController().setVideoLifecycleCallbacks(new Splash2CloseCallback(this));
        adView.loadAd(new AdRequest.Builder().build());

        findViewById(R.id.splash2_btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Splash2Activity.this, MainActivity.class));
                // An ad that is still loading or has failed is skipped and home opens without it;
                // this activity is not finished here, so it stays below MainActivity.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }
}
