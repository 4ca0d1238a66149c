/*
 * Runs a four-choice vocabulary quiz in which each round shows one word's picture and meaning from
 * the shared Globals word list, and the player taps the button that carries that word's name.
 * onCreate reads the word count and round order from Globals, may shuffle the order, wires the
 * picture, the four answer buttons and the next button, and then calls LoadData for round 0.
 * LoadData picks the correct word (TuVungDapanDung) and three neighbouring words, shuffles them
 * into ListKetQua, and each answer button checks its entry's Code against the correct word. The
 * next button counts only the first tap of each round as right or wrong, moves demtuvung on, and
 * shows a report dialog after the last round. Banner and interstitial ads from Google Mobile Ads
 * are set up around these steps unless Globals.MuaQuangCao is set.
 */
package com.dortarix.english5000wordwithpicture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortarix.english15000wordwithpicture.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TrangGame1 extends AppCompatActivity {
    /**
     * Number of chars ReadEditFile reads per pass of its loop; files longer than this are read in
     * several passes and joined.
     */
    private static final short READ_BLOCK_SIZE = 1024;
    /**
     * Index of the current round in listTuVung. It starts at 0, only the next button increases it,
     * and it also paces the interstitial ads through demtuvung % 15.
     */
    private short demtuvung = 0;
    /**
     * Rounds whose first answer tap was correct. The next button shows it in txtTrue, and it goes
     * to the report dialog at the end.
     */
    private short SoCauTraLoiDung;
    /**
     * Rounds whose first answer tap was wrong, shown in txtFalse by the next button.
     */
    private short SoCauTraLoiSai;
    /**
     * Size of globals.ListTuVung, set once in onCreate. It is the total shown in the progress
     * text, the bound LoadData uses to pick distractors, and the round count at which the quiz
     * ends.
     */
    private short sizeListTuVung;
    private Button buttonDapAnA, buttonDapAnB, buttonDapAnC, buttonDapAnD;
    /**
     * Correct word of the current round. LoadData sets it, and the answer handlers, their delayed
     * restore tasks and the picture's dialog read it.
     */
    private TuVung TuVungDapanDung;
    private ImageButton imageButtonHinhAnh;
    /**
     * Set by Utility; the banner helpers use it for view lookups, the window manager and display
     * metrics.
     */
    private Activity activity;
    private RelativeLayout adLayout;
    private Globals globals;
    /**
     * TaiBannerThanhCong becomes true only when banner setup runs to the end without an exception,
     * and it gates every pause, resume and destroy call on mAdView. DaLoadQuangCao is true after
     * an interstitial load has been requested, and it is cleared once that ad is shown.
     */
    private boolean TaiBannerThanhCong,DaLoadQuangCao;
    private AdView mAdView;
    /**
     * The current round's four choices in button order: entry 0 feeds button A, 1 feeds B, 2 feeds
     * C and 3 feeds D. An answer handler reads its own index.
     */
    private List<TuVung> ListKetQua;
    private InterstitialAd interstitialAd;
    private TextView txtDich, txtTrue, txtFalse,textViewNghia,textViewSoCauConLai;
    private Button imageButtonNext;
    /**
     * Round order as indices into globals.ListTuVung: entry i is the word asked in round i.
     * onCreate replaces this list with globals.listIndexTuVung when that is not null.
     */
    private List<Integer> listTuVung=new ArrayList<Integer>();
    /**
     * isFirstClick stays true until the first answer tap of a round, and isKetQuaDung records
     * whether that tap was correct. Later taps in the same round can no longer change the score.
     */
    private boolean isFirstClick,isKetQuaDung;

    // Builds the resource name of a word's image or sound from its code.
    private String ChuyenCode(String mCode, boolean IsDatHinhAnh, boolean IsPhatAmUS,
                              boolean IsPhatAmUK) {
        // The result always begins with "ta". The loop reads exactly 36 chars of mCode, so a
        // shorter code makes codearray[i] throw, and every caller catches that and falls back.
        StringBuffer changeCode = new StringBuffer("ta");
        char[] codearray = mCode.toCharArray();
        // Chars 0–15 and 20–35 are copied and 16–19 are dropped. Each flag adds its marker right
        // after one source char: "6a" after char 0, "4d" after char 9, "5b" after char 15. For a
        // 36-char code with one flag set, the name is 2 + 32 + 2 = 36 chars long. Callers set
        // exactly one flag and look the name up as a field of R.drawable or R.raw.
        for (byte i = 0; i < 36; i++) {
            if ((i > 15) && (i < 20)) {
                continue;
            }
            changeCode.append(codearray[i]);
            if (IsDatHinhAnh && i == 15) {
                changeCode.append("5b");
            }
            if (IsPhatAmUS && i == 0) {
                changeCode.append("6a");
            }
            if (IsPhatAmUK && i == 9)
                changeCode.append("4d");
        }
        return changeCode.toString();
    }

    /**
     * Prepares round i: it picks the correct word through listTuVung, builds the four choices,
     * loads the picture and fills the buttons. The outer catch swallows any failure, so an index
     * past the end of listTuVung leaves the screen as it was.
     */
    private void LoadData(int i) {
        // Resets the first-tap state so the next button scores this round on its own.
        isKetQuaDung=false;
        isFirstClick=true;
        // Progress text is one-based: i = 0 in a 20-word list shows "1/20".
        textViewSoCauConLai.setText((i+1)+"/"+sizeListTuVung);
        // Next stays disabled until an answer handler finds a correct tap, so a round can only be
        // left after the right word has been chosen.
        imageButtonNext.setEnabled(false);
        imageButtonNext.setBackgroundResource(R.drawable.taec73e4150df3fb955b8d43983304dc2620);
        try {
            // A fresh list each round, so choices from the earlier round can never carry over into
            // the buttons.
            ListKetQua = new ArrayList<>();
            int intRamdomTuVung= 0;
            // A null entry in listTuVung falls back to word index 0.
            if(listTuVung.get(i)!=null){
                intRamdomTuVung=listTuVung.get(i);
            }
            if (globals.ListTuVung.get(intRamdomTuVung) != null) {
                TuVungDapanDung = globals.ListTuVung.get(intRamdomTuVung);
                ListKetQua.add(TuVungDapanDung);
            }
            if(TuVungDapanDung.Nghia!=null){
                txtDich.setText(TuVungDapanDung.Nghia);
            }
            //load nghĩa
            if(TuVungDapanDung.Nghia!=null) {
                // A text file named Code + globals.NgonNgu + ".txt" in the app's private files
                // replaces the stored meaning when it is not empty. txtDich was filled on the line
                // above, before this override, and the answer handlers later show the replaced
                // value.
                String nghia= ReadEditFile(TuVungDapanDung.Code + globals.NgonNgu);
                if(nghia!="") {
                    TuVungDapanDung.Nghia = nghia;
                }
            }

            // Clears the phonetic text left over from the earlier round.
            textViewNghia.setText("");
            TuVung tuVung2;
            TuVung tuVung3;
            TuVung tuVung4;

            try {
                // Distractors are the three words right after the correct one when it is at least
                // four from the end, otherwise the three right before it. With 100 words, index 96
                // uses 97, 98 and 99, while index 97 uses 96, 95 and 94.
                if (intRamdomTuVung < sizeListTuVung - 3) {
                      tuVung2 = globals.ListTuVung.get(intRamdomTuVung + 1);
                    //load nghĩa
                    if(tuVung2!=null) {
                        String nghia= ReadEditFile(tuVung2.Code + globals.NgonNgu);
                        if(nghia!="") {
                            tuVung2.Nghia = nghia;
                        }
                    }
                    // Each distractor gets the same meaning-file override as the correct word, so
                    // tapping it shows that word's own meaning.
                    ListKetQua.add(tuVung2);
                     tuVung3 = globals.ListTuVung.get(intRamdomTuVung + 2);
                    //load nghĩa
                    if(tuVung3!=null) {
                        String nghia= ReadEditFile(tuVung3.Code + globals.NgonNgu);
                        if(nghia!="") {
                            tuVung3.Nghia = nghia;
                        }
                    }
                    ListKetQua.add(tuVung3);
                     tuVung4 = globals.ListTuVung.get(intRamdomTuVung + 3);
                    //load nghĩa
                    if(tuVung4!=null) {
                        String nghia= ReadEditFile(tuVung4.Code + globals.NgonNgu);
                        if(nghia!="") {
                            tuVung4.Nghia = nghia;
                        }
                    }
                } else
                {
                     // Lower branch: it counts backwards from the correct word, so it needs at
                     // least three words before it in the list.
                     tuVung2 = globals.ListTuVung.get(intRamdomTuVung - 1);
                    //load nghĩa
                    if(tuVung2!=null) {
                        String nghia= ReadEditFile(tuVung2.Code + globals.NgonNgu);
                        if(nghia!="") {
                            tuVung2.Nghia = nghia;
                        }
                    }
                    ListKetQua.add(tuVung2);
                     tuVung3 = globals.ListTuVung.get(intRamdomTuVung - 2);
                    //load nghĩa
                    if(tuVung3!=null ){
                        String nghia= ReadEditFile(tuVung3.Code + globals.NgonNgu);
                        if(nghia!="") {
                            tuVung3.Nghia = nghia;
                        }
                    }
                    ListKetQua.add(tuVung3);
                     tuVung4 = globals.ListTuVung.get(intRamdomTuVung - 3);
                    //load nghĩa
                    if(tuVung4!=null) {
                        String nghia= ReadEditFile(tuVung4.Code + globals.NgonNgu);
                        if(nghia!="") {
                            tuVung4.Nghia = nghia;
                        }
                    }
                }
                // Shared by both branches, so the fourth choice is added only if the first three
                // lookups succeeded.
                ListKetQua.add(tuVung4);
            } catch (Exception e) {
                ListKetQua.add(TuVungDapanDung);
                ListKetQua.add(TuVungDapanDung);
                ListKetQua.add(TuVungDapanDung);
            }
            try {
                if(TuVungDapanDung.Code!=null) {
                    // Reflection turns the generated name into a static drawable id: getField
                    // finds the R.drawable constant and getInt(null) reads it. If the name is
                    // missing, getField throws and the placeholder image loads instead.
                    Field res = R.drawable.class.getField(ChuyenCode(TuVungDapanDung.Code, true, false, false));
                    Picasso.get().load(res.getInt(null)).into(imageButtonHinhAnh);
                }
            } catch (Exception e) {
                Picasso.get().load(R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
            }
            try {
                // The shuffle decides which button holds the correct word. The handlers find it by
                // comparing Code, not by position.
                if (ListKetQua != null)
                    Collections.shuffle(ListKetQua);
            } catch (Exception e) {
            }
            // Clears the green and red borders and disabled-look colours left from the earlier
            // round before the new texts go in.
            setMauButton();
            // A choice with a null Ten leaves that button showing its earlier text.
            if (ListKetQua.get(0).Ten!=null )
                buttonDapAnA.setText(ListKetQua.get(0).Ten);
            if (ListKetQua.get(1).Ten!=null)
                buttonDapAnB.setText(ListKetQua.get(1).Ten);
            if (ListKetQua.get(2).Ten!=null)
                buttonDapAnC.setText(ListKetQua.get(2).Ten);
            if (ListKetQua.get(3).Ten!=null)
                buttonDapAnD.setText(ListKetQua.get(3).Ten);

            // Reset once more after the buttons are filled, so the round starts with empty
            // phonetic text and a disabled next button.
            textViewNghia.setText("");
            imageButtonNext.setEnabled(false);
            imageButtonNext.setBackgroundResource(R.drawable.taec73e4150df3fb955b8d43983304dc2620);
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Plays one raw sound resource on a new MediaPlayer per call, so quick repeated taps can
     * overlap. MediaPlayer.create returns null when the resource can't be opened; the answer
     * handlers' catch covers the exception that follows.
     */
    private void PlaySound(int resourceCodeAuidio) {
        MediaPlayer mp = MediaPlayer.create(this, resourceCodeAuidio);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Each player releases itself once playback ends, so no player is kept in a field.
                mediaPlayer.reset();
                mediaPlayer.release();
            }
        });
        mp.start();
    }

    /**
     * Reads a whole text file from the app's private files directory, using the platform default
     * charset. It returns "" when the file is missing, because FileNotFoundException is an
     * IOException, and on any other read error. LoadData treats a non-empty result as a
     * replacement meaning.
     */
    private String ReadEditFile(String fileName) {
        try {
            String s = "";
            FileInputStream fIn = openFileInput(fileName + ".txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            int charread;
            // read returns -1 at end of stream, so the loop ends there. Only the first charread
            // chars of the buffer are valid on each pass.
            while ((charread = isr.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charread);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            return s;
        } catch (IOException ioe) {
            return "";
        }
    }

    /*
    Stores the activity used by the banner helpers.
    */
    private void Utility(Activity activity) {
        // Must run before displaySmartBannerAdsForOrientationChange, which dereferences this field
        // straight away.
        this.activity = activity;
    }

    /**
     * Builds the banner ad. setLayoutForSmartBanner must run first because it assigns adLayout,
     * which this method then uses. Any exception leaves TaiBannerThanhCong false, and the
     * lifecycle methods then leave mAdView alone.
     */
    private void displaySmartBannerAdsForOrientationChange() {
        try {
        /*
        The AdView is created programmatically and replaces any existing
        view with the adView id in the footer layout.
        */
            setLayoutForSmartBanner();
            mAdView = new AdView(activity);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mAdView.setLayoutParams(lp);
            // The new AdView reuses the layout's adView id, so the removeView call below drops the
            // placeholder and no duplicate remains.
            mAdView.setId(R.id.adView);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(globals.codeAdsBanner);
            adLayout.removeView(activity.findViewById(R.id.adView));
            adLayout.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // Set once the request is sent; it does not wait for an ad to arrive.
            TaiBannerThanhCong=true;
        }
        catch (Exception ex)
        {
            TaiBannerThanhCong=false;
        }
    }

    /*
   Sizes the footer layout holding the banner according to the screen height.
*/
    private void setLayoutForSmartBanner() {
        // Assigns the adLayout field that the banner method uses next.
        adLayout = (RelativeLayout) activity.findViewById(R.id.footer);
        // The 400 dp and 720 dp screen-height bounds are turned into pixels so they can be
        // compared with the display size.
        int minSmartBannerHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 400,
                activity.getResources().getDisplayMetrics());
        int maxSmartBannerHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 720,
                activity.getResources().getDisplayMetrics());
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        // The display size is in pixels; only its height is used to pick the band.
        display.getSize(outSize);


        int height = outSize.y;
        int requiredHeight = 32;
        // Below 400 dp the footer is 32 dp, up to 720 dp it is 50 dp, and above that it is 90 dp.
        // At density 3 a 1920 px screen lies between 1200 px and 2160 px, so the footer becomes 50
        // × 3 = 150 px.
        if (height < minSmartBannerHeight) {
            requiredHeight = 32;
        } else if (height >= minSmartBannerHeight
                && height <= maxSmartBannerHeight) {
            requiredHeight = 50;
        } else {
            requiredHeight = 90;
        }

        // The layout params are changed in place, so requestLayout is needed to apply the new
        // height.
        adLayout.getLayoutParams().height = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, requiredHeight,
                        activity.getResources().getDisplayMetrics());

        adLayout.requestLayout();

    }

    /**
     * Puts all four answer buttons back to the neutral look: the vientrang background and #007aff
     * text. The lint suppression allows a layout-typed id to be passed to getDrawable.
     */
    @SuppressLint("ResourceType")
    private void setMauButton()
    {
        buttonDapAnA.setBackground(getResources().getDrawable(R.layout.vientrang));
        buttonDapAnB.setBackground(getResources().getDrawable(R.layout.vientrang));
        buttonDapAnC.setBackground(getResources().getDrawable(R.layout.vientrang));
        buttonDapAnD.setBackground(getResources().getDrawable(R.layout.vientrang));

        buttonDapAnA.setTextColor(Color.parseColor("#007aff"));
        buttonDapAnB.setTextColor(Color.parseColor("#007aff"));
        buttonDapAnC.setTextColor(Color.parseColor("#007aff"));
        buttonDapAnD.setTextColor(Color.parseColor("#007aff"));
    }

    /**
     * Marks one answer button with white text and the vienxanh background when isDung is true, or
     * viendo when it is false. Values 1–4 mean buttons A–D, and any other value changes nothing.
     */
    @SuppressLint("ResourceType")
    private void setVien(byte button, boolean isDung)
    {
        if(button==1) {
            buttonDapAnA.setTextColor(Color.parseColor("#ffffff"));
            buttonDapAnA.setBackground(isDung?getResources().getDrawable(R.layout.vienxanh):getResources().getDrawable(R.layout.viendo));
        }
        if(button==2){
            buttonDapAnB.setTextColor(Color.parseColor("#ffffff"));
            buttonDapAnB.setBackground(isDung?getResources().getDrawable(R.layout.vienxanh):getResources().getDrawable(R.layout.viendo));
        }
        if(button==3){
            buttonDapAnC.setTextColor(Color.parseColor("#ffffff"));
            buttonDapAnC.setBackground(isDung?getResources().getDrawable(R.layout.vienxanh):getResources().getDrawable(R.layout.viendo));
        }
        if(button==4){
            buttonDapAnD.setTextColor(Color.parseColor("#ffffff"));
            buttonDapAnD.setBackground(isDung?getResources().getDrawable(R.layout.vienxanh):getResources().getDrawable(R.layout.viendo));
        }
    }

    /**
     * Shows the interstitial only if LoadQuangCao requested one and it has finished loading.
     * Clearing DaLoadQuangCao after show means each loaded ad appears at most once.
     */
    public void HienThiQuangCao()
    {
        if(DaLoadQuangCao==true)
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            DaLoadQuangCao=false;
        }
    }

    /**
     * Requests a new interstitial unless globals.MuaQuangCao is true, and records in
     * DaLoadQuangCao whether a request went out. Loading is asynchronous, so HienThiQuangCao
     * checks isLoaded later.
     */
    public void LoadQuangCao(){
        if(globals.MuaQuangCao==false) {
            try {
                interstitialAd = new InterstitialAd(this);
                // set the ad unit ID
                interstitialAd.setAdUnitId(globals.codeAdsFullscreen);
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                // Load ads into Interstitial Ads
                interstitialAd.loadAd(adRequest);
                DaLoadQuangCao = true;
            } catch (Exception ex) {
                DaLoadQuangCao = false;
            }
        }
        else {
            DaLoadQuangCao = false;
        }
    }

    /**
     * The system back key acts like the home button in the layout: it pauses a live banner and
     * closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (TaiBannerThanhCong == true) {
            if (mAdView != null) {
                mAdView.pause();
            }
        }
        finish();
    }

    /**
     * Order matters here: the views are found before LoadData(0) fills them, and the answer
     * listeners are attached after that first round is drawn.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trang_game1);
        globals = (Globals) getApplicationContext();
        TaiBannerThanhCong=false;
        try
        {
            // The intro screen opens instead when Globals says the app was not started through it,
            // or when reading that flag throws. The flags clear the current task, but
            // startActivity returns at once, so the rest of onCreate still runs.
            if(globals.CheckMoApp==false)
            {
                Intent gioithieumai = new Intent(TrangGame1.this, TrangGioiThieuMoi.class);
                gioithieumai.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(gioithieumai);
            }
        }
        catch(Exception ex)
        {
            Intent gioithieumai = new Intent(TrangGame1.this, TrangGioiThieuMoi.class);
            gioithieumai.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(gioithieumai);
        }
        // Score and round state start from zero each time the activity is created.
        listTuVung=new ArrayList<Integer>();
        demtuvung=0;
        SoCauTraLoiDung=0;
        SoCauTraLoiSai=0;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        Button btnTro = (Button) findViewById(R.id.bntBackHome);
        btnTro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TaiBannerThanhCong == true) {
                    if (mAdView != null) {
                        mAdView.pause();
                    }
                }
                finish();
            }
        });
        try {
            if(globals.ListTuVung!=null) {
                // Cast to short, matching the field's type.
                sizeListTuVung = (short) globals.ListTuVung.size();
            } else {
                sizeListTuVung = 0;
            }
        }
        catch(Exception ex){
            sizeListTuVung=0;
        }
        // With no words to ask, the intro screen opens instead.
        if(sizeListTuVung==0)
        {
            Intent gioithieu = new Intent(TrangGame1.this, TrangGioiThieuMoi.class);
            gioithieu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(gioithieu);
        }
        if(globals.listIndexTuVung!=null){
            // This takes the global list itself, not a copy, so the shuffle below also reorders
            // globals.listIndexTuVung.
            listTuVung=globals.listIndexTuVung;
        }
        // Shuffling is optional and controlled by globals._LogIsXaoTron; otherwise rounds follow
        // the stored order.
        if(globals._LogIsXaoTron)
        {
            try {
                if(listTuVung!=null)
                {
                    Collections.shuffle(listTuVung);
                }}
            catch (Exception e){}

        }
        buttonDapAnA = (Button) findViewById(R.id.buttonDapAnA);
        // Without a transformation method the buttons show the word's own letter case instead of
        // Button's default all-caps style.
        buttonDapAnA.setTransformationMethod(null);
        buttonDapAnB = (Button) findViewById(R.id.buttonDapAnB);
        buttonDapAnB.setTransformationMethod(null);
        buttonDapAnC = (Button) findViewById(R.id.buttonDapAnC);
        buttonDapAnC.setTransformationMethod(null);
        buttonDapAnD = (Button) findViewById(R.id.buttonDapAnD);
        buttonDapAnD.setTransformationMethod(null);

        textViewNghia = (TextView) findViewById(R.id.textViewTen);
        txtTrue = (TextView) findViewById(R.id.txtTrue);
        txtFalse= (TextView) findViewById(R.id.txtFalse);
        textViewSoCauConLai= (TextView) findViewById(R.id.textViewSoCauConLai);

        txtDich = (TextView) findViewById(R.id.txtDich);

        imageButtonNext=(Button)findViewById(R.id.imageButtonNext);

        imageButtonHinhAnh=(ImageButton)findViewById(R.id.imageButtonHinhAnh);
        // Tapping the picture opens a detail dialog for the correct word, titled "Ten
        // (KieuTuVung)" and passed the US or UK setting. It opens only when Ten, KieuTuVung and
        // ChiTiet are all set.
        imageButtonHinhAnh.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                try {
                    if (TuVungDapanDung.Ten != null && TuVungDapanDung.KieuTuVung != null && TuVungDapanDung.ChiTiet != null) {
                        ViewDialog alert = new ViewDialog();
                        alert.showDialog(TrangGame1.this, TuVungDapanDung.Ten + " (" + TuVungDapanDung.KieuTuVung + ")", TuVungDapanDung.ChiTiet, globals._LogIsUsorUk);
                    }
                }
                catch(Exception ex){

                }
            }
        });

        try {
            LoadData(0);
        }
        catch (Exception e){

        }

        // Button A handles choice 0. It plays that word's US or UK sound depending on
        // globals._LogIsUsorUk, shows its phonetic text and meaning, and then judges it. A correct
        // tap turns it green and enables next. A wrong tap turns it red, locks the other three
        // buttons, shows the tapped word's picture, and restores the round 1500 ms later.
        buttonDapAnA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (globals._LogIsUsorUk == true)
                    {
                        if (ListKetQua.get(0).Code != null) {
                            // The sound resource name uses the US marker; the UK branch below uses
                            // the UK marker. A missing resource is logged and the rest of the
                            // handler still runs.
                            Field res = R.raw.class.getField(ChuyenCode(ListKetQua.get(0).Code, false, true, false));
                            PlaySound(res.getInt(null));
                            if (ListKetQua.get(0).PhienAmUS != null) {
                                textViewNghia.setText("/" + ListKetQua.get(0).PhienAmUS+ "/");
                            }
                        }
                    }
                    else if (ListKetQua.get(0).Code != null) {
                        Field res = R.raw.class.getField(ChuyenCode(ListKetQua.get(0).Code, false, false, true));
                        PlaySound(res.getInt(null));
                        if (ListKetQua.get(0).PhienAmUK != null ) {
                            textViewNghia.setText("/" + ListKetQua.get(0).PhienAmUK + "/");
                        }
                    }
                } catch (Exception e) {
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }
                // The tapped choice's meaning is shown even when it is wrong, so the player sees
                // what the chosen word means.
                if (ListKetQua.get(0).Nghia  != null) {
                    txtDich.setText(ListKetQua.get(0).Nghia);
                }

                if (ListKetQua.get(0).Code != null) {
                    if (ListKetQua.get(0).Code == TuVungDapanDung.Code) {
                        // Only the first tap in the round can set isKetQuaDung, so a correct
                        // answer after a wrong one still counts as wrong.
                        if(isFirstClick)
                        {
                            isKetQuaDung=true;
                            isFirstClick=false;
                        }
                        setVien((byte)1,true);
                        imageButtonNext.setEnabled(true);
                        imageButtonNext.setBackgroundResource(R.drawable.ta804238c1a8cec8575b81a0f230276bbfe1);
                    } else {
                        if(isFirstClick)
                        {
                            isFirstClick=false;
                        }
                        setVien((byte)1,false);
                        // The other three buttons are disabled during the 1500 ms the wrong word's
                        // picture is shown; the task below enables them again.
                        buttonDapAnB.setEnabled(false);
                        buttonDapAnC.setEnabled(false);
                        buttonDapAnD.setEnabled(false);
                        try {
                            if (ListKetQua.get(0).Code != null) {
                                Field res = R.drawable.class.getField(ChuyenCode(ListKetQua.get(0).Code, true, false, false));
                                Picasso.get().load(res.getInt(null)).into(imageButtonHinhAnh);
                            }
                        } catch (Exception e) {
                            Picasso.get().load( R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
                        }
                        try {
                            // java.util.Timer runs the task on its own thread, so the view changes
                            // are sent back through runOnUiThread. Cancelling inside the task ends
                            // the timer's thread after its single run.
                            final Timer time = new Timer();
                            TimerTask m1 = new TimerTask() {
                                @Override
                                public void run() {
                                    time.cancel();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            buttonDapAnB.setEnabled(true);
                                            buttonDapAnC.setEnabled(true);
                                            buttonDapAnD.setEnabled(true);
                                            // Puts back the correct word's meaning, clears the
                                            // phonetic text and reloads its picture, so the round
                                            // can be tried again.
                                            if (TuVungDapanDung.Nghia!= null) {
                                                txtDich.setText(TuVungDapanDung.Nghia);
                                            }
                                            textViewNghia.setText("");
                                            try {
                                                if(TuVungDapanDung.Code!=null) {
                                                    Field res = R.drawable.class.getField(ChuyenCode(TuVungDapanDung.Code, true, false, false));
                                                    Picasso.get().load(res.getInt(null)).into(imageButtonHinhAnh);
                                                }
                                            } catch (Exception e) {
                                                Picasso.get().load( R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
                                            }
                                        }
                                    });
                                }
                            };
                            time.schedule(m1, 1500);
                        } catch (Exception ex) {

                        }
                    }
                }
            }
        });

        // Button B handles choice 1 and follows the same steps as button A: play and show the
        // choice, mark it, and on a wrong tap lock A, C and D for 1500 ms while the wrong word's
        // picture shows.
        buttonDapAnB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pronunciation setting is read once per tap, so it stays the same for the
                // whole handler.
                boolean IsUsorUk= globals._LogIsUsorUk;

                try {
                    if (IsUsorUk == true)
                    {
                        if (ListKetQua.get(1).Code != null) {
                            Field res = R.raw.class.getField(ChuyenCode(ListKetQua.get(1).Code, false, true, false));
                            PlaySound(res.getInt(null));
                            if (ListKetQua.get(1).PhienAmUS!= null) {
                                textViewNghia.setText("/" + ListKetQua.get(1).PhienAmUS+ "/");
                            }
                        }
                    }
                    else if (ListKetQua.get(1).Code != null) {
                        Field res = R.raw.class.getField(ChuyenCode(ListKetQua.get(1).Code, false, false, true));
                        PlaySound(res.getInt(null));
                        if ((ListKetQua.get(1).PhienAmUK != null)) {
                            textViewNghia.setText("/" + ListKetQua.get(1).PhienAmUK + "/");
                        }
                    }
                }
                catch (Exception e)
                {
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }

                if (ListKetQua.get(1).Nghia  != null) {
                    txtDich.setText(ListKetQua.get(1).Nghia);
                }

                if (ListKetQua.get(1).Code != null) {
                    // Codes are compared by content, so any choice whose Code matches the correct
                    // word's, including a padding copy, counts as correct.
                    if (ListKetQua.get(1).Code.equals(TuVungDapanDung.Code)) {

                        setVien((byte)2,true);
                        if(isFirstClick)

                        {
                            isKetQuaDung=true;
                            isFirstClick=false;    }
                        imageButtonNext.setEnabled(true);
                        imageButtonNext.setBackgroundResource(R.drawable.ta804238c1a8cec8575b81a0f230276bbfe1);
                    } else {
                        setVien((byte)2,false);
                        if(isFirstClick)
                        {
                            isFirstClick=false;
                        }
                        buttonDapAnA.setEnabled(false);
                        buttonDapAnC.setEnabled(false);
                        buttonDapAnD.setEnabled(false);
                        try {
                            if (ListKetQua.get(1).Code != null) {
                                Field res = R.drawable.class.getField(ChuyenCode(ListKetQua.get(1).Code, true, false, false));
                                Picasso.get().load(res.getInt(null)).into(imageButtonHinhAnh);
                            }
                        } catch (Exception e) {
                            Picasso.get().load( R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
                        }
                        // Same delayed restore as for A, but it enables A, C and D again and sets
                        // the correct meaning twice before reloading the picture.
                        try {
                            final Timer time = new Timer();
                            TimerTask m1 = new TimerTask() {
                                @Override
                                public void run() {
                                    time.cancel();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            buttonDapAnA.setEnabled(true);
                                            buttonDapAnC.setEnabled(true);
                                            buttonDapAnD.setEnabled(true);
                                            if (TuVungDapanDung.Nghia!= null) {
                                                txtDich.setText(TuVungDapanDung.Nghia);
                                            }
                                            textViewNghia.setText("");
                                            try {
                                                if(TuVungDapanDung.Nghia!=null) {
                                                    txtDich.setText(TuVungDapanDung.Nghia);
                                                }
                                                if(TuVungDapanDung.Code!=null){
                                                    Field res = R.drawable.class.getField(ChuyenCode(TuVungDapanDung.Code, true, false, false));
                                                    Picasso.get().load(res.getInt(null)).into(imageButtonHinhAnh);
                                                }
                                            } catch (Exception e) {
                                                Picasso.get().load( R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
                                            }
                                        }
                                    });
                                }
                            };
                            time.schedule(m1, 1500);
                        } catch (Exception ex) {

                        }
                    }
                }
            }
        });

        // Button C handles choice 2 in the same way; a wrong tap locks A, B and D until the
        // delayed restore.
        buttonDapAnC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean IsUs= globals._LogIsUsorUk;
                try {
                    if (IsUs == true)
                    {
                        if (ListKetQua.get(2).Code != null) {
                            Field res = R.raw.class.getField(ChuyenCode(ListKetQua.get(2).Code, false, true, false));
                            PlaySound(res.getInt(null));
                            if (ListKetQua.get(2).PhienAmUS != null) {
                                textViewNghia.setText("/" + ListKetQua.get(2).PhienAmUS+ "/");
                            }
                        }
                    }
                    else if (ListKetQua.get(2).Code != null) {
                        Field res = R.raw.class.getField(ChuyenCode(ListKetQua.get(2).Code, false, false, true));
                        PlaySound(res.getInt(null));
                        if ((ListKetQua.get(2).PhienAmUK != null)) {
                            textViewNghia.setText("/" + ListKetQua.get(2).PhienAmUK + "/");
                        }
                    }
                } catch (Exception e) {
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }

                if (ListKetQua.get(2).Nghia != null) {
                    txtDich.setText(ListKetQua.get(2).Nghia);
                }

                if (ListKetQua.get(2).Code != null) {
                    // A matching Code marks this button green and, on a first tap, scores the
                    // round as correct.
                    if (ListKetQua.get(2).Code.equals(TuVungDapanDung.Code)) {

                        setVien((byte)3,true);
                        if(isFirstClick)

                        {
                            isKetQuaDung=true;
                            isFirstClick=false;    }
                        imageButtonNext.setEnabled(true);
                        imageButtonNext.setBackgroundResource(R.drawable.ta804238c1a8cec8575b81a0f230276bbfe1);
                    } else {
                        setVien((byte)3,false);
                        if(isFirstClick)

                        {
                            isFirstClick=false;
                        }
                        buttonDapAnA.setEnabled(false);
                        buttonDapAnB.setEnabled(false);
                        buttonDapAnD.setEnabled(false);
                        try {
                            if (ListKetQua.get(2).Code != null) {
                                Field res = R.drawable.class.getField(ChuyenCode(ListKetQua.get(2).Code, true, false, false));
                                Picasso.get().load(res.getInt(null)).into(imageButtonHinhAnh);
                            }
                        } catch (Exception e) {
                            Picasso.get().load( R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
                        }
                        // The restore runs 1500 ms after the wrong tap, on the UI thread, and
                        // brings back the correct word's meaning and picture.
                        try {
                            final Timer time = new Timer();
                            TimerTask m1 = new TimerTask() {
                                @Override
                                public void run() {
                                    time.cancel();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            buttonDapAnA.setEnabled(true);
                                            buttonDapAnB.setEnabled(true);
                                            buttonDapAnD.setEnabled(true);
                                            if (TuVungDapanDung.Nghia!= null) {
                                                txtDich.setText(TuVungDapanDung.Nghia);
                                            }
                                            textViewNghia.setText("");
                                            try {
                                                if(TuVungDapanDung.Code!=null) {
                                                    Field res = R.drawable.class.getField(ChuyenCode(TuVungDapanDung.Code, true, false, false));
                                                    Picasso.get().load(res.getInt(null)).into(imageButtonHinhAnh);
                                                }
                                            } catch (Exception e) {
                                                Picasso.get().load( R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
                                            }
                                        }
                                    });
                                }
                            };
                            time.schedule(m1, 1500);
                        } catch (Exception ex) {

                        }

                    }
                }
            }
        });

        // Button D handles choice 3 in the same way; a wrong tap locks A, B and C until the
        // delayed restore.
        buttonDapAnD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean IsUs= globals._LogIsUsorUk;
                try {
                    if (IsUs == true)
                    {
                        if (ListKetQua.get(3).Code != null) {
                            Field res = R.raw.class.getField(ChuyenCode(ListKetQua.get(3).Code, false, true, false));
                            PlaySound(res.getInt(null));
                            if (ListKetQua.get(3).PhienAmUS!= null) {
                                textViewNghia.setText("/" + ListKetQua.get(3).PhienAmUS+ "/");
                            }
                        }
                    }
                    else if (ListKetQua.get(3).Code != null) {
                        Field res = R.raw.class.getField(ChuyenCode(ListKetQua.get(3).Code, false, false, true));
                        PlaySound(res.getInt(null));
                        if ((ListKetQua.get(3).PhienAmUK != null)) {
                            textViewNghia.setText("/" + ListKetQua.get(3).PhienAmUK + "/");
                        }
                    }
                } catch (Exception e) {
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }

                if (ListKetQua.get(3).Nghia  != null) {
                    txtDich.setText(ListKetQua.get(3).Nghia);
                }

                if (ListKetQua.get(3).Code != null) {
                    if (ListKetQua.get(3).Code.equals(TuVungDapanDung.Code)) {
                        setVien((byte)4,true);
                        if(isFirstClick)

                        {

                            isKetQuaDung=true;
                            isFirstClick=false;    }
                        imageButtonNext.setEnabled(true);
                        imageButtonNext.setBackgroundResource(R.drawable.ta804238c1a8cec8575b81a0f230276bbfe1);
                    } else {
                        // First-tap tracking is updated here before the red mark, but the outcome
                        // is the same as in the other handlers.
                        if(isFirstClick)

                        {

                            isFirstClick=false;
                        }
                        setVien((byte)4,false);
                        buttonDapAnA.setEnabled(false);
                        buttonDapAnB.setEnabled(false);
                        buttonDapAnC.setEnabled(false);
                        try {
                            if (ListKetQua.get(3).Code != null) {
                                Field res = R.drawable.class.getField(ChuyenCode(ListKetQua.get(3).Code, true, false, false));
                                Picasso.get().load(res.getInt(null)).into(imageButtonHinhAnh);
                            }
                        } catch (Exception e) {
                            Picasso.get().load( R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
                        }
                        // Same 1500 ms restore as the other handlers, enabling A, B and C again.
                        try {
                            final Timer time = new Timer();
                            TimerTask m1 = new TimerTask() {
                                @Override
                                public void run() {
                                    time.cancel();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            buttonDapAnA.setEnabled(true);
                                            buttonDapAnB.setEnabled(true);
                                            buttonDapAnC.setEnabled(true);
                                            if (TuVungDapanDung.Nghia!= null) {
                                                txtDich.setText(TuVungDapanDung.Nghia);
                                            }
                                            textViewNghia.setText("");
                                            try
                                            {
                                                if(TuVungDapanDung.Code!=null) {
                                                    Field res = R.drawable.class.getField(ChuyenCode(TuVungDapanDung.Code, true, false, false));
                                                    Picasso.get().load(res.getInt(null)).into(imageButtonHinhAnh);
                                                }
                                            }
                                            catch (Exception e) {
                                                Picasso.get().load( R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
                                            }
                                        }
                                    });
                                }
                            };
                            time.schedule(m1, 1500);
                        } catch (Exception ex) {

                        }

                    }
                }
            }
        });

        // Moves to the next round. It is enabled only after a correct tap, so every round is left
        // with its first-tap result already in isKetQuaDung, which is added to the right or wrong
        // count.
        imageButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    ++demtuvung;
                    if (isKetQuaDung) {
                        ++SoCauTraLoiDung;

                    }
                    else
                    {
                        ++SoCauTraLoiSai;
                    }
                    txtTrue.setText(""+SoCauTraLoiDung);
                    txtFalse.setText(""+SoCauTraLoiSai);
                    // With 20 words, the 20th press makes demtuvung 20, which is no longer below
                    // sizeListTuVung, so the buttons lock and the report dialog shows the score
                    // out of 20.
                    if (demtuvung < sizeListTuVung) {
                        LoadData(demtuvung);
                    } else {

                        imageButtonNext.setEnabled(false);
                        imageButtonNext.setBackgroundResource(R.drawable.taec73e4150df3fb955b8d43983304dc2620);
                        buttonDapAnA.setEnabled(false);
                        buttonDapAnB.setEnabled(false);
                        buttonDapAnC.setEnabled(false);
                        buttonDapAnD.setEnabled(false);
                        ViewDialogBaoCao alert = new ViewDialogBaoCao();
                        alert.showDialog(TrangGame1.this,SoCauTraLoiDung,sizeListTuVung);
                    }
                }
                catch (Exception ex)
                {

                }
                // The ad steps run outside the try, including after the last round. An
                // interstitial is requested when demtuvung % 15 is 2 (rounds 2, 17, 32…). Showing
                // is tried when the remainder is 11–14, so a slow load gets up to four chances in
                // each cycle of 15.
                if((demtuvung%15)==2)
                {
                    LoadQuangCao();
                }

                if((demtuvung%15)>10)
                {
                    HienThiQuangCao();
                }
            }
        });
        // When ads have been bought, the placeholder banner view is removed and TaiBannerThanhCong
        // stays false, so the lifecycle methods skip mAdView.
        if (globals.MuaQuangCao == true) {
            TaiBannerThanhCong = false;
            try {
                RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.footer);
                adLayout.removeView(findViewById(R.id.adView));
            } catch (Exception ex) {

            }
        } else {
            try {
                // Utility must run before the banner setup, which reads the activity field at
                // once.
                Utility(this);
                displaySmartBannerAdsForOrientationChange();
            } catch (Exception ex) {
                TaiBannerThanhCong = false;
            }
        }
    }

    /**
     * The banner is destroyed only if it was set up without error; super.onDestroy is called last.
     */
    @Override
    public void onDestroy() {
        if (TaiBannerThanhCong == true) {
            if (mAdView != null) {
                mAdView.destroy();
            }
        }
        super.onDestroy();
    }

    /**
     * The banner is paused before the activity pauses, matching the resume in onResume.
     */
    @Override
    public void onPause() {
        if (TaiBannerThanhCong == true) {
            if (mAdView != null) {
                mAdView.pause();
            }
        }
        super.onPause();
    }

    /**
     * super.onResume runs first, then the banner resumes, but only if it was set up without error.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (TaiBannerThanhCong == true) {
            if (mAdView != null) {
                mAdView.resume();
            }
        }
    }
}
