/*
 * ArrayAdapter that shows each NgonNgu's TenChuan in the textViewNgonNgu view of a row, reusing
 * recycled rows when they are offered.
 */
package com.dortarix.english5000wordwithpicture;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dortarix.english15000wordwithpicture.R;

import java.util.List;

public class ListAdapterNgonNgu extends ArrayAdapter<NgonNgu> {
    /**
     * Holds the most recently bound item; getView keeps the previous one when the current position
     * yields null.
     */
    public NgonNgu ngonNgu;

    public ListAdapterNgonNgu(Context context, int textViewResourceId, List<NgonNgu> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    @SuppressLint({"InflateParams"})
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflated without a parent, so the root layout parameters from the XML are not
            // applied; recycled rows skip this step.
            view = LayoutInflater.from(getContext()).inflate(R.layout.activity_dong_ngon_ngu, (ViewGroup) null);
        }
        if (getItem(position) != null) {
            this.ngonNgu = getItem(position);
        }
        TextView textViewNgonNgu = (TextView) view.findViewById(R.id.textViewNgonNgu);
        String str = this.ngonNgu.TenChuan;
        // The NgonNgu constructor turns a null name into an empty string, so this check only
        // matters if TenChuan is reassigned directly.
        if (str != null) {
            textViewNgonNgu.setText(str);
        }
        return view;
    }
}
