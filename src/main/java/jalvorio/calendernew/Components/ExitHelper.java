package jalvorio.calendernew.Components;

import android.app.Application;
import android.content.Intent;

import jalvorio.calendernew.Splashexit5.Activity.BackActivity;

/**
 * The app's Application, kept so that onExit can open the exit screen from anywhere.
 */
public class ExitHelper extends Application {
    public static ExitHelper instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static void onExit() {
        instance.startActivity(new Intent(instance, BackActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
