/*
 * Shows one sign's prediction, passed in the intent that opens it, with the sign's name, its icon
 * and today's date, and lets the user share the name and prediction as plain text. onCreate marks
 * the window secure, colours the status bar, fills the views from the "Rasi" and "content" extras,
 * and wires the back and share buttons. The sign's index selects both its name from the rashi
 * string array and its icon from signIcons, so the two must list the signs in the same order.
 */
package jalvorio.calendernew.MainFeatures.Horoscope;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.calendar.AssetReader;
import app.calendar.ZodiacSign;

import jalvorio.calendernew.R;

public class TodayRasi extends AppCompatActivity {
    public TextView nameView,dateView,predictionView;
    public ImageView iconView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_rasi);

        Window window = this.getWindow();
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, which is why these two calls come first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(window.getContext(),R.color.clrBackground));

        nameView = findViewById(R.id.rasi_name);
        iconView = findViewById(R.id.rasi_icon);
        dateView = findViewById(R.id.rasi_date);
        predictionView = findViewById(R.id.tv_prediction);

        findViewById(R.id.holo_btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TodayRasi.this.onBackPressed();
            }
        });

        findViewById(R.id.ly_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String show_desc;
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    String shareBody =
                            getResources().getString(R.string.rasi_share_content)
                                    + "\n\nRasi : "+nameView.getText()
                                    +"\n\nPrediction : "+predictionView.getText();
                    // setPackage limits the send to one app package; an ActivityNotFoundException
                    // from startActivity becomes the toast in the first catch, and any other
                    // exception shows its own message.
                    i.setPackage("com.whatsapp");
                    i.putExtra(Intent.EXTRA_TEXT,shareBody);
                    startActivity(Intent.createChooser(i,"Share with"));
                }catch (ActivityNotFoundException e){
                    show_desc = "WhatsApp not Installed";
                    Toast.makeText(TodayRasi.this, show_desc, Toast.LENGTH_SHORT).show();
                }catch (Exception e){
                    show_desc = e.getLocalizedMessage();
                    Toast.makeText(TodayRasi.this, show_desc, Toast.LENGTH_SHORT).show();
                }
            }
        });

        ZodiacSign zodiac = (ZodiacSign) getIntent().getSerializableExtra("Rasi");
        Bundle extras = getIntent().getExtras();
        // The prediction text is the f field of the list entry that HoroscopeTabActivity picked
        // for this sign.
        String prediction = extras.getString("content");
        String[] names = getResources().getStringArray(R.array.rashi);
        // Without a "Rasi" extra, the name and icon keep their layout defaults, while the
        // prediction and date are still set.
        if (zodiac != null) {
            nameView.setText(names[zodiac.index]);
        }
        if (zodiac != null) {
            iconView.setImageDrawable(getResources().getDrawable(signIcons[zodiac.index]));
        }
        predictionView.setText(prediction);

        // The date shown is the device's current date, not one sent with the prediction.
        dateView.setText(AssetReader.formatNow("d MMM, EEEE, yyyy"));


    }

    /**
     * Field initializers run when the instance is constructed, before onCreate, so this array is
     * ready even though it is declared below; its 12 entries need zodiac.index in 0..11, in the
     * same order as the rashi names.
     */
    public final int[] signIcons = new int[] {
            R.drawable.sign_one,
            R.drawable.sign_two,
            R.drawable.sign_three,
            R.drawable.sign_four,
            R.drawable.sign_five,
            R.drawable.sign_six,
            R.drawable.sign_seven,
            R.drawable.sign_eight,
            R.drawable.sign_nine,
            R.drawable.sign_ten,
            R.drawable.sign_eleven,
            R.drawable.sign_twelve
    };

    @Override
    public void onResume() {
        super.onResume();
    }
}
