/*
 * Singleton for reading and writing strings in a private preferences file named after the app_name
 * resource. Each getInstance call replaces the shared static context and file name.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import jalvorio.calendernew.R;

public class AppPrefs
{
    public static String prefsName;

    public static Context context;
    public static AppPrefs instance;

    public  static  AppPrefs getInstance( Context context)
    {
        AppPrefs.context = context;
        prefsName = context.getString(R.string.app_name);
        if(instance == null)
        {
            instance = new AppPrefs();
        }
        return instance;
    }

    /**
     * Returns an empty string when no context has been set or the key is absent.
     */
    public  String getString2(String key)
    {
        if(context != null){
            SharedPreferences prefs =  context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            return (prefs.getString(key, ""));
        }
        return "";
    }

    /**
     * getInstance must have set the context first. commit writes synchronously and blocks until
     * the value is stored.
     */
    public void putString(String key, String value)
    {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();// commit edits

    }
}
