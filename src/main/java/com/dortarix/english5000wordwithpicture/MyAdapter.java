/*
 * BaseAdapter that shows ItemNhomTuVung groups in a grid, each cell holding a picture and the
 * group's Name. The picture is resolved by reflection from the item's drawableId string and loaded
 * with Picasso. On first inflation the child views are stored as keyed tags on the cell, so
 * recycled cells skip findViewById.
 */
package com.dortarix.english5000wordwithpicture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortarix.english15000wordwithpicture.R;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends BaseAdapter {
    public final LayoutInflater mInflater;
    Context context;
    public List<ItemNhomTuVung> mItems = new ArrayList();
    int screenWidth;

    /**
     * Needs a non-null context, because the next lines read resources and the inflater from it; a
     * null list keeps the empty default list.
     */
    public MyAdapter(Context context, List<ItemNhomTuVung> arrayList) {
        if (context != null) {
            this.context = context;
        }
        this.screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        this.mInflater = LayoutInflater.from(this.context);
        if (arrayList != null) {
            this.mItems = arrayList;
        }
    }

    @Override
    public int getCount() {
        return this.mItems.size();
    }

    @Override
    public ItemNhomTuVung getItem(int position) {
        // Throws IndexOutOfBoundsException for positions outside 0..getCount()-1.
        return this.mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = this.mInflater.inflate(R.layout.grid_item, parent, false);
            // Keyed tags store each child view on the cell itself, so a reused cell finds them
            // with getTag instead of searching the view tree.
            v.setTag(R.id.picture, v.findViewById(R.id.picture));
            v.setTag(R.id.txtTenNTV, v.findViewById(R.id.txtTenNTV));
            v.setTag(R.id.text, v.findViewById(R.id.text));
        }
        ImageView picture = (ImageView) v.getTag(R.id.picture);
        ItemNhomTuVung item = getItem(position);
        try {
            // The name must match an R.drawable field; a missing name only prints a stack trace,
            // leaving a recycled cell's previous picture in place.
            Field idField = R.drawable.class.getField(item.drawableId);
            int drawableId = idField.getInt(null);
            Picasso.get().load(drawableId).into(picture);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        ((TextView) v.getTag(R.id.txtTenNTV)).setText(item.Name);
        return v;
    }
}
