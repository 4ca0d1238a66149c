/*
 * Runs a picture quiz: each question shows four image buttons, plays the audio of one word, and
 * the user taps pictures until the matching one is found. onCreate takes the shared Globals
 * application object and its list of word indexes, shuffled when asked, then wires the buttons and
 * calls LoadData for the first question. The Next listener scores the question, moves demtuVung on
 * and calls LoadData again until the list runs out, then shows a report dialog. LoadData and the
 * tap handlers turn each word's Code into a resource field name with ChuyenCode and read the
 * drawable or raw id by reflection. Interstitial and banner ads are loaded and follow the activity
 * lifecycle unless Globals.MuaQuangCao is set.
 */
package com.dortarix.english5000wordwithpicture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All quiz state lives in these fields and is shared by LoadData and the click listeners, which
 * all run on the UI thread. LoadData resets the per-question fields, and each tap handler reads
 * and changes them.
 */
public class TrangGame2Moi extends AppCompatActivity {


    /**
     * Application object cast in onCreate. It supplies the word list, the chosen index list, the
     * US/UK, shuffle and intro flags, and the ad unit ids.
     */
    private Globals globals;
    /**
     * Counts questions scored as right by the Next button. This is also the score passed to the
     * report dialog.
     */
    private short SoCauTraLoiDung;
    /**
     * Counts questions where the first tap was not on the right picture, including questions
     * skipped only after several wrong taps.
     */
    private short SoCauTraLoiSai;
    private TextView textViewSoCauConLai;
    /**
     * Number of questions in this round, taken from the index list in onCreate. It is 0 when
     * Globals has no list, and it is cast to short.
     */
    private short sizeListNote;
    /**
     * Zero-based position of the current question in listIndexTuVung. The Next listener increments
     * it before loading, and it is compared with sizeListNote to detect the end.
     */
    private Short demtuVung;
    /**
     * Indexes into globals.ListTuVung, one per question. After onCreate this is the same list
     * object Globals holds, so the shuffle there also reorders the Globals list.
     */
    private List<Integer> listIndexTuVung;
    /**
     * True until the first tap on any choice in the current question. Only that first tap can set
     * isKetQuaDung.
     */
    private boolean isFirstClick;
    /**
     * True only if the first tap of the current question hit the right picture. The Next listener
     * reads it to pick which counter to raise.
     */
    private boolean isKetQuaDung;

    // kiểm tra button đã được bấm lần đầu chưa
    private boolean bntAToggled;
    /**
     * Same meaning as bntAToggled, but for button B.
     */
    private boolean bntBToggled;
    /**
     * Same meaning as bntAToggled, but for button C.
     */
    private boolean bntCToggled;
    /**
     * Same meaning as bntAToggled, but for button D.
     */
    private boolean bntDToggled;
    //end


    private List<TuVung> ListKetQua;   // Danh sach du lieu select
    /**
     * Word whose sound is played and whose picture is the right answer. A choice counts as right
     * when its Code is the same reference as this word's Code.
     */
    private TuVung TuVungDapanDung;
    private TextView txtTrue, txtFalse;
    private Button bntA, bntB, bntC, bntD;
    private Button imagebuttonNext;

    /**
     * Builds one question from listIndexTuVung[position]. It collects the right word and three
     * neighbours into ListKetQua, shuffles them, gives each button its picture, and plays the
     * right word's sound. Each step has its own try block, so a failing step does not stop the
     * later ones. With sizeListNote 0 and position 0, the counter shows "1/0", ListKetQua stays
     * null, every button falls back to the error picture, and the sound lookup fails and is
     * logged.
     */
    private void LoadData(int position) {
        try {
            // The counter is one-based. Position 4 of 20 shows "5/20".
            textViewSoCauConLai.setText((position + 1) + "/" + sizeListNote);
            // Guards the index lookup. When the guard fails, ListKetQua and TuVungDapanDung keep
            // the values from the previous question.
            if (position < sizeListNote) {
                // Next stays disabled until a tap lands on the right picture. The tap handlers
                // enable it again.
                imagebuttonNext.setEnabled(false);
                imagebuttonNext.setBackgroundResource(R.drawable.taec73e4150df3fb955b8d43983304dc2620);
                // Every button starts the question showing its picture. A true flag means the next
                // tap will reveal the word.
                bntAToggled = true;
                bntBToggled = true;
                bntCToggled = true;
                bntDToggled = true;
                isKetQuaDung = false;
                isFirstClick = true;
                int vt;
                ListKetQua = new ArrayList<>();
                vt = listIndexTuVung.get(position);

                if (globals.ListTuVung.get(vt) != null) {
                    TuVungDapanDung = globals.ListTuVung.get(vt);
                    ListKetQua.add(TuVungDapanDung);
                }
                try {
                    // The three other choices are the words next to the right one: the three after
                    // it when vt < sizeListNote - 3 or vt < 3, otherwise the three before it. With
                    // sizeListNote 20 and vt 5, the choices are 5, 6, 7 and 8. With vt 18, they
                    // are 18, 17, 16 and 15.
                    if (vt < sizeListNote - 3 || vt < 3) {
                        ListKetQua.add(globals.ListTuVung.get(vt + 1));
                        ListKetQua.add(globals.ListTuVung.get(vt + 2));
                        ListKetQua.add(globals.ListTuVung.get(vt + 3));
                    } else {
                        ListKetQua.add(globals.ListTuVung.get(vt - 1));
                        ListKetQua.add(globals.ListTuVung.get(vt - 2));
                        ListKetQua.add(globals.ListTuVung.get(vt - 3));
                    }
                } catch (Exception ignored) {
                    // Fills the choices with copies of the right word when a neighbour lookup
                    // throws. Neighbours added before the exception stay in the list, and the
                    // buttons only read indexes 0 to 3.
                    ListKetQua.add(TuVungDapanDung);
                    ListKetQua.add(TuVungDapanDung);
                    ListKetQua.add(TuVungDapanDung);
                }
            }
        } catch (Exception ignored) {
            Toast.makeText(this.getBaseContext(), "Lỗi 1", Toast.LENGTH_SHORT).show();
        }

        try {
            // Shuffling makes the right word land on a random button, because otherwise it would
            // always be at index 0.
            if (ListKetQua != null) Collections.shuffle(ListKetQua);
        } catch (Exception ignored) {
            Toast.makeText(this.getBaseContext(), "Lỗi 2", Toast.LENGTH_SHORT).show();
        }


        //button A
        try {
            // Each button gets the drawable named by ChuyenCode with the drawable flag. A missing
            // field, a short Code, or a missing choice throws, and the catch shows loadhinhbiloi
            // instead.
            if (ListKetQua.get(0).Code != null) {
                Field field = R.drawable.class.getField(ChuyenCode(ListKetQua.get(0).Code, true, false, false));
                bntA.setBackgroundResource(field.getInt(null));
                bntA.setText("");
            }
        } catch (Exception ignored) {
            bntA.setBackgroundResource(R.drawable.loadhinhbiloi);
            bntA.setText("");
        }

// Button B
        try {
            if (ListKetQua.get(1).Code != null) {
                Field field = R.drawable.class.getField(ChuyenCode(ListKetQua.get(1).Code, true, false, false));
                bntB.setBackgroundResource(field.getInt(null));
                bntB.setText("");
            }
        } catch (Exception ignored) {
            bntB.setText("");
            bntB.setBackgroundResource(R.drawable.loadhinhbiloi);
        }

        // Button C
        try {
            if (ListKetQua.get(2).Code != null) {
                Field field = R.drawable.class.getField(ChuyenCode(ListKetQua.get(2).Code, true, false, false));
                bntC.setBackgroundResource(field.getInt(null));
                bntC.setText("");
            }
        } catch (Exception ignored) {
            bntC.setText("");
            bntC.setBackgroundResource(R.drawable.loadhinhbiloi);
        }

        // Button D
        try {
            if (ListKetQua.get(3).Code != null) {
                bntD.setText("");
                Field field = R.drawable.class.getField(ChuyenCode(ListKetQua.get(3).Code, true, false, false));
                bntD.setBackgroundResource(field.getInt(null));
            }
        } catch (Exception ignored) {
            bntD.setText("");
            bntD.setBackgroundResource(R.drawable.loadhinhbiloi);
        }


        // Picks the audio variant. True selects the "6a" name form and false selects the "4d" form
        // of ChuyenCode.
        boolean b = globals._LogIsUsorUk;
// Nghe âm thanh cho đáp án đúng;
        try {
            if (b) {
                if (TuVungDapanDung.Code != null) {
                    Field field = R.raw.class.getField(ChuyenCode(TuVungDapanDung.Code, false, true, false));
                    PlaySound(field.getInt(null));
                }
            } else {
                if (TuVungDapanDung.Code != null) {
                    Field field = R.raw.class.getField(ChuyenCode(TuVungDapanDung.Code, false, false, true));
                    PlaySound(field.getInt(null));
                }
            }
        } catch (Exception e) {
            Log.e("MyTag", "Failure to get drawable id.", e);
        }
    }

    /**
     * Builds a resource field name from a word Code. It starts with "ta", copies characters 0 to
     * 15 and 20 to 35, skips 16 to 19, and inserts a two-character marker. For a drawable, "5b"
     * goes after character 15. For US audio, "6a" goes after character 0. For UK audio, "4d" goes
     * after character 9. A 36-character code gives 2 + 32 + 2 = 36 characters. A code shorter than
     * 36 characters throws ArrayIndexOutOfBoundsException, and every caller catches it.
     */
    private String ChuyenCode(String aics, boolean isdrawble, boolean IsUsr, boolean IsUskUK) {
        String res = "ta";
        char[] KyTu = aics.toCharArray();
        byte i = 0;
        // A byte counter is enough because the loop stops at 36.
        while (i < 36) {
            // Characters 16 to 19 are never copied.
            if (i <= 15 || i >= 20) {
                res = res + KyTu[i];

                // The markers are added right after the character at that position is appended, so
                // they sit between it and the next copied character.
                if (isdrawble && i == 15) {
                    res = res + "5b";
                }
                if (IsUsr && i == 0) {
                    res += "6a";
                }
                if (IsUskUK && i == 9) {
                    res += "4d";

                }
            }
            i++;
        }
        return res;
    }

    /**
     * Plays one raw resource with a new MediaPlayer. MediaPlayer.create returns null when it
     * cannot create the player, so start then throws, and the caller's catch handles it. The
     * completion listener frees the native player once playback ends, so repeated taps do not keep
     * finished players alive.
     */
    private void PlaySound(int id) {
        MediaPlayer mediaPlayer = MediaPlayer.create(this, id);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }
        });
        mediaPlayer.start();
    }

    // Quảng cáo
    private InterstitialAd interstitialAd;
    /**
     * Set when an interstitial request has been started and not yet shown. HienThiQuangCao clears
     * it after showing, so each load leads to at most one show.
     */
    private boolean DaLoadQuangCao;

    /**
     * True only when the banner was built and its request sent. The lifecycle methods and the back
     * handlers check it before pausing, resuming or destroying mAdView.
     */
    private boolean TaiBannerThanhCong;
    private RelativeLayout adLayout;
    /**
     * Activity used for the banner's views and metrics. Utility sets it, and it must be set before
     * displaySmartBannerAdsForOrientationChange runs.
     */
    private Activity activity;
    private AdView mAdView;

    private void Utility(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sizes the footer, then replaces any view with id adView in it by a new smart banner pinned
     * to the bottom centre, and requests an ad. Any exception leaves TaiBannerThanhCong false, so
     * the lifecycle methods ignore mAdView.
     */
    private void displaySmartBannerAdsForOrientationChange() {
        try {
            setLayoutForSmartBanner();
            mAdView = new AdView(activity);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mAdView.setLayoutParams(params);
            // The new banner reuses the layout's adView id, so a later call can find and remove it
            // the same way.
            mAdView.setId(R.id.adView);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(globals.codeAdsBanner);
            // Removes the banner placed by the layout, or one added by an earlier call, so the
            // footer holds only one banner.
            adLayout.removeView(activity.findViewById(R.id.adView));
            adLayout.addView(mAdView);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            TaiBannerThanhCong = true;
        } catch (Exception ignored) {
            TaiBannerThanhCong = false;
        }
    }

    /**
     * Sets the footer height to a banner height chosen from the screen height in pixels. The
     * screen height is compared against 400 dp and 720 dp converted to pixels.
     */
    private void setLayoutForSmartBanner() {
        adLayout = (RelativeLayout) activity.findViewById(R.id.footer);

        int minBannerHeightPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                400, activity.getResources()
                        .getDisplayMetrics());

        int maxBannerHeightPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                720, activity.getResources()
                        .getDisplayMetrics());

        Display display = activity.getWindowManager()
                .getDefaultDisplay();
        Point outPoint = new Point();
        display.getSize(outPoint);
        int screenHeight = outPoint.y;

        int smartBannerHeightDp;
        // For example, at density 3 the limits are 1200 and 2160 px. A 1920 px tall screen then
        // gets 50 dp, which is 150 px. A 1000 px screen gets 32 dp, and a 2400 px screen gets 90
        // dp.
        if (screenHeight < minBannerHeightPx) {
            smartBannerHeightDp = 32;
        } else if (screenHeight >= minBannerHeightPx && screenHeight <= maxBannerHeightPx) {
            smartBannerHeightDp = 50;
        } else {
            smartBannerHeightDp = 90;
        }


        int bannerHeightPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                smartBannerHeightDp, activity.getResources()
                        .getDisplayMetrics());

        // Changing height on the existing params object only takes effect after requestLayout.
        ViewGroup.LayoutParams params = adLayout.getLayoutParams();
        params.height = bannerHeightPx;
        adLayout.requestLayout();
    }

    /**
     * Shows the interstitial only if a load was started and the ad has finished loading. Otherwise
     * the flag is kept so a later call can still show it.
     */
    public void HienThiQuangCao() {
        if (DaLoadQuangCao) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
                DaLoadQuangCao = false;
            }
        }

    }

    /**
     * Starts an interstitial request unless ads were bought. On success it sets DaLoadQuangCao and
     * returns early. If ads were bought, or creating the request throws, the flag ends up false.
     */
    public void LoadQuangCao() {

        if (!globals.MuaQuangCao) {
            try {
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(globals.codeAdsFullscreen);
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                interstitialAd.loadAd(adRequestBuilder.build());
                DaLoadQuangCao = true;
                return;
            } catch (Exception ignored) {
            }
        }
        DaLoadQuangCao = false;

    }

    /**
     * Pauses the banner and closes this screen with finish() instead of the default back handling.
     * The back-home button does the same.
     */
    @Override
    public void onBackPressed() {
        if (TaiBannerThanhCong && mAdView != null) {
            mAdView.pause();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trang_game2_moi);

        // The application object must be Globals, or this cast throws and onCreate fails.
        globals = (Globals) getApplicationContext();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        SoCauTraLoiDung = 0;
        SoCauTraLoiSai = 0;
        // Counters start at zero, so the first question is index 0 and the Next listener moves to
        // 1.
        demtuVung = 0;
        TaiBannerThanhCong = false;
        listIndexTuVung = new ArrayList<>();
        if (globals.listIndexTuVung != null) {
            // Shares the Globals list instead of copying it.
            listIndexTuVung = globals.listIndexTuVung;
            sizeListNote = (short) listIndexTuVung.size();
        } else {
            sizeListNote = 0;
        }
        // Shuffles the question order in place. The shuffle also changes the order seen through
        // globals.listIndexTuVung.
        if (globals._LogIsXaoTron) {
            Collections.shuffle(listIndexTuVung);
        }

        // hiện giới thiệu cho lần đầu vào
        try {
            // When CheckMoApp is false, or reading Globals throws, the intro screen starts. The
            // NEW_TASK and CLEAR_TASK flags clear the current task, so this quiz screen is removed
            // with it.
            if (!globals.CheckMoApp) {
                Intent intent = new Intent(TrangGame2Moi.this, TrangGioiThieuMoi.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        } catch (Exception ignored) {
            Intent intent = new Intent(TrangGame2Moi.this, TrangGioiThieuMoi.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // end

        ImageButton imageButtonDapAnDung = (ImageButton) findViewById(R.id.imageButtonDapAnDung);

        bntA = (Button) findViewById(R.id.bntA);
        // Removing the transformation method keeps the word and phonetic text exactly as set, with
        // no automatic capitals.
        bntA.setTransformationMethod(null);
        bntB = (Button) findViewById(R.id.bntB);
        bntB.setTransformationMethod(null);
        bntC = (Button) findViewById(R.id.bntC);
        bntC.setTransformationMethod(null);
        bntD = (Button) findViewById(R.id.bntD);
        bntD.setTransformationMethod(null);

        textViewSoCauConLai = (TextView) findViewById(R.id.textViewSoCauConLai);

        txtTrue = (TextView) findViewById(R.id.txtTrue);
        txtFalse = (TextView) findViewById(R.id.txtFalse);
        imagebuttonNext = (Button) findViewById(R.id.imageButtonNext);

        try {
            // Only the first question is loaded here. Later questions are loaded by the Next
            // listener.
            LoadData(0);
        } catch (Exception ignored) {
            Toast.makeText(TrangGame2Moi.this.getBaseContext(), "Lỗi không load được data", Toast.LENGTH_SHORT).show();
        }

        // next button
        imagebuttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The counter moves first, then the finished question is scored. With
                    // sizeListNote 10, the tenth press makes demtuVung 10, which is not below 10,
                    // so the report dialog opens instead of a new question.
                    demtuVung++;
                    // isKetQuaDung is set by a tap handler only on the first tap, so finding the
                    // right picture after a wrong tap still counts as wrong.
                    if (isKetQuaDung) {
                        SoCauTraLoiDung++;
                    } else {
                        SoCauTraLoiSai++;
                    }
                    txtTrue.setText("" + SoCauTraLoiDung);
                    txtFalse.setText("" + SoCauTraLoiSai);

                    if (demtuVung < sizeListNote) {
                        LoadData(demtuVung);
                    } else {
                        // At the end of the round the Next button and all four choices are
                        // disabled, so the counters can no longer change.
                        imagebuttonNext.setEnabled(false);
                        imagebuttonNext.setBackgroundResource(R.drawable.taec73e4150df3fb955b8d43983304dc2620);
                        bntA.setEnabled(false);
                        bntB.setEnabled(false);
                        bntC.setEnabled(false);
                        bntD.setEnabled(false);

                        try {
                            ViewDialogBaoCao dlg = new ViewDialogBaoCao();
                            dlg.showDialog(TrangGame2Moi.this, SoCauTraLoiDung, sizeListNote);

                        } catch (Exception ignored) {
                            Toast.makeText(TrangGame2Moi.this.getBaseContext(), "Error", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ignored) {
                    Toast.makeText(TrangGame2Moi.this.getBaseContext(), "Error", Toast.LENGTH_SHORT).show();
                }
                // These checks run after every press, even after the round ends. A load starts
                // when demtuVung is 2, 17, 32, and so on, and show attempts follow at 11 to 14, 26
                // to 29, and so on. Because the flag is cleared after one show, each load gives at
                // most one ad.
                if (demtuVung % 15 == 2) LoadQuangCao();
                if (demtuVung % 15 > 10) HienThiQuangCao();

            }
        });
        // Button Đáp án đúng
        imageButtonDapAnDung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Field field;
                    if (globals._LogIsUsorUk) {
                        if (TuVungDapanDung.Code == null) return;
                        field = R.raw.class.getField(ChuyenCode(TuVungDapanDung.Code, false, true, false));
                        int raw = field.getInt(null);
                        PlaySound(raw);
                    } else {
                        if (TuVungDapanDung.Code == null) return;
                        field = R.raw.class.getField(ChuyenCode(TuVungDapanDung.Code, false, false, true));
                        int raw = field.getInt(null);
                        PlaySound(raw);
                    }
                } catch (Exception ignored) {
                    Toast.makeText(TrangGame2Moi.this.getBaseContext(), "Lỗi khi bấm nghe âm thanh", Toast.LENGTH_SHORT).show();
                }
            }
        });


        //bnt a
        bntA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays empty when the word has no phonetic for the chosen accent, so the label is
                // then the name followed by a blank line.
                String phienAmTu = "";
                // play sound
                try {

                    if (globals._LogIsUsorUk) {
                        if (ListKetQua.get(0).Code != null) {

                            Field field = R.raw.class.getField(ChuyenCode(ListKetQua.get(0).Code, false, true, false));
                            int raw = field.getInt(null);
                            PlaySound(raw);
                            if (ListKetQua.get(0).PhienAmUS != null) {
                                phienAmTu = "/" + ListKetQua.get(0).PhienAmUS + "/";
                            }
                        }
                    } else {
                        if (ListKetQua.get(0).Code != null) {
                            Field field = R.raw.class.getField(ChuyenCode(ListKetQua.get(0).Code, false, false, true));
                            int raw = field.getInt(null);
                            PlaySound(raw);
                            if (ListKetQua.get(0).PhienAmUK != null) {
                                phienAmTu = "/" + ListKetQua.get(0).PhienAmUK + "/";
                            }
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(TrangGame2Moi.this.getBaseContext(), "Lỗi khi bấm button A", Toast.LENGTH_SHORT).show();
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }
// end

                try {
                    // The text is set even when the sound lookup above failed. It only stays
                    // visible while the coloured background is shown, because restoring the
                    // picture clears it.
                    if (ListKetQua.get(0).Ten != null)
                        bntA.setText(ListKetQua.get(0).Ten + "\n" + phienAmTu);
                    if (ListKetQua.get(0).Code != null) {
                        // The right choice enables Next whether the tap shows or hides the
                        // highlight. Once found, Next stays enabled for the rest of the question.
                        if (ListKetQua.get(0).Code == TuVungDapanDung.Code) {
                            imagebuttonNext.setEnabled(true);
                            imagebuttonNext.setBackgroundResource(R.drawable.ta804238c1a8cec8575b81a0f230276bbfe1);
                            if (bntAToggled) {
                                bntA.setBackgroundResource(R.drawable.iconanhmauxanh);
                                bntAToggled = false;
                            } else {
                                bntAToggled = true;
                                try {
                                    if (ListKetQua.get(0).Code != null) {
                                        Field field = R.drawable.class.getField(ChuyenCode(ListKetQua.get(0).Code, true, false, false));
                                        bntA.setBackgroundResource(field.getInt(null));
                                        bntA.setText("");
                                    }
                                } catch (Exception ignored) {
                                    bntA.setBackgroundResource(R.drawable.loadhinhbiloi);
                                    bntA.setText("");
                                }
                                ;
                            }
                            // Only the first tap of a question can mark it right. After that,
                            // isFirstClick is false and later taps do not change the score.
                            if (isFirstClick) {
                                isKetQuaDung = true;
                                isFirstClick = false;
                            }
                        } else {
                            // A wrong first tap uses up the first click and leaves isKetQuaDung
                            // false.
                            if (isFirstClick) {
                                isFirstClick = false;
                            }
                            if (bntAToggled) {
                                bntA.setBackgroundResource(R.drawable.iconmaudo);
                                bntAToggled = false;
                            } else {
                                bntAToggled = true;
                                try {
                                    if (ListKetQua.get(0).Code != null) {
                                        Field field = R.drawable.class.getField(ChuyenCode(ListKetQua.get(0).Code, true, false, false));
                                        bntA.setBackgroundResource(field.getInt(null));
                                        bntA.setText("");
                                    }
                                } catch (Exception ignored) {
                                    bntA.setBackgroundResource(R.drawable.loadhinhbiloi);
                                    bntA.setText("");
                                }
                                ;
                            }
                        }
                    }
                } catch (Exception ignored) {
                    Toast.makeText(TrangGame2Moi.this.getBaseContext(), "Lỗi khi bấm button A", Toast.LENGTH_SHORT).show();
                }
            }
        });
//end

//bnt b
        bntB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phienAmTu = "";
                try {

                    if (globals._LogIsUsorUk) {
                        if (ListKetQua.get(1).Code != null) {
                            Field field = R.raw.class.getField(ChuyenCode(ListKetQua.get(1).Code, false, true, false));
                            int raw = field.getInt(null);
                            PlaySound(raw);
                            if (ListKetQua.get(1).PhienAmUS != null) {
                                phienAmTu = "/" + ListKetQua.get(1).PhienAmUS + "/";
                            }
                        }
                    } else {
                        if (ListKetQua.get(1).Code != null) {
                            Field field = R.raw.class.getField(ChuyenCode(ListKetQua.get(1).Code, false, false, true));
                            int raw = field.getInt(null);
                            PlaySound(raw);
                            if (ListKetQua.get(1).PhienAmUK != null) {
                                phienAmTu = "/" + ListKetQua.get(1).PhienAmUK + "/";
                            }
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(TrangGame2Moi.this.getBaseContext(), "Lỗi khi bấm button B", Toast.LENGTH_SHORT).show();
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }
// end

                try {
                    if (ListKetQua.get(1).Ten != null) {
                        bntB.setText(ListKetQua.get(1).Ten + "\n" + phienAmTu);
                    }
                    if (ListKetQua.get(1).Code != null) {
                        // Here Next is enabled after the highlight toggle instead of before it.
                        // The result is the same.
                        if (ListKetQua.get(1).Code == TuVungDapanDung.Code) {

                            if (bntBToggled) {
                                bntBToggled = false;
                                bntB.setBackgroundResource(R.drawable.iconanhmauxanh);
                            } else {
                                bntBToggled = true;
                                try {
                                    if (ListKetQua.get(1).Code != null) {
                                        Field field = R.drawable.class.getField(ChuyenCode(ListKetQua.get(1).Code, true, false, false));
                                        bntB.setBackgroundResource(field.getInt(null));
                                        bntB.setText("");
                                    }
                                } catch (Exception ignored) {
                                    bntB.setBackgroundResource(R.drawable.loadhinhbiloi);
                                    bntB.setText("");
                                }
                                ;
                            }
                            imagebuttonNext.setEnabled(true);
                            imagebuttonNext.setBackgroundResource(R.drawable.ta804238c1a8cec8575b81a0f230276bbfe1);
                            if (isFirstClick) {
                                isKetQuaDung = true;
                                isFirstClick = false;
                            }
                        } else {
                            if (isFirstClick) {
                                isFirstClick = false;
                            }
                            if (bntBToggled) {
                                bntBToggled = false;
                                bntB.setBackgroundResource(R.drawable.iconmaudo);
                            } else {
                                bntBToggled = true;
                                try {
                                    if (ListKetQua.get(1).Code != null) {

                                        Field field = R.drawable.class.getField(ChuyenCode(ListKetQua.get(1).Code, true, false, false));
                                        bntB.setBackgroundResource(field.getInt(null));
                                        bntB.setText("");
                                    }
                                } catch (Exception ignored) {
                                    bntB.setBackgroundResource(R.drawable.loadhinhbiloi);
                                    bntB.setText("");
                                }
                                ;
                            }
                        }
                    }

                } catch (Exception ignored) {
                    Toast.makeText(TrangGame2Moi.this.getBaseContext(), "Lỗi khi bấm button A", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //end

// bnt c

        bntC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phienAmTu = "";
                try {
                    if (globals._LogIsUsorUk) {
                        if (ListKetQua.get(2).Code != null) {
                            Field field = R.raw.class.getField(ChuyenCode(ListKetQua.get(2).Code, false, true, false));
                            int raw = field.getInt(null);
                            PlaySound(raw);
                            if (ListKetQua.get(2).PhienAmUS != null) {
                                phienAmTu = "/" + ListKetQua.get(2).PhienAmUS + "/";
                            }
                        }
                    } else {
                        if (ListKetQua.get(2).Code != null) {
                            Field field = R.raw.class.getField(ChuyenCode(ListKetQua.get(2).Code, false, false, true));
                            int raw = field.getInt(null);
                            PlaySound(raw);
                            if (ListKetQua.get(2).PhienAmUK != null) {
                                phienAmTu = "/" + ListKetQua.get(2).PhienAmUK + "/";
                            }
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(TrangGame2Moi.this.getBaseContext(), "Lỗi khi bấm button C", Toast.LENGTH_SHORT).show();
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }
// end

                try {
                    if (ListKetQua.get(2).Ten != null) {
                        bntC.setText(ListKetQua.get(2).Ten + "\n" + phienAmTu);
                    }
                    if (ListKetQua.get(2).Code != null) {
                        if (ListKetQua.get(2).Code == TuVungDapanDung.Code) {
                            if (bntCToggled) {
                                bntCToggled = false;
                                bntC.setBackgroundResource(R.drawable.iconanhmauxanh);
                            } else {
                                bntCToggled = true;
                                try {
                                    if (ListKetQua.get(2).Code != null) {
                                        Field field = R.drawable.class.getField(ChuyenCode(ListKetQua.get(2).Code, true, false, false));
                                        bntC.setBackgroundResource(field.getInt(null));
                                        bntC.setText("");
                                    }
                                } catch (Exception ignored) {
                                    bntC.setBackgroundResource(R.drawable.loadhinhbiloi);
                                    bntC.setText("");
                                }
                                ;
                            }

                            imagebuttonNext.setEnabled(true);
                            imagebuttonNext.setBackgroundResource(R.drawable.ta804238c1a8cec8575b81a0f230276bbfe1);
                            if (isFirstClick) {
                                isKetQuaDung = true;
                                isFirstClick = false;
                            }
                        } else {
                            if (isFirstClick) {
                                isFirstClick = false;
                            }
                            if (bntCToggled) {
                                bntCToggled = false;
                                bntC.setBackgroundResource(R.drawable.iconmaudo);
                            } else {
                                bntCToggled = true;
                                try {
                                    if (ListKetQua.get(2).Code != null) {
                                        Field field = R.drawable.class.getField(ChuyenCode(ListKetQua.get(2).Code, true, false, false));
                                        bntC.setBackgroundResource(field.getInt(null));
                                        bntC.setText("");
                                    }
                                } catch (Exception ignored) {
                                    bntC.setBackgroundResource(R.drawable.loadhinhbiloi);
                                    bntC.setText("");
                                }
                                ;
                            }
                        }
                    }

                } catch (Exception ignored) {
                }
            }
        });
//end

// bnt d
        bntD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phienAmTu = "";
                try {
                    if (globals._LogIsUsorUk) {
                        if (ListKetQua.get(3).Code != null) {
                            Field field = R.raw.class.getField(ChuyenCode(ListKetQua.get(3).Code, false, true, false));
                            int raw = field.getInt(null);
                            PlaySound(raw);
                            if (ListKetQua.get(3).PhienAmUS != null) {
                                phienAmTu = "/" + ListKetQua.get(3).PhienAmUS + "/";
                            }
                        }
                    } else {
                        if (ListKetQua.get(3).Code != null) {
                            Field field = R.raw.class.getField(ChuyenCode(ListKetQua.get(3).Code, false, false, true));

                            int raw = field.getInt(null);
                            PlaySound(raw);
                            if (ListKetQua.get(3).PhienAmUK != null) {
                                phienAmTu = "/" + ListKetQua.get(3).PhienAmUK + "/";
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }
// end

                try {
                    if (ListKetQua.get(3).Ten != null) {
                        bntD.setText(ListKetQua.get(3).Ten + "\n" + phienAmTu);
                    }

                    if (ListKetQua.get(3).Code != null) {
                        if (ListKetQua.get(3).Code == TuVungDapanDung.Code) {
                            if (bntDToggled) {
                                bntDToggled = false;
                                bntD.setBackgroundResource(R.drawable.iconanhmauxanh);
                            } else {
                                bntDToggled = true;
                                try {
                                    if (ListKetQua.get(3).Code != null) {
                                        Field field = R.drawable.class.getField(ChuyenCode(ListKetQua.get(3).Code, true, false, false));
                                        bntD.setBackgroundResource(field.getInt(null));
                                        bntD.setText("");
                                    }
                                } catch (Exception ignored) {
                                    bntD.setBackgroundResource(R.drawable.loadhinhbiloi);
                                    bntD.setText("");
                                }
                                ;
                            }

                            imagebuttonNext.setEnabled(true);
                            imagebuttonNext.setBackgroundResource(R.drawable.ta804238c1a8cec8575b81a0f230276bbfe1);
                            if (isFirstClick) {
                                isKetQuaDung = true;
                                isFirstClick = false;
                            }
                        } else {
                            if (isFirstClick) {
                                isFirstClick = false;
                            }
                            if (bntDToggled) {
                                bntDToggled = false;
                                bntD.setBackgroundResource(R.drawable.iconmaudo);
                            } else {
                                bntDToggled = true;
                                try {

                                    if (ListKetQua.get(3).Code != null) {
                                        Field field = R.drawable.class.getField(ChuyenCode(ListKetQua.get(3).Code, true, false, false));
                                        bntD.setBackgroundResource(field.getInt(null));
                                        bntD.setText("");
                                    }
                                } catch (Exception ignored) {
                                    bntD.setBackgroundResource(R.drawable.loadhinhbiloi);
                                    bntD.setText("");
                                }
                                ;
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });
//end

        ImageButton bntChiTiet = (ImageButton) findViewById(R.id.bntChiTiet);
        // Opens the detail dialog for the right word, titled "Ten (KieuTuVung)", together with
        // ChiTiet and the accent flag. Nothing opens if either title part is null.
        bntChiTiet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (TuVungDapanDung.Ten != null && TuVungDapanDung.KieuTuVung != null) {

                        ViewDialog dlg = new ViewDialog();
                        String tenTV = TuVungDapanDung.Ten + " (" + TuVungDapanDung.KieuTuVung + ")";
                        dlg.showDialog(TrangGame2Moi.this, tenTV, TuVungDapanDung.ChiTiet, globals._LogIsUsorUk);
                    }
                } catch (Exception ignored) {
                    Toast.makeText(TrangGame2Moi.this.getBaseContext(), "Lỗi khi bấm try catch", Toast.LENGTH_SHORT).show();
                }
            }
        });

//end

        // back to home
        Button bntBackHome = (Button) findViewById(R.id.bntBackHome);
        // Leaving from the back-home button pauses the banner first, the same as onBackPressed.
        bntBackHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (TaiBannerThanhCong && mAdView != null) {
                    mAdView.pause();
                }
                finish();
            }
        });
//end

        if (globals.MuaQuangCao) {
            TaiBannerThanhCong = false;
            try {
                RelativeLayout layout = (RelativeLayout) findViewById(R.id.footer);
                layout.removeView(findViewById(R.id.adView));
            } catch (Exception ignored) {
            }
        } else {
            try {
                // Utility must run first, because the banner methods read the activity field.
                Utility(TrangGame2Moi.this);
                displaySmartBannerAdsForOrientationChange();
            } catch (Exception ignored) {
                TaiBannerThanhCong = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed only if it was built successfully, which is what
        // TaiBannerThanhCong records.
        if (TaiBannerThanhCong && mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing the banner before super.onPause stops its refresh while the screen is hidden.
        if (TaiBannerThanhCong && mAdView != null) {
            mAdView.pause();
        }
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the banner after super.onResume, which mirrors the pause above.
        if (TaiBannerThanhCong && mAdView != null) {
            mAdView.resume();
        }
    }
}
