/*
 * Shows one month's calendar image at a time from the app assets in a zoomable PhotoView, with
 * buttons to step through months and zoom. month is the shared state: the previous and next
 * buttons change it with wraparound, then loadMonthImage reads "calendar/<month>.png" and
 * updateTitle rewrites the heading. onCreate wires the listeners before photoView and titleView
 * are looked up. This works because the listeners read those fields only when tapped.
 */
package jalvorio.calendernew.MainFeatures.Calendar;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.calendar.AssetReader;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.IOException;
import java.io.InputStream;

import jalvorio.calendernew.R;

public class CalendarActivity extends AppCompatActivity {

    public PhotoView photoView;
    public TextView titleView;
    /**
     * month stays within 1 to 12 because both step buttons wrap. changeCount rises by one on each
     * previous or next tap.
     */
    public int changeCount = 0, month;

    public void loadMonthImage() {
        AssetManager assetManager = this.getAssets();
        InputStream fileStream = null;

        try {
            // For month 3 this opens "calendar/3.png", and the number has no leading zero.
            fileStream = assetManager.open("calendar/" + this.month + ".png");
        } catch (IOException e) {
            // If opening fails, fileStream stays null but is still passed to decodeStream, and the
            // close step below is skipped.
            e.printStackTrace();
        }

        this.photoView.setImageBitmap(
               BitmapFactory.decodeStream(fileStream)
        );
        // The stream is closed only after the bitmap has been decoded from it.
        if (fileStream != null) {
            try {
                fileStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        findViewById(R.id.calendar_btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.calendar_btnPrev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous from month 1 wraps to 12, and any other month steps down by one.
                month = (month > 1 ? month - 1 : 12);
                loadMonthImage();
                updateTitle();
                changeCount++;
            }
        });
        findViewById(R.id.calendar_btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next from month 12 wraps to 1, and any other month steps up by one.
                month = (month < 12 ? month + 1 : 1);
                loadMonthImage();
                updateTitle();
                changeCount++;
            }
        });
        findViewById(R.id.calendar_btnZoomIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float curScale = photoView.getScale();
                // Zoom in adds 0.5 only while the scale is at most 3.5, so 3.5 becomes 4.0, the
                // maximum set below. After a pinch to 3.7, the button does nothing.
                if (curScale <= 3.5f)
                    photoView.setScale(curScale + .5f, true);
            }
        });
        findViewById(R.id.calendar_btnZoomOut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float curScale = photoView.getScale();
                // Zoom out subtracts 0.5 only from 1.0 or above, so 1.0 becomes 0.5, the minimum
                // set below. A pinched 1.2 becomes 0.7.
                if (curScale >= 1.)
                    photoView.setScale(curScale - .5f, true);
            }
        });

        this.photoView = findViewById(R.id.calendar_imgView);
        // These limits match the bounds the zoom buttons check, so a button step never goes below
        // 0.5 or above 4.
        this.photoView.setMinimumScale(.5f);
        this.photoView.setMaximumScale(4f);

        // Open on the current month during 2020, otherwise on January
        if (AssetReader.currentYear() == 2020)
            month = AssetReader.currentMonth();
        else
            month = 1;
        loadMonthImage();

        // titleView must be found before updateTitle runs, because updateTitle writes to it.
        this.titleView = findViewById(R.id.calendar_labTitle);
        updateTitle();
    }
    @Override public void onResume() {
        super.onResume();
    }

    /**
     * formatFixedDate receives month - 1, so January is passed as 0, and the day is always 1.
     */
    public void updateTitle() {
        // For month 12 this passes 11 and day 1, so the title names December.
        this.titleView.setText(AssetReader.formatFixedDate(
                "MMMM yyyy", month - 1, 1,
                false
        ));
    }
}
