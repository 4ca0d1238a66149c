/*
 * Runs a spelling quiz that walks through the vocabulary entries in the order of a shared index
 * list, which may be shuffled. For each entry it shows a picture and the US or UK phonetic
 * spelling, plays the audio, and checks the word the user types. LoadData prepares an entry and
 * resets the per-word attempt flags. The Next button's handler scores the answer and advances
 * demTuVung until the list runs out, then shows a report dialog. Audio and picture resources are
 * looked up by reflection under names that ChuyenCode builds from each entry's code, and
 * interstitial ads are loaded and shown at positions derived from demTuVung.
 */
package com.dortarix.english5000wordwithpicture;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dortarix.english15000wordwithpicture.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrangGame3 extends AppCompatActivity {
    private EditText editTextTen;
    private TextView txtTrue, txtFalse, textViewSoCauConLai, textViewPhienAmUs;
    private Button imageButtonNext;
    private ImageButton imageButtonHinhAnh;
    /**
     * Only advances on a correct answer, so it also serves as the position used for the ad timing
     * in the Next handler.
     */
    private Short demTuVung;//dem vi tri tu vung dang lam
    private Globals globals;
    private List<Integer> listIndexTuVung;
    private TuVung TuVungDapanDung;
    private short SoCauTraLoiDung = 0;
    private short SoCauTraLoiSai = 0;
    private short sizeListTuVung;
    /**
     * Together these decide how a finished word is scored: it counts as right only if the first
     * submission after LoadData matches, otherwise it counts as wrong once it is finally typed
     * correctly.
     */
    private boolean nhapDung = true, isFirstClick;

    private InterstitialAd interstitialAd;
    /**
     * Set after a load request and cleared after the ad is shown, so each loaded ad is shown at
     * most once.
     */
    private boolean DaLoadQuangCao;

    @Override
    public void onBackPressed() {
        TrangGame3.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trang_game3);
        //an tittle
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.hide();
        }
        // The cast requires the application class to be Globals; quiz data, options and ad
        // settings are all read from it.
        globals = (Globals) getApplicationContext();
        try {
            // If the app-open flag is unset or globals can't be read, the intro screen is started
            // on a cleared task instead of the quiz.
            if (!globals.CheckMoApp) {
                Intent intent = new Intent(TrangGame3.this, TrangGioiThieuMoi.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
            Intent intent = new Intent(TrangGame3.this, TrangGioiThieuMoi.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        listIndexTuVung = new ArrayList<Integer>();
        demTuVung = 0;
        setTitle("");
        SoCauTraLoiDung = 0;
        SoCauTraLoiSai = 0;
        editTextTen = (EditText) findViewById(R.id.editTextTen);
        Button bntBackHome = (Button) findViewById(R.id.bntBackHome);
        bntBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrangGame3.this.finish();
            }
        });

        try {
            // The entry count is narrowed to short, and the progress text, the end-of-list check
            // and the report all use this value.
            sizeListTuVung = (short) globals.ListTuVung.size();
            if (globals.listIndexTuVung != null) {
                listIndexTuVung = globals.listIndexTuVung;
                // The local list is the same object as globals.listIndexTuVung, so shuffling here
                // reorders the shared list as well.
                if (globals._LogIsXaoTron) {
                    Collections.shuffle(listIndexTuVung);
                }
            } else {
                Intent intent = new Intent(TrangGame3.this, TrangGioiThieuMoi.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
            Intent intent = new Intent(TrangGame3.this, TrangGioiThieuMoi.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // An empty vocabulary list sends the user back to the intro screen.
        if (sizeListTuVung == 0) {
            Intent intent = new Intent(TrangGame3.this, TrangGioiThieuMoi.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        textViewSoCauConLai = (TextView) findViewById(R.id.textViewSoCauConLai);
        txtTrue = (TextView) findViewById(R.id.txtTrue);
        txtFalse = (TextView) findViewById(R.id.txtFalse);
        textViewPhienAmUs = (TextView) findViewById(R.id.textViewPhienAmUsNew);
        imageButtonHinhAnh = (ImageButton) findViewById(R.id.imageButtonHinhAnh);
        imageButtonHinhAnh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the picture replays the current word's audio, then opens a detail dialog
                // with the word, its type and its details.
                try {
                    if (globals._LogIsUsorUk) {
                        if (TuVungDapanDung.Code != null) {
                            // getField finds the public static resource field with the built name,
                            // and getInt(null) reads its id; an unknown name throws and only logs
                            // an error.
                            Field idField = R.raw.class.getField(ChuyenCode(TuVungDapanDung.Code, false, true, false));
                            PlaySound(idField.getInt(null));
                        }
                    } else {
                        if (TuVungDapanDung.Code != null) {
                            Field idField = R.raw.class.getField(ChuyenCode(TuVungDapanDung.Code, false, false, true));
                            PlaySound(idField.getInt(null));
                        }
                    }
                } catch (Exception e) {
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }
                try {
                    if (TuVungDapanDung.Ten != null && TuVungDapanDung.KieuTuVung != null) {
                        ViewDialog alert = new ViewDialog();
                        alert.showDialog(TrangGame3.this, TuVungDapanDung.Ten + " (" + TuVungDapanDung.KieuTuVung + ")", TuVungDapanDung.ChiTiet, globals._LogIsUsorUk);
                    }
                } catch (Exception e) {
                }
            }
        });
        imageButtonNext = (Button) findViewById(R.id.imageButtonNext);
        imageButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The match ignores case and surrounding spaces, so " Apple " matches the entry
                // "apple".
                String ketQua = editTextTen.getText().toString().trim().toLowerCase();
                if (ketQua.equals(TuVungDapanDung.Ten.toLowerCase())) {
                    // isFirstClick is still true only when no wrong submission came before, so
                    // only then is the answer counted as right.
                    if (isFirstClick) {
                        nhapDung = true;
                        isFirstClick = false;
                    }
                    if (nhapDung) {
                        SoCauTraLoiDung++;
                    } else {
                        SoCauTraLoiSai++;
                    }
                    txtTrue.setText(SoCauTraLoiDung + "");
                    txtFalse.setText(SoCauTraLoiSai + "");
                    try {
                        demTuVung++;
                        // Moves to the next entry while any remain; after the last one the button
                        // is disabled and the report shows the right count out of sizeListTuVung.
                        if (demTuVung < sizeListTuVung) {
                            LoadData(demTuVung);
                        } else {
                            imageButtonNext.setEnabled(false);
                            ViewDialogBaoCao alertReport = new ViewDialogBaoCao();
                            alertReport.showDialog(TrangGame3.this, SoCauTraLoiDung, sizeListTuVung);
                        }
                    } catch (Exception e) {

                    }
                } else {
                    // A wrong submission marks the word as missed, shows the correct spelling in
                    // place of the phonetic text, clears the input and replays the audio.
                    isFirstClick = false;
                    try {
                        if (TuVungDapanDung.Ten != null) {
                            textViewPhienAmUs.setText(TuVungDapanDung.Ten);
                        }
                        editTextTen.setText("");
                        if (globals._LogIsUsorUk) {
                            if (TuVungDapanDung.Code != null) {
                                Field idField = R.raw.class.getField(ChuyenCode(TuVungDapanDung.Code, false, true, false));
                                PlaySound(idField.getInt(null));
                            }
                        } else {
                            if (TuVungDapanDung.Code != null) {
                                Field idField = R.raw.class.getField(ChuyenCode(TuVungDapanDung.Code, false, false, true));
                                PlaySound(idField.getInt(null));
                            }
                        }
                    } catch (Exception e) {
                        Log.e("MyTag", "Failure to get drawable id.", e);
                    }
                }
                // This runs after every submission, right or wrong; for example, at position 17
                // the remainder is 2, so an ad is requested, and at position 26 the remainder is
                // 11, so a loaded ad is shown.
                if (demTuVung % 15 == 2) {
                    LoadQuangCao();
                }
                if (demTuVung % 15 > 10) {
                    HienThiQuangCao();
                }
            }
        });
        try {
            LoadData(0);
        } catch (Exception ex) {
        }
    }

    /**
     * Builds a resource name by starting with the prefix, copying characters 0 to 15 and 20 to 35
     * of the code, and inserting a two-character tag when a flag is set. The tag goes after index
     * 15 for the picture, after index 0 for US audio and after index 9 for UK audio. A
     * 36-character code gives 2 + 32 + 2 = 36 characters. A code shorter than 36 characters
     * throws, and each caller catches this.
     */
    private String ChuyenCode(String _Code, boolean CheckTen, boolean CheckUs, boolean CheckUk) {
        String kq = "ta";
        char[] chars = _Code.toCharArray();
        for (byte i = 0; i < 36; i++) {
            if (i > 15 && i < 20) {
                continue;
            }
            kq = kq + chars[i];
            if (CheckTen) {
                if (i == 15) {
                    kq = kq + "5b";
                }
            }
            if (CheckUs) {
                if (i == 0) {
                    kq = kq + "6a";
                }
            }
            if (CheckUk) {
                if (i == 9) {
                    kq = kq + "4d";
                }
            }
        }
        return kq;
    }

    private void LoadData(int _vitri) {
        // Starting a word resets the attempt flags, so the first submission decides whether the
        // word is scored as right.
        isFirstClick = true;
        nhapDung = false;
        try {
            if (_vitri < sizeListTuVung) {
                // Shows a one-based position, for example "1/20" for index 0 of 20 entries.
                textViewSoCauConLai.setText((_vitri + 1) + "/" + sizeListTuVung);
                // If the entry is null, the previous word stays current.
                if (globals.ListTuVung.get(listIndexTuVung.get(_vitri)) != null) {
                    TuVungDapanDung = globals.ListTuVung.get(listIndexTuVung.get(_vitri));
                }
                try {
                    if (globals._LogIsUsorUk) {
                        if (TuVungDapanDung.PhienAmUS != null) {
                            textViewPhienAmUs.setText("/" + TuVungDapanDung.PhienAmUS + "/");
                        }
                        if (TuVungDapanDung.Code != null) {
                            Field idField = R.raw.class.getField(ChuyenCode(TuVungDapanDung.Code, false, true, false));
                            PlaySound(idField.getInt(null));
                        }
                    } else {
                        if (TuVungDapanDung.PhienAmUK != null) {
                            textViewPhienAmUs.setText("/" + TuVungDapanDung.PhienAmUK + "/");
                        }
                        if (TuVungDapanDung.Code != null) {
                            Field idField = R.raw.class.getField(ChuyenCode(TuVungDapanDung.Code, false, false, true));
                            PlaySound(idField.getInt(null));
                        }
                    }
                } catch (Exception e) {
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }
                try {
                    if (TuVungDapanDung.Code != null) {
                        // The picture name is built with the picture tag and resolved against the
                        // drawable resources.
                        Field idField = R.drawable.class.getField(ChuyenCode(TuVungDapanDung.Code, true, false, false));
                        Picasso.get().load(idField.getInt(null)).into(imageButtonHinhAnh);
                    }
                } catch (Exception ex) {
                    // Any failure, such as no drawable with that name, shows the fallback error
                    // image instead.
                    Picasso.get().load(R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
                }
                editTextTen.setText("");
            }
        } catch (Exception ex) {

        }
    }

    private void PlaySound(int id) {
        // Each call creates a new player, and the completion listener resets and releases it once
        // playback ends.
        MediaPlayer mediaPlayer = MediaPlayer.create(TrangGame3.this, id);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }
        });
        mediaPlayer.start();
    }
    public void HienThiQuangCao(){
        // Shows an ad only if one was requested since the last display and it has finished
        // loading.
        if(DaLoadQuangCao){
            if(interstitialAd!=null){
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                    DaLoadQuangCao=false;
                }
            }
        }
    }

    public void LoadQuangCao(){
        // When MuaQuangCao is set, no ad is requested.
        if (!globals.MuaQuangCao) {
            try {
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(globals.codeAdsFullscreen);
                AdRequest.Builder builder = new AdRequest.Builder();
                interstitialAd.loadAd(builder.build());
                // The flag only records that a request was made; HienThiQuangCao still checks
                // isLoaded before showing.
                DaLoadQuangCao=true;
                return;
            } catch (Exception ex) {
            }
        }
        // Reached when ads are turned off or the request setup throws, so HienThiQuangCao shows
        // nothing.
        DaLoadQuangCao=false;
    }
}
