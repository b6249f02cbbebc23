/*
 * Binds a list of Triplet records to list rows for an AdapterView. getCount and getItem read the
 * held list directly, and getView inflates or recycles a row, then shows the record's label as
 * text and passes its detail value to Glide as the icon source. Rows get no click handling here.
 */
package app.appstore.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.Triplet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import jalvorio.calendernew.R;

/**
 * Shows one list_appstore row per Triplet. The given list is held, not copied, so later changes to
 * it show after notifyDataSetChanged.
 */
public class AppListAdapter extends BaseAdapter {

    public ArrayList<Triplet> items = new ArrayList<>();
    public Activity activity;

    /**
     * The activity is used both as the inflater context and as the lifecycle owner for Glide.
     */
    public AppListAdapter(Activity activity, ArrayList<Triplet> items) {
        this.activity = activity;
        this.items = items;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A null convertView means no recycled row is available. The new row's child views are
        // looked up once and cached in a ViewHolder tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.list_appstore, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.icon = convertView.findViewById(R.id.imgLogo);
            viewHolder.name = convertView.findViewById(R.id.txtName);
            viewHolder.installLabel = convertView.findViewById(R.id.tv_install);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(items.get(position).label);
        // Selecting the name view lets a marquee ellipsize scroll a long label, if the layout sets
        // one.
        viewHolder.name.setSelected(true);

        // Glide shows the launcher icon while loading and replaces any earlier request on a
        // recycled ImageView, so an old row's image does not land in the new row.
        Glide.with(activity)
                .load(items.get(position).detail)
                .apply(RequestOptions.placeholderOf(
                        R.mipmap.ic_launcher)
                )
                .into(viewHolder.icon);


        return convertView;
    }

    public class ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView installLabel;
    }

}
