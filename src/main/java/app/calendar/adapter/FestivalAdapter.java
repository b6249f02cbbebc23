/*
 * Binds a list of string maps to festival rows in a RecyclerView, one map per row. getItemCount
 * and getItemViewType read the shared items list, and onCreateViewHolder inflates a festival_item
 * row and caches its text views in a FestivalViewHolder. onBindViewHolder fills those views for
 * rows of type 0. For each bind, the "date" text is parsed once through AssetReader and then
 * formatted into a day number, a weekday and a full date, with the localized flag passed along to
 * the formatting.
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

import jalvorio.calendernew.R;

public class FestivalAdapter extends RecyclerView.Adapter {

    public Activity activity;
    /**
     * Each map is one row, and the keys read here are "isAdds", "date" and "name". The list is
     * held by reference, so changes made to it elsewhere reach the screen only after the adapter
     * is notified.
     */
    public ArrayList<HashMap<String,String>> items;
    /**
     * Passed unchanged to every AssetReader.formatDate call during binding.
     */
    public boolean localized;

    // Provide a suitable constructor (depends on the kind of dataset)
    public FestivalAdapter(ArrayList<HashMap<String,String>> items, boolean localized, Activity activity) {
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
        // Every item needs an "isAdds" value, because equals is called on the looked-up string and
        // a missing key throws NullPointerException. Only the exact text "ok" gives type 1.
        if (this.items.get(position).get("isAdds").equals("ok"))
            return 1;
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The same festival_item layout is inflated for both view types, and type 1 rows keep it
        // unfilled because binding skips them.
        View row = inflater.inflate(R.layout.festival_item, parent, false);

        return new FestivalViewHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only type 0 rows are filled, from the "date" and "name" keys. "date" must be in a form
        // AssetReader.parseDayDate accepts.
        if (getItemViewType(position) == 0) {
            FestivalViewHolder festivalViewHolder = (FestivalViewHolder) holder;
            HashMap<String,String> item = this.items.get(position);
            Date date = AssetReader.parseDayDate(item.get("date"));

            // The day cell and the full date below are both formatted from the one parsed Date, so
            // the two cells always agree.
            festivalViewHolder.dayView.setText(AssetReader.formatDate("d", date, this.localized));
            festivalViewHolder.weekView.setText(AssetReader.getWeekdayName(date));
            festivalViewHolder.festivalView.setText(item.get("name"));
            festivalViewHolder.dateView.setText(AssetReader.formatDate("MMMM dd, yyyy", date, this.localized));
        }
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
    }

    public static class FestivalViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView;
        public TextView dayView;
        public TextView festivalView;
        public TextView weekView;
        public TextView timeView;

        public FestivalViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each view is found once here, so a recycled row can be rebound without repeating the
            // findViewById lookups.
            this.dateView = itemView.findViewById(R.id.tv_date);
            this.dayView = itemView.findViewById(R.id.tv_day);
            this.weekView = itemView.findViewById(R.id.tv_week);
            this.festivalView = itemView.findViewById(R.id.tv_festival);
            this.timeView = itemView.findViewById(R.id.tv_time);
        }
    }
}
