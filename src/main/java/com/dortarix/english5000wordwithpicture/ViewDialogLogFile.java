/*
 * Shows a settings dialog that edits, in place, a caller-supplied list of booleans and saves the
 * list after every change. Each image button shows one of two drawables for its flag, flips or
 * sets the flag on tap, then calls WriteTextFile, which stores the list in the app-private
 * LogFile.txt as comma-separated 1 and 0 values. Index 0 belongs to imageButtonPlayAmThanh, index
 * 1 is shared by imageButtonPhatUs and imageButtonPhatUk, whose icons always show opposite states,
 * and index 3 belongs to imageButtonPhatRanDom; index 2 changes only on reset. Because the list is
 * mutated directly, the caller's list reflects every change.
 */
package com.dortarix.english5000wordwithpicture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dortarix.english15000wordwithpicture.R;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class ViewDialogLogFile {


    /**
     * Stored by the constructor; the methods below take the activity as a parameter instead.
     */
    Activity hostActivity;
    public ViewDialogLogFile(Activity activity){
        hostActivity = activity;
    }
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
     * Rewrites LogFile.txt with the four flags in index order, e.g. [true, false, true, true]
     * becomes "1,0,1,1". A list of any other size writes an empty string, which still clears the
     * file because MODE_PRIVATE replaces its content; IOException is swallowed.
     */
    public void WriteTextFile(Context context, List<Boolean> settings) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("LogFile.txt", context.MODE_PRIVATE));
            String noiDung = "";
            if(settings.size() == 4){
                List<String> bien = new ArrayList<>();
                bien.add(settings.get(0)? "1" : "0");
                bien.add(settings.get(1)? "1" : "0");
                bien.add(settings.get(2)? "1" : "0");
                bien.add(settings.get(3)? "1" : "0");
                // Starting with the first value and prefixing each later one with a comma puts
                // commas only between values.
                noiDung = bien.get(0);
                for (byte i = 1; i < bien.size(); i++)
                    noiDung = noiDung + "," + bien.get(i);
            }
            outputStreamWriter.write(noiDung);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {

        }
    }
    /**
     * settings needs at least four elements because indexes 0, 1 and 3 are read while building and
     * reset writes all four; only a list of exactly four is saved with its values.
     */
    public void showDialog(View.OnClickListener onClick, final Activity activity, final List<Boolean> settings) {
        //creating custom dialog
        final Dialog dialog = new Dialog(activity);

        // The title feature must be requested before setContentView, since Android rejects feature
        // requests once content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_setting_page);

        if (dialog.getWindow() != null) {
            // The window is 80% of screen width and 70% of height, e.g. 1080 x 1920 gives 864 x
            // 1344.
            dialog.getWindow().setLayout((int) (getScreenWidth(activity) * 0.8), (int) (getScreenHight(activity) * 0.7));
        }
        // Transparent background so only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
// textviewtieude
        TextView textView = (TextView) dialog.findViewById(R.id.textViewTen);
        textView.setText("Setting!");

// thuc su kien bam
        Button buttonX = (Button) dialog.findViewById(R.id.buttonCancel);
        buttonX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
// play amthanh
        final ImageButton imageButtonAmThanh = (ImageButton) dialog.findViewById(R.id.imageButtonPlayAmThanh);
        // The initial icon mirrors index 0: the first drawable marks true and the second false,
        // the same pairing every handler uses for indexes 0 and 1.
        if(settings.get(0)) {
            imageButtonAmThanh.setImageResource(R.drawable.ta1d9457660f5248cb5b5990108a63327edb);

        }else{
            imageButtonAmThanh.setImageResource(R.drawable.tae076858ff8fc6e3a5b581dd16959e3c1df);

        }

        imageButtonAmThanh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips index 0 and the icon together, then saves, so the file matches what the
                // button shows.
                if (settings.get(0)) {
                    ((ImageButton) dialog.findViewById(R.id.imageButtonPlayAmThanh)).setImageResource(R.drawable.tae076858ff8fc6e3a5b581dd16959e3c1df);
                    settings.set(0, false);
                } else {
                    ((ImageButton) dialog.findViewById(R.id.imageButtonPlayAmThanh)).setImageResource(R.drawable.ta1d9457660f5248cb5b5990108a63327edb);
                    settings.set(0, true);
                }
                WriteTextFile(activity.getApplicationContext(), settings);

            }
        });

// button plas us
        final ImageButton imageButtonUs = (ImageButton) dialog.findViewById(R.id.imageButtonPhatUs);
        if(settings.get(1)) {
            imageButtonUs.setImageResource(R.drawable.ta1d9457660f5248cb5b5990108a63327edb);

        }else{
            imageButtonUs.setImageResource(R.drawable.tae076858ff8fc6e3a5b581dd16959e3c1df);

        }

        imageButtonUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles index 1 and swaps both the US and UK icons, keeping exactly one of them
                // in the true-state look.
                if (settings.get(1)) {
                    ((ImageButton) dialog.findViewById(R.id.imageButtonPhatUs)).setImageResource(R.drawable.tae076858ff8fc6e3a5b581dd16959e3c1df);
                    ((ImageButton) dialog.findViewById(R.id.imageButtonPhatUk)).setImageResource(R.drawable.ta1d9457660f5248cb5b5990108a63327edb);
                    settings.set(1, false);
                } else {
                    ((ImageButton) dialog.findViewById(R.id.imageButtonPhatUs)).setImageResource(R.drawable.ta1d9457660f5248cb5b5990108a63327edb);
                    ((ImageButton) dialog.findViewById(R.id.imageButtonPhatUk)).setImageResource(R.drawable.tae076858ff8fc6e3a5b581dd16959e3c1df);
                    settings.set(1, true);
                }
                WriteTextFile(activity.getApplicationContext(), settings);

            }
        });

// button phat uk
        final ImageButton imageButtonPhatUk = (ImageButton) dialog.findViewById(R.id.imageButtonPhatUk);
        // The UK icon is the inverse of index 1: true shows US selected, false shows UK selected.
        if(settings.get(1)) {
            imageButtonPhatUk.setImageResource(R.drawable.tae076858ff8fc6e3a5b581dd16959e3c1df);

        }else{
            imageButtonPhatUk.setImageResource(R.drawable.ta1d9457660f5248cb5b5990108a63327edb);

        }

        // This handler always selects UK, so tapping UK while UK is selected keeps UK.
        imageButtonPhatUk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // After a tap US shows the false icon and UK the true icon, and the next save
                // records 0 in the second position.
                if (settings.get(1)) {
                    ((ImageButton) dialog.findViewById(R.id.imageButtonPhatUs)).setImageResource(R.drawable.tae076858ff8fc6e3a5b581dd16959e3c1df);
                    ((ImageButton) dialog.findViewById(R.id.imageButtonPhatUk)).setImageResource(R.drawable.ta1d9457660f5248cb5b5990108a63327edb);
                    settings.set(1, false);
                } else {
                    ((ImageButton) dialog.findViewById(R.id.imageButtonPhatUs)).setImageResource(R.drawable.tae076858ff8fc6e3a5b581dd16959e3c1df);
                    ((ImageButton) dialog.findViewById(R.id.imageButtonPhatUk)).setImageResource(R.drawable.ta1d9457660f5248cb5b5990108a63327edb);
                    settings.set(1, false);
                }
                WriteTextFile(activity.getApplicationContext(), settings);

            }
        });

// phat ngam tong hop
        final ImageButton imageButtonPhatRanDom = (ImageButton) dialog.findViewById(R.id.imageButtonPhatRanDom);
        // Index 3 uses its own pair of drawables, the first for true and the second for false.
        if(settings.get(3)) {
            imageButtonPhatRanDom.setImageResource(R.drawable.tab24eaf72bbe956fe5bbfca8b1be882b207);
        }else{
            imageButtonPhatRanDom.setImageResource(R.drawable.taa3c7045ba86ac6835bb205a1dc783236d1);
        }
        imageButtonPhatRanDom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips index 3 with its icon and saves.
                if (settings.get(3)) {
                    ((ImageButton) dialog.findViewById(R.id.imageButtonPhatRanDom)).setImageResource(R.drawable.taa3c7045ba86ac6835bb205a1dc783236d1);
                    settings.set(3, false);
                } else {
                    ((ImageButton) dialog.findViewById(R.id.imageButtonPhatRanDom)).setImageResource(R.drawable.tab24eaf72bbe956fe5bbfca8b1be882b207);
                    settings.set(3, true);
                }
                WriteTextFile(activity.getApplicationContext(), settings);

            }
        });

// Set khoi tao lai ban dau vi tri cac bien
        Button buttonReset = (Button) dialog.findViewById(R.id.buttonReset);
        // Reset gives every icon its true-state look, with UK shown opposite US, and sets all four
        // flags to true, including index 2, which no button here changes; the saved file becomes
        // "1,1,1,1".
        buttonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ImageButton) dialog.findViewById(R.id.imageButtonPlayAmThanh)).setImageResource(R.drawable.ta1d9457660f5248cb5b5990108a63327edb);
                ((ImageButton) dialog.findViewById(R.id.imageButtonPhatRanDom)).setImageResource(R.drawable.tab24eaf72bbe956fe5bbfca8b1be882b207);
                ((ImageButton) dialog.findViewById(R.id.imageButtonPhatUs)).setImageResource(R.drawable.ta1d9457660f5248cb5b5990108a63327edb);
                ((ImageButton) dialog.findViewById(R.id.imageButtonPhatUk)).setImageResource(R.drawable.tae076858ff8fc6e3a5b581dd16959e3c1df);
                settings.set(0,true);
                settings.set(1,true);
                settings.set(2,true);
                settings.set(3,true);
                WriteTextFile(activity.getApplicationContext(), settings);


            }
        });

// ket thuc dialog
        dialog.setCancelable(true);
        // Closing needs no save step, since each tap has already written the file; the back key
        // dismisses the dialog.
        dialog.show();
    }
}
