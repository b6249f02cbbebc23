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

import c.e.b.a.a.d_2;
import c.e.b.a.a.e;
import c.e.b.a.a.j;

import java.util.ArrayList;

import jalvorio.calendernew.Components.MainActivity;
import jalvorio.calendernew.R;

/**
 * The promoted apps with an install link each, and a start button to the home screen.
 */
public class Splash2Activity extends AppCompatActivity {

    public j interstitialAd;
    public e videoAd;

    /**
     * The promoted apps from the promo_* arrays, the plain stand-in of the publisher's server.
     */
    public static ArrayList<Triplet> promotedApps(Activity activity) {
        Resources res = activity.getResources();
        String[] names = res.getStringArray(R.array.promo_names);
        String[] icons = res.getStringArray(R.array.promo_icons);
        String[] links = res.getStringArray(R.array.promo_links);
        ArrayList<Triplet> apps = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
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

        interstitialAd = new j(this);
        interstitialAd.d(getString(R.string.interstitial_full_screen));
        interstitialAd.c(new Splash2AdLoader(this));
        interstitialAd.b(new d_2.a().a());

        videoAd = new e(this);
        videoAd.a(new Splash2Callback(this));
        videoAd.c().a(new Splash2CloseCallback(this));
        videoAd.b(new d_2.a().a());

        findViewById(R.id.splash2_btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Splash2Activity.this, MainActivity.class));
                if (interstitialAd.a()) {
                    interstitialAd.f();
                }
            }
        });
    }
}
