/*
 * Shows one vocabulary word at a time from a group read out of a raw JSON resource, with its
 * picture, meaning, US and UK transcriptions and sound. The user can step through the words,
 * autoplay them, bookmark them and test their pronunciation with speech recognition. onCreate
 * parses the group into TuVung objects, pairs each with the meaning at the same position in
 * globals.ListNghia, and takes globals.listIndexTuVung as the display order, shuffled if the
 * shuffle setting is on. demTuVung is the position in that order, and every navigation path moves
 * it and then calls LoadData, which fills the views and finds image and sound resources by
 * reflection on names built by ChuyenCode. Bookmarked word indices live in a private
 * comma-separated file per group, which is rewritten on each toggle and reread in onCreate and
 * onResume. Interstitial ads follow a 20-word cycle unless globals.MuaQuangCao is set, and almost
 * every control stops autoplay before doing its own work.
 */
package com.dortarix.english5000wordwithpicture;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dortarix.english15000wordwithpicture.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrangTuVungMoi extends AppCompatActivity {
    /**
     * Number of chars read per call when loading the note and edited-meaning files; each chunk is
     * appended to the result string.
     */
    private static final short READ_BLOCK_SIZE = 1024;
    /**
     * Request code sent with the speech recognizer intent and matched again in onActivityResult.
     */
    private final short REQ_CODE_SPEECH_INPUT = 100;
    private LinearLayout layout;
    private Timer buttonTimer;
    /**
     * Meanings indexed by JSON position: entry i is paired with JSON element i during parsing in
     * onCreate.
     */
    public List<String> ListNghia;
    private TextView textViewNghia;
    private TextView textViewTenNew;
    private TextView textViewPhienAmUs;
    private TextView textViewPhienAmUk;
    private TextView textViewThongKe;
    /**
     * Zero-based position into listIndex, not into ListTuVungHienThi; LoadData maps it through
     * listIndex to find the word.
     */
    private int demTuVung;
    /**
     * Set only after the banner AdView has been built and asked to load; it guards every pause,
     * resume and destroy call on mAdView.
     */
    private boolean TaiBannerThanhCong;
    /**
     * True once an interstitial load has been requested and not yet shown; HienThiQuangCao clears
     * it after showing, so each load gives at most one ad.
     */
    private boolean DaLoadQuangCao;
    private InterstitialAd interstitialAd;
    private ImageButton imageButtonNote;
    /**
     * Whether the current word is in ListNote; it picks the note icon and decides whether a tap on
     * the note button removes or adds the word.
     */
    private boolean checkNote;
    private RelativeLayout adLayout;
    private AdView mAdView;
    private ImageButton imageButtonAutoPlay;
    /**
     * Autoplay flag; the pending timer callback checks it, so clearing it stops the chain even if
     * a step is already scheduled.
     */
    private boolean runauto;
    /**
     * Count of parsed words; it stays 0 when parsing fails, and then LoadData and every navigation
     * path do nothing.
     */
    private int sizeListTuvung;
    /**
     * TuVung.Index values (JSON positions) that the user has bookmarked in this group.
     */
    private List<Integer> ListNote;
    private ImageButton imageButtonHinhAnh;
    /**
     * Whether the children of numberPadLayout are currently shown.
     */
    private boolean hienDieuHuong;
    /**
     * Activity used by the banner setup methods; Utility must set it before
     * displaySmartBannerAdsForOrientationChange runs.
     */
    private Activity activity;
    private TuVung TuVungDangHienThi;
    private Globals globals;
    private List<TuVung> ListTuVungHienThi;
    private TextView textView14;
    /**
     * Display order: each entry is an index into ListTuVungHienThi. onCreate points it at the
     * shared global list, so shuffling it also reorders that global list.
     */
    List<Integer> listIndex;


    /**
     * Advances one word and, if there is one, schedules the next step 3000 ms later on a fresh
     * Timer. The step hops to the UI thread and calls AutoPlay again, so autoplay is a chain of
     * one-shot timers, not a periodic one.
     */
    private void AutoPlay() {
        try {
            demTuVung++;
            // Past the last word the counter is stepped back, so demTuVung stays on the last word
            // shown.
            if (demTuVung < sizeListTuvung) {
                // Positions 2, 22, 42 and so on start an interstitial load, so that an ad may be
                // ready by the show window at positions 16 to 19 of the same cycle.
                if (demTuVung % 20 == 2) LoadQuangCao();
                LoadData(demTuVung);

                // A cancelled Timer can't schedule again, so each step cancels the old one and
                // creates a new one.
                buttonTimer.cancel();
                buttonTimer = new Timer();
                int delay = 3000;
                buttonTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's background thread, and views may only be
                        // changed on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (demTuVung < sizeListTuvung) {
                                    // The user may have stopped autoplay during the 3-second wait;
                                    // in that case the chain simply ends.
                                    if (!runauto) return;
                                    else {
                                        // Autoplay continues when ads are bought, or the position
                                        // mod 20 is at most 15, or no interstitial could be shown;
                                        // short-circuit means HienThiQuangCao runs only at 16 to
                                        // 19 without a purchase. For example, at position 36 (36
                                        // mod 20 = 16) with a loaded ad, the ad is shown and
                                        // autoplay stops with its button image reset.
                                        if (globals.MuaQuangCao || (demTuVung % 20) <= 15 || !HienThiQuangCao()) {
                                            AutoPlay();
                                        } else {
                                            buttonTimer.cancel();
                                            Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                                            runauto = false;
                                        }
                                    }
                                } else {
                                    // The list ran out while waiting, so autoplay is switched off
                                    // and its button image is reset.
                                    buttonTimer.cancel();
                                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                                    runauto = false;
                                }
                            }
                        });
                    }
                }, delay);

            }
             else demTuVung--;
        } catch (Exception error) {
        }
    }

    /**
     * Launches the system speech recognizer in the accent chosen by _LogIsUsorUk (true is US,
     * false is UK). The prompt always shows the US transcription. The recognized text comes back
     * through onActivityResult.
     */
    private void BTnopenMic() {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            Locale local = globals._LogIsUsorUk ? Locale.US : Locale.UK;
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, local.toLanguageTag());
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                    "Please speak the word!\n\n" + TuVungDangHienThi.Ten + "\n"  + "/" + TuVungDangHienThi.PhienAmUS + "/");
            try {
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
            } catch (ActivityNotFoundException tim) {
                Toast.makeText(TrangTuVungMoi.this, "Sorry! Speech recognition is not supported in this device.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception error) {
            Toast.makeText(this, "Sorry! Speech recognition is not supported in this device.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compares the top recognition candidate, lowercased and trimmed, with the current word
     * lowercased. For example, "Apple " matches the word "apple". Either way it shows a custom
     * toast built from custom_toast, with a smiling or crying icon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    // A null first candidate ends handling without any toast.
                    if (result.get(0) == null) break;
                    if (result.get(0).toLowerCase().trim().equals(TuVungDangHienThi.Ten.toLowerCase())) {
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_container));
                        // The alpha byte dd makes the toast background partly transparent.
                        layout.setBackgroundColor(Color.parseColor("#dd4acbce")); // AARRGGBB
                        ImageButton imageview = (ImageButton) layout.findViewById(R.id.imageButtonMatIcon);
                        imageview.setBackgroundColor(Color.parseColor("#ffffff"));
                        Picasso.get().load(R.drawable.iconmatcuoi).into(imageview);
                        TextView text = (TextView) layout.findViewById(R.id.textViewThongBaoKetQua);
                        text.setText("Congratulated, You have spoken properly");
                        Toast toast = new Toast(getApplicationContext());
                        toast.setGravity(Gravity.NO_GRAVITY, 0, 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    } else {
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_container));
                        layout.setBackgroundColor(Color.parseColor("#dd4acbce")); // AARRGGBB
                        ImageButton imageview = (ImageButton) layout.findViewById(R.id.imageButtonMatIcon);
                        imageview.setBackgroundColor(Color.parseColor("#ffffff"));
                        Picasso.get().load(R.drawable.iconmatkhoc).into(imageview);
                        TextView textThongBao = (TextView) layout.findViewById(R.id.textViewThongBaoKetQua);
                        textThongBao.setText("Incorrect, You have spoken a word like");

                        // On a mismatch the toast also shows what the recognizer heard, so the
                        // user can compare it with the word.
                        TextView text = (TextView) layout.findViewById(R.id.textViewTuMoi);
                        if (result.get(0) != null) {
                            try {
                                text.setText(result.get(0));
                            } catch (Exception error) {
                            }
                        }
                        Toast toast = new Toast(getApplicationContext());
                        toast.setGravity(Gravity.NO_GRAVITY, 0, 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }
                break;
            }
        }
    }

    /**
     * Builds a resource name from a word code: "ta", then characters 0 to 15 and 20 to 35 of Code,
     * with "6a" inserted after character 0, "4d" after character 9 and "5b" after character 15
     * when the matching flag is set. A 36-character code gives 34 characters plus 2 per flag. A
     * shorter code throws ArrayIndexOutOfBoundsException, which every caller catches.
     */
    private String ChuyenCode(String Code, boolean _5b, boolean _6a, boolean _4d) {
        String text = "ta";
        if (Code != null) {
            byte i;
            char[] chars = Code.toCharArray();
            // A byte counter is enough here because the loop stops at 35.
            for (i = 0; i < 36; i++) {
                // Characters 16 to 19 are left out of the name.
                if ((i <= 15 || i >= 20)) {
                    text = text + chars[i];
                    if (_5b && i == 15) text = text + "5b";
                    if (_6a && i == 0) text = text + "6a";
                    if (_4d && i == 9) text = text + "4d";
                }
            }
        }
        return text;
    }

    /**
     * Fills every view for the word at display position index. Only the upper bound is checked, so
     * callers must keep index at 0 or above; the back button does this.
     */
    private void LoadData(int index) {
        if (index < sizeListTuvung) {
            // The counter is 1-based: index 0 of 50 words shows "1/50".
            String text = ((index + 1) + "/" + sizeListTuvung);
            textViewThongKe.setText(text);
            TuVungDangHienThi = ListTuVungHienThi.get(listIndex.get(index));
            // Recomputed for each word so that the note icon and the next note-button tap match
            // this word's bookmark state.
            checkNote = CheckInListNote(TuVungDangHienThi.Index, ListNote);
            boolean haha = checkNote;
            try {
                if (haha) {
                    Picasso.get().load(R.drawable.tae0d263e6c76eb7a35b8ad12c3e7f228416).into(imageButtonNote);
                } else {
                    Picasso.get().load(R.drawable.ta7456d545bb5449155b7ca38d85b00ebf6a).into(imageButtonNote);
                }
            } catch (Exception e) {
            }
            // A null field leaves the previous word's text in the view; the same holds for the
            // transcriptions below.
            if (TuVungDangHienThi.Ten != null) textViewTenNew.setText(TuVungDangHienThi.Ten);
            try {

                if (TuVungDangHienThi.Nghia != null) {
                    // A user-edited meaning is stored in a file named Code + NgonNgu + ".txt".
                    // ReadEditFile returns "" when the file is missing or empty, and then the
                    // bundled Nghia is shown instead.
                    String noteText = ReadEditFile(TuVungDangHienThi.Code+globals.NgonNgu);
                    if (noteText != "") {
                        textViewNghia.setText(noteText);
                    } else {
                        textViewNghia.setText(TuVungDangHienThi.Nghia);
                    }

                } else textViewNghia.setText("");

            } catch (Exception e) {
            }

            try {
                if (TuVungDangHienThi.Code != null) {
                    Class res = R.drawable.class;
                    // The picture is the drawable whose field name is ChuyenCode with the "5b"
                    // marker; if there is no such field, NoSuchFieldException leads to the
                    // fallback image.
                    Field field = res.getField(ChuyenCode(TuVungDangHienThi.Code, true, false, false));
                    Picasso.get().load(field.getInt(null)).into(imageButtonHinhAnh);
                }
            } catch (Exception e) {
                Picasso.get().load(R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
            }

            // Sound plays on load only when the play-sound setting is on. The US clip name uses
            // the "6a" marker and the UK clip uses "4d", the same names the two play buttons use.
            if (globals._LogIsPlaySound) {
                try {
                    if (globals._LogIsUsorUk) {
                        if (TuVungDangHienThi.Code != null) {
                            Class res = R.raw.class;
                            Field field = res.getField(ChuyenCode(TuVungDangHienThi.Code, false, true, false));
                            PlaySound(field.getInt(null));
                        }
                    } else {
                        if (TuVungDangHienThi.Code != null) {
                            Class res = R.raw.class;
                            Field field = res.getField(ChuyenCode(TuVungDangHienThi.Code, false, false, true));
                            PlaySound(field.getInt(null));
                        }
                    }
                } catch (Exception e) {
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }
            }


            try {
                if (TuVungDangHienThi.PhienAmUS != null) {
                    // Transcriptions are shown between slashes, e.g. "/x/" for a stored value x.
                    String text2 = "/" + TuVungDangHienThi.PhienAmUS + "/";
                    textViewPhienAmUs.setText(text2);
                }
                if (TuVungDangHienThi.PhienAmUK != null) {
                    String text2 = "/" + TuVungDangHienThi.PhienAmUK + "/";
                    textViewPhienAmUk.setText(text2);
                }

            } catch (Exception error) {
            }

        }
    }

    /**
     * Creates a new MediaPlayer on each call and releases it when playback ends, so quick repeated
     * taps play overlapping copies instead of restarting one.
     */
    private void PlaySound(int resId) {
        MediaPlayer mp = MediaPlayer.create(this, resId);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                mp.release();
            }
        });
        mp.start();
    }

    /**
     * Linear scan. Comparing an Integer with an int unboxes it, so values are compared, not
     * references.
     */
    private boolean CheckInListNote(int nx, List<Integer> note) {
        for (int i = 0; i < note.size(); i++) {
            if (note.get(i) == nx) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads "<fileName>.txt" from app-private storage in 1024-char chunks and splits it on commas.
     * For example, "3,17,42" gives [3, 17, 42] when all three are below the word count. A missing
     * file raises FileNotFoundException, which is an IOException, so the result is an empty list;
     * the method never returns null.
     */
    private List<Integer> ReadTextFile(String fileName) {
        List<Integer> list = new ArrayList<>();
        try {
            String s = "";
            FileInputStream fin = openFileInput(fileName + ".txt");
            InputStreamReader isr = new InputStreamReader(fin);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            for (int charRead; (charRead = isr.read(inputBuffer)) > 0; ) {
                //---convert the chars to a String---
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            // An empty file, which WriteTextFile writes when no notes remain, means no bookmarks.
            if (s.equals("")) return list;
            String arr[] = s.split(",");
            for (int i = 0; i < arr.length; i++) {
                try {
                    int x = Integer.parseInt(arr[i]);
                    // An index is kept only if it is below the word count. Values that
                    // don't parse show a toast and are skipped.
                    if (x < globals.ListTuVung.size()) {
                        list.add(x);
                    }
                } catch (NumberFormatException ex) {
                    Toast.makeText(getBaseContext(), "Error", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (IOException error) {
        }

        return list;
    }

    /**
     * Overwrites "<fileName>.txt" (MODE_PRIVATE truncates it) with the indices joined by commas in
     * list order, e.g. [3, 17, 42] gives "3,17,42", the format ReadTextFile parses. IO errors are
     * swallowed, so a failed write leaves the memory list and the file out of step.
     */
    private void WriteTextFile(List<Integer> note, String fileName) {
        try {
            String writeString = "";
            FileOutputStream fout = openFileOutput(fileName + ".txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fout);

            // An empty list still truncates the file, so removing the last note clears it on disk.
            if (note.size() == 0) {
                osw.write("");
                osw.flush();
                osw.close();
                return;
            }

            if (note.size() == 1) writeString += String.valueOf(note.get(0));
            if (note.size() > 1) {
                writeString += String.valueOf(note.get(0));
                for (int i = 1; i < note.size(); i++) {
                    writeString += ("," + String.valueOf(note.get(i)));
                }
            }
            osw.write(writeString);
            osw.flush();
            osw.close();
        } catch (IOException ioe) {
        }
    }

    /**
     * Returns the whole text of "<nameFile>.txt" from app-private storage, or "" when it can't be
     * opened or read.
     */
    private String ReadEditFile(String nameFile) {
        try {
            String s = "";
            FileInputStream fin = openFileInput(nameFile + ".txt");
            InputStreamReader isr = new InputStreamReader(fin);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                //---convert the chars to a String---
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();

            return s;

        } catch (IOException e) {
        }

        return "";
    }

    /**
     * Sets the footer height from the screen height in pixels, compared with 400 dp and 720 dp
     * converted to pixels: below 400 dp gives 32 dp, 400 to 720 dp inclusive gives 50 dp, and
     * above that gives 90 dp. At density 2.0 the thresholds are 800 px and 1440 px, so a 1280 px
     * tall screen gets 50 dp = 100 px.
     */
    private void setLayoutForSmartBanner() {
        adLayout = (RelativeLayout) activity.findViewById(R.id.footer);
        int minIntBannerHeight = 400;
        int maxIntBannerHeight = 720;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minIntBannerHeight, activity.getResources().getDisplayMetrics());
        int padding2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxIntBannerHeight, activity.getResources().getDisplayMetrics());
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        int setPx = 90;
        int setDps = 50;
        int setDpSmallHeight = 32;
        int metricsHeightDP = 0;
        if (height < padding) {
            metricsHeightDP = setDpSmallHeight;
        } else if (padding <= height && height <= padding2) {
            metricsHeightDP = setDps;
        } else {
            metricsHeightDP = setPx;
        }
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, metricsHeightDP, activity.getResources().getDisplayMetrics());

        adLayout.getLayoutParams().height = px;
        adLayout.requestLayout();
    }

    /**
     * Stores the activity that the banner methods use; it must run before
     * displaySmartBannerAdsForOrientationChange.
     */
    private void Utility(Activity activity) {
        this.activity = activity;
    }

    /**
     * Looks up the R.raw field named after the group and returns its resource id, or 0 when there
     * is no such resource. onCreate treats 0 as "nothing to read", since 0 is never a valid
     * resource id.
     */
    private int getIdNhomTuVung(String TenNhom) {
        try {
            Class res = R.raw.class;
            Field field = res.getField(TenNhom);
            try {
                return field.getInt(null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Sizes the footer, builds a new smart-banner AdView in code, swaps it in for any view with id
     * adView, pins it to the bottom centre and requests an ad. The success flag means the request
     * was made, not that an ad arrived.
     */
    private void displaySmartBannerAdsForOrientationChange() {
        try {
            setLayoutForSmartBanner();
            // Create the banner view and load a request.
            mAdView = new AdView(activity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mAdView.setLayoutParams(params);
            mAdView.setId(R.id.adView);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(globals.codeAdsBanner);
            // Removing the old view first keeps the footer from holding two views with the adView
            // id.
            adLayout.removeView(activity.findViewById(R.id.adView));
            adLayout.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            TaiBannerThanhCong = true;
        } catch (Exception error) {
            TaiBannerThanhCong = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the global topic-click flag before closing; the exit button sets it too and then
        // comes through here.
        globals.DaClickVaoChuDe = false;
        finish();
    }

    /**
     * Creates a fresh InterstitialAd on each call, replacing any earlier one, and starts loading
     * it. When ads are bought or creation throws, DaLoadQuangCao ends up false, so HienThiQuangCao
     * won't show anything.
     */
    public void LoadQuangCao() {
        if (!globals.MuaQuangCao) {
            try {
                // Create an ad.
                this.interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(globals.codeAdsFullscreen);

                // Create ad request.
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addTestDevice("YOUR_TEST_DEVICE_ID");
                AdRequest adRequest = builder.build();
                // Begin loading your interstitial.
                interstitialAd.loadAd(adRequest);
                DaLoadQuangCao = true;
                return;
            } catch (Exception error) {
            }
        }
        DaLoadQuangCao = false;
    }

    /**
     * Shows the interstitial only if a load was requested and has finished. It returns whether an
     * ad was shown, which AutoPlay uses to decide whether to stop.
     */
    public boolean HienThiQuangCao() {
        if (DaLoadQuangCao) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
                DaLoadQuangCao = false;
                return true;
            }
        }
        return false;
    }

    /**
     * The order of steps matters: globals is fetched first, then the word data is parsed, views
     * are bound and listeners set, the note list is read, the first word is loaded, and the banner
     * is set up last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trang_tu_vung_moi);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // The Application object is cast to Globals, which holds the settings, the word lists and
        // the ad unit ids shared with other screens.
        globals = (Globals) getApplicationContext();

        TaiBannerThanhCong = false;
        DaLoadQuangCao = false;
        runauto = false;
        ListNghia = new ArrayList<>();
        try {
            ListNghia = globals.ListNghia;
        } catch (Exception error) {
            ListNghia = new ArrayList<>();
        }
        ListNote = new ArrayList<>();
        buttonTimer = new Timer();
        hienDieuHuong = false;

        globals.checkSignature();
        try {
            // If the app-open flag isn't set, the intro screen is started in a new cleared task;
            // this method still runs to the end afterwards.
            if (!globals.CheckMoApp) {
                Intent intent = new Intent(this, TrangGioiThieuMoi.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        } catch (Exception error) {
            Intent intent = new Intent(this, TrangGioiThieuMoi.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        checkNote = false;
        demTuVung = 0;
        ListTuVungHienThi = new ArrayList<>();
        listIndex = new ArrayList<>();

        StringBuilder builder = new StringBuilder();
        // The group's raw resource is read line by line and joined without newlines, which doesn't
        // change the JSON.
        int x = getIdNhomTuVung(globals.TenNhomTuVung);
        if (x != 0) {
            InputStream in = null;
            try {
                in = getResources().openRawResource(x);
                BufferedReader in2 = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                String line;
                while ((line = in2.readLine()) != null) {
                    builder.append(line);
                }
            } catch (Exception e) {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

 
        // Each JSON element supplies the keys CO, TE, CT, US, UK and KT. The meaning comes from
        // ListNghia at the same position, or "" when that list is shorter, and i becomes
        // TuVung.Index, so bookmarks store JSON positions. A missing key throws a JSONException
        // that abandons the whole parse and leaves zero words.
        try {
            List<TuVung> dictionary = new ArrayList<>();
            JSONArray jsonarray = new JSONArray(builder.toString());
            for (int i = 0; i < jsonarray.length(); i++) {
                String nghia = "";
                try {
                    nghia = ListNghia.get(i);
                } catch (Exception e) {
                    nghia = "";
                }
                JSONObject jsonobject = jsonarray.getJSONObject(i);

                if (jsonobject != null) {
                    TuVung tuVung = new TuVung(
                            jsonobject.getString("CO"), jsonobject.getString("TE"),
                            jsonobject.getString("CT"), jsonobject.getString("US"),
                            jsonobject.getString("UK"), nghia, jsonobject.getString("KT"),i);
                    dictionary.add(tuVung);

                }

            }
            // Only a non-empty parse replaces the empty lists, so a bad or empty group leaves
            // sizeListTuvung at 0.
            if (dictionary.size() > 0) {
                ListTuVungHienThi = dictionary;
                globals.setListTuVung(dictionary);
                listIndex = globals.listIndexTuVung;
                sizeListTuvung = ListTuVungHienThi.size();
                // Shuffles the shared order list in place, so the words keep their own indices and
                // only the viewing order changes.
                if (globals._LogIsXaoTron) Collections.shuffle(listIndex);
            }
        } catch (JSONException ex) {
        }

        imageButtonNote = (ImageButton) findViewById(R.id.imageButtonNote);
        imageButtonNote.setEnabled(true);
        textViewTenNew = (TextView) findViewById(R.id.textViewTenNew);
        textViewPhienAmUs = (TextView) findViewById(R.id.textViewPhienAmUsNew);
        textViewPhienAmUk = (TextView) findViewById(R.id.textViewPhiemAmUkNew);
        textViewThongKe = (TextView) findViewById(R.id.txt);
        textViewNghia = (TextView) findViewById(R.id.textViewNghia);
        imageButtonHinhAnh = (ImageButton) findViewById(R.id.imageButtonHinhAnh);

        // Tapping the picture stops autoplay and opens a detail dialog titled "word (kind)" with
        // the word's ChiTiet text; it does nothing if either part of the title is null.
        imageButtonHinhAnh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto = false;
                }
                try {
                    if (TuVungDangHienThi.Ten != null && TuVungDangHienThi.KieuTuVung != null) {
                        ViewDialog alert = new ViewDialog();
                        String title = (TuVungDangHienThi.Ten + " " + "(" + TuVungDangHienThi.KieuTuVung + ")");

                        alert.showDialog(TrangTuVungMoi.this, title,
                                TuVungDangHienThi.ChiTiet, globals._LogIsUsorUk);
                    }
                } catch (Exception error) {
                }
            }
        });


        final Button bntExit = (Button) findViewById(R.id.bntBackHome);
        bntExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto = false;
                }
                globals.DaClickVaoChuDe = false;
                onBackPressed();
            }
        });


        // The left, centre and right buttons each stop autoplay, pause the banner and open one of
        // the three game screens.
        final Button leftButton = (Button) findViewById(R.id.left_button);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto = false;
                }
                if (TaiBannerThanhCong && mAdView != null) mAdView.pause();
                Intent intent = new Intent(TrangTuVungMoi.this, TrangGame1.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        final Button centerButton = (Button) findViewById(R.id.center_button);
        centerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto = false;
                }

                if (TaiBannerThanhCong && mAdView != null) mAdView.pause();
                Intent intent = new Intent(TrangTuVungMoi.this, TrangGame2Moi.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        final Button rightButton = (Button) findViewById(R.id.right_button);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto = false;
                }

                if (TaiBannerThanhCong && mAdView != null) mAdView.pause();
                Intent intent = new Intent(TrangTuVungMoi.this, TrangGame3.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });


        // The play buttons sound the clip even when the play-sound setting is off; the US button
        // uses the "6a" name and the UK button the "4d" name.
        final ImageButton imageButtonPlayUs = (ImageButton) findViewById(R.id.imageButtonPlayUsNew);
        imageButtonPlayUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto = false;
                }
                try {
                    {
                        if (TuVungDangHienThi.Code != null) {
                            Class res = R.raw.class;
                            Field field = res.getField(ChuyenCode(TuVungDangHienThi.Code, false, true, false));
                            PlaySound(field.getInt(null));
                        }
                    }
                } catch (Exception e) {
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }
            }
        });


        final ImageButton imageButtonPlayUk = (ImageButton) findViewById(R.id.imageButtonPlayUkNew);
        imageButtonPlayUk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto = false;
                }
                try {
                {
                    if (TuVungDangHienThi.Code != null) {
                        Class res = R.raw.class;
                        Field field = res.getField(ChuyenCode(TuVungDangHienThi.Code, false, false, true));
                        PlaySound(field.getInt(null));
                    }
                }
            } catch (Exception e) {
                Log.e("MyTag", "Failure to get drawable id.", e);
            }
            }
        });


        // Next moves one word forward. At the last word it steps back and shows the rate-app
        // dialog instead.
        final ImageButton imageButtonNext = (ImageButton) findViewById(R.id.imageButtonNext);
        imageButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto = false;
                }
                try {
                    demTuVung++;
                    if (demTuVung < sizeListTuvung) LoadData(demTuVung);
                    else {
                        demTuVung--;
                        ViewDialogRateApp alert = new ViewDialogRateApp();
                        alert.showDialog(TrangTuVungMoi.this);
                    }
                } catch (Exception error) {
                }
                // Ad cadence for manual paging: a load starts at position mod 20 = 2, and
                // positions 16 to 19 each try to show. Because showing clears DaLoadQuangCao, at
                // most one ad appears per cycle.
                if (demTuVung % 20 == 2) LoadQuangCao();
                if (demTuVung % 20 > 15) HienThiQuangCao();
            }
        });


        // Opens the translation dialog for the current word, passing the edit-file key Code +
        // NgonNgu that LoadData reads back.
        final ImageButton botNh = (ImageButton) findViewById(R.id.bntBaoCao);
        botNh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto = false;
                }
                try {
                    if (TuVungDangHienThi.Ten != null && TuVungDangHienThi.KieuTuVung != null) {

                        String s = TuVungDangHienThi.Code + globals.NgonNgu;
                        ViewDialogDich alert = new ViewDialogDich();
                        alert.showDialog(TrangTuVungMoi.this, TuVungDangHienThi, s,
                                globals.TenNgonNgu, globals.Mesg1, globals.Mesg2);
                    }
                } catch (Exception error) {
                }

            }
        });


        // Back moves one word earlier and restores the counter if it would go below 0, so LoadData
        // never gets a negative index.
        final ImageButton bntBack = (ImageButton) findViewById(R.id.imageButtonBack);
        bntBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto = false;
                }
                demTuVung--;
                if (demTuVung >= 0) {
                    try {
                        LoadData(demTuVung);
                    } catch (Exception error) {
                    }
                } else {
                    demTuVung++;
                }
            }
        });


        // The navigation pad starts hidden; bntDieuHuong toggles it.
        layout = (LinearLayout) findViewById(R.id.numberPadLayout);
        byte i;
        for (i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setVisibility(View.GONE);
        }

        final Button bntDieuHuong = (Button) findViewById(R.id.bntDieuHuong);
        bntDieuHuong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byte i;
                // Both branches toggle the pad in the same way, so the purchase flag doesn't
                // change the result.
                if (globals.MuaQuangCao) {
                    if (hienDieuHuong) {
                        hienDieuHuong = false;
                        for (i = 0; i < layout.getChildCount(); i++) {
                            layout.getChildAt(i).setVisibility(View.GONE);
                        }
                    } else {
                        hienDieuHuong = true;
                        for (i = 0; i < layout.getChildCount(); i++) {
                            layout.getChildAt(i).setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (hienDieuHuong) {
                        hienDieuHuong = false;
                        for (i = 0; i < layout.getChildCount(); i++) {
                            layout.getChildAt(i).setVisibility(View.GONE);
                        }
                    } else {
                        hienDieuHuong = true;
                        for (i = 0; i < layout.getChildCount(); i++) {
                            layout.getChildAt(i).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // Opens the note page only when the saved note file has at least one valid index;
        // otherwise it offers the share-app dialog.
        final Button botChitTiet = (Button) findViewById(R.id.bntChiTiet);
        botChitTiet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto = false;
                }


                if (ReadTextFile(globals.TenNhomTuVung) != null)
                    if (ReadTextFile(globals.TenNhomTuVung).size() > 0) {
                        if (TaiBannerThanhCong && mAdView != null) mAdView.pause();
                        Intent intent = new Intent(TrangTuVungMoi.this, TrangNote.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    } else try {
                        ViewDialogShareApp alert = new ViewDialogShareApp();
                        alert.showDialog(TrangTuVungMoi.this);
                    } catch (Exception error) {
                    }
            }
        });

        // Toggles autoplay and its button image. Starting calls AutoPlay, which advances right
        // away, so the first word change is immediate and later ones come every 3 seconds.
        imageButtonAutoPlay = (ImageButton) findViewById(R.id.imageButtonAutoPlay);
        imageButtonAutoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto = false;
                } else {
                    Picasso.get().load(R.drawable.tacfdf26b29c02a1ee5b4621d0f7235eff44).into(imageButtonAutoPlay);
                    runauto = true;
                }
                try {
                    if (runauto) AutoPlay();
                } catch (Exception error) {
                }
            }
        });

        //bntNote
        imageButtonNote = (ImageButton) findViewById(R.id.imageButtonNote);
        imageButtonNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto = false;
                }

                // Removing drops the current word's Index from ListNote and rewrites the file; if
                // that throws, the flag stays true and an error toast shows.
                if (checkNote) {
                    try {
                        for (int i = 0; i < ListNote.size(); i++) {
                            if (ListNote.get(i) == TuVungDangHienThi.Index) ListNote.remove(i);
                        }
                        WriteTextFile(ListNote, globals.TenNhomTuVung);
                        Picasso.get().load(R.drawable.ta7456d545bb5449155b7ca38d85b00ebf6a).into(imageButtonNote);
                        checkNote = false;
                    } catch (Exception ex) {
                        checkNote = true;
                        Toast.makeText(getBaseContext(), "Error", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    try {
                        // Adding appends the word's Index and saves the whole list; the icon
                        // switches only after the write call returns.
                        ListNote.add(TuVungDangHienThi.Index);
                        Log.i("Note Index", (TuVungDangHienThi.Index + ""));
                        WriteTextFile(ListNote, globals.TenNhomTuVung);
                        checkNote = true;
                        Picasso.get().load(R.drawable.tae0d263e6c76eb7a35b8ad12c3e7f228416).into(imageButtonNote);
                    } catch (Exception error) {
                        checkNote = false;
                    }
                }
                // Updates the visible bookmark count after either change.
                if (ListNote != null) {
                    String s = Integer.toString(ListNote.size());
                    textView14.setText(s);
                }
            }
        });

        //bntmicro
        ImageButton ibte = (ImageButton) findViewById(R.id.imageButtonRecorder);
        ibte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto = false;
                }
                // While the reminder flag is set, a tap shows voice-setup instructions and clears
                // the flag instead of listening, so recognition starts only from the next tap.
                boolean showlog = globals.NhacNhoApi;
                try {
                    if (showlog) {
                        ViewDialog alert = new ViewDialog();
                        alert.showDialog(TrangTuVungMoi.this, "",
                                "SETTING YOUR API GOOGLE VOICE (important)" +
                                        "\n1 >Open Phone Settings" +
                                        "\n2 > Tap 'Language & Keyboard'" +
                                        "\n3 > Tap 'Google Voice Typing'" +
                                        "\n4 > Tap 'Languages'" +
                                        "\n5 > Select :" +
                                        "\nEnglish (UK) : if you study British English" +
                                        "\nEnglish (US) : if you study American English ", globals._LogIsUsorUk);
                        globals.setNhacNho(false);
                    } else {
                        BTnopenMic();
                    }
                } catch (Exception error) {
                }
            }
        });

        textView14 = (TextView) findViewById(R.id.textView14);
        try {
            // The note list is read after every listener is bound and before the first LoadData,
            // so the first word's note icon is correct.
            ListNote = ReadTextFile(globals.TenNhomTuVung);
            String s = Integer.toString(ListNote.size());
            textView14.setText(s);
        } catch (Exception error) {
        }
        LoadData(demTuVung);
        // With ads bought, the footer's ad view is removed and no banner is created, so the pause,
        // resume and destroy guards stay off.
        if (globals.MuaQuangCao) {
            TaiBannerThanhCong = false;
            try {
                RelativeLayout layout = (RelativeLayout) findViewById(R.id.footer);
                layout.removeView(findViewById(R.id.adView));
            } catch (Exception e) {
            }
        } else {
            try {
                Utility(this);
                displaySmartBannerAdsForOrientationChange();
            } catch (Exception error) {
                TaiBannerThanhCong = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed only if it was created.
        if (TaiBannerThanhCong && mAdView != null) mAdView.destroy();
        super.onDestroy();
    }

    /**
     * Leaving the screen stops autoplay, because the Timer would otherwise keep advancing words in
     * the background, and pauses the banner.
     */
    @Override
    public void onPause() {
        if (TaiBannerThanhCong && mAdView != null) mAdView.pause();
        buttonTimer.cancel();
        Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
        runauto = false;
        super.onPause();
    }

    /**
     * The note list and count are reloaded here because the note page may have changed the file
     * while this screen was hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            ListNote = ReadTextFile(globals.TenNhomTuVung);
            String s = Integer.toString(ListNote.size());
            textView14.setText(s);
        } catch (Exception error) {
        }

        if (TaiBannerThanhCong && mAdView != null) {
            mAdView.resume();
        }
    }
}
