/*
 * Shows the groups from the raw JSON resource nhomtuvungjson in a grid; a tap fetches that group's
 * data from Firebase and then opens TrangTuVungMoi. onCreate sets up Firebase once per process and
 * wires buttons for other pages, sharing, rating and a settings dialog. It takes the group list
 * from the Globals cache, or rebuilds it when globals.NgonNgu has changed. Four boolean settings
 * come from the private file LogFile.txt through ReadTextFile and LoadLogFile, and fall back to
 * all true. Opening settings marks the file for rereading on the next tap, and
 * globals.DaClickVaoChuDe blocks further taps after the first until onCreate runs again.
 */
package com.dortarix.english5000wordwithpicture;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dortarix.english15000wordwithpicture.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrangNhomTuVungNew extends AppCompatActivity {
    private static final short READ_BLOCK_SIZE = 1024;
    private List<ItemNhomTuVung> ListNhomTV;
    /**
     * Set when the settings dialog is opened so that the next grid tap rereads LogFile before
     * leaving. It is cleared after that reread and on each onCreate.
     */
    public boolean LoadLaiLogFile;
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * Applies the saved settings only when the file yields exactly four values, mapped in order to
     * _LogIsPlaySound, _LogIsUsorUk, _LogIsPlayBinhThuong and _LogIsXaoTron; for example "1,0,1,1"
     * sets the second to false and the rest to true. Any other count, including zero for a missing
     * file, returns false and leaves globals untouched.
     */
    private boolean LoadLogFile() {
        boolean ketqua = false;
        try {
            List<Boolean> ListLog1 = new ArrayList<>();
            ListLog1 = ReadTextFile("LogFile");
            if (ListLog1.size() == 4) {
                globals._listLogFile = ListLog1;
                globals._LogIsPlaySound = ListLog1.get(0);
                globals._LogIsUsorUk = ListLog1.get(1);
                globals._LogIsPlayBinhThuong = ListLog1.get(2);
                globals._LogIsXaoTron = ListLog1.get(3);
                ketqua = true;
            }
        } catch (Exception ex) {
        }
        return ketqua;
    }

    /**
     * Parses a comma-separated file of flags in which only the exact text "1" counts as true, so
     * "1,0,x" gives [true, false, false]. A missing, unreadable or empty file gives an empty list.
     */
    private List<Boolean> ReadTextFile(String filename) {
        List<Boolean> ketqua = new ArrayList<>();
        try {
            FileInputStream fIn = openFileInput(filename + ".txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                s = String.copyValueOf(inputBuffer, 0, charRead);
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if (!s.equals("")) {
                String[] mang = s.split(",");
                Boolean bkq = false;
                if (mang.length > 0) {
                    for (byte i = 0; i < mang.length; i++) {
                        bkq = false;
                        if (mang[i].equals("1"))
                            bkq = true;
                        ketqua.add(bkq);
                    }
                }
            }
        } catch (IOException ioe) {
            ketqua = new ArrayList<>();
        }
        return ketqua;
    }

    private Globals globals;

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }

    /**
     * Reads a raw resource line by line, appends "\n" after each line, and closes the reader once
     * the end is reached.
     */
    private static String readText(Context paramContext, int paramInt)
            throws IOException {
        InputStream localInputStream = paramContext.getResources().openRawResource(paramInt);
        BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(localInputStream));
        StringBuilder localStringBuilder = new StringBuilder();
        while (true) {
            String str = localBufferedReader.readLine();
            if (str == null) {
                localBufferedReader.close();
                return localStringBuilder.toString();
            }
            localStringBuilder.append(str);
            localStringBuilder.append("\n");
        }
    }

    /**
     * Builds one item per resource entry from its "code" field, the field named by
     * globals.NgonNgu, and "maHinhAnh". Entries that lack the field for the current code throw and
     * are skipped, so the grid shows only groups that have a name for it.
     * globals.CodeNgonNguNhomTuVung records which code the list was built for, and it is set only
     * when the whole resource parsed; onCreate uses it to decide whether the cached list is still
     * valid.
     */
    public List<ItemNhomTuVung> LoadNhomTuVung() {
        List<ItemNhomTuVung> List = new ArrayList<ItemNhomTuVung>();
        try {
            final String data = readText(this, R.raw.nhomtuvungjson);
            final JSONArray jArray = new JSONArray(data);
            byte loop = (byte) jArray.length();
            for (byte i = 0; i < loop; i++) {
                try {
                    final JSONObject jObj = jArray.getJSONObject(i);
                    ItemNhomTuVung NhomTam = new ItemNhomTuVung(jObj.getString("code"), jObj.getString(globals.NgonNgu), jObj.getString("maHinhAnh"));
                    List.add(NhomTam);
                } catch (Exception ex) {
                }

            }
            globals.CodeNgonNguNhomTuVung = globals.NgonNgu;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return List;
    }

    /**
     * Returns true only when an active network exists and reports itself connected. With no active
     * network, getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trang_nhom_tu_vung_new);
        globals = ((Globals) getApplicationContext());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();
        LoadLaiLogFile = false;
        globals.DaClickVaoChuDe = false;
        // The LoadFireBaseNghia guard runs this setup once per process, because Firebase
        // persistence can only be enabled before the database instance is first used. If the setup
        // throws, LoadDuLieuTuFireBase becomes false and globals.databaseNghia keeps its previous
        // value.
        if (globals.LoadFireBaseNghia == false) {
            globals.LoadFireBaseNghia = true;
            try {
                FirebaseDatabase database = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.com/");
                database.setPersistenceEnabled(true);
                globals.databaseNghia = database;
                globals.LoadDuLieuTuFireBase = true;
            } catch (Exception ex) {
                globals.LoadDuLieuTuFireBase = false;
            }
        }
        try {
            // Until CheckMoApp is set, this page hands over to TrangGioiThieuMoi and clears the
            // task.
            if (!globals.CheckMoApp) {
                Intent intentTrangGioiThieuMoi = new Intent(TrangNhomTuVungNew.this, TrangGioiThieuMoi.class);
                intentTrangGioiThieuMoi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentTrangGioiThieuMoi);
            }
        } catch (Exception ex) {
        }
        globals.setCheckLearm(false);
        //chọn ngôn ngữ
        ImageButton bntChonNgonNgu = findViewById(R.id.bntChonNgonNgu);
        bntChonNgonNgu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both this button and the home button need a connection; without one, only a
                // toast is shown.
                if (isNetworkAvailable()) {
                    Intent intentTrangChonNgonNgu = new Intent(TrangNhomTuVungNew.this, TrangNgonNguMoi.class);
                    intentTrangChonNgonNgu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intentTrangChonNgonNgu);
                } else {
                    Toast.makeText(getBaseContext(), "Must connect to the network to change the language!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ImageButton imgSetting = findViewById(R.id.imgSetting);
        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    LoadLaiLogFile = true;
                    // When no settings are loaded yet, the dialog receives four true defaults, the
                    // same defaults used when LogFile can't be read.
                    if (globals._listLogFile == null) {
                        List<Boolean> ListTemp = new ArrayList<Boolean>();
                        ListTemp.add(true);
                        ListTemp.add(true);
                        ListTemp.add(true);
                        ListTemp.add(true);
                        globals._listLogFile = ListTemp;
                        ViewDialogLogFile dialogLogFile = new ViewDialogLogFile(TrangNhomTuVungNew.this);
                        dialogLogFile.showDialog(this, TrangNhomTuVungNew.this, globals._listLogFile);
                    } else {
                        ViewDialogLogFile dialogLogFile = new ViewDialogLogFile(TrangNhomTuVungNew.this);
                        dialogLogFile.showDialog(this, TrangNhomTuVungNew.this, globals._listLogFile);
                    }
                } catch (Exception ex) {
                }

            }
        });
        ImageButton imgbntShare = findViewById(R.id.imgbntShare);
        imgbntShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ngonNgu = getResources().getString(R.string.tenngonngu);
                String title = getString(com.firebase.ui.R.string.app_name);
                String messages = getString(R.string.link_app);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                String noiDung = "Free Mobile Apps to Help You Learn " + ngonNgu + " Faster!\n" + "\n";
                sendIntent.putExtra(Intent.EXTRA_TEXT, noiDung + messages);
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            }
        });
        ImageButton imgbntRate = findViewById(R.id.imgbntRate);
        imgbntRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market scheme opens the store app. If no activity handles it, the same
                    // id is opened through the web store address.
                    Intent rateIntent = rateIntentForUrl("market://details");
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
                    startActivity(rateIntent);
                }

            }
        });
        //mua quảng cáo
        final ImageButton imageButtonMuaQuangCao = findViewById(R.id.imageButtonMuaQuangCao);
        imageButtonMuaQuangCao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentTrangMuaQuangCao = new Intent(TrangNhomTuVungNew.this, TrangMuaQuangCao.class);
                startActivity(intentTrangMuaQuangCao);

            }
        });
        // The purchase button is disabled once globals.MuaQuangCao is set.
        if (globals.MuaQuangCao)
            imageButtonMuaQuangCao.setEnabled(false);
        // The group list is parsed only once per process and then kept in globals. It is rebuilt
        // only when globals.NgonNgu differs from the code the cached list was built for, for
        // example after another entry is picked on TrangNgonNguMoi.
        if (globals.IsLoadListNhomTuVung == false) {
            ListNhomTV = LoadNhomTuVung();
            globals.ListNhomTuVung = ListNhomTV;
            globals.IsLoadListNhomTuVung = true;
        } else {
            if (globals.CodeNgonNguNhomTuVung.equals(globals.NgonNgu)) {
                ListNhomTV = globals.ListNhomTuVung;
            } else {
                ListNhomTV = LoadNhomTuVung();
                globals.ListNhomTuVung = ListNhomTV;
            }
        }
        Button BntBackHome = findViewById(R.id.bntBackHome);
        BntBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    Intent intentMainActivity = new Intent(TrangNhomTuVungNew.this, TrangChuChatRoom.class);
                    intentMainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intentMainActivity);
                } else {
                    Toast.makeText(getBaseContext(), "Must connect to the network to change the language!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(new MyAdapter(this, ListNhomTV));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> a, View v, int i, long id) {
                // DaClickVaoChuDe ignores further taps while a group is loading. onCreate resets
                // it, so taps work again when this page is recreated.
                if (!globals.DaClickVaoChuDe) {
                    globals.DaClickVaoChuDe = true;
                    // If the settings dialog was opened, the saved file is reread so its values
                    // are applied before the next page opens. When the file is missing or doesn't
                    // hold four values, all four settings fall back to true.
                    if (LoadLaiLogFile) {
                        if (!LoadLogFile()) {
                            List<Boolean> ListTemp = new ArrayList<Boolean>();
                            ListTemp.add(0, true);
                            ListTemp.add(1, true);
                            ListTemp.add(2, true);
                            ListTemp.add(3, true);
                            globals._listLogFile = ListTemp;
                            globals._LogIsPlaySound = globals._listLogFile.get(0);
                            globals._LogIsUsorUk = globals._listLogFile.get(1);
                            globals._LogIsPlayBinhThuong = globals._listLogFile.get(2);
                            globals._LogIsXaoTron = globals._listLogFile.get(3);
                        }
                        LoadLaiLogFile = false;
                    }
                    LayoutInflater inflater = getLayoutInflater();
                    // A custom toast with a transparent background and the loading icon serves as
                    // a progress indicator during the fetch.
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_container));
                    layout.setBackgroundColor(Color.parseColor("#00000000"));
                    ImageButton icon = layout.findViewById(R.id.imageButtonMatIcon);
                    Picasso.with(getApplicationContext()).load(R.drawable.iconloading).into(icon);
                    TextView descm = layout.findViewById(R.id.textViewThongBaoKetQua);
                    descm.setText("");
                    try {
                        Toast toast = new Toast(getApplicationContext());
                        toast.setGravity(Gravity.NO_GRAVITY, 0, 50);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    } catch (Exception ex) {
                    }
                    // The tap is ignored when the item's Code or Name is null, and DaClickVaoChuDe
                    // then stays true until onCreate runs.
                    if (ListNhomTV.get(i).Code != null && ListNhomTV.get(i).Name != null) {
                        globals.TenNhomTuVung = ListNhomTV.get(i).Code;
                        globals.CodeNhomTuVung = ListNhomTV.get(i).Name;
                        try {
                            // The timer is a fallback: if Firebase hasn't answered within 5000 ms,
                            // the next page opens with an empty ListNghia. TimerTask runs on a
                            // background thread, so the activity is started through runOnUiThread.
                            final Timer mTimer = new Timer();
                            mTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    mTimer.cancel();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            globals.ListNghia = new ArrayList<NghiaTuVung>();
                                            Intent intentTuVung = new Intent(TrangNhomTuVungNew.this, TrangTuVungMoi.class);
                                            intentTuVung.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intentTuVung);
                                        }
                                    });
                                }
                            }, 5000);
                            // addListenerForSingleValueEvent reads the data once; if the timer
                            // already fired, the page can also open twice.
                            globals.databaseNghia.getReference().child(globals.NgonNgu).child(globals.TenNhomTuVung).addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                    // The node at NgonNgu/TenNhomTuVung is cast straight to a
                                    // list, and a missing node gives null here. The timer is
                                    // cancelled before the page opens so that it doesn't fire
                                    // later when the answer arrives in time.
                                    List<NghiaTuVung> ListNghia = new ArrayList<NghiaTuVung>();
                                    ListNghia = (List<NghiaTuVung>) dataSnapshot.getValue();
                                    globals.ListNghia = ListNghia;
                                    mTimer.cancel();
                                    Intent intentTuVung = new Intent(TrangNhomTuVungNew.this, TrangTuVungMoi.class);
                                    intentTuVung.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intentTuVung);
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError databaseError) {
                                    mTimer.cancel();
                                    globals.ListNghia = new ArrayList<NghiaTuVung>();
                                    Intent intentTuVung = new Intent(TrangNhomTuVungNew.this, TrangTuVungMoi.class);
                                    intentTuVung.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intentTuVung);
                                }
                            });

                        } catch (Exception ex) {
                            // Any exception while scheduling or attaching the listener opens the
                            // page at once with an empty list. One such case is a null
                            // globals.databaseNghia after the Firebase setup failed.
                            globals.ListNghia = new ArrayList<NghiaTuVung>();
                            Intent intentTuVung = new Intent(TrangNhomTuVungNew.this, TrangTuVungMoi.class);
                            intentTuVung.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intentTuVung);
                        }
                    }

                }
            }
        });
        // Runs on every onCreate, so before any group is tapped the four settings in globals hold
        // either the saved values or all true.
        if (!LoadLogFile()) {
            List<Boolean> ListTemp = new ArrayList<Boolean>();
            ListTemp.add(0, true);
            ListTemp.add(1, true);
            ListTemp.add(2, true);
            ListTemp.add(3, true);
            globals._listLogFile = ListTemp;
            globals._LogIsPlaySound = globals._listLogFile.get(0);
            globals._LogIsUsorUk = globals._listLogFile.get(1);
            globals._LogIsPlayBinhThuong = globals._listLogFile.get(2);
            globals._LogIsXaoTron = globals._listLogFile.get(3);
        }
    }
}
