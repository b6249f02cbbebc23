/*
 * Lazily created singleton that reads the set of purchased item strings kept in the private
 * preferences file named pref.
 */
package app.calendar;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class PurchaseStore
{
    public static PurchaseStore instance;

    public String itemsKey = "purchaseItem_list";
    public SharedPreferences  prefs;

    public PurchaseStore(Context context)
    {
        prefs = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context is used; later calls return the same instance.
     */
    public static PurchaseStore getInstance(Context context)
    {
        if(instance == null)
        {
            instance = new PurchaseStore( context);
        }
        return instance;
    }

    public Set<String> getPurchaseItems()
    {
        HashSet<String> emptySet = new HashSet<>();
        // When nothing is stored, the returned set holds one empty string rather than being empty.
        emptySet.add("");

        Set<String> items =  prefs.getStringSet(itemsKey,emptySet);
        return items;
    }

}
