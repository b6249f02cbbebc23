/*
 * Builds the exit screen in onCreate as a dialog that cannot be cancelled. The dialog lists the
 * same promoted apps that Splash2Activity.promotedApps reads from resources, and has an Exit
 * button and a No button, each given a listener bound to this activity. handlePositiveClick opens
 * MainActivity and then finishes this activity, so the home screen takes its place.
 */
package jalvorio.calendernew.Splashexit5.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.appstore.adapters.AppListAdapter;
import app.splash.listeners.DismissClickListener;
import app.splash.listeners.ExitClickListener;

import jalvorio.calendernew.Components.MainActivity;
import jalvorio.calendernew.R;

/**
 * The exit screen: a dialog listing the promoted apps, with Exit and a button back to the home
 * screen.
 */
public class BackActivity extends AppCompatActivity {

    public Dialog exitDialog;

    public static void handlePositiveClick(BackActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit_dialog);
        // Back presses and touches outside the dialog do not close it, so only its two buttons
        // leave this screen.
        exitDialog.setCancelable(false);
        ListView list = exitDialog.findViewById(R.id.exit_list);
        list.setAdapter(new AppListAdapter(this, Splash2Activity.promotedApps(this)));
        exitDialog.findViewById(R.id.exit_btnExit).setOnClickListener(new ExitClickListener(this));
        exitDialog.findViewById(R.id.exit_btnNo).setOnClickListener(new DismissClickListener(this));
        exitDialog.show();
    }
}
