/*
 * Shows a saved list of words one at a time with picture, meaning, US and UK transcriptions and
 * sound, and lets the user step through them, auto-advance, test pronunciation by speech
 * recognition and uncheck or recheck each word. At start the word indexes are read from a private
 * text file named by globals.TenNhomTuVung and mapped into globals.ListTuVung. Checking or
 * unchecking a word rewrites that file, and the game and detail buttons read it again. The current
 * position demTuVung is shared by the navigation, autoplay and check handlers. Every handler first
 * stops autoplay through the shared runauto flag and buttonTimer. Banner and interstitial ads are
 * shown unless globals.MuaQuangCao is set.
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

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class TrangTuVungNote extends AppCompatActivity {

    /**
     * Banner created in code by displaySmartBannerAdsForOrientationChange; the lifecycle methods
     * only touch it when TaiBannerThanhCong is true.
     */
    private AdView mAdView;
    private TextView textViewNghia;
    private TextView textViewThongKe;
    private ImageButton imageButtonHinhAnh;
    /**
     * Drives autoplay; AutoPlay replaces it on every step, and every handler and onPause cancel it
     * to stop autoplay.
     */
    private Timer buttonTimer;
    private TextView textViewTenNew;
    private TextView textViewPhienAmUs;
    private TextView textViewPhienAmUk;
    private InterstitialAd interstitialAd;
    /**
     * Set true once the banner load request is sent without an exception, false if ads are bought
     * or setup fails; gates pause, resume and destroy of mAdView.
     */
    private boolean TaiBannerThanhCong;
    private Globals globals;
    private ImageButton imageButtonNote;
    /**
     * Runs parallel to ListNote: entry i tells whether word i is still written to the saved file.
     * All entries start true, because every loaded word came from that file.
     */
    private List<Boolean> ListCheck;
    /**
     * Number of words loaded in onCreate. It does not change when words are unchecked, so
     * navigation still visits unchecked words during this session.
     */
    private int sizeListTuvung;
    private boolean checkNote;
    /**
     * Chunk size in chars used by both file readers.
     */
    private static final short READ_BLOCK_SIZE = 1024;
    private TextView textView14;
    /**
     * True while autoplay runs; the timer callback checks it, so clearing it ends the autoplay
     * chain.
     */
    private boolean runauto;
    /**
     * Index of the shown word in ListTuVungHienThi and ListCheck. The navigation handlers undo a
     * step that would leave 0..sizeListTuvung-1.
     */
    private int demTuVung;
    /**
     * Indexes into globals.ListTuVung as read from the saved file in onCreate; later rewrites of
     * the file keep this order.
     */
    private List<Integer> ListNote;
    /**
     * Words resolved from ListNote, in the same order, so position i in both lists names the same
     * word.
     */
    private List<TuVung> ListTuVungHienThi ;
    private LinearLayout layout;

    /**
     * Footer that holds the banner; its height is set by setLayoutForSmartBanner.
     */
    private RelativeLayout adLayout;
    /**
     * True after an interstitial load was requested and before it is shown; HienThiQuangCao clears
     * it so each loaded ad is shown at most once.
     */
    private boolean DaLoadQuangCao;
    /**
     * Activity used by the banner helpers; Utility must set it before
     * displaySmartBannerAdsForOrientationChange runs.
     */
    private Activity activity;

    /**
     * Request code that onActivityResult matches to find speech recognition results.
     */
    private final short REQ_CODE_SPEECH_INPUT = 100;
    /**
     * Launches the system speech recognizer in US English when globals._LogIsUsorUk is true and UK
     * English otherwise. The prompt shows the current word and its US transcription. The answer
     * arrives in onActivityResult. It needs tuvung to be set by LoadData; otherwise the outer
     * catch absorbs the failure and nothing opens.
     */
    private void BTnopenMic(){
        try{
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, (globals._LogIsUsorUk ? Locale.US : Locale.UK).toLanguageTag());
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Please speak!\n\n" + tuvung.Ten + "\n" + tuvung.PhienAmUS);

            // The inner catch handles devices with no app for the recognize action by showing a
            // toast instead.
            try
            {
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
            }
            catch (ActivityNotFoundException a) {
                Toast.makeText(this,"Sorry! Speech recognition is not supported in this device.",Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){

        }
    }

    /**
     * Compares the first recognition result, lowercased and trimmed, with the word name
     * lowercased. Example: the heard text "Apple " becomes "apple" and matches the word "Apple". A
     * match shows a custom toast with the success icon. A mismatch shows the other icon plus the
     * heard text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT:
            {
                // A cancelled recognition or missing data leaves the screen unchanged.
                if (resultCode == RESULT_OK && null != data){
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    if(result.get(0) != null){
                        boolean ketqua = result.get(0).toLowerCase().trim().equals(tuvung.Ten.toLowerCase());
                        try
                        {
                            if(ketqua){
                                LayoutInflater inflater = getLayoutInflater();
                                // The toast view is inflated fresh each time, so the two branches
                                // never share widgets.
                                View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_container));

                                //set custom background color for Toast
                                layout.setBackgroundColor(Color.parseColor("#dd4acbce"));
                                ImageButton imageButton=(ImageButton) layout.findViewById(R.id.imageButtonMatIcon);
                                imageButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                Picasso.get().load(R.drawable.iconmatcuoi).into(imageButton);

                                TextView textView=(TextView) layout.findViewById(R.id.textViewThongBaoKetQua);
                                textView.setText("Congratulated, You have spoken properly");
                                // The toast is built on the application context and gets the
                                // inflated custom view.
                                Toast toast = new Toast(getApplicationContext());
                                toast.setGravity(Gravity.NO_GRAVITY, 0, 0);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();
                            }
                            else{
                                LayoutInflater inflater = getLayoutInflater();
                                View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_container));

                                //set custom background color for Toast
                                layout.setBackgroundColor(Color.parseColor("#dd4acbce"));
                                ImageButton imageButton=(ImageButton) layout.findViewById(R.id.imageButtonMatIcon);
                                imageButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                Picasso.get().load(R.drawable.iconmatkhoc).into(imageButton);

                                TextView textView=(TextView) layout.findViewById(R.id.textViewThongBaoKetQua);
                                textView.setText("Incorrect, You have spoken a word like");
                                // Holds the text the recognizer heard, so the user can compare it
                                // with the target word.
                                TextView textView2=(TextView) layout.findViewById(R.id.textViewTuMoi);

                                try{
                                    if(result.get(0) != null){
                                        textView2.setText(result.get(0));
                                    }
                                }catch (Exception e){
                                }

                                Toast toast = new Toast(getApplicationContext());
                                toast.setGravity(Gravity.NO_GRAVITY, 0, 0);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();
                            }
                        }
                        catch (Exception e){}
                    }
                }
                break;
            }
        }
    }

    /**
     * Moves one word forward, shows it, then schedules a check 3000 ms later. On the UI thread
     * that check either calls AutoPlay again or stops autoplay. Each step runs on a new Timer.
     * Past the last word the increment is undone and no further step is scheduled.
     */
    private void AutoPlay(){
        try {
            demTuVung++;
            if(demTuVung<sizeListTuvung){
                // Preloads an interstitial when the index mod 15 equals 2, for example at 2, 17
                // and 32, so it can be ready for indexes 11 to 14 of the same block.
                if (demTuVung % 15 ==2) {
                    LoadQuangCao();
                }

                LoadData(demTuVung);
                // A cancelled Timer cannot take new tasks, so the previous Timer is cancelled
                // and a fresh one is made on every step.
                buttonTimer.cancel();
                buttonTimer = new Timer();
                buttonTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // The bounds are checked again because the user may have changed
                                // demTuVung during the 3-second wait.
                                if(demTuVung < sizeListTuvung){

                                    // If autoplay was switched off after this step was scheduled,
                                    // return without stepping or touching the icon.
                                    if(!runauto){
                                        return;
                                    }

                                    // keep playing unless an interstitial ad is shown now
                                    if(globals.MuaQuangCao || (demTuVung % 15) <=10 ||!HienThiQuangCao()){
                                        AutoPlay();
                                        return;
                                    }
                                }

                                // Reached when an interstitial was just shown or the index is out
                                // of range: stop the timer, show the autoplay-off image and clear
                                // the flag.
                                buttonTimer.cancel();
                                Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                                runauto=false;
                            }
                        });
                    }
                }, 3000);
            }
            else{demTuVung--;}
        }catch (Exception e){

        }
    }

    /**
     * Word currently on screen, set by LoadData and read by the sound, detail, speech and report
     * handlers. It stays null until the first successful LoadData.
     */
    private TuVung tuvung;
    private ImageButton imageButtonAutoPlay;
    /**
     * Tracks whether the children of numberPadLayout are visible; starts false to match their
     * hidden state.
     */
    private boolean hienDieuHuong;

    /**
     * Fills every word view for position page and does nothing when page is at or above
     * sizeListTuvung. A view whose field is null keeps the previous word's text. Any exception is
     * swallowed, so a half-filled screen is possible.
     */
    private void LoadData(int page) {
        try {
            if(page < sizeListTuvung){
                // The counter is 1-based; for example page 0 of 12 words shows "1/12".
                String noidungTK  =  (page+1) + "/" + sizeListTuvung;
                textViewThongKe.setText(noidungTK);

                // Note icon follows ListCheck, so a word unchecked earlier keeps its unchecked
                // icon when revisited.
                checkNote = ListCheck.get(page);
                if (checkNote == true) {
                    try {
                        Picasso.get().load(R.drawable.tae0d263e6c76eb7a35b8ad12c3e7f228416).into(imageButtonNote);
                    }catch (Exception e){}

                } else {
                    try{
                        Picasso.get().load(R.drawable.ta7456d545bb5449155b7ca38d85b00ebf6a).into(imageButtonNote);
                    }catch (Exception e){}

                }

                tuvung = ListTuVungHienThi.get(page);
                if (tuvung.Ten != null) { textViewTenNew.setText(tuvung.Ten); }
                if (tuvung.Nghia != null) {
                    // A user-edited meaning is looked up in the private file named by the word
                    // code plus globals.NgonNgu. ReadEditFile gives "" when that file is missing,
                    // and then the built-in meaning is shown.
                    String n = ReadEditFile(tuvung.Code+globals.NgonNgu);
                    if(n == "") {
                        textViewNghia.setText(tuvung.Nghia);
                    }
                    else{textViewNghia.setText(n);}
                }
                try {
                    if(tuvung.Code !=null){
                        // The image is found by reflection on R.drawable using the name from
                        // ChuyenCode with the image marker. A missing field or a code shorter than
                        // 36 chars throws, and the fallback image is shown.
                        Field idField = R.drawable.class.getField(ChuyenCode(tuvung.Code,true,false,false));
                        int drawableId = idField.getInt(null);
                        Picasso.get().load(drawableId).into(imageButtonHinhAnh);
                    }
                } catch (Exception e) {
                    Picasso.get().load(R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
                }

                // Sound plays automatically only when the setting is on; the accent chooses the US
                // or UK resource name.
                if(globals._LogIsPlaySound){
                    try {
                        int drawableId = 0;
                        if(globals._LogIsUsorUk){
                            if(tuvung.Code !=null){
                                drawableId = R.raw.class.getField(ChuyenCode(tuvung.Code, false,true,false)).getInt(null);
                                PlaySound(drawableId);
                            }
                        }
                        else{
                            if(tuvung.Code !=null){
                                drawableId = R.raw.class.getField(ChuyenCode(tuvung.Code, false ,false,true)).getInt(null);
                                PlaySound(drawableId);
                            }
                        }

                    } catch (Exception e) {
                        Log.e("MyTag", "Failure to get drawable id.", e);
                    }
                }
                // Transcriptions are wrapped in slashes, for example "abc" is shown as "/abc/".
                if (tuvung.PhienAmUS != null) { textViewPhienAmUs.setText("/" + tuvung.PhienAmUS + "/"); }
                if (tuvung.PhienAmUK != null) { textViewPhienAmUk.setText("/" + tuvung.PhienAmUK + "/"); }
            }}catch (Exception e){}
    }

    // Builds a resource name from a word code: "ta" + the first 36 characters
    // except 16-19, with a marker inserted for images, US sound or UK sound.
    private String ChuyenCode(String f, boolean check, boolean boolUs, boolean boolUk){
        // Precondition: f must have at least 36 chars, or aChar[i] throws; each caller catches
        // that.
        String ketqua = "ta";
        char[] aChar = f.toCharArray();
        for (byte i = 0; i <36; i++) {
            if ((i>15&&i<20)){
                // characters 16-19 are left out
            }
            else{
                ketqua+=aChar[i];
                // The image marker follows char 15, the US marker follows char 0 and the UK marker
                // follows char 9. Example with only boolUs set: "ta", char 0, marker, chars 1 to
                // 15, then chars 20 to 35, which gives 36 chars in all.
                if(check && i==15){ketqua+="5b";}
                if(boolUs && i==0){ketqua+="6a";}
                if(boolUk && i==9){ketqua+="4d";}
            }
        }
        return ketqua;
    }

    /**
     * A new MediaPlayer is made for each call, so overlapping taps play at once.
     * MediaPlayer.create returns null when the resource cannot be played; the resulting exception
     * reaches the callers' catch blocks.
     */
    private void PlaySound(int drawableId){
        MediaPlayer mp = MediaPlayer.create(this, drawableId);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing on completion frees the native player once each sound ends; without
                // this every play would keep one alive.
                mp.reset();
                mp.release();
            }
        });
        mp.start();
    }
    /**
     * Reads the whole private file filename + ".txt" in READ_BLOCK_SIZE chunks and returns its
     * text. Any IOException, including a missing file, gives "".
     */
    private String ReadEditFile(String filename) {
        try {
            String result = "";
            FileInputStream fis = openFileInput(filename + ".txt");
            InputStreamReader isr = new InputStreamReader(fis);
            char[] input = new char[READ_BLOCK_SIZE];
            int charRead;
            while ((charRead = isr.read(input)) > 0) {
                String readstring = String.copyValueOf(input, 0, charRead);
                result += readstring;
                input = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            return result;
        } catch (IOException ioe) {
            return "";
        }
    }

    /**
     * Parses a comma-separated list of word indexes from the private file. Example: "3,17,42"
     * gives [3, 17, 42]. An empty or missing file gives an empty list, so the result is never
     * null. A token that is not a number shows an "Error" toast and is skipped, so "3,x,5" gives
     * [3, 5].
     */
    private List<Integer> ReadTextFile(String fileName) {
        List<Integer> list;
        try {
            String result = "";
            FileInputStream fis = openFileInput(fileName + ".txt");
            InputStreamReader isr = new InputStreamReader(fis);
            char[] input = new char[READ_BLOCK_SIZE];
            int charRead;
            while ((charRead = isr.read(input)) > 0) {
                String readstring = String.copyValueOf(input, 0, charRead);
                result += readstring;
                input = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            list = new ArrayList<Integer>() ;
            if (result.equals("")) { return list; }
            // String.split drops trailing empty tokens, so "3,17," still gives two entries.
            String[] mangchuoi = result.split(",");
            if (mangchuoi.length > 0) {
                for (int i = 0; i < mangchuoi.length; i++) {
                    try {
                        int so = Integer.parseInt(mangchuoi[i]);
                        // An index is kept only if it is below ListTuVung.size(). Example:
                        // with 5000 words, 4999 is kept and 5000 is dropped, so later get() calls
                        // on ListTuVung stay in range.
                        if (so < globals.ListTuVung.size()) {
                            list.add(so);
                        }
                    } catch (NumberFormatException nfe) {
                        Toast.makeText(this.getBaseContext(), "Error",Toast.LENGTH_SHORT).show();
                    }
                }
            }
            return list;
        } catch (IOException ioe) {
            list = new ArrayList<Integer>() ;
            return list;
        }
    }
    /**
     * Overwrites the private file with the indexes joined by commas, the format ReadTextFile
     * parses. Example: [3, 17, 42] is written as "3,17,42". An IOException is ignored, leaving the
     * file as the stream left it.
     */
    private void WriteTextFile(List<Integer> ListNote , String fileName) {
        try {
            String textWrite = "";
            FileOutputStream fos = openFileOutput(fileName + ".txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            // An empty list writes an empty file, which ReadTextFile reads back as an empty list.
            if (ListNote.size() == 0) {
                osw.write("");
                osw.flush();
                osw.close();
                return;
            }
            if(ListNote.size() == 1){
                textWrite+=String.valueOf(ListNote.get(0));
            }
            if (ListNote.size() > 1) {
                textWrite = String.valueOf(ListNote.get(0));
                for (int i = 1; i < ListNote.size(); i++) {
                    textWrite += "," + String.valueOf(ListNote.get(i));
                }
            }
            osw.write(textWrite);
            osw.flush();
            osw.close();
        } catch (IOException ioe) {
        }
    }

    /**
     * Must run before the banner helpers, which use activity for views, resources and display.
     */
    private void Utility( Activity ctx) { activity = ctx; }
    /**
     * Sizes the footer, then builds a smart banner centred at the bottom of it and starts loading
     * an ad. TaiBannerThanhCong becomes true as soon as the request is sent, before any ad
     * arrives.
     */
    private void displaySmartBannerAdsForOrientationChange() {
        try {
            setLayoutForSmartBanner();
            mAdView = new AdView(activity);
            RelativeLayout.LayoutParams rel= new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );

            rel.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rel.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mAdView.setLayoutParams(rel);
            mAdView.setId(R.id.adView);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(globals.codeAdsBanner);
            // The banner from the layout is removed so only the new one uses the id adView.
            adLayout.removeView(activity.findViewById(R.id.adView));
            adLayout.addView(mAdView);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            TaiBannerThanhCong = true;

        } catch (Exception e) {
            TaiBannerThanhCong = false;
        }
    }

    /**
     * Sets the footer height from the screen height. Example: a screen 600 dp tall lies between
     * 400 and 720 dp, so the footer gets 50 dp, which is 100 px at density 2. A screen exactly 720
     * dp tall still gets 50 dp.
     */
    private void setLayoutForSmartBanner() {
        adLayout = (RelativeLayout) activity.findViewById(R.id.footer);
        // Calculate the height of the bannerAd in Dp depending on the screen height
        final int minHeightDp = 400 ; // Screen height below which the small bannerAd is used
        final int midHeightDp = 720 ; // Screen height up to which the mid bannerAd is used
        final int minbannerHeightInDp = 32 ; // Height of the bannerAd in Dp below minHeightDp
        final int midbannerHeightInDp = 50 ; // Height of the bannerAd in Dp up to midHeightDp
        final int fullbannerHeightInDp = 90 ; // Height of the bannerAd in Dp otherwise

        // The thresholds are turned into pixels so they can be compared with the display height in
        // pixels; at density 3, 400 dp is 1200 px and 720 dp is 2160 px.
        int minHeightPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                minHeightDp, activity.getResources().getDisplayMetrics());

        int midHeightPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                midHeightDp, activity.getResources().getDisplayMetrics());
        int bannerHeightInDp;

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int deviceHeightPx = size.y;

        if(deviceHeightPx < minHeightPx){
            // small devices
            bannerHeightInDp =  minbannerHeightInDp ;
        }
        else if(deviceHeightPx >= minHeightPx && deviceHeightPx <= midHeightPx ){
            // mid size devices
            bannerHeightInDp =   midbannerHeightInDp;
        }
        else{
            // large devices
            bannerHeightInDp =   fullbannerHeightInDp;
        }
        // Finally set the desired height in the LayoutParams by converting the calculated value in Dp to Px
        adLayout.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                bannerHeightInDp, activity.getResources().getDisplayMetrics());
        // Needed for the changed height to take effect on screen.
        adLayout.requestLayout();
    }

    /**
     * Shows the interstitial only if a load was requested and has finished. It then clears the
     * flag, so the same ad is never shown twice. The return value tells AutoPlay whether to stop.
     */
    public boolean HienThiQuangCao(){
        if (DaLoadQuangCao == true && interstitialAd !=null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            DaLoadQuangCao = false;
            return true;
        }
        return false;
    }

    /**
     * Each call replaces interstitialAd with a new ad and requests it. DaLoadQuangCao ends false
     * when ads are bought or setup throws.
     */
    public void LoadQuangCao(){
        if(!globals.MuaQuangCao){
            try {
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(globals.codeAdsFullscreen);
                AdRequest.Builder builder = new AdRequest.Builder();
                interstitialAd.loadAd(builder.build());
                DaLoadQuangCao = true;
                return;
            } catch (Exception e) {

            }
        }
        DaLoadQuangCao = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Order matters: globals first, then the list from the file, then ListCheck sized from it,
     * then views and handlers, then the banner, and last LoadData(0). LoadData needs all the views
     * and lists already in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trang_tu_vung_note);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        globals = ((Globals) getApplicationContext());
        ListNote = new ArrayList<>();
        runauto = false ;
        TaiBannerThanhCong = false ;
        hienDieuHuong = false ;
        demTuVung = 0 ;
        buttonTimer = new Timer();
        ListTuVungHienThi  = new ArrayList<TuVung>();
        try {
            // When CheckMoApp is false the intro screen starts in a cleared task. This onCreate
            // still runs to the end.
            if(globals.CheckMoApp == false){
                Intent MainActivity = new Intent(this, TrangGioiThieuMoi.class);
                MainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(MainActivity);
            }
        } catch (Exception e) {
            Intent MainActivity = new Intent(this, TrangGioiThieuMoi.class);
            MainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(MainActivity);
        }

        // Keeps the screen on so autoplay is not cut off by the screen timeout.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            // ReadTextFile drops indexes at or above ListTuVung.size(), so these get calls stay
            // below the top of the range. An exception stops the loop and keeps the words added so
            // far.
            ListNote = ReadTextFile(globals.TenNhomTuVung);
            for (int i = 0; i < ListNote.size(); i++) {
                ListTuVungHienThi.add(globals.ListTuVung.get(ListNote.get(i)));
            }
        } catch (Exception e) {

        }

globals.checkSignature();

        checkNote = false;

        // One true entry per loaded index, because every loaded word is still in the file.
        ListCheck = new ArrayList<Boolean>();
        for (int i = 0; i < ListNote.size(); i++) {
            ListCheck.add(true);
        }


        // The children of numberPadLayout start hidden, matching hienDieuHuong = false.
        layout = (LinearLayout) findViewById(R.id.numberPadLayout);
        for (byte i = 0 ; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setVisibility(View.GONE);
        }

        Button left_button = (Button) findViewById(R.id.bntDieuHuong);
        left_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each handler first stops autoplay in the same way: it cancels the timer, shows
                // the autoplay-off image and clears runauto.
                if(runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto=false;
                }
                // Both branches do the same thing: toggle hienDieuHuong and set every child of
                // numberPadLayout to match.
                if(globals.MuaQuangCao){
                    if(hienDieuHuong){
                        hienDieuHuong = false;
                        for (byte i = 0 ; i < layout.getChildCount(); i++) {
                            View child = layout.getChildAt(i);
                            child.setVisibility(View.GONE);
                        }
                    }
                    else{
                        hienDieuHuong = true;
                        for (byte i = 0 ; i < layout.getChildCount(); i++) {
                            View child = layout.getChildAt(i);
                            child.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else{
                    if(hienDieuHuong){
                        hienDieuHuong = false;
                        for (byte i = 0 ; i < layout.getChildCount(); i++) {
                            View child = layout.getChildAt(i);
                            child.setVisibility(View.GONE);
                        }
                    }
                    else{
                        hienDieuHuong = true;
                        for (byte i = 0 ; i < layout.getChildCount(); i++) {
                            View child = layout.getChildAt(i);
                            child.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });


        imageButtonNote= (ImageButton) findViewById(R.id.imageButtonNote);
        imageButtonNote.setEnabled(true);


        // Fixed here for the session; the navigation handlers, AutoPlay and LoadData bound
        // demTuVung with it.
        sizeListTuvung = ListNote.size();

        textView14 = (TextView) findViewById(R.id.textView14);
        // textView14 shows how many indexes the saved file holds now; the note handler refreshes
        // it after each change.
        if (ReadTextFile(globals.TenNhomTuVung) != null) {
            String tk = Integer.toString(ReadTextFile(globals.TenNhomTuVung).size());
            textView14.setText(tk);
        }

        textViewTenNew = (TextView) findViewById(R.id.textViewTenNew);
        textViewPhienAmUs = (TextView) findViewById(R.id.textViewPhienAmUsNew);
        textViewPhienAmUk = (TextView) findViewById(R.id.textViewPhiemAmUkNew);
        textViewThongKe = (TextView) findViewById(R.id.txt);
        textViewNghia = (TextView) findViewById(R.id.textViewNghia);
        imageButtonHinhAnh = (ImageButton) findViewById(R.id.imageButtonHinhAnh);
        imageButtonHinhAnh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto= false ;
                }
                try{
                    ViewDialog alert = new ViewDialog();
                    alert.showDialog(TrangTuVungNote.this,
                            tuvung.Ten + " ("+tuvung.KieuTuVung+")", tuvung.ChiTiet, globals._LogIsUsorUk);
                }catch (Exception e){}
            }
        });

        // The file is read again on each tap, so unchecking every word here makes the button show
        // the share dialog instead of opening the game screen.
        Button bntBack = (Button) findViewById(R.id.left_button);
        bntBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto=false;
                }

                if(ReadTextFile(globals.TenNhomTuVung) != null) {
                    if(ReadTextFile(globals.TenNhomTuVung).size()>0) {
                        Intent Tablong = new Intent(TrangTuVungNote.this, TrangGame1Note.class);
                        Tablong.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(Tablong);
                    }
                else {
                        try{
                            ViewDialogShareApp alert = new ViewDialogShareApp();
                            alert.showDialog(TrangTuVungNote.this);

                        }catch (Exception e){}
                    }
                }
            }
        });

        // Same check as the previous button, but opens TrangGame2Note.
        Button bntCau = (Button) findViewById(R.id.center_button);
        bntCau.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto=false;
                }

                if(ReadTextFile(globals.TenNhomTuVung) != null) {
                    if(ReadTextFile(globals.TenNhomTuVung).size()>0) {
                        Intent Tablong = new Intent(TrangTuVungNote.this, TrangGame2Note.class);
                        Tablong.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(Tablong);
                    }
                    else {
                        try{
                            ViewDialogShareApp alert = new ViewDialogShareApp();
                            alert.showDialog(TrangTuVungNote.this);

                        }catch (Exception e){}
                    }
                }
            }
        });

        // Same check again, opening TrangGame3Note.
        Button bntCau3 = (Button) findViewById(R.id.right_button);
        bntCau3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto=false;
                }

                if(ReadTextFile(globals.TenNhomTuVung) != null) {
                    if(ReadTextFile(globals.TenNhomTuVung).size()>0) {
                        Intent Tablong = new Intent(TrangTuVungNote.this, TrangGame3Note.class);
                        Tablong.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(Tablong);
                    }
                    else {
                        try{
                            ViewDialogShareApp alert = new ViewDialogShareApp();
                            alert.showDialog(TrangTuVungNote.this);

                        }catch (Exception e){}
                    }
                }
            }
        });

        // Stops autoplay, then leaves through the normal back behaviour.
        Button bntBackHome= (Button) findViewById(R.id.bntBackHome);
        bntBackHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto=false;
                }
            onBackPressed();
            }});

        // Opens TrangNote and finishes this activity when the file still holds words; otherwise
        // shows the share dialog.
        Button bntChiTiet= (Button) findViewById(R.id.bntChiTiet);
        bntChiTiet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto=false;
                }
                if(ReadTextFile(globals.TenNhomTuVung) != null) {
                if(ReadTextFile(globals.TenNhomTuVung).size()>0) {


                    Intent Tablong = new Intent(TrangTuVungNote.this, TrangNote.class);
                    startActivity(Tablong);
                  finish();
                }
                    else {
                        try{
                            ViewDialogShareApp alert = new ViewDialogShareApp();
                            alert.showDialog(TrangTuVungNote.this);

                        }catch (Exception e){}
                    }
                }

            }
        });

        // Always plays the US sound, whatever the accent setting says.
        ImageButton bntPhatAmAnh = (ImageButton) findViewById(R.id.imageButtonPlayUsNew);
        bntPhatAmAnh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto= false ;
                }
                try {

                    if (tuvung.Code != null) {
                        Field idField = R.raw.class.getField(ChuyenCode(tuvung.Code,false,true,false));
                        int drawableId = idField.getInt(null);
                        PlaySound(drawableId);
                    }

                } catch (Exception e) {
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }
            }
        });

        // Always plays the UK sound, whatever the accent setting says.
        ImageButton bntPhatAmNghia = (ImageButton) findViewById(R.id.imageButtonPlayUkNew);
        bntPhatAmNghia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto= false ;
                }
                try {

                    if (tuvung.Code != null) {
                        Field idField = R.raw.class.getField(ChuyenCode(tuvung.Code,false,false,true));
                        int drawableId = idField.getInt(null);
                        PlaySound(drawableId);
                    }

                } catch (Exception e) {
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }

            }
        });


        // Moves to the next word; at the last word it undoes the step and shows the rate dialog.
        // The ad checks then run on the resulting index. Example: index 2 preloads, and indexes 11
        // to 14 try to show the ad. Only the first successful try shows it, because DaLoadQuangCao
        // is then cleared.
        ImageButton bntNext = (ImageButton) findViewById(R.id.imageButtonNext);
        bntNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto= false ;
                }
                try {

                    demTuVung++;

                    if (demTuVung < sizeListTuvung) {
                        LoadData(demTuVung);
                    }
                    else{
                        demTuVung --;
                        ViewDialogRateApp alert = new ViewDialogRateApp();
                        alert.showDialog(TrangTuVungNote.this);
                    }

                } catch (Exception e) {

                }
                if (demTuVung % 15 == 2) {
                    LoadQuangCao();

                }
                if (demTuVung % 15 > 10) { HienThiQuangCao(); }
            }
        });

        // Moves back one word; at index 0 the step is undone, so the first word stays.
        ImageButton bntBackAnh = (ImageButton) findViewById(R.id.imageButtonBack);
        bntBackAnh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto= false ;
                }
                demTuVung--;
                if(demTuVung >= 0){
                    LoadData(demTuVung);
                }
                else{
                    demTuVung++;
                }
            }
        });

        //autoplay
        imageButtonAutoPlay = (ImageButton) findViewById(R.id.imageButtonAutoPlay);
        // Toggles autoplay and swaps the icon. Starting calls AutoPlay at once, which moves to the
        // next word right away rather than after the first 3-second wait.
        imageButtonAutoPlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto = false ;
                }
                else{
                    Picasso.get().load(R.drawable.tacfdf26b29c02a1ee5b4621d0f7235eff44).into(imageButtonAutoPlay);
                    runauto = true ;
                }
            try {

                if(runauto) {
                    AutoPlay();
                }

            } catch (Exception e) {

            }

            }
        });

        imageButtonNote= (ImageButton) findViewById(R.id.imageButtonNote);
        // Flips the check for the current word and rewrites the file with the indexes still
        // checked, in ListNote order. Example: ListNote [3, 17, 42] with word 1 unchecked writes
        // "3,42", and rechecking writes "3,17,42" again. The word stays in this session's list.
        imageButtonNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto = false ;
                }

                if (ListCheck.get(demTuVung) == true) {
                    try {
                        ListCheck.set(demTuVung, false);
                        List<Integer> ListData = new ArrayList<Integer>();
                        for (int i = 0; i < ListCheck.size(); i++) {
                            if (ListCheck.get(i) == true) {
                                if (ListNote.get(i) != null) {
                                    ListData.add(ListNote.get(i));
                                }
                            }
                        }
                        WriteTextFile(ListData, globals.TenNhomTuVung);
                        Picasso.get().load(R.drawable.ta7456d545bb5449155b7ca38d85b00ebf6a).into(imageButtonNote);

                    } catch (Exception e) {
                        Toast.makeText(TrangTuVungNote.this.getBaseContext(), "Error", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        ListCheck.set(demTuVung, true);
                        List<Integer> ListData = new ArrayList<Integer>();
                        for (int i = 0; i < ListCheck.size(); i++) {
                            if (ListCheck.get(i) == true) {
                                if (ListNote.get(i) != null) {
                                    ListData.add(ListNote.get(i));
                                }
                            }
                        }
                        WriteTextFile(ListData, globals.TenNhomTuVung);
                        Picasso.get().load(R.drawable.tae0d263e6c76eb7a35b8ad12c3e7f228416).into(imageButtonNote);

                    } catch (Exception e) {
                    }
                }

                // Refreshes the saved count from the file just written.
                if(ReadTextFile(globals.TenNhomTuVung) != null) {
                    String tk = Integer.toString(ReadTextFile(globals.TenNhomTuVung).size());
                    textView14.setText(tk);
                }
            }

        });

        // While globals.NhacNhoApi is set, a tap shows the voice setup instructions and then calls
        // setNhacNho(false). Once the flag is cleared, taps open the recognizer.
        ImageButton bntCamBienGoogleV = (ImageButton) findViewById(R.id.imageButtonRecorder);
        bntCamBienGoogleV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto= false ;
                }
                try {
                    if(globals.NhacNhoApi){
                                ViewDialog alert = new ViewDialog();
                                alert.showDialog(TrangTuVungNote.this, "",
                                        "SETTING YOUR API GOOGLE VOICE (important)\n1 >Open Phone Settings\n2 > Tap 'Language & Keyboard'\n3 > Tap 'Google Voice Typing'\n4 > Tap 'Languages'\n5 > Select :\nEnglish (UK) : if you study British English\nEnglish (US) : if you study American English ", globals._LogIsUsorUk);
                                globals.setNhacNho(false);
                    }
                    else {

                        BTnopenMic();

                    }
                } catch (Exception e) {

                }
            }
        });

        // Opens the translation dialog for the current word, keyed by code plus globals.NgonNgu,
        // the same name LoadData uses for the edited meaning file. It runs only when the word has
        // a name and a type.
        ImageButton bntReport = (ImageButton) findViewById(R.id.bntBaoCao);
        bntReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(runauto) {
                    buttonTimer.cancel();
                    Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
                    runauto= false ;
                }
                try {
                    if(tuvung.Ten != null) {
                        if(tuvung.KieuTuVung != null){
                            String code = tuvung.Code + globals.NgonNgu;
                            ViewDialogDich alert = new ViewDialogDich();
                            alert.showDialog(TrangTuVungNote.this,tuvung,code, globals.TenNgonNgu, globals.Mesg1, globals.Mesg2);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });


        // When ads are bought the banner view is removed from the footer and no ad is requested;
        // otherwise the banner is built in code.
        if(globals.MuaQuangCao){
            TaiBannerThanhCong = false ;
            try {
                RelativeLayout footer = (RelativeLayout) findViewById(R.id.footer);
                footer.removeView(findViewById(R.id.adView));
            } catch (Exception e) {

            }
        }
        else {
            try {
                Utility(this);
                displaySmartBannerAdsForOrientationChange();
            } catch (Exception e) {
                TaiBannerThanhCong = false;
            }
        }

        // Shows the first word; with an empty list LoadData does nothing and the views keep their
        // layout defaults.
        try {
            LoadData(0);
        } catch (Exception e) {

        }
    }

    /**
     * The banner is destroyed only if it was set up without an exception.
     */
    @Override
    public void onDestroy() {
        if(TaiBannerThanhCong){
        if (mAdView != null) { mAdView.destroy(); }}
        super.onDestroy();
    }

    /**
     * Autoplay is stopped on pause so timer steps do not keep changing words while the screen is
     * hidden. It does not restart on resume.
     */
    @Override
    public void onPause() {
        if(TaiBannerThanhCong){
        if (mAdView != null) { mAdView.pause(); }}
        buttonTimer.cancel();
        Picasso.get().load(R.drawable.ta660d51b77485c8505bf21a755a1b5910d0).into(imageButtonAutoPlay);
        runauto = false ;
        super.onPause();
    }

    /**
     * Only the banner resumes; autoplay stays off until the user starts it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if( TaiBannerThanhCong){
        if (mAdView != null) { mAdView.resume(); }}
    }
}
