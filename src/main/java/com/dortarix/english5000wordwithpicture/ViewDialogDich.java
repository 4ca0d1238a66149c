/*
 * Shows a dialog, 80% of the screen in each direction, with a word's name, two given texts and the
 * target language name, where the user can type a translation. Tapping save toggles the soft
 * keyboard and then, only if the trimmed text is non-empty, stores it in a private file named
 * after tenNgonMuonXem. It then opens an email draft carrying the word, the typed text and the
 * word's Code, steered to a Gmail activity when one is found, and closes the dialog. With empty
 * text nothing happens and the dialog stays open; the close button and the back key dismiss it.
 */
package com.dortarix.english5000wordwithpicture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dortarix.english15000wordwithpicture.R;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

public class ViewDialogDich {

    /**
     * Set by showDialog to the activity the dialog was opened from; each call overwrites it.
     */
    Activity hostActivity;

    /**
     * Returns the display height in pixels by filling a Point from the default display; getSize
     * reports the area available to the app, which can be smaller than the physical panel.
     */
    public static int getScreenHight(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size.y;
    }

    /**
     * Same lookup as getScreenHight but returns the width.
     */
    public static int getScreenWidth(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size.x;
    }

    /**
     * Writes noiDung as the whole content of the app-private file nameTranslate + ".txt", so "abc"
     * gives abc.txt; MODE_PRIVATE replaces earlier content, so only the latest text for a name
     * survives, and an IOException is swallowed without telling the caller.
     */
    public void WriteEditFile(Context context, String nameTranslate, String noiDung) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(nameTranslate + ".txt", context.MODE_PRIVATE));
            outputStreamWriter.write(noiDung);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
        }
    }

    /**
     * tt must be non-null because its Ten and Code are read; noiDungTa goes to textViewMesg1 and
     * noiDungTb to textViewMesg2.
     */
    public void showDialog(final Activity activity, final TuVung tt, final String tenNgonMuonXem, final String tenNgonMuonDich, String noiDungTa, String noiDungTb) {
        //creating custom dialog
        final Dialog dialog = new Dialog(activity);
        hostActivity = activity;
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.activity_trang_dich);

// Xet muc DO rong ,dai cho dialog
        if (dialog.getWindow() != null) {
            // Sizes the window to 80% of each screen dimension, truncated by the int cast; a 1080
            // x 1920 display gives 864 x 1536.
            dialog.getWindow().setLayout((int) (getScreenWidth(activity) * 0.8), (int) (getScreenHight(activity) * 0.8));
            // A transparent window background leaves only what the layout itself draws visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

// Thuc hien an nut close
        Button buttonX = (Button) dialog.findViewById(R.id.buttonCancel);
        buttonX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

// Lay value truyen vao va set cho cac textview
        TextView textView = (TextView) dialog.findViewById(R.id.txtTen);
        textView.setText(tt.Ten);
        TextView textViewMesg2 = (TextView) dialog.findViewById(R.id.textViewMesg2);
        textViewMesg2.setText(noiDungTb);
        TextView textViewMesg1 = (TextView) dialog.findViewById(R.id.textViewMesg1);
        textViewMesg1.setText(noiDungTa);
        TextView txtTenNgonNguDich = (TextView) dialog.findViewById(R.id.txtTranslateto);
        txtTenNgonNguDich.setText(tenNgonMuonDich);


// Thuc hien nut su kien save
        Button buttonY = (Button) dialog.findViewById(R.id.bntSave);
        buttonY.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // toggleSoftInput flips the keyboard's current visibility rather than only hiding
                // it, and runs only when an input method is available and active.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
                if (imm != null)
                    if (imm.isActive())
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
//                Ghi va file text
                EditText editText = (EditText) dialog.findViewById(R.id.editTextTen);
                // Trimming makes whitespace-only input count as empty, so the save and email steps
                // are skipped for it.
                String id = editText.getText().toString().trim();
                if (!id.isEmpty()) {
                    try {
                        // WriteEditFile already swallows IOException; this catch also absorbs any
                        // other exception so the email step still runs when saving fails.
                        WriteEditFile(activity, tenNgonMuonXem, id);
                    } catch (Exception ex) {

                    }

                    String[] TO = {"feedback@app.example"};
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);

                    emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                    // The subject ends with the target language name, e.g. "French" gives "English
                    // translate to French".
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "English translate to " + tenNgonMuonDich);
                    emailIntent.setType("text/plain");
                    // Body example: Ten apple, typed pomme and Code 12 give "apple : pomme", a
                    // blank line, then "Code:12".
                    emailIntent.putExtra(Intent.EXTRA_TEXT, tt.Ten + " : " + id + "\n\n" + "Code:" + tt.Code);

                    // finding Gmail, to open it without user interaction
                    ResolveInfo gmail = null;


                    final PackageManager pm = (activity).getPackageManager();
                    // Lists every installed activity able to handle this send intent; flag 0
                    // applies no extra filtering.
                    final List<ResolveInfo> launchables = pm.queryIntentActivities(emailIntent, 0);

                    // looping over all possible activities for the main intent
                    for (final ResolveInfo info : launchables) {
                        // An activity counts as Gmail when its package ends in ".gm" or its class
                        // name contains "gmail" in any case; the loop never breaks, so the last
                        // match in the list wins.
                        if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                            gmail = info;
                        }
                    }
                    if (gmail != null) {
                        // send straight to Gmail when it is installed
                        emailIntent.setClassName(gmail.activityInfo.packageName, gmail.activityInfo.name);
                    }
                    // Without an explicit class, the system chooses among the matching activities.
                    activity.startActivity(emailIntent);
                    // The dialog closes only after the email activity has been launched.
                    dialog.dismiss();
                }
            }
        });
// hien thi dialog ra man hinh
        try {
            // Any exception from show is ignored, in which case the dialog just does not appear.
            dialog.show();
        } catch (Exception ex) {

        }
    }
}
