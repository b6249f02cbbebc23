/*
 * Launcher screen: it shows a grid of the promoted apps from the promo_* arrays, starts loading an
 * interstitial, and posts SplashScreenRunnable to run on the main looper after 3000 ms.
 * openNextScreen starts Splash2Activity, shows the interstitial only if it has loaded, and
 * finishes this screen so back does not return to it.
 */
package jalvorio.calendernew.Splashexit5.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import app.appstore.adapters.SplashGridAdapter;
import app.splash.listeners.SplashAdLoader;
import app.splash.listeners.SplashScreenRunnable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;

import jalvorio.calendernew.R;

/**
 * The launcher screen: a grid of the promoted apps, then Splash2Activity after a short delay.
 */
public class SplashScreen extends AppCompatActivity {

    public InterstitialAd interstitialAd;

    /**
     * Reads interstitialAd, which onCreate sets, so it must not run before onCreate.
     */
    public static void openNextScreen(SplashScreen screen) {
        screen.startActivity(new Intent(screen, Splash2Activity.class));
        if (screen.interstitialAd.isLoaded()) {
            screen.interstitialAd.show();
        }
        screen.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        GridView grid = findViewById(R.id.splash_grid);
        // The adapter takes links, icons and names in that order, each copied into an ArrayList,
        // which can grow or shrink unlike the fixed-size list from Arrays.asList.
        grid.setAdapter(new SplashGridAdapter(this,
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.promo_links))),
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.promo_icons))),
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.promo_names)))));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new SplashAdLoader(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        new Handler(Looper.getMainLooper()).postDelayed(new SplashScreenRunnable(this), 3000);
    }
}
