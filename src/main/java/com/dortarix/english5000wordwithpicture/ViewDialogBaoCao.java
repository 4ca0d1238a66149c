/*
 * Shows a score summary dialog with one to three stars, a share button and a button that opens the
 * app's store page. showDialog takes the number of correct answers and the number of questions,
 * derives the score and a percentage, and stores the activity in mactivity. rateIntentForUrl needs
 * that stored activity for the package name.
 */
package com.dortarix.english5000wordwithpicture;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortarix.english15000wordwithpicture.R;
import com.squareup.picasso.Picasso;

class ViewDialogBaoCao
{
    /**
     * Set at the start of showDialog; rateIntentForUrl reads the package name from it, so that
     * method works only after showDialog has run.
     */
    private Activity mactivity;
    /**
     * Builds a view intent for url with the package name appended as the id query, that is, url
     * plus "?id=" plus the package. NO_HISTORY keeps the opened store screen out of the history
     * stack once the user leaves it. API 21 and later add NEW_DOCUMENT; older versions add
     * CLEAR_WHEN_TASK_RESET instead.
     */
    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, mactivity.getPackageName())));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        }
        else
        {
            flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        intent.addFlags(flags);
        return intent;
    }

    /**
     * resultFalse is used as the total number of questions and must be non-zero, because it is the
     * divisor in the percentage. With resultTrue 7 and resultFalse 10, the texts show 70 points
     * and 3 false, the percentage is 70, and two stars are filled.
     */
    public void showDialog(final Activity activity, int resultTrue, int resultFalse)
    {
        final Dialog dialog = new Dialog(activity);
        this.mactivity = activity;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.activity_re_port);
        TextView txtThongBaoDiem = (TextView) dialog.findViewById(R.id.txtThongBaoDiem);
        txtThongBaoDiem.setText("Your score : " + resultTrue*10 + " Points");
        TextView txtKetQua = (TextView) dialog.findViewById(R.id.txtKetQua);
        txtKetQua.setText("True : " + resultTrue + " , Flase : " + (resultFalse - resultTrue));
        ImageView imgSao1 = (ImageView) dialog.findViewById(R.id.imgSao1);
        ImageView imgSao2 = (ImageView) dialog.findViewById(R.id.imgSao2);
        ImageView imgSao3 = (ImageView) dialog.findViewById(R.id.imgSao3);
        // Integer division truncates the result, so 2 correct out of 3 gives 66, not 66.7.
        int phanTram = 100*resultTrue /resultFalse ;
        // The three ranges do not overlap: below 50 fills one star, 50 to 79 fills two, and 80 and
        // up fills three. The same image goes into each filled star, and the other stars keep
        // their layout image.
        if(phanTram <50)
        {
            Picasso.get().load(R.drawable.tae0d263e6c76eb7a35b8ad12c3e7f228416).into(imgSao1);
        }
        if(phanTram >49 && phanTram <80)
        {
            Picasso.get().load(R.drawable.tae0d263e6c76eb7a35b8ad12c3e7f228416).into(imgSao1);
            Picasso.get().load(R.drawable.tae0d263e6c76eb7a35b8ad12c3e7f228416).into(imgSao2);
        }
        if(phanTram >79)
        {
            Picasso.get().load(R.drawable.tae0d263e6c76eb7a35b8ad12c3e7f228416).into(imgSao1);
            Picasso.get().load(R.drawable.tae0d263e6c76eb7a35b8ad12c3e7f228416).into(imgSao2);
            Picasso.get().load(R.drawable.tae0d263e6c76eb7a35b8ad12c3e7f228416).into(imgSao3);
        }

        ImageButton imgClickRate = (ImageButton)dialog.findViewById(R.id.imgClickRate);
        imgClickRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    // Opens a share chooser with the app name as the subject, and as text a line
                    // naming the language from tenngonngu followed by the link_app string.
                    String nametennn = activity.getResources().getString(R.string.tenngonngu);
                    final String appName = activity.getString(R.string.app_name);
                    final String ShareSub = activity.getString(R.string.link_app);
                    Intent share = new Intent(android.content.Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(android.content.Intent.EXTRA_SUBJECT,
                            appName);

                    String sAux = "Free Mobile Apps to Help You Learn " + nametennn + " Faster!\n\n";
                    sAux = sAux + ShareSub;
                    share.putExtra(android.content.Intent.EXTRA_TEXT, sAux);

                    activity.startActivity(Intent.createChooser(share, "choose one"));
                }
                catch (Exception ex)
                {

                }
            }
        });
        ImageButton imgClickShare = (ImageButton)dialog.findViewById(R.id.imgClickShare);
        imgClickShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // Tries the store app's market scheme first. If no activity handles it, the
                    // same page is opened through the store's web address.
                    Intent rateIntent = rateIntentForUrl("market://details");
                    activity.startActivity(rateIntent);
                }
                catch (ActivityNotFoundException e)
                {
                    Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
                    activity.startActivity(rateIntent);
                }
            }
        });
        ImageButton bntMoreApp = (ImageButton)dialog.findViewById(R.id.bntMoreApp);
        bntMoreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
            }
        });
        Button button = (Button) dialog.findViewById(R.id.buttonCancel);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Cancel only closes the dialog. The dialog ends up cancelable, so a back press
                // also closes it.
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        // A failure in show, such as when the activity is already finishing, is swallowed, and the
        // dialog does not appear.
        try
        {
            dialog.show();
        }
        catch (Exception ex)
        {

        }
        dialog.setCancelable(true);
    }
}
