/*
 * Shows a title-less dialog, 70% of screen width and 80% of height, whose only wired button,
 * buttonNothanks1, closes it. It is created non-cancelable and becomes cancelable only once its
 * window is confirmed present, just before show.
 */
package com.dortarix.english5000wordwithpicture;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.dortarix.english15000wordwithpicture.R;

public class ViewDialogShareApp {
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


    public void showDialog(final Activity activity) {
        //creating custom dialog
        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialogbox_share);
        if (dialog.getWindow() != null) {
            // Example: a 1080 x 1920 display gives a 756 x 1536 window, the int cast truncating
            // fractions.
            dialog.getWindow().setLayout((int) (getScreenWidth(activity) * 0.7), (int) (getScreenHight(activity) * 0.8));
        }

        Button no = (Button) dialog.findViewById(R.id.buttonNothanks1);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Cancelable is switched on inside the window check, so the back key closes the dialog
            // only when a window exists; otherwise the earlier false stays.
            dialog.setCancelable(true);
        }
        dialog.show();
    }
}
