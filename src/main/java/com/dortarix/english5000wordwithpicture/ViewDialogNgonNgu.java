/*
 * Shows a dialog, 80% wide and 90% high, listing NgonNgu entries through ListAdapterNgonNgu.
 * Tapping an entry writes its Code to the app-private myFile.txt and shows a short toast with its
 * TenChuan, or "error" when writing fails. The image button opens TrangNhomTuVungNew, finishes the
 * current activity and closes the dialog.
 */
package com.dortarix.english5000wordwithpicture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.dortarix.english15000wordwithpicture.R;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class ViewDialogNgonNgu {

    /**
     * Display height in pixels from the default display's available size.
     */
    public static int getScreenHight(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size.y;
    }

    /**
     * Display width in pixels, same lookup as getScreenHight.
     */
    public static int getScreenWidth(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size.x;
    }

    /**
     * Replaces myFile.txt's content with ngonNgu.Code and returns true, or false on any
     * IOException, including one from close; the finally block closes the stream even when write
     * or flush fails.
     */
    public boolean WriteTextFile(Context context, NgonNgu ngonNgu) {
        boolean rs = true;
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("myFile.txt", context.MODE_PRIVATE));
            try {
                String noiDung = ngonNgu.Code;
                outputStreamWriter.write(noiDung);
                outputStreamWriter.flush();
            } finally {
                outputStreamWriter.close();
            }
        } catch (IOException e) {
            rs = false;
        }
        return rs;
    }

    public void showDialog(final Activity activity, final ArrayList<NgonNgu> list) {
        //creating custom dialog
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.activity_trang_ngon_ngu_moi);

// Kich thuoc dialog
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout((int) (getScreenWidth(activity) * 0.8), (int) (getScreenHight(activity) * 0.9));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

// bnt close dialog
        ImageButton imageButtonLangNghe = (ImageButton) dialog.findViewById(R.id.imageButtonTrangNgonNgu);
        imageButtonLangNghe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TrangNhomTuVungNew.class);
                activity.startActivity(intent);
                // Finishing the host activity after starting the new one keeps it out of the back
                // stack, so back does not return to it.
                activity.finish();
                dialog.dismiss();
            }
        });
// set lists
        ListView listView = (ListView) dialog.findViewById(R.id.listViewNgonNgu);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list given to the adapter, so the tapped row and the
                // saved entry match.
                boolean rs = WriteTextFile(activity, list.get(position));
                Toast toast;
                if (rs) {
                    toast = Toast.makeText(activity.getBaseContext(), list.get(position).TenChuan, Toast.LENGTH_SHORT);
                    // Only the success toast is centered; the error toast keeps the default
                    // position.
                    toast.setGravity(Gravity.CENTER, 0, 0);
                } else {
                    toast = Toast.makeText(activity.getBaseContext(), "error", Toast.LENGTH_SHORT);
                }
                toast.show();

            }
        });

        try {
            // The adapter is attached after the listener; if creating it throws, the exception is
            // ignored and the list shows no rows.
            listView.setAdapter(new ListAdapterNgonNgu(activity.getBaseContext(), R.layout.activity_dong_ngon_ngu, list));
        } catch (Exception ex) {

        }
// hien thi dialog ra man hinh
        try {
            dialog.show();
        } catch (Exception ex) {

        }
    }
}
