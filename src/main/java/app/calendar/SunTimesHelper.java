package app.calendar;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class SunTimesHelper
{
    public JSONObject sunData;
    public String timeFormat = "hh:mm";
    public String timeFormatAmPm = "h.mm a";
    public String sunset;

    public SunTimesHelper( Activity host)
    {

        // Asset names use the unpadded month number 1 to 12, e.g. Day_View/3.kjs for March.
        int currentMonth = AssetReader.currentMonth();
        String suneventsAsset = String.format("Day_View/%d.kjs", currentMonth);
        String configText = AssetReader.readAssetText(suneventsAsset, host);
        // sunData stays null when the asset is missing or its JSON is invalid, so callers must
        // check it.
        if (configText != null)
        {
            try
            {
                sunData = new JSONObject(configText);
            }
            catch (JSONException e)
            {
                Log.e("DayView_JSON", e.getMessage());
            }
        }

    }
}
