/*
 * Binds Triplet records to store rows. getView inflates or recycles a row, sets the label, loads
 * the detail value as the icon through Glide, and wires the row's install label to open the
 * record's code value as a link. The held activity is the inflater context, the Glide owner, and
 * the context that starts the link intent and shows the failure toast.
 */
package app.appstore.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.data.Triplet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import jalvorio.calendernew.R;

/**
 * Shows one list_appstore1 row per Triplet. The given list is held, not copied, so later changes
 * to it show after notifyDataSetChanged.
 */
public class AppStoreAdapter extends BaseAdapter {

    public ArrayList<Triplet> items = new ArrayList<>();
    public Activity activity;

    public AppStoreAdapter(Activity activity, ArrayList<Triplet> items) {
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
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Child views are found once per new row and kept in the tag, so recycled rows reuse them.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.list_appstore1, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.icon = convertView.findViewById(R.id.imglogo);
            viewHolder.name = convertView.findViewById(R.id.txtname);
            viewHolder.installLabel = convertView.findViewById(R.id.tv_install);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(items.get(position).label);
        viewHolder.name.setSelected(true);

        Glide.with(activity)
                .load(items.get(position).detail)
                .apply(RequestOptions.placeholderOf(
                        R.mipmap.ic_launcher)
                )
                .into(viewHolder.icon);

        // Opens the app's store link
        viewHolder.installLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read at click time, not bind time, so a list changed in between
                // yields the record now at this index. Each bind replaces the listener, so a
                // recycled row never keeps an old position.
                Uri link = Uri.parse(items.get(position).code);
                Intent intent = new Intent(Intent.ACTION_VIEW, link);
                // If no app can handle ACTION_VIEW for the parsed link, ActivityNotFoundException
                // is caught and shown as a long toast instead of crashing the activity.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });


        return convertView;
    }

    public static class ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView installLabel;
    }

}
