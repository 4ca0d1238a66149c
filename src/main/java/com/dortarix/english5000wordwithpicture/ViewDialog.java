/*
 * Shows a word's title and meaning in a dialog and reads the meaning aloud with TextToSpeech in a
 * British or American locale. showDialog sizes the dialog to 80% of the screen, stores the meaning
 * without its "Meaning:" label in text1, and creates the engine in tts. The two speaker buttons
 * each set a locale and call ConvertTextToSpeech, which speaks text1. The engine is stopped and
 * shut down when the dialog is cancelled or dismissed. The onPause and onDestroy here are ordinary
 * methods that do the same, since the class extends no Android component.
 */
package com.dortarix.english5000wordwithpicture;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dortarix.english15000wordwithpicture.R;
import com.squareup.picasso.Picasso;

import java.util.Locale;

class ViewDialog
{
    public String text1;
    public  TextToSpeech tts;
    /**
     * Speaks text1, substituting "Content not available" when it is null or empty. QUEUE_FLUSH
     * drops whatever is being spoken, so a second tap restarts speech instead of queueing it. tts
     * must already have been created by showDialog.
     */
    public void ConvertTextToSpeech()
    {
        if (text1 == null || "".equals(text1))
        {
            text1 = "Content not available";
        }
        tts.speak(text1, TextToSpeech.QUEUE_FLUSH, null);
    }
    /**
     * Returns the screen height in pixels from the default display; showDialog uses 80% of it for
     * the dialog height.
     */
    public static int getScreenHight(Activity activity)
    {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        return height;
    }
    /**
     * Returns the screen width in pixels; showDialog uses 80% of it for the dialog width.
     */
    public static int getScreenWidth(Activity activity)
    {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        return width;
    }
    /**
     * Stops any speech and releases the engine, if showDialog created one.
     */
    public void onDestroy()
    {
        if(tts!=null)
        {
            tts.stop();
            tts.shutdown();
        }
    }
    /**
     * Performs the same release as onDestroy; the cancel button calls it after its own shutdown.
     */
    public void onPause()
    {
        if(tts!=null)
        {
            tts.stop();
            tts.shutdown();
        }
    }

    /**
     * Creates a new TextToSpeech instance on each call. Each step that reads detailColor or the
     * title is wrapped in its own try, so one failure leaves the rest of the dialog working. For
     * detailColor "Meaning: apple", text1 becomes "apple" for speech, while the detail view shows
     * " apple" with the leading space kept.
     */
    public void showDialog(final Activity activity,String title,String detailColor,final boolean checkLearn)
    {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_test_dia_log);
        if(dialog.getWindow() !=null)
        {
            // The window is 80% of the screen width and height in pixels, for example 864 by 1536
            // on a 1080 by 1920 screen.
            dialog.getWindow().setLayout((int) (getScreenWidth(activity)*0.8), (int) (getScreenHight(activity)*0.8));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView text = (TextView) dialog.findViewById(R.id.textViewTen);
        try
        {
            text.setText(title);
        }
        catch (Exception ex)
        {

        }
        try
        {
            // If detailColor is null, replace throws and the exception is swallowed. text1 then
            // keeps its earlier value, which on first use is null, so speaking falls back to the
            // placeholder phrase.
            text1 = detailColor.replace("Meaning:","").trim();
        }
        catch (Exception ex)
        {

        }
        try
        {
            tts = new TextToSpeech(activity, new TextToSpeech.OnInitListener()
            {
                @Override
                public void onInit(int status)
                {
                    // UK is the starting language. A missing or unsupported language is only
                    // logged, and speaking is still attempted later.
                    if (status == TextToSpeech.SUCCESS)
                    {
                        int result = tts.setLanguage(Locale.UK);
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
                        {
                            Log.e("error", "This Language is not supported");
                        }
                    }
                    else
                    {
                        Log.e("error", "Initilization Failed!");
                    }

                }
            });
        }
        catch (Exception ex)
        {

        }
        TextView text2 = (TextView) dialog.findViewById(R.id.textViewChiTiet);
        try
        {
            text2.setText(detailColor.replace("Meaning:",""));
        }
        catch (Exception ex)
        {

        }

        TextView text3 = (TextView) dialog.findViewById(R.id.textViewChiTiet1);
        // The label is written here and underlined by adding the underline bit to the existing
        // paint flags.
        text3.setText("Meaning:");
        text3.setPaintFlags( text3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        ImageButton immageUK = (ImageButton)dialog.findViewById(R.id.imageButton2);
        immageUK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // Shows a short custom toast with a loading icon and empty text near the
                    // bottom, then switches the engine to Locale.US before speaking.
                    View layout = dialog.getLayoutInflater().inflate(R.layout.custom_toast,
                            (ViewGroup) dialog.findViewById(R.id.custom_toast_container));
                    layout.setBackgroundColor(Color.parseColor("#00000000"));
                    ImageButton Matanh = (ImageButton) layout.findViewById(R.id.imageButtonMatIcon);
                    Picasso.get().load(R.drawable.iconloading).into(Matanh);
                    TextView conent = (TextView) layout.findViewById(R.id.textViewThongBaoKetQua);
                    conent.setText("");
                    try
                    {
                        Toast toast = new Toast(activity);
                        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        toast.show();
                    }
                    catch (Exception ex)
                    {

                    }
                    tts.setLanguage(Locale.US);
                    ConvertTextToSpeech();

                }
                catch (Exception ex)
                {

                }
            }
        });

        ImageButton immageUS = (ImageButton)dialog.findViewById(R.id.imageButton3);
        immageUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // Same toast and speech steps as the imageButton2 handler, but with Locale.UK.
                    View layout = dialog.getLayoutInflater().inflate(R.layout.custom_toast,
                            (ViewGroup) dialog.findViewById(R.id.custom_toast_container));
                    layout.setBackgroundColor(Color.parseColor("#00000000"));
                    ImageButton Matanh = (ImageButton) layout.findViewById(R.id.imageButtonMatIcon);
                    Picasso.get().load(R.drawable.iconloading).into(Matanh);
                    TextView conent = (TextView) layout.findViewById(R.id.textViewThongBaoKetQua);
                    conent.setText("");
                    try
                    {
                        Toast toast = new Toast(activity);
                        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        toast.show();
                    }
                    catch (Exception ex)
                    {

                    }
                    tts.setLanguage(Locale.UK);
                    ConvertTextToSpeech();

                }
                catch (Exception ex)
                {

                }
            }
        });
        Button button = (Button) dialog.findViewById(R.id.buttonCancel);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The release is repeated by onPause and by the dismiss listener, so the engine is
                // freed whichever path closes the dialog.
                if(tts!=null)
                {
                    tts.stop();
                    tts.shutdown();
                }
                onPause();
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        // Because the dialog is cancelable, a back press also dismisses it, and this listener then
        // releases the engine.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                if(tts!=null)
                {
                    tts.stop();
                    tts.shutdown();
                }
            }
        });
        try
        {
            dialog.show();
        }
        catch (Exception ex)
        {

        }

    }
}
