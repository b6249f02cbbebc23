/*
 * Shows twelve sign tiles and, on a tap, loads a prediction over the network and opens TodayRasi
 * with it. The launching intent's "tag" extra sets period, which picks the daily or weekly URL
 * resource and gates onClick, where only "day" and "week" map a tile id to a ZodiacSign.
 * fetchPrediction shows a blocking progress dialog, builds a d_2 holding a callback, and runs a
 * c_2 built from it and the URL on a single-thread executor. The callback's b method picks the
 * sign's entry and starts TodayRasi, and its a method dismisses the dialog and shows the message.
 * When offline, a tap shows an alert instead.
 */
package jalvorio.calendernew.MainFeatures.Horoscope;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import c.f.a.c_2;
import c.f.a.d_2;

import app.calendar.AssetReader;
import app.calendar.DismissListener;
import app.calendar.ZodiacSign;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jalvorio.calendernew.R;

public class HoroscopeTabActivity extends AppCompatActivity implements View.OnClickListener{
    public LinearLayout geminiLayout,ariesLayout,taurusLayout,cancerLayout,leoLayout,virgoLayout;
    public LinearLayout libraLayout,scorpioLayout, sagittariusLayout,capricornLayout,aquariusLayout,piscesLayout;
    /**
     * url stays null when period is neither "day" nor "week".
     */
    public String period,url=null;
    /**
     * Created anew by each fetch and dismissed by either callback method; since the field is
     * reassigned, it holds the dialog from the latest fetch.
     */
    public ProgressDialog progressDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horoscope_tab);
        if (progressDialog!=null){
            progressDialog.dismiss();
        }
        // period must be non-null: it is compared with equals below and is the subject of the
        // string switch in onClick.
        period = getIntent().getStringExtra("tag");

        // menu layout id
        geminiLayout = findViewById(R.id.mithun_layout);
        ariesLayout = findViewById(R.id.mesh_layout);
        taurusLayout = findViewById(R.id.rishabh_layout);
        cancerLayout = findViewById(R.id.kark_layout);
        leoLayout = findViewById(R.id.singh_layout);
        virgoLayout = findViewById(R.id.kanya_layout);
        libraLayout = findViewById(R.id.tula_layout);
        scorpioLayout = findViewById(R.id.viruchik_layout);
        sagittariusLayout = findViewById(R.id.dhanu_layout);
        capricornLayout = findViewById(R.id.makar_layout);
        aquariusLayout = findViewById(R.id.kumbh_layout);
        piscesLayout = findViewById(R.id.meen_layout);

        //String comparison
        if (period.equals("day")){
            // Daily and weekly predictions come from different URL string resources;
            // fetchPrediction receives no period, so url alone carries the choice.
            url= getResources().getString(R.string.url_daily);
        }else if (period.equals("week")){
            url = getResources().getString(R.string.url_week);
        }


        //set onClickListener
        geminiLayout.setOnClickListener(this);
        ariesLayout.setOnClickListener(this);
        taurusLayout.setOnClickListener(this);
        cancerLayout.setOnClickListener(this);
        leoLayout.setOnClickListener(this);
        virgoLayout.setOnClickListener(this);
        libraLayout.setOnClickListener(this);
        scorpioLayout.setOnClickListener(this);
        sagittariusLayout.setOnClickListener(this);
        capricornLayout.setOnClickListener(this);
        aquariusLayout.setOnClickListener(this);
        piscesLayout.setOnClickListener(this);

        findViewById(R.id.holo_btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HoroscopeTabActivity.this.onBackPressed();
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Returns at once on the calling thread after showing a non-cancelable progress dialog; the
     * request runs on a background thread, and the dialog stays up until a callback method
     * dismisses it.
     */
    public final void fetchPrediction(final ZodiacSign zodiac) {
        if (AssetReader.isNetworkAvailable(this)){
            progressDialog = new ProgressDialog(this,R.style.MyAlertDialogStyle);
            progressDialog.setIndeterminate(false);
            progressDialog.setMessage("Please wait ...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The callback is stored on analyser before the task is submitted, so it is set before
            // any background work starts.
            final d_2 analyser = new d_2();
            analyser.a = new c.f.a.b_2() {
                @Override
                public void a(Exception e) {
                    progressDialog.dismiss();
                    Log.e("error",String.valueOf(e.getLocalizedMessage()));
                    Toast.makeText(getApplicationContext(),e.getLocalizedMessage()+"in",Toast.LENGTH_LONG).show();
                }

                @Override
                public void b(List<c.f.a.a> horoscopeList) {
                    Intent i = new Intent(getApplicationContext(),TodayRasi.class);
                    i.putExtra("Rasi",zodiac);
                    i.putExtra("content",horoscopeList.get(zodiac.index).f);
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    startActivity(i);
                }
            };

            // Each tap creates its own executor, so repeated taps can run requests side by side;
            // shutdown lets its worker end once the request is done.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new c_2(analyser, url));
            executor.shutdown();
        } else {

            // Offline, no request is made; the alert's close button uses DismissListener.
            AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
            String title=getResources().getString(R.string.no_net_title);
            alertbox.setTitle(title);
            alertbox.setMessage(getResources().getString(R.string.no_net_des));
            alertbox.setNegativeButton("close", new DismissListener());
            alertbox.create().show();
        }
    }

    /**
     * Both period branches map the same twelve tile ids to the same signs, so the day/week
     * difference lies only in url; any other period or view id does nothing.
     */
    public void onClick(View v) {

        ZodiacSign zodiac;

        switch (period){
            default:break;

            case "day":
                switch (v.getId()){
                    default: break;
                    case R.id.mithun_layout:
                        zodiac = ZodiacSign.Mithuna;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.mesh_layout:
                        zodiac = ZodiacSign.Mesha;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.rishabh_layout:
                        zodiac = ZodiacSign.Vrishabha;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.kark_layout:
                        zodiac = ZodiacSign.Karkataka;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.singh_layout:
                        zodiac = ZodiacSign.Simha;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.kanya_layout:
                        zodiac = ZodiacSign.Kanya;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.tula_layout:
                        zodiac = ZodiacSign.Thula;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.viruchik_layout:
                        zodiac = ZodiacSign.Vrishchika;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.dhanu_layout:
                        zodiac = ZodiacSign.Dhanu;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.makar_layout:
                        zodiac = ZodiacSign.Makara;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.kumbh_layout:
                        zodiac = ZodiacSign.Kumba;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.meen_layout:
                        zodiac = ZodiacSign.Meena;
                        fetchPrediction(zodiac);
                        break;
                }
                break;

            // Mirrors the "day" branch case for case, so a change to the tile-to-sign mapping has
            // to be made in both.
            case "week":
                switch (v.getId()){
                    default:break;
                    case R.id.mithun_layout:
                        zodiac = ZodiacSign.Mithuna;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.mesh_layout:
                        zodiac = ZodiacSign.Mesha;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.rishabh_layout:
                        zodiac = ZodiacSign.Vrishabha;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.kark_layout:
                        zodiac = ZodiacSign.Karkataka;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.singh_layout:
                        zodiac = ZodiacSign.Simha;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.kanya_layout:
                        zodiac = ZodiacSign.Kanya;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.tula_layout:
                        zodiac = ZodiacSign.Thula;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.viruchik_layout:
                        zodiac = ZodiacSign.Vrishchika;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.dhanu_layout:
                        zodiac = ZodiacSign.Dhanu;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.makar_layout:
                        zodiac = ZodiacSign.Makara;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.kumbh_layout:
                        zodiac = ZodiacSign.Kumba;
                        fetchPrediction(zodiac);
                        break;
                    case R.id.meen_layout:
                        zodiac = ZodiacSign.Meena;
                        fetchPrediction(zodiac);
                        break;
                }
                break;
        }
    }

}
