/*
 * Runs a four-choice picture quiz over a saved list of word positions. onCreate reads the
 * comma-separated index file named by globals.TenNhomTuVung into ListNote. For each question,
 * LoadData pairs the answer from globals.ListTuVung with three neighbouring words, shuffles them
 * onto buttons A to D, and shows the answer's picture and meaning. Tapping an option plays its US
 * or UK recording, shows its phonetics and meaning, and marks the button; a wrong tap briefly
 * shows that word's picture before a timer restores the answer. Next scores the question by its
 * first tap and ends with a result dialog, while ChuyenCode names feed reflection on R and ads are
 * set up unless globals.MuaQuangCao is set.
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
import android.widget.Toast;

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

/**
 * All quiz state lives in these fields. Every handler runs on the UI thread except the TimerTask
 * bodies, which hand their view work back through runOnUiThread.
 */
public class TrangGame1Note extends AppCompatActivity {

    /**
     * Assigned by Utility before the banner code runs. displaySmartBannerAdsForOrientationChange
     * and setLayoutForSmartBanner reach views and the window manager through it, so it must be set
     * first.
     */
    private Activity activity;
    /**
     * Shows the tapped option's phonetic spelling between slashes. LoadData clears it for each
     * question, and the wrong-answer timer clears it again.
     */
    private TextView textViewTen;
    private TextView txtFalse;
    private TextView txtTrue;
    private TextView txtDich;
    /**
     * Shows the current answer's picture. Tapping it opens the detail dialog for the answer word,
     * and a wrong tap swaps in the tapped word's picture for 1500 ms.
     */
    private ImageButton imageButtonHinhAnh;
    /**
     * Progress label, set by LoadData to the 1-based question number over sizeListNote, e.g.
     * "3/20".
     */
    private TextView textViewSoCauConLai;

    private Button buttonDapAnA;
    private Button buttonDapAnB;
    private Button buttonDapAnC;
    private Button buttonDapAnD;
    /**
     * Disabled, with the inactive background, until the correct option of the current question is
     * tapped. LoadData disables it again for every new question.
     */
    private Button imageButtonNext;

    /**
     * Block size in chars for ReadEditFile and ReadTextFile, which append each block read to the
     * file text.
     */
    private static final short READ_BLOCK_SIZE = 1024;
    /**
     * The answer entry of the current question, set by LoadData. The option handlers judge taps
     * against its Code, and the timer tasks restore its picture and meaning.
     */
    private TuVung TuVungDapanDung;

    /**
     * The four options of the current question after shuffling. Positions 0 to 3 feed buttons A to
     * D, so each button handler reads its own fixed position.
     */
    private List<TuVung> ListKetQua;
    private Globals globals;

    /**
     * Correct and wrong totals shown in txtTrue and txtFalse. demtuvung counts questions passed
     * and is also the ListNote position of the next question.
     */
    private short SoCauTraLoiDung; private short SoCauTraLoiSai; private short demtuvung;
    /**
     * Positions into globals.ListTuVung read from the saved index file; the questions follow this
     * order.
     */
    private List<Integer> ListNote;
    private int sizeListNote;


    /**
     * isFirstClick stays true until any option is tapped on the current question. isKetQuaDung is
     * set only when that first tap is correct, so a correct tap after a wrong one still scores as
     * wrong.
     */
    private boolean isKetQuaDung; private boolean isFirstClick;

    private InterstitialAd interstitialAd;
    /**
     * DaLoadQuangCao marks an interstitial request that was started and not yet shown.
     * TaiBannerThanhCong marks that banner setup ran without an exception, and it gates every
     * AdView lifecycle call.
     */
    private boolean DaLoadQuangCao; private boolean TaiBannerThanhCong;
    private AdView mAdView;
    private RelativeLayout adLayout;

    // Builds a resource name from a word code: "ta" prefix, characters 16-19 skipped, optional markers inserted
    private String ChuyenCode(String TenFile, boolean isTrue, boolean isUs, boolean isUK){
        String temp;
        // TenFile needs at least 36 characters, otherwise charArray[i] throws
        // ArrayIndexOutOfBoundsException.
        char[] charArray = TenFile.toCharArray();
        temp = "ta";
        for (byte i = 0; i < 36; i++) {
            // Characters 16 to 19 are dropped. A 36-character code with isTrue gives "ta",
            // characters 0 to 15, "5b", then characters 20 to 35: 2 + 16 + 2 + 16 = 36 characters.
            if (!((i > 15) && (i < 20))) {
                temp += charArray[i];

                // Each marker goes right after its character: "5b" after character 15, "6a" after
                // character 0, "4d" after character 9. Every caller here sets exactly one flag:
                // isTrue for picture names, isUs or isUK for sound names.
                if (isTrue && (i == 15))
                    temp += "5b";

                if (isUs && (i == 0))
                    temp += "6a";

                if (isUK && (i == 9))
                    temp += "4d";

            }

        }
        return temp;
    }


    /**
     * Builds question vitri: ListNote[vitri] is the answer's position, and three neighbouring
     * words become wrong options, each with any saved meaning applied. It then shows the answer's
     * picture and shuffles the four options onto the buttons. Any exception inside the try ends
     * setup silently, leaving whatever was already set on screen.
     */
    private void LoadData(int vitri){
        // Both flags are reset so the new question is scored only by its own first tap.
        isKetQuaDung = false;
        isFirstClick = true;

        // vitri is 0-based, so the first question of 20 shows "1/20". With an empty ListNote it
        // shows "1/0", and the get below throws, leaving the options unset.
        textViewSoCauConLai.setText((vitri + 1) + "/" + sizeListNote);
        imageButtonNext.setEnabled(false);
        imageButtonNext.setBackgroundResource(R.drawable.taec73e4150df3fb955b8d43983304dc2620);

        try {
            ListKetQua = new ArrayList<>();
            int vitri_dapandung = ListNote.get(vitri);
            // The answer's meaning is shown at once as the prompt, while its name stays hidden.
            if (globals.ListTuVung.get(vitri_dapandung) != null) {
                TuVungDapanDung = globals.ListTuVung.get(vitri_dapandung);

                if (TuVungDapanDung != null) {
                    ListKetQua.add(TuVungDapanDung);

                    //txtDich
                    if (TuVungDapanDung.Nghia != null) {
                        // A saved file named by Code followed by globals.NgonNgu replaces the
                        // built-in meaning. ReadEditFile returns "" when there is no such file,
                        // and that keeps the original.
                        String TamPH = ReadEditFile(TuVungDapanDung.Code + globals.NgonNgu);
                        if (TamPH.equals("") == false)
                            TuVungDapanDung.Nghia = TamPH;

                        txtDich.setText(TuVungDapanDung.Nghia);
                    }
                }

            }

            // The name stays empty here and again at the end, so textViewTen fills only when an
            // option button plays its pronunciation.
            String TenTuVung;
            TenTuVung = "";
            textViewTen.setText(TenTuVung);
            TuVung TuTamPhuDapAn;
            TuVung TuTamPhuDau;
            // Wrong options are the three words after the answer when all exist, otherwise the
            // three before it. With 100 words, position 96 uses 97, 98 and 99; position 97 fails
            // 97 < 97 and uses 96, 95 and 94.
            if (vitri_dapandung < (globals.ListTuVung.size() - 3)) {
                TuTamPhuDau = globals.ListTuVung.get(vitri_dapandung + 1);
                if (TuTamPhuDau != null) {
                    // Each option's saved meaning file overrides its built-in meaning.
                    String TamPH = ReadEditFile(TuTamPhuDau.Code + globals.NgonNgu);
                    if (TamPH.equals("") == false)
                        TuTamPhuDau.Nghia = TamPH;
                }
                ListKetQua.add(TuTamPhuDau);

                TuTamPhuDapAn = globals.ListTuVung.get(vitri_dapandung + 2);
                if (TuTamPhuDapAn != null) {
                    String TamPH = ReadEditFile(TuTamPhuDapAn.Code + globals.NgonNgu);
                    if (TamPH.equals("") == false)
                        TuTamPhuDapAn.Nghia = TamPH;
                }
                ListKetQua.add(TuTamPhuDapAn);

                TuTamPhuDapAn = globals.ListTuVung.get(vitri_dapandung + 3);
                if (TuTamPhuDapAn != null) {
                    String TamPH = ReadEditFile(TuTamPhuDapAn.Code + globals.NgonNgu);
                    if (TamPH.equals("") == false)
                        TuTamPhuDapAn.Nghia = TamPH;
                }
            } else {
                // If fewer than three words precede the answer, one of these gets throws
                // IndexOutOfBoundsException, and the outer catch stops setup before the buttons
                // are filled.
                TuTamPhuDau = globals.ListTuVung.get(vitri_dapandung - 1);
                if (TuTamPhuDau != null) {
                    String TamPH = ReadEditFile(TuTamPhuDau.Code + globals.NgonNgu);
                    if (TamPH.equals("") == false)
                        TuTamPhuDau.Nghia = TamPH;
                }
                ListKetQua.add(TuTamPhuDau);

                TuTamPhuDapAn = globals.ListTuVung.get(vitri_dapandung - 2);
                if (TuTamPhuDapAn != null) {
                    String TamPH = ReadEditFile(TuTamPhuDapAn.Code + globals.NgonNgu);
                    if (TamPH.equals("") == false)
                        TuTamPhuDapAn.Nghia = TamPH;
                }
                ListKetQua.add(TuTamPhuDapAn);

                TuTamPhuDapAn = globals.ListTuVung.get(vitri_dapandung - 3);
                if (TuTamPhuDapAn != null) {
                    String TamPH = ReadEditFile(TuTamPhuDapAn.Code + globals.NgonNgu);
                    if (TamPH.equals("") == false)
                        TuTamPhuDapAn.Nghia = TamPH;
                }
            }

            // Adds the third wrong option from whichever branch ran, giving four entries before
            // the shuffle.
            ListKetQua.add(TuTamPhuDapAn);

            try {
                if (TuVungDapanDung.Code != null) {
                    // Reflection on R.drawable finds the field named by ChuyenCode with the
                    // picture marker. A missing field throws NoSuchFieldException, and the catch
                    // loads loadhinhbiloi instead.
                    Field idField = R.drawable.class.getField(ChuyenCode(TuVungDapanDung.Code, true, false, false));
                    Picasso.get().load(idField.getInt(null)).into(imageButtonHinhAnh);
                }

            } catch (Exception ex) {
                Picasso.get().load(R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
            }


            // Shuffling puts the answer on a random button. The handlers then recognise it by
            // Code, not by position.
            if (ListKetQua != null)
                Collections.shuffle(ListKetQua);

            // Clears the coloured marks and white text left by the previous question before the
            // new texts go in.
            setMauButton();

            // A button keeps its previous text when its entry's Ten is null.
            if (ListKetQua.get(0).Ten != null)
                buttonDapAnA.setText(ListKetQua.get(0).Ten);

            if (ListKetQua.get(1).Ten != null)
                buttonDapAnB.setText(ListKetQua.get(1).Ten);

            if (ListKetQua.get(2).Ten != null)
                buttonDapAnC.setText(ListKetQua.get(2).Ten);

            if (ListKetQua.get(3).Ten != null)
                buttonDapAnD.setText(ListKetQua.get(3).Ten);


            textViewTen.setText(TenTuVung);
            imageButtonNext.setEnabled(false);
            imageButtonNext.setBackgroundResource(R.drawable.taec73e4150df3fb955b8d43983304dc2620);

        }catch (Exception ex){

        }
    }

    /**
     * Plays the raw resource id on a new MediaPlayer for every call, so quick repeated taps play
     * side by side. MediaPlayer.create returns null when it cannot prepare the resource; the
     * resulting NullPointerException reaches the caller's catch.
     */
    private void PlaySound(int id) {
        MediaPlayer mediaPlayer = MediaPlayer.create(this, id);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // No reference to the player is kept elsewhere, so this listener is where it is
                // reset and released once playback ends.
                mp.reset();
                mp.release();
            }
        });
        mediaPlayer.start();
    }


    /**
     * Returns the whole text of the app-private file TenFile + ".txt", or "" when it cannot be
     * opened or read. LoadData treats "" as no saved meaning.
     */
    private String ReadEditFile(String TenFile){
        String filecontent = "";
        try {
            FileInputStream fileInputStream = openFileInput(TenFile + ".txt");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);

            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            int charRead;

            // read returns -1 at end of stream, which ends the loop; each pass appends the first
            // charRead characters of the block.
            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                // char to string
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                filecontent += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
        } catch (IOException e) {
            return "";
        }
        return filecontent;
    }


    /**
     * Parses the app-private file TenTinh + ".txt" as comma-separated integers and keeps those
     * that are valid positions in globals.ListTuVung, in file order. It returns an empty list,
     * never null, for a null name, a missing file or empty text. For "5,12,x,9999" with 500 words
     * it returns [5, 12], shows one "Error" toast for "x" and drops 9999.
     */
    private List<Integer> ReadTextFile(String TenTinh) {
        List<Integer> TenTinhTemp = new ArrayList<Integer>();
        String filecontent = "";
        if (TenTinh != null) {
            try {
                FileInputStream fileInputStream = openFileInput(TenTinh + ".txt");
                InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);

                char[] inputBuffer = new char[READ_BLOCK_SIZE];
                int charRead;

                while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                    // char to string
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    filecontent += readstring;
                    inputBuffer = new char[READ_BLOCK_SIZE];
                }
                inputStreamReader.close();
            } catch (IOException e) {
                return new ArrayList<Integer>();
            }

        }

        if (filecontent.equals(""))
            return TenTinhTemp;

        // split drops trailing empty strings, so a final comma adds nothing. An empty middle item
        // or a space around a number makes parseInt throw, which shows the toast for that item.
        String[] textSplit = filecontent.split(",");

        if (textSplit.length > 0) {
            for (int i = 0; i < textSplit.length; i++) {
                try {
                    // Duplicates pass this check and stay, so a position listed twice becomes two
                    // questions.
                    int chiSo = Integer.parseInt(textSplit[i]);
                    // Indexes outside ListTuVung are dropped.
                    if (chiSo >= 0 && chiSo < globals.ListTuVung.size())
                        TenTinhTemp.add(chiSo);
                } catch (NumberFormatException nfe) {
                    Toast.makeText(getBaseContext(), "Error", Toast.LENGTH_SHORT).show();
                }

            }
        }

        return TenTinhTemp;
    }


    /**
     * Stores the activity used by the banner methods. onCreate passes this right before
     * displaySmartBannerAdsForOrientationChange.
     */
    private void Utility(Activity activity1) {
        activity = activity1;
    }

    /**
     * Sizes the footer first, then builds a smart-banner AdView centred at its bottom with unit id
     * globals.codeAdsBanner and starts loading an ad. TaiBannerThanhCong becomes true once loadAd
     * has been called, whether or not an ad later arrives, and false on any exception.
     */
    private void displaySmartBannerAdsForOrientationChange() {
        try {
            // Must run first because it assigns adLayout, which the lines below use.
            setLayoutForSmartBanner();
            mAdView = new AdView(activity);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            mAdView.setLayoutParams(params);
            mAdView.setId(R.id.adView);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(globals.codeAdsBanner);

            // Whatever view currently answers to R.id.adView is taken out of the footer before the
            // new banner with that id is added, so only one banner holds that id.
            adLayout.removeView(activity.findViewById(R.id.adView));
            adLayout.addView(mAdView);

            AdRequest adRequest = new AdRequest.Builder().build();

            mAdView.loadAd(adRequest);
            TaiBannerThanhCong = true;
        } catch (Exception ex) {
            TaiBannerThanhCong = false;
        }
    }


    /**
     * Also stores the footer in adLayout for displaySmartBannerAdsForOrientationChange.
     */
    private void setLayoutForSmartBanner() {
        //  size the footer to fit a smart banner for the current screen height

        adLayout = (RelativeLayout) activity.findViewById(R.id.footer);

        // Screens shorter than 400 dp get a 32 dp footer, 400 to 720 dp get 50 dp, and taller
        // screens get 90 dp.
        int[] dpValue = {400, 720}; // height list in dp
        int[] sbHeight = {32, 50, 90};  // smart banner height list in dp
        int index;

        // height limits scaled to pixels
        int scaledLow = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue[0], activity.getResources().getDisplayMetrics());
        // At density 2.0 the two limits become 800 and 1440 px.
        int scaledHigh = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue[1], activity.getResources().getDisplayMetrics());

        // screen height in pixels
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point outPoint = new Point();
        display.getSize(outPoint);
        // A height of 1280 px at density 2.0 lies between 800 and 1440, so index 1 picks 50 dp,
        // which is set as 100 px.
        int screenHeight = outPoint.y;

        // check if screen height is between two scaled height values
        if (screenHeight < scaledLow) {
            index = 0;
        } else if (screenHeight >= scaledLow && screenHeight <= scaledHigh) {
            index = 1;
        } else {
            index = 2;
        }

        // smart banner height that is values from sbHeight array

        adLayout.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sbHeight[index], activity.getResources().getDisplayMetrics());
        // Makes the changed footer height take effect.
        adLayout.requestLayout();

    }



    /**
     * Puts all four option buttons back to the vientrang background with #007aff text. Lint's
     * ResourceType check is suppressed because a layout id is passed to getDrawable.
     */
    @SuppressLint("ResourceType")
    private void setMauButton(){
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
     * Marks option 1 to 4 (buttons A to D) with white text, using vienxanh when isMautrue and
     * viendo otherwise. Any other vitri changes nothing, and the mark stays until setMauButton
     * runs for the next question.
     */
    @SuppressLint("ResourceType")
    private void setVien(byte vitri, boolean isMautrue){
        if(vitri == 1){
            buttonDapAnA.setTextColor(Color.parseColor("#ffffff"));
            if(isMautrue)
                buttonDapAnA.setBackground(getResources().getDrawable(R.layout.vienxanh));
            else
                buttonDapAnA.setBackground(getResources().getDrawable(R.layout.viendo));
        }

        if(vitri == 2){
            buttonDapAnB.setTextColor(Color.parseColor("#ffffff"));
            if(isMautrue)
                buttonDapAnB.setBackground(getResources().getDrawable(R.layout.vienxanh));
            else
                buttonDapAnB.setBackground(getResources().getDrawable(R.layout.viendo));
        }

        if(vitri == 3){
            buttonDapAnC.setTextColor(Color.parseColor("#ffffff"));
            if(isMautrue)
                buttonDapAnC.setBackground(getResources().getDrawable(R.layout.vienxanh));
            else
                buttonDapAnC.setBackground(getResources().getDrawable(R.layout.viendo));
        }

        if(vitri == 4){
            buttonDapAnD.setTextColor(Color.parseColor("#ffffff"));
            if(isMautrue)
                buttonDapAnD.setBackground(getResources().getDrawable(R.layout.vienxanh));
            else
                buttonDapAnD.setBackground(getResources().getDrawable(R.layout.viendo));
        }

    }

    /**
     * Shows the interstitial only when a request was started, the ad object exists and the library
     * reports it loaded. Clearing DaLoadQuangCao means each request is shown at most once; a
     * request still loading is retried on later calls.
     */
    public void HienThiQuangCao() {
        if ((DaLoadQuangCao == true) && (interstitialAd != null) && interstitialAd.isLoaded()) {
            interstitialAd.show();
            DaLoadQuangCao = false;
        }
    }

    /**
     * When globals.MuaQuangCao is false, replaces interstitialAd with a new one for
     * globals.codeAdsFullscreen and starts loading it. DaLoadQuangCao is true only if this setup
     * did not throw; otherwise, and when MuaQuangCao is true, it is false, so HienThiQuangCao
     * shows nothing.
     */
    public void LoadQuangCao() {
        if (globals.MuaQuangCao == false)
            try {
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(globals.codeAdsFullscreen);

                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

                // Start loading the ad in the background.
                interstitialAd.loadAd(adRequestBuilder.build());
                DaLoadQuangCao = true;
            } catch (Exception e) {
                DaLoadQuangCao = false;
            }
        else
            DaLoadQuangCao = false;
    }

    /**
     * Pauses a banner whose setup succeeded, then closes this screen.
     */
    @Override
    public void onBackPressed() {
        if (TaiBannerThanhCong && mAdView != null) {
            mAdView.pause();
        }
        finish();
    }


    /**
     * Order matters: views are found before LoadData(0) because LoadData writes into them. The
     * handlers are attached next, and the banner is set up or removed last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trang_game1_note);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();

        // The application object supplies the word list, language, US/UK flag and ad settings this
        // screen reads.
        this.globals = (Globals) getApplicationContext();

        TaiBannerThanhCong = false;
        try {
            // When globals.CheckMoApp is false, or reading it throws, TrangGioiThieuMoi is started
            // in a fresh task. This method still goes on to build this screen.
            if (globals.CheckMoApp == false) {
                Intent intent = new Intent(this, TrangGioiThieuMoi.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
        catch (Exception ex){
            Intent intent = new Intent(this, TrangGioiThieuMoi.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        ListNote = new ArrayList<Integer>();

        // ReadTextFile always returns a list, so this branch runs and the file is read again to
        // fill ListNote. A missing or empty file gives sizeListNote 0.
        if (ReadTextFile(globals.TenNhomTuVung) != null) {
            ListNote = ReadTextFile(globals.TenNhomTuVung);
            sizeListNote = ListNote.size();
        } else {
            sizeListNote = 0;
        }


        SoCauTraLoiDung = 0; SoCauTraLoiSai = 0;

        Button bntBack = (Button) findViewById(R.id.bntBackHome);
        bntBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });

        buttonDapAnA = (Button) findViewById(R.id.buttonDapAnA);
        // Dropping the transformation method removes any theme text transformation such as all
        // caps, so options show words as stored.
        buttonDapAnA.setTransformationMethod(null);
        buttonDapAnB = (Button) findViewById(R.id.buttonDapAnB);
        buttonDapAnB.setTransformationMethod(null);
        buttonDapAnC = (Button) findViewById(R.id.buttonDapAnC);
        buttonDapAnC.setTransformationMethod(null);
        buttonDapAnD = (Button) findViewById(R.id.buttonDapAnD);
        buttonDapAnD.setTransformationMethod(null);

        textViewTen = (TextView) findViewById(R.id.textViewTen);
        txtTrue = (TextView) findViewById(R.id.txtTrue);
        txtFalse = (TextView) findViewById(R.id.txtFalse);
        txtDich = (TextView) findViewById(R.id.txtDich);
        textViewSoCauConLai = (TextView) findViewById(R.id.textViewSoCauConLai);

        imageButtonNext = (Button) findViewById(R.id.imageButtonNext);
        imageButtonHinhAnh = (ImageButton) findViewById(R.id.imageButtonHinhAnh);
        // Opens ViewDialog with the answer's name and word type, its details and the US/UK flag.
        // It needs both Ten and KieuTuVung to be non-null, and any exception, such as
        // TuVungDapanDung still being null, is ignored.
        imageButtonHinhAnh.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try {
                    if (TuVungDapanDung.Ten != null)
                        if (TuVungDapanDung.KieuTuVung != null) {
                            ViewDialog alert = new ViewDialog();
                            alert.showDialog(TrangGame1Note.this, TuVungDapanDung.Ten + " (" + TuVungDapanDung.KieuTuVung + ")", TuVungDapanDung.ChiTiet,globals._LogIsUsorUk);
                        }
                }catch (Exception ex){

                }
            }
        });

        try {
            // Runs after every view lookup because LoadData writes into those views.
            LoadData(0);
        }catch (Exception ex){

        }

        SoCauTraLoiDung = 0;
        // Each option handler does three steps for its fixed position: play the pronunciation and
        // show phonetics, show the option's meaning, then judge it against TuVungDapanDung.
        buttonDapAnA.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               //Phat am
               try {
                   // _LogIsUsorUk true picks the US recording and PhienAmUS, false picks the UK
                   // recording and PhienAmUK. The sound is found in R.raw by the ChuyenCode name
                   // with the matching marker.
                   if (globals._LogIsUsorUk) {
                       //US
                       if (ListKetQua.get(0).Code != null) {
                           Field idField = R.raw.class.getField(ChuyenCode(ListKetQua.get(0).Code, false, true, false));
                           PlaySound(idField.getInt(null));

                           if (ListKetQua.get(0).PhienAmUS != null)
                               textViewTen.setText("/" + ListKetQua.get(0).PhienAmUS + "/");
                       }

                   } else {
                       //UK
                       if (ListKetQua.get(0).Code != null) {
                           Field idField = R.raw.class.getField(ChuyenCode(ListKetQua.get(0).Code, false, false, true));
                           PlaySound(idField.getInt(null));

                           if (ListKetQua.get(0).PhienAmUK != null)
                               textViewTen.setText("/" + ListKetQua.get(0).PhienAmUK + "/");
                       }
                   }
               } catch (Exception e) {
                   // A missing raw field, a null player or an empty ListKetQua ends up here, and
                   // the meaning and judging steps below still run.
                   Log.e("MyTag", "Failure to get drawable id.", e);
               }

               // Stops before indexing when LoadData filled no options.
               if (ListKetQua.isEmpty())
                   return;

               //txtDich
               if (ListKetQua.get(0).Nghia != null)
                   txtDich.setText(ListKetQua.get(0).Nghia);


               if (ListKetQua.get(0).Code != null) {
                   //Xủ lý Button chuyển câu
                   if (ListKetQua.get(0).Code == TuVungDapanDung.Code) {
                       // Correct: green mark. The point counts only if this was the first tap, and
                       // Next is enabled with its active background.
                       setVien((byte) 1, true);
                       if (isFirstClick)
                           isKetQuaDung = true;

                       isFirstClick = false;

                       imageButtonNext.setEnabled(true);
                       imageButtonNext.setBackgroundResource(R.drawable.ta804238c1a8cec8575b81a0f230276bbfe1);
                   } else {
                       // Wrong: red mark here, the other three buttons locked, and this word's
                       // picture shown for 1500 ms. Next stays disabled, so the question can only
                       // be left by later tapping the correct option.
                       setVien((byte) 1, false);
                       if (isFirstClick) {
                           isFirstClick = false;
                       }
                       buttonDapAnB.setEnabled(false);
                       buttonDapAnC.setEnabled(false);
                       buttonDapAnD.setEnabled(false);

                       try {
                           if (ListKetQua.get(0).Code != null) {
                               Field idField = R.drawable.class.getField(ChuyenCode(ListKetQua.get(0).Code, true, false, false));
                               Picasso.get().load(idField.getInt(null)).into(imageButtonHinhAnh);
                           }

                       } catch (Exception ex) {
                           Picasso.get().load(R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
                       }

                       try {
                           //BẮT ĐẦU ĐẾM THỜI GIAN
                           final Timer timer = new Timer();
                           // The task runs on the Timer's own thread. It cancels the Timer to end
                           // that thread after this single run and posts all view changes through
                           // runOnUiThread.
                           TimerTask task = new TimerTask()
                           {
                               @Override
                               public void run()
                               {
                                   timer.cancel();
                                   runOnUiThread(new Runnable()
                                   {
                                       @Override
                                       public void run()
                                       {
                                           // After 1500 ms the other buttons unlock, the answer's
                                           // meaning and picture return and the phonetics clear.
                                           // The tapped button keeps its red mark.
                                           buttonDapAnB.setEnabled(true);
                                           buttonDapAnC.setEnabled(true);
                                           buttonDapAnD.setEnabled(true);

                                           //txtDich
                                           if (TuVungDapanDung.Nghia != null)
                                               txtDich.setText(TuVungDapanDung.Nghia);

                                           textViewTen.setText("");

                                           try {
                                               if (TuVungDapanDung.Code != null) {
                                                   Field idField = R.drawable.class.getField(ChuyenCode(TuVungDapanDung.Code, true, false, false));
                                                   Picasso.get().load(idField.getInt(null)).into(imageButtonHinhAnh);
                                               }
                                           }catch (Exception ex){
                                               Picasso.get().load(R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
                                           }

                                       }
                                   });
                               }
                           };
                           timer.schedule(task, 1500);
                       }catch (Exception ex){

                       }
                   }
               }
           }

        });



        // Same three steps as button A for ListKetQua position 1, marked as button 2.
        buttonDapAnB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean LoaiAmThanh = globals._LogIsUsorUk;

                try {
                    if (LoaiAmThanh) {
                        //US
                        if (ListKetQua.get(1).Code != null) {
                            Field idField = R.raw.class.getField(ChuyenCode(ListKetQua.get(1).Code, false, true, false));
                            PlaySound(idField.getInt(null));

                            if (ListKetQua.get(1).PhienAmUS != null)
                                textViewTen.setText("/" + ListKetQua.get(1).PhienAmUS + "/");
                        }

                    } else {
                        //UK
                        if (ListKetQua.get(1).Code != null) {
                            Field idField = R.raw.class.getField(ChuyenCode(ListKetQua.get(1).Code, false, false, true));
                            PlaySound(idField.getInt(null));

                            if (ListKetQua.get(1).PhienAmUK != null)
                                textViewTen.setText("/" + ListKetQua.get(1).PhienAmUK + "/");
                        }

                    }

                } catch (Exception e) {
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }

                // Position 1 needs at least two entries; the earlier get(1) failure was already
                // caught and logged.
                if (ListKetQua.size() <= 1)
                    return;

                //txtDich
                if (ListKetQua.get(1).Nghia != null)
                    txtDich.setText(ListKetQua.get(1).Nghia);


                if (ListKetQua.get(1).Code != null) {
                    //Xủ lý Button chuyển câu
                    if (ListKetQua.get(1).Code.equals(TuVungDapanDung.Code)) {
                        setVien((byte) 2, true);
                        if (isFirstClick)
                            isKetQuaDung = true;

                        isFirstClick = false;

                        imageButtonNext.setEnabled(true);
                        imageButtonNext.setBackgroundResource(R.drawable.ta804238c1a8cec8575b81a0f230276bbfe1);
                    } else {
                        setVien((byte) 2, false);
                        if (isFirstClick) {
                            isFirstClick = false;
                        }
                        buttonDapAnA.setEnabled(false);
                        buttonDapAnC.setEnabled(false);
                        buttonDapAnD.setEnabled(false);

                        try {
                            if (ListKetQua.get(1).Code != null) {
                                Field idField = R.drawable.class.getField(ChuyenCode(ListKetQua.get(1).Code, true, false, false));
                                Picasso.get().load(idField.getInt(null)).into(imageButtonHinhAnh);
                            }

                        } catch (Exception ex) {
                            Picasso.get().load(R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
                        }

                        try {
                            //BẮT ĐẦU ĐẾM THỜI GIAN
                            final Timer timer = new Timer();
                            TimerTask task = new TimerTask()
                            {
                                @Override
                                public void run()
                                {
                                    timer.cancel();
                                    runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            // Unlocks the three buttons locked by the wrong tap on
                                            // B.
                                            buttonDapAnA.setEnabled(true);
                                            buttonDapAnC.setEnabled(true);
                                            buttonDapAnD.setEnabled(true);

                                            //txtDich
                                            if (TuVungDapanDung.Nghia != null)
                                                txtDich.setText(TuVungDapanDung.Nghia);

                                            textViewTen.setText("");

                                            try {
                                                if (TuVungDapanDung.Nghia != null)
                                                    txtDich.setText(TuVungDapanDung.Nghia);

                                                if (TuVungDapanDung.Code != null) {
                                                    Field idField = R.drawable.class.getField(ChuyenCode(TuVungDapanDung.Code, true, false, false));
                                                    Picasso.get().load(idField.getInt(null)).into(imageButtonHinhAnh);
                                                }
                                            }catch (Exception ex){
                                                Picasso.get().load(R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
                                            }
                                        }
                                    });
                                }
                            };
                            timer.schedule(task, 1500);
                        }catch (Exception ex){

                        }
                    }
                }
            }

        });


        // Same three steps as button A for ListKetQua position 2, marked as button 3.
        buttonDapAnC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean LoaiAmThanh = globals._LogIsUsorUk;

                try {
                    if (LoaiAmThanh) {
                        //US
                        if (ListKetQua.get(2).Code != null) {
                            Field idField = R.raw.class.getField(ChuyenCode(ListKetQua.get(2).Code, false, true, false));
                            PlaySound(idField.getInt(null));

                            if (ListKetQua.get(2).PhienAmUS != null)
                                textViewTen.setText("/" + ListKetQua.get(2).PhienAmUS + "/");
                        }

                    } else {
                        //UK
                        if (ListKetQua.get(2).Code != null) {
                            Field idField = R.raw.class.getField(ChuyenCode(ListKetQua.get(2).Code, false, false, true));
                            PlaySound(idField.getInt(null));

                            if (ListKetQua.get(2).PhienAmUK != null)
                                textViewTen.setText("/" + ListKetQua.get(2).PhienAmUK + "/");
                        }
                    }

                } catch (Exception e) {
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }

                // Position 2 needs at least three entries.
                if (ListKetQua.size() <= 2)
                    return;

                //txtDich
                if (ListKetQua.get(2).Nghia != null)
                    txtDich.setText(ListKetQua.get(2).Nghia);


                if (ListKetQua.get(2).Code != null) {
                    //Xủ lý Button chuyển câu
                    if (ListKetQua.get(2).Code.equals(TuVungDapanDung.Code)) {
                        setVien((byte) 3, true);
                        if (isFirstClick)
                            isKetQuaDung = true;

                        isFirstClick = false;

                        imageButtonNext.setEnabled(true);
                        imageButtonNext.setBackgroundResource(R.drawable.ta804238c1a8cec8575b81a0f230276bbfe1);
                    } else {
                        setVien((byte) 3, false);
                        if (isFirstClick) {
                            isFirstClick = false;
                        }
                        buttonDapAnA.setEnabled(false);
                        buttonDapAnB.setEnabled(false);
                        buttonDapAnD.setEnabled(false);

                        try {
                            if (ListKetQua.get(2).Code != null) {
                                Field idField = R.drawable.class.getField(ChuyenCode(ListKetQua.get(2).Code, true, false, false));
                                Picasso.get().load(idField.getInt(null)).into(imageButtonHinhAnh);
                            }

                        } catch (Exception ex) {
                            Picasso.get().load(R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
                        }

                        try {
                            //BẮT ĐẦU ĐẾM THỜI GIAN
                            final Timer timer = new Timer();
                            TimerTask task = new TimerTask()
                            {
                                @Override
                                public void run()
                                {
                                    timer.cancel();
                                    runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            // Unlocks the three buttons locked by the wrong tap on
                                            // C.
                                            buttonDapAnA.setEnabled(true);
                                            buttonDapAnB.setEnabled(true);
                                            buttonDapAnD.setEnabled(true);

                                            //txtDich
                                            if (TuVungDapanDung.Nghia != null)
                                                txtDich.setText(TuVungDapanDung.Nghia);

                                            textViewTen.setText("");

                                            try {
                                                if (TuVungDapanDung.Code != null) {
                                                    Field idField = R.drawable.class.getField(ChuyenCode(TuVungDapanDung.Code, true, false, false));
                                                    Picasso.get().load(idField.getInt(null)).into(imageButtonHinhAnh);
                                                }
                                            }catch (Exception ex){
                                                Picasso.get().load(R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
                                            }
                                        }
                                    });
                                }
                            };
                            timer.schedule(task, 1500);
                        }catch (Exception ex){

                        }
                    }


                }

            }

        });



        // Same three steps as button A for ListKetQua position 3, marked as button 4.
        buttonDapAnD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean LoaiAmThanh = globals._LogIsUsorUk;

                try {
                    if (LoaiAmThanh) {
                        //US
                        if (ListKetQua.get(3).Code != null) {
                            Field idField = R.raw.class.getField(ChuyenCode(ListKetQua.get(3).Code, false, true, false));
                            PlaySound(idField.getInt(null));

                            if (ListKetQua.get(3).PhienAmUS != null)
                                textViewTen.setText("/" + ListKetQua.get(3).PhienAmUS + "/");
                        }

                    } else {
                        //UK
                        if (ListKetQua.get(3).Code != null) {
                            Field idField = R.raw.class.getField(ChuyenCode(ListKetQua.get(3).Code, false, false, true));
                            PlaySound(idField.getInt(null));

                            if (ListKetQua.get(3).PhienAmUK != null)
                                textViewTen.setText("/" + ListKetQua.get(3).PhienAmUK + "/");
                        }
                    }

                } catch (Exception e) {
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }

                // Position 3 needs all four entries.
                if (ListKetQua.size() <= 3)
                    return;

                //txtDich
                if (ListKetQua.get(3).Nghia != null)
                    txtDich.setText(ListKetQua.get(3).Nghia);


                if (ListKetQua.get(3).Code != null) {
                    //Xủ lý Button chuyển câu
                    if (ListKetQua.get(3).Code.equals(TuVungDapanDung.Code)) {
                        setVien((byte) 4, true);
                        if (isFirstClick)
                            isKetQuaDung = true;

                        isFirstClick = false;

                        imageButtonNext.setEnabled(true);
                        imageButtonNext.setBackgroundResource(R.drawable.ta804238c1a8cec8575b81a0f230276bbfe1);
                    } else {
                        setVien((byte) 4, false);
                        if (isFirstClick) {
                            isFirstClick = false;
                        }
                        buttonDapAnA.setEnabled(false);
                        buttonDapAnB.setEnabled(false);
                        buttonDapAnC.setEnabled(false);

                        try {
                            if (ListKetQua.get(3).Code != null) {
                                Field idField = R.drawable.class.getField(ChuyenCode(ListKetQua.get(3).Code, true, false, false));
                                Picasso.get().load(idField.getInt(null)).into(imageButtonHinhAnh);
                            }

                        } catch (Exception ex) {
                            Picasso.get().load(R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
                        }

                        try {
                            //BẮT ĐẦU ĐẾM THỜI GIAN
                            final Timer timer = new Timer();
                            TimerTask task = new TimerTask()
                            {
                                @Override
                                public void run()
                                {
                                    timer.cancel();
                                    runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            // Unlocks the three buttons locked by the wrong tap on
                                            // D.
                                            buttonDapAnA.setEnabled(true);
                                            buttonDapAnB.setEnabled(true);
                                            buttonDapAnC.setEnabled(true);

                                            //txtDich
                                            if (TuVungDapanDung.Nghia != null)
                                                txtDich.setText(TuVungDapanDung.Nghia);

                                            textViewTen.setText("");

                                            try {

                                                if (TuVungDapanDung.Code != null) {
                                                    Field idField = R.drawable.class.getField(ChuyenCode(TuVungDapanDung.Code, true, false, false));
                                                    Picasso.get().load(idField.getInt(null)).into(imageButtonHinhAnh);
                                                }
                                            } catch (Exception ex) {
                                                Picasso.get().load(R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
                                            }
                                        }
                                    });
                                }
                            };
                            timer.schedule(task, 1500);
                        } catch (Exception ex) {

                        }
                    }

                }
            }

        });




        // Scores the current question, then loads the next one or, after the last, locks every
        // button and opens ViewDialogBaoCao with the correct count and the total.
        imageButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Đếm từ vựng

                demtuvung++;
                // Each question adds one to exactly one total; it is a right answer only if the
                // first tap was correct.
                if (isKetQuaDung)
                    SoCauTraLoiDung++;
                else
                    SoCauTraLoiSai++;

                txtTrue.setText(SoCauTraLoiDung + "");
                txtFalse.setText(SoCauTraLoiSai + "");

                // With 20 questions, demtuvung reaches 20 after the twentieth, fails 20 < 20 and
                // ends the quiz.
                if (demtuvung < sizeListNote) {
                    LoadData(demtuvung);
                } else {
                    imageButtonNext.setEnabled(false);
                    imageButtonNext.setBackgroundResource(R.drawable.taec73e4150df3fb955b8d43983304dc2620);

                    buttonDapAnA.setEnabled(false);
                    buttonDapAnB.setEnabled(false);
                    buttonDapAnC.setEnabled(false);
                    buttonDapAnD.setEnabled(false);

                    //BÁO CÁO KẾT QUẢ
                    ViewDialogBaoCao Baocao = new ViewDialogBaoCao();
                    Baocao.showDialog(TrangGame1Note.this, SoCauTraLoiDung, sizeListNote);
                }

                // A new interstitial starts loading at counts 2, 12, 22 and so on.
                if ((demtuvung % 10) == 2)
                    LoadQuangCao();

                // Showing is tried at counts whose remainder by 15 is 11 to 14, e.g. 11 to 14 and
                // 26 to 29. At 12 the load above has just replaced the ad, so it shows only if the
                // library already reports that new ad loaded.
                if ((demtuvung % 15) > 10)
                    HienThiQuangCao();
            }
        });


        // With MuaQuangCao set, no banner is built: the R.id.adView view is taken out of the
        // footer, and TaiBannerThanhCong stays false, so the lifecycle methods never touch
        // mAdView.
        if(globals.MuaQuangCao) {
            TaiBannerThanhCong = false;
            try {
                RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.footer);
                adLayout.removeView(findViewById(R.id.adView));
            } catch (Exception ex) {

            }

        }
        else
        {
            try {
                // Utility must come first because the banner methods reach the window through
                // activity.
                Utility(this);
                displaySmartBannerAdsForOrientationChange();
            } catch (Exception ex) {
                TaiBannerThanhCong = false;
            }
        }
    }



    /**
     * Destroys the banner only when its setup succeeded, before the activity's own teardown.
     */
    @Override
    public void onDestroy() {
        if (TaiBannerThanhCong && mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses; onResume resumes it after super.onResume,
        // mirroring the order.
        if (TaiBannerThanhCong && mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (TaiBannerThanhCong && mAdView != null) {
            mAdView.resume();
        }
    }
}
