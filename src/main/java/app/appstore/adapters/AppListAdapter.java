package app.appstore.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.appstore.model.AppItem;

import c.c.a.b_2;
import c.c.a.q.e_2;

import java.util.ArrayList;

import jalvorio.calendernew.R;

/**
 * Shows one list_appstore row per AppItem. The given list is held, not copied, so later changes to
 * it show after notifyDataSetChanged.
 */
public class AppListAdapter extends BaseAdapter {

    public ArrayList<AppItem> items = new ArrayList<>();
    public Activity activity;

    public AppListAdapter(Activity activity, ArrayList<AppItem> items) {
        this.activity = activity;
        this.items = items;
        LayoutInflater mInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        SparseBooleanArray checkedItems = new SparseBooleanArray(items.size());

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

        // Recycled rows reuse the ViewHolder stored in the tag, so findViewById runs only once per
        // row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.list_appstore, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.imgLogo);
            viewHolder.name = (TextView) convertView.findViewById(R.id.txtName);
            viewHolder.installLabel = (TextView) convertView.findViewById(R.id.tv_install);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(items.get(position).name);
        // Selected state is what lets a marquee-ellipsized name scroll, if the layout uses one.
        viewHolder.name.setSelected(true);

        // Runs on every bind, recycled rows included, so the icon follows the current position.
        b_2.d(activity)
                .j(items.get(position).iconUrl)
                .a(e_2.q(
                        R.mipmap.ic_launcher)
                )
                .t(viewHolder.icon);


        return convertView;
    }

    /**
     * Non-static, so each holder also refers to its adapter.
     */
    public class ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView installLabel;
    }

}
