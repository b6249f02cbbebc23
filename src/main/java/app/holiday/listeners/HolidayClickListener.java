/*
 * Switches the holiday activity's tab when a radio button is clicked, using the button's text as
 * the tab key.
 */
package app.holiday.listeners;

import android.view.View;
import android.widget.RadioButton;

import jalvorio.calendernew.MainFeatures.Holiday.HolidayActivity;

public class HolidayClickListener implements View.OnClickListener {
    public final HolidayActivity activity;

    public HolidayClickListener(HolidayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The listener must be attached only to RadioButtons, or this cast throws.
        RadioButton rb = (RadioButton) v;
        String selectedKey = rb.getText().toString();

        // Tapping the tab that is already selected does not reload. selectedTab must be non-null
        // here.
        if (!activity.selectedTab.equals(selectedKey)) {
            activity.selectedTab = selectedKey;
            activity.loadHolidays();
        }
    }
}
