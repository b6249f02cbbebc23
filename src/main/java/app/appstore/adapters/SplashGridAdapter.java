/*
 * Binds three parallel string lists to grid cells. The items list only sets the count, while
 * titles and imageUrls supply each cell's text and Glide image at the same position. The lists are
 * held, not copied. They must be at least as long as items, or getView throws
 * IndexOutOfBoundsException.
 */
package app.appstore.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import jalvorio.calendernew.R;

public class SplashGridAdapter extends BaseAdapter {

    public ArrayList<String> items = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<String> imageUrls = new ArrayList<>();
    public Activity activity;

    public SplashGridAdapter(Activity activity, ArrayList<String> items, ArrayList<String> imageUrls, ArrayList<String> titles) {
        this.activity = activity;
        this.items = items;
        this.titles = titles;
        this.imageUrls = imageUrls;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not a list element, so callers get an Integer back.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        ViewHolder viewHolder;

        // inflate the layout
        if (convertView == null) {
            // New cells get their child views cached in a ViewHolder tag, and recycled cells reuse
            // that tag.
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.list_appstore_splace, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.icon = convertView.findViewById(R.id.imgLogo);
            viewHolder.name = convertView.findViewById(R.id.txtName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.name.setText(titles.get(position));

        // Glide shows the launcher icon until the URL loads and replaces any earlier request on a
        // recycled ImageView.
        Glide.with(activity)
                .load(imageUrls.get(position))
                .apply(RequestOptions.placeholderOf(
                        R.mipmap.ic_launcher)
                )
                .into(viewHolder.icon);
        System.gc();

        return convertView;
    }

    public static class ViewHolder {
        public ImageView icon;
        public TextView name;
    }

}
