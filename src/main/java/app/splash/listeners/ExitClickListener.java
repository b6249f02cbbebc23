/*
 * Closes the exit dialog, then finishes this activity and those below it in the task that share
 * its affinity.
 */
package app.splash.listeners;

import android.app.Activity;
import android.view.View;

import jalvorio.calendernew.Splashexit5.Activity.BackActivity;

public class ExitClickListener implements View.OnClickListener {
    public final BackActivity activity;

    public ExitClickListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The result is set before finish, so the caller receives RESULT_CANCELED.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.exitDialog.dismiss();
        activity.finish();
        activity.finishAffinity();
    }
}
