/*
 * A spelling quiz screen that reads a comma-separated list of word indices from a private text
 * file named after the current word group, shuffles it, and steps through the words one at a time.
 * For each word, LoadData shows its picture and transcription and plays its audio. Pictures and
 * audio are found by reflection on R.drawable and R.raw, using a name that ChuyenCode builds from
 * the word's code. The Next handler compares the typed text with the word, scores the word on its
 * first attempt, and advances only on a match. demTuVung, TuVungDapanDung and the per-question
 * flags isFirstClick and nhapDung are shared between LoadData and both click handlers.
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
import android.widget.Toast;

import com.dortarix.english15000wordwithpicture.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrangGame3Note extends AppCompatActivity {
    /**
     * Counts words whose first Next press already matched.
     */
    private short SoCauTraLoiDung = 0;
    /**
     * Counts words that were matched only after at least one wrong press.
     */
    private short SoCauTraLoiSai = 0;
    // Nội dung chính---------------------------
    private EditText editTextTen;
    /**
     * The word being asked now; LoadData sets it and both click handlers read it, so it stays on
     * the previous word if a lookup fails.
     */
    private TuVung TuVungDapanDung;
    private TextView textViewSoCauConLai;
    private ImageButton imageButtonHinhAnh;
    private Button imageButtonNext;
    private TextView textViewPhienAmUs;
    private TextView txtTrue, txtFalse;
    private Globals globals;
    /**
     * Position in ListNote; it starts at 0 and grows only when the typed answer matches.
     */
    private short demTuVung;
    /**
     * Fixed in onCreate as a short cast of the list size, and used both for the counter text and
     * as the end-of-quiz bound.
     */
    private short sizeListNote;
    /**
     * Set when an ad request is made and cleared once it is shown, so each request leads to at
     * most one display.
     */
    private boolean DaLoadQuangCao;
    private static final short READ_BLOCK_SIZE = 1024;
    private InterstitialAd interstitialAd;


    // Builds the resource name from the word code: skips characters 16..19 and inserts the suffix marker for the requested variant
    private String ChuyenCode(String Code, boolean KichhoatGhetTruoc, boolean phienamUs, boolean phienAmUk) {
        // The loop reads indices 0 to 35, so Code must have at least 36 characters; a shorter one
        // throws ArrayIndexOutOfBoundsException, which every caller catches.
        String kethua = "ta";
        char[] kitu = Code.toCharArray();
        byte a = 0;
        while (a < 36) {
            if (a > 15 && a < 20) {
            } else {
                kethua = kethua + kitu[a];
                // The marker goes right after character 15, just before the skipped block. For a
                // 36-character code with only this flag set, the result is "ta", characters 0–15,
                // "5b", then characters 20–35, which is 36 characters in all.
                if (true == KichhoatGhetTruoc && a == 15) {
                    kethua = kethua + "5b";
                }

                // This marker goes right after the first character.
                if (true == phienamUs && a == 0) {
                    kethua = kethua + "6a";
                }

                // This marker goes right after character 9.
                if (true == phienAmUk && a == 9) {
                    kethua = kethua + "4d";
                }
            }
            a = (byte) (a + 1);
        }
        return kethua;
    }

    private boolean nhapDung;
    private boolean isFirstClick;

    /**
     * Resets the per-question flags, so the first Next press on the new word decides whether it
     * counts as right.
     */
    private void LoadData(int demVe) {
        isFirstClick = true;
        nhapDung = false;
        try {
            // An index past the list leaves everything unchanged, including the picture, the sound
            // and TuVungDapanDung.
            if (demVe < ListNote.size()) {
                try {

                    textViewSoCauConLai.setText((demVe + 1) + "/" + sizeListNote);
                    // If the lookup yields null, TuVungDapanDung keeps the previous word.
                    if (globals.ListTuVung.get(ListNote.get(demVe)) != null) {
                        TuVungDapanDung = globals.ListTuVung.get(ListNote.get(demVe));
                    }

                } catch (Exception ex) {
                }
                try {
                    // A false value picks the variant built with the last flag and a true value
                    // picks the one built with the second flag; both branches show the same
                    // PhienAmUS text.
                    if (globals._LogIsUsorUk == false) {
                        try {
                            if (TuVungDapanDung.PhienAmUS != null) {
                                textViewPhienAmUs.setText("/" + TuVungDapanDung.PhienAmUS + "/");
                            }

                            if (TuVungDapanDung.Code != null) {
                                // getField throws NoSuchFieldException when no raw resource has
                                // the built name; the error is logged and no sound plays.
                                Field resIdam = R.raw.class.getField(ChuyenCode(TuVungDapanDung.Code, false, false, true));
                                PlaySound(resIdam.getInt(null));

                            }
                        } catch (Exception e) {
                            Log.e("MyTag", "Failure to get drawable id.", e);
                        }
                    } else {
                        try {
                            if (TuVungDapanDung.PhienAmUS != null) {
                                textViewPhienAmUs.setText("/" + TuVungDapanDung.PhienAmUS + "/");
                            }

                            if (TuVungDapanDung.Code != null) {
                                Field resIdam = R.raw.class.getField(ChuyenCode(TuVungDapanDung.Code, false, true, false));

                                PlaySound(resIdam.getInt(null));

                            }
                        } catch (Exception e) {
                            Log.e("MyTag", "Failure to get drawable id.", e);
                        }
                    }
                } catch (Exception ex) {
                }


                // câu hiên thị-------------

                try {
                    if (TuVungDapanDung.Code != null) {
                        // Any lookup failure, including a null TuVungDapanDung, falls through to
                        // the fallback picture in the catch block.
                        Field resId = R.drawable.class.getField(ChuyenCode(TuVungDapanDung.Code, true, false, false));

                        Picasso.get().load(resId.getInt(null)).into(imageButtonHinhAnh);

                    }
                } catch (Exception e) {
                    Picasso.get().load(R.drawable.loadhinhbiloi).into(imageButtonHinhAnh);
                }
                // Clears the previous answer so the new question starts with empty input.
                editTextTen.setText("");
            }
        } catch (Exception e) {
        }
    }

    private void PlaySound(int idam) {
        // Each call makes its own player, which releases itself when playback ends, so quick
        // repeated calls can overlap.
        final MediaPlayer mp = MediaPlayer.create(this, idam);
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
     * Indices into globals.ListTuVung, in the shuffled order the quiz follows.
     */
    private List<Integer> ListNote;

    private List<Integer> ReadTextFile(String tenNhomTuVung) {
        List<Integer> OutPut = new ArrayList<>();
        try {

            FileInputStream fileIn = openFileInput(tenNhomTuVung + ".txt");
            InputStreamReader InputRead = new InputStreamReader(fileIn);

            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;

            // Reads the whole file in 1024-character blocks and joins them before splitting.
            while ((charRead = InputRead.read(inputBuffer)) > 0) {
                // char to string conversion
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            InputRead.close();
            // An empty file yields an empty list, and onCreate then treats the group as having no
            // words.
            if (s.equals("")) {
                return OutPut;
            }
            // For example, "3,17,,42" gives "3", "17", "" and "42". The empty piece fails to
            // parse, shows an "Error" toast and is skipped, leaving [3, 17, 42] when ListTuVung
            // holds more than 42 entries. A trailing comma adds nothing, because split drops
            // trailing empty strings.
            String[] result = s.split(",");
            if (result.length > 0) {
                for (int i = 0; i < result.length; i++) {
                    try {
                        int n = Integer.parseInt(result[i]);
                        // The check drops any index equal to or above size, so only indices that
                        // exist in ListTuVung are included.
                        if (n < globals.ListTuVung.size()) {
                            OutPut.add(n);
                        }
                    } catch (NumberFormatException nfe) {
                        Toast.makeText(getBaseContext(), "Error", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            return OutPut;


        } catch (IOException e) {
            // A missing file raises FileNotFoundException, which is an IOException, so it also
            // yields an empty list.
            OutPut = new ArrayList<>();
        }
        return OutPut;
    }

    public void HienThiQuangCao() {
        // If the ad has not finished loading, nothing is shown and the flag stays set, so a later
        // press can still show it.
        if (DaLoadQuangCao && interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();//Hiển thị
            DaLoadQuangCao = false;
        }
    }

    public void LoadQuangCao() {

        // When MuaQuangCao is true, no ad is requested at all.
        if (globals.MuaQuangCao == false) {
            try {
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(globals.codeAdsFullscreen);
                AdRequest.Builder QuangCao = new AdRequest.Builder();
                interstitialAd.loadAd(QuangCao.build());
                // The flag is set when the request is made rather than when it completes; the
                // isLoaded check in HienThiQuangCao covers the gap.
                DaLoadQuangCao = true;
                return;
            } catch (Exception ex) {
            }
        }

        // Reached when ads are turned off or when creating the request threw.
        DaLoadQuangCao = false;
    }

    @Override
    public void onBackPressed() {
        finish();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trang_game3_note);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // The cast requires the application object to be a Globals instance.
        globals = (Globals) getApplicationContext();
        ListNote = new ArrayList<>();

        try {
            // This only starts the intro screen; the rest of onCreate still runs for this
            // activity.
            if (globals.CheckMoApp == false) {
                Intent intent = new Intent(TrangGame3Note.this, TrangGioiThieuMoi.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Exception ex) {
            Intent intent = new Intent(TrangGame3Note.this, TrangGioiThieuMoi.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }


        try {
            if (ReadTextFile(globals.TenNhomTuVung) != null) {
                ListNote = ReadTextFile(globals.TenNhomTuVung);
                // Shuffling here makes the word order differ on each visit.
                Collections.shuffle(ListNote);
                sizeListNote = (short) ListNote.size();

            } else {
                Intent intent = new Intent(TrangGame3Note.this, TrangGioiThieuMoi.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Exception ex) {
            startActivity(new Intent(TrangGame3Note.this, TrangGioiThieuMoi.class));
        }
        this.setTitle("");

        SoCauTraLoiDung = 0;
        SoCauTraLoiSai = 0;
        // Câu hỏi-------------------------------
        editTextTen = (EditText) findViewById(R.id.editTextTen);


        // With no words, the intro screen is started; LoadData(0) later does nothing because of
        // its index guard.
        if (sizeListNote == 0) {
            Intent intent = new Intent(TrangGame3Note.this, TrangGioiThieuMoi.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // End câu hỏi---------------------------
        textViewSoCauConLai = (TextView) findViewById(R.id.textViewSoCauConLai);
        txtTrue = (TextView) findViewById(R.id.txtTrue);
        txtFalse = (TextView) findViewById(R.id.txtFalse);
        Button bntBackHome = (Button) findViewById(R.id.bntBackHome);
        bntBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrangGame3Note.this.finish();
            }
        });

        imageButtonHinhAnh = (ImageButton) findViewById(R.id.imageButtonHinhAnh);
        // Tapping the picture replays the current word's audio and then opens a dialog with the
        // word, its type and its details.
        imageButtonHinhAnh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (globals._LogIsUsorUk) {
                        if (TuVungDapanDung.Code != null) {
                            Field resIdam = R.raw.class.getField(ChuyenCode(TuVungDapanDung.Code, false, true, false));

                            PlaySound(resIdam.getInt(null));

                        }
                    } else {
                        if (TuVungDapanDung.Code != null) {
                            Field resIdam = R.raw.class.getField(ChuyenCode(TuVungDapanDung.Code, false, false, true));

                            PlaySound(resIdam.getInt(null));


                        }
                    }
                } catch (Exception e) {
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }

                try {
                    if (TuVungDapanDung.Ten != null) {
                        // The dialog opens only when both the word and its type are present.
                        if (TuVungDapanDung.KieuTuVung != null) {
                            ViewDialog alert = new ViewDialog();
                            alert.showDialog(TrangGame3Note.this, TuVungDapanDung.Ten + " (" + TuVungDapanDung.KieuTuVung + ")", TuVungDapanDung.ChiTiet, globals._LogIsUsorUk);
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });

        textViewPhienAmUs = (TextView) findViewById(R.id.textViewPhienAmUsNew);

        imageButtonNext = (Button) findViewById(R.id.imageButtonNext);
        imageButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed and lower-cased before comparing. The word itself is only
                // lower-cased, so a stored word with leading or trailing spaces can never be
                // matched. If TuVungDapanDung is null the press is ignored.
                if (TuVungDapanDung == null) {
                    return;
                }
                // For example, typing " Apple " against a stored "apple" matches, because the
                // input is trimmed and both sides are lower-cased.
                if (editTextTen.getText().toString().trim().toLowerCase().equals(TuVungDapanDung.Ten.toLowerCase())) {
                    // Once a wrong press has cleared isFirstClick, nhapDung stays false until
                    // LoadData, so a later correct entry is counted in SoCauTraLoiSai.
                    if (isFirstClick) {
                        nhapDung = true;
                        isFirstClick = false;
                    }

                    if (nhapDung) {
                        SoCauTraLoiDung++;
                    } else {
                        SoCauTraLoiSai++;
                    }
                    txtTrue.setText("" + SoCauTraLoiDung);
                    txtFalse.setText("" + SoCauTraLoiSai);
                    try {
                        demTuVung++;
                        // After the last word the Next button is disabled and a report shows the
                        // correct count against the total.
                        if (demTuVung < sizeListNote) {
                            LoadData(demTuVung);
                        } else {
                            imageButtonNext.setEnabled(false);
                            ViewDialogBaoCao alert = new ViewDialogBaoCao();
                            alert.showDialog(TrangGame3Note.this, SoCauTraLoiDung, sizeListNote);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // A wrong entry marks the word as missed, replaces the transcription with the
                    // word itself, clears the input and replays the audio.
                    isFirstClick = false;
                    try {

                        if (TuVungDapanDung.Ten != null) {
                            textViewPhienAmUs.setText(TuVungDapanDung.Ten);
                        }
                        editTextTen.setText("");

                        if (globals._LogIsUsorUk) {
                            if (TuVungDapanDung.Code != null) {
                                Field resIdam = R.raw.class.getField(ChuyenCode(TuVungDapanDung.Code, false, true, false));

                                PlaySound(resIdam.getInt(null));

                            }
                        } else {
                            if (TuVungDapanDung.Code != null) {
                                Field resIdam = R.raw.class.getField(ChuyenCode(TuVungDapanDung.Code, false, false, true));

                                PlaySound(resIdam.getInt(null));

                            }
                        }
                    } catch (Exception e) {
                        Log.e("MyTag", "Failure to get drawable id.", e);
                    }
                }
                // Ads follow a 15-word cycle: a request is made when demTuVung is 2, and presses
                // while it is 11 to 14 try to show it. These checks also run after wrong presses,
                // using the unchanged counter.
                if (demTuVung % 15 == 2) {
                    LoadQuangCao();
                }
                if (demTuVung % 15 > 10) {
                    HienThiQuangCao();
                }
            }


        });

        // load----------------
        try {
            // Shows the first word in the shuffled list.
            LoadData(0);

        } catch (Exception ex) {
        }


    }
}
