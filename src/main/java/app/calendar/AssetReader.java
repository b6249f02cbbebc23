/*
 * Static helpers for the calendar screens. They read a Base64-encoded text asset into a UTF-8
 * string, format and parse dates with fixed patterns, and check network connectivity. The methods
 * share no state, and each call builds its own SimpleDateFormat. formatFixedDate passes its result
 * to formatDate, which can shift a Date by the default time zone offset before formatting it.
 */
package app.calendar;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public final class AssetReader
{
    /**
     * Returns null when the asset cannot be opened. Otherwise the whole stream is buffered,
     * decoded from Base64 and read as UTF-8 text.
     */
    public static String readAssetText(String fileName, Context context)
    {
        byte[] rawBytes = null;

        InputStream is = null;
        try
        {
            is = context.getAssets().open(fileName);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();


            int nRead;
            // Chunks of up to 1024 bytes are appended until read returns -1 at the end of the
            // stream.
            byte[] data = new byte[1024];

            while (true)
            {
                try
                {
                    while ((nRead = is.read(data)) != -1)
                    {
                        buffer.write(data, 0, nRead);
                    }
                }
                catch (IOException e)
                {
                    // a failed read is logged and reading is retried
                    Log.e("readTextFile", e.getMessage());
                    continue;
                }
                try
                {
                    buffer.close();
                    is.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                // The buffered bytes become a string in the platform charset before Base64
                // decoding, so the asset must hold Base64 text rather than the final text.
                rawBytes = Base64.decode(buffer.toString(), Base64.DEFAULT);
                break;
            }

        }
        catch (IOException e)
        {
        }

        if (rawBytes != null)
        {

            return new String(rawBytes, Charset.forName("UTF-8"));
        }
        return null;
    }

    /**
     * Formats the current moment with the given pattern using US English names, so a pattern such
     * as "MMM" gives "Jan" whatever the device locale is.
     */
    public static String formatNow(String format)
    {

        SimpleDateFormat parser = new SimpleDateFormat(format, new Locale("en","US"));
        String dateString = parser.format(new Date());

        return dateString;
    }

    /**
     * Returns 1 to 12 by formatting the current date as two-digit month text and parsing that text
     * back to an int.
     */
    public static int currentMonth()
    {
        Date date = new Date();
        SimpleDateFormat parser = new SimpleDateFormat("MM");
        String dateString = parser.format(date);
        return Integer.parseInt(dateString);

    }

    public static int currentYear()
    {
        Date date = new Date();
        SimpleDateFormat parser = new SimpleDateFormat("yyyy");
        String dateString = parser.format(date);
        return Integer.parseInt(dateString);

    }

    /**
     * On a parse failure the error is logged and the current time is returned instead of null. The
     * Z is matched as literal text, so the time is read in the default time zone.
     */
    public static Date parseDayDate(String input)
    {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date dt = new Date();
        try
        {
            dt = df.parse(input);
        }
        catch (ParseException e)
        {
            Log.e("AssetReader", "parseDayDate: " + e.getMessage());
        }
        return dt;
    }

    public static String formatFixedDate(String format, int month, int day, boolean applyTimezone)
    {
        // The year is fixed at a leap year so February 29 exists. Month is zero-based in
        // GregorianCalendar, so month 1 with day 29 gives February 29.
        int leapYear = 2020;
        GregorianCalendar gc = new GregorianCalendar(leapYear, month, day);
        Date date = gc.getTime();

        return formatDate(format, date, applyTimezone);
    }

    public static String formatDate(String format, Date date, boolean applyTimezone)
    {
        TimeZone tz = TimeZone.getDefault();
        SimpleDateFormat timeFormat = new SimpleDateFormat(format, new Locale("en","US"));
        if(applyTimezone)
        {
            // Adds the zone's offset at that instant, for example 19800000 ms for UTC+5:30. This
            // changes the caller's Date, so passing the same Date twice shifts it twice.
            int offset = tz.getOffset(date.getTime());
            long neDate = date.getTime() + offset;
            date.setTime(neDate);

        }

        return timeFormat.format(date);

    }

    /**
     * Gives the three-letter English weekday in upper case, such as MON.
     */
    public static String getWeekdayName(Date date)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE", new Locale("en","US"));
        String weekDayName = sdf.format(date);
        return weekDayName.toUpperCase();
    }

    /**
     * Returns false when the connectivity service is unavailable or there is no active network. A
     * network that is still connecting counts as available.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (cm != null) {
            networkInfo = cm.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }


}
