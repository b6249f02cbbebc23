/*
 * Changes the shub activity's selected key to a clicked radio button's text and refreshes its
 * list.
 */
package app.shub.listeners;

import android.view.View;
import android.widget.RadioButton;

import jalvorio.calendernew.MainFeatures.ShubMuhuruth.ShubActivity;

public class ShubClickListener implements View.OnClickListener {
    public final ShubActivity activity;

    public ShubClickListener(ShubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RadioButton rb = (RadioButton) v;
        String selectedKey = rb.getText().toString();

        // The list is refreshed only when the key actually changes. selectedKey must be non-null,
        // and the view must be a RadioButton.
        if (!activity.selectedKey.equals(selectedKey)) {
            activity.selectedKey = selectedKey;
            activity.refreshList();
        }
    }
}
