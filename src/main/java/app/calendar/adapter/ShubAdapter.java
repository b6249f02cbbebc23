/*
 * Binds a list of string maps to auspicious-time rows in a RecyclerView, one map per row.
 * onCreateViewHolder inflates a shub_item row and caches six text views in a ShubViewHolder.
 * onBindViewHolder fills them for holders of type 0 from the row's "date", "time", "thithi" and
 * "nakshatra" entries. The date is parsed once through AssetReader and formatted as a day number,
 * a weekday and a full date, with the localized flag passed to the formatting.
 */
package app.calendar.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.AssetReader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import jalvorio.calendernew.R;

public class ShubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * Each map is one row and is held by reference, so outside changes appear only after the
     * adapter is notified.
     */
    public ArrayList<HashMap<String,String>> items;
    public boolean localized;

    // Provide a suitable constructor (depends on the kind of dataset)
    public ShubAdapter(ArrayList<HashMap<String,String>> items, boolean localized, Activity activity) {
        this.activity = activity;
        this.items = items;
        this.localized = localized;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Objects.equals tolerates a missing "isAdds" key, because null compares unequal to "ok",
        // so such rows become type 0 instead of failing.
        if (Objects.equals(this.items.get(position).get("isAdds"), "ok"))
            return 1;
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both view types get the shub_item layout, and type 1 rows are left unfilled by binding.
        View row = inflater.inflate(R.layout.shub_item, parent, false);

        return new ShubViewHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This checks the type RecyclerView recorded on the holder when it created it, rather than
        // recomputing it from the item at this position.
        if (holder.getItemViewType() == 0) {
            ShubViewHolder shubViewHolder = (ShubViewHolder) holder;
            HashMap<String,String> item = this.items.get(position);
            // "date" must be text that AssetReader.parseDayDate accepts, because the three date
            // cells below all depend on this one parsed value.
            Date date = AssetReader.parseDayDate(item.get("date"));

            shubViewHolder.dayView.setText(AssetReader.formatDate("d", date, this.localized));
            shubViewHolder.weekView.setText(AssetReader.getWeekdayName(date));
            // The "time", "thithi" and "nakshatra" strings are copied to their views as stored,
            // with no parsing or formatting.
            shubViewHolder.timeView.setText(item.get("time"));
            shubViewHolder.dateView.setText(AssetReader.formatDate("MMMM dd, yyyy", date, this.localized));
            shubViewHolder.thithiView.setText(item.get("thithi"));
            shubViewHolder.nakshatraView.setText(item.get("nakshatra"));
        }
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
    }

    public static class ShubViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView;
        public TextView dayView;
        public TextView nakshatraView;
        public TextView weekView;
        public TextView thithiView;
        public TextView timeView;

        /**
         * Each view is looked up once per holder, so rebinding a recycled row only sets text.
         */
        public ShubViewHolder(@NonNull View itemView) {
            super(itemView);
            this.dateView = itemView.findViewById(R.id.tv_date);
            this.dayView = itemView.findViewById(R.id.tv_day);
            this.weekView = itemView.findViewById(R.id.tv_week);
            this.nakshatraView = itemView.findViewById(R.id.tv_nakshatra);
            this.thithiView = itemView.findViewById(R.id.tv_thithi);
            this.timeView = itemView.findViewById(R.id.tv_time);
        }
    }
}
