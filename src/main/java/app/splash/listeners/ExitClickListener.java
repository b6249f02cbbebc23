package app.splash.listeners;

import android.view.View;

import jalvorio.calendernew.Splashexit5.Activity.BackActivity;

public class ExitClickListener implements View.OnClickListener {
    public final BackActivity activity;

    public ExitClickListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Result code 0 is RESULT_CANCELED.
        activity.setResult(0);
        activity.exitDialog.dismiss();
        activity.finish();
        // finishAffinity also closes the activities below this one in its task.
        activity.finishAffinity();
    }
}
