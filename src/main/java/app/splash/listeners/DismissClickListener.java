/*
 * Runs the exit dialog's positive action through BackActivity.handlePositiveClick, then dismisses
 * the dialog.
 */
package app.splash.listeners;

import android.view.View;

import jalvorio.calendernew.Splashexit5.Activity.BackActivity;

public class DismissClickListener implements View.OnClickListener {
    public final BackActivity activity;

    @Override
    public void onClick(View v) {
        // The positive action runs before dismiss, while exitDialog is still showing.
        BackActivity.handlePositiveClick(activity);
        activity.exitDialog.dismiss();
    }

    public DismissClickListener(BackActivity activity) {
        this.activity = activity;
    }
}
