/*
 * Shows a title-less rate dialog with buttons to open the app's store page, to share the app as
 * plain text, and to close it. The rate button first tries a market: URI and, only when no
 * activity can handle it, retries with the web store address. The share button builds a message
 * from the tenngonngu and link_app strings and lets the user pick the target app. The dialog has a
 * transparent background and closes with the back key.
 */
package com.dortarix.english5000wordwithpicture;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

import com.dortarix.english15000wordwithpicture.R;

public class ViewDialogRateApp {
/**
 * Set to the activity passed to showDialog.
 */
Activity hostActivity;
    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, "com.dortarix.english15000wordwithpicture")));
        // NO_HISTORY keeps the store page out of the back stack once the user leaves it, and
        // MULTIPLE_TASK paired with a document flag opens it in its own task.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        try {
            // FLAG_ACTIVITY_NEW_DOCUMENT exists from API 21; older versions get
            // CLEAR_WHEN_TASK_RESET instead.
            if (Build.VERSION.SDK_INT >= 21) {
                flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
            } else {
                flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
            }
            intent.addFlags(flags);
        } catch (Exception ex) {

        }
        return intent;
    }

    public void showDialog(final Activity activity) {
        //creating custom dialog
        final Dialog dialog = new Dialog(activity);
        try {
            hostActivity = activity;
            // Requesting no title must happen before setContentView; both sit inside the try, so a
            // failure here is ignored.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_dialogbox_rate);
        } catch (Exception ex) {

        }

        ImageButton buttonRate = (ImageButton) dialog.findViewById(R.id.imageButtonRate);
        buttonRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // startActivity throws ActivityNotFoundException when no app handles market:
                    // URIs, which triggers the web fallback below.
                    Intent rateIntent = rateIntentForUrl("market://details");
                    activity.startActivity(rateIntent);
                } catch (ActivityNotFoundException e1) {
                    Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
                    activity.startActivity(rateIntent);
                }
            }
        });
        ImageButton imageButtonShare = (ImageButton) dialog.findViewById(R.id.imageButtonShare);
        imageButtonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String tenNgonNgu = activity.getResources().getString(R.string.tenngonngu);
                    String shareBody;
                    // The subject is read from the app_name string.
                    String shareSub = activity.getString(R.string.app_name);
                    String slink = activity.getString(R.string.link_app);
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    // Body example: tenngonngu "English" gives "Free Mobile Apps to Help You Learn
                    // English Faster!", two line breaks, then the link_app text.
                    shareBody = "Free Mobile Apps to Help You Learn " + tenNgonNgu + " Faster!" + "\n" + "\n";
                    shareBody = shareBody + slink;
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // Wrapping in a chooser makes the system always ask which app to use, titled
                    // "choose one"; any failure while building or starting the share is ignored.
                    activity.startActivity(Intent.createChooser(sharingIntent, "choose one"));
                } catch (Exception ex) {

                }
            }
        });

        ImageButton imgBntMoreApp = (ImageButton) dialog.findViewById(R.id.imgBntMoreApp);
        imgBntMoreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        Button no = (Button) dialog.findViewById(R.id.buttonNothanks1);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if(dialog.getWindow() != null){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The back key dismisses the dialog.
        dialog.setCancelable(true);

        try {
            dialog.show();
        } catch (Exception e) {

        }
    }
}
