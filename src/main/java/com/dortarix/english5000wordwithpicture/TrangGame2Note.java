/*
 * Runs a picture quiz over the word indexes saved in an app-private text file for the chosen
 * group. onCreate reads and shuffles those indexes, then LoadData shows one question at a time:
 * the correct word plus three neighbouring words from the shared word list, shuffled onto four
 * picture buttons, with the correct word's US or UK recording played. Tapping an option reveals
 * its spelling and phonetics and colours it, and once the correct option has been tapped the Next
 * button scores the question, moves the counter on and, in each block of fifteen questions, loads
 * and later shows a fullscreen ad. A banner ad in the footer is built in onCreate unless
 * globals.MuaQuangCao is set, and is paused, resumed and destroyed with the activity lifecycle.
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

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * State lives in fields shared by LoadData and the click listeners: ListKetQua and TuVungDapanDung
 * describe the question on screen, the toggles track each button's face, and the two answer
 * counters are changed only by the Next listener.
 */
public class TrangGame2Note extends AppCompatActivity {
    //______________________________________QUẢNG CÁO_________________________________________
    private InterstitialAd interstitialAd;
    /**
     * Footer layout that holds the banner; it is set by setLayoutForSmartBanner and read by
     * displaySmartBannerAdsForOrientationChange, so the sizing step must run first.
     */
    private RelativeLayout adLayout;
    /**
     * Activity used for the ad views and display metrics; it is set by Utility before any banner
     * setup, and the only call passes this activity.
     */
    private Activity activity;
    //______________________________________QUẢNG CÁO_________________________________________
    private AdView mAdView;
    //____________BIẾN KIỂM TRA QUẢNG CÁO FULLSCREEN ĐÃ ĐƯỢC LOAD HAY CHƯA_________________
    private boolean DaLoadQuangCao;
    //____________BIẾN KIỂM TRA XEM BANNER CÓ LOAD THÀNH CÔNG___________
    private boolean TaiBannerThanhCong;
    /**
     * Shows the question counter as position over total, for example 3/20.
     */
    private TextView textViewSoCauConLai;
    /**
     * Show the running correct and wrong totals after each Next press.
     */
    private TextView txtTrue, txtFalse;
    /**
     * Number of chars ReadTextFile pulls from the file on each read call.
     */
    private static final short READ_BLOCK_SIZE = 1024;
    /**
     * sizeListNote is the number of questions, demtuVung the zero-based index of the question on
     * screen, and the last two count scored answers; as shorts they hold values up to 32767.
     */
    private short sizeListNote,demtuVung,SoCauTraLoiSai,SoCauTraLoiDung;
    /**
     * Word indexes into globals.ListTuVung, in shuffled order; entry i is the correct word of
     * question i.
     */
    private List<Short> ListNote;
    /**
     * Application object cast in onCreate; it supplies the word list, group name, accent flag, ad
     * unit ids and the ad-purchase flag.
     */
    private Globals globals;
    /**
     * Next button; LoadData disables it and sets its inactive background at the start of each
     * question, and only a tap on the correct option enables it.
     */
    private Button imagebuttonNext;
    /**
     * Option buttons showing ListKetQua entries 0 to 3, in that order.
     */
    private Button bntA, bntB, bntC, bntD;
    /**
     * Word the current question asks for; it is also one of the four objects in ListKetQua.
     */
    private TuVung TuVungDapanDung;
    /**
     * True while a button shows its picture, false while it shows its word and coloured
     * background; each tap flips it, and LoadData resets all four to true.
     */
    private boolean toggleA,toggleB,toggleC,toggleD;
    private List<TuVung>ListKetQua;//ListKetQua chứa 4 nghĩa của các từ
    /**
     * isKetQuaDung is set only when the first option tapped in a question is correct; isFirstClick
     * is cleared by the first tap on any option, so later taps cannot change the score.
     */
    private boolean isKetQuaDung,isFirstClick;
    //Hàm chuyển mã từ vựng thành tên tài nguyên, Android không cho phép tên chỉ bao gồm các số
    private String ChuyenCode(String string, boolean TienToHinh, boolean TienToPhatAmUS, boolean TienToPhatAmUK) {
        // Builds a resource name as "ta" plus characters 0 to 15 and 20 to 35 of the code, with
        // characters 16 to 19 left out; each flag inserts a marker that selects the picture, the
        // US recording or the UK recording. The code must have at least 36 characters or the array
        // access throws, and every caller wraps the call in a try.
        String result = "ta";
        int i;
        char[] IdChar = string.toCharArray();

        // With code abcdefghijklmnopqrstuvwxyz0123456789 the picture name is
        // taabcdefghijklmnop5buvwxyz0123456789, the US name is
        // taa6abcdefghijklmnopuvwxyz0123456789 and the UK name is
        // taabcdefghij4dklmnopuvwxyz0123456789.
        for (i = 0; i < 36; i++) {
            // Indexes 16 to 19 fail this test and are skipped, so 32 of the 36 characters are
            // copied.
            if (i<=15 || i>=20)
            {
                result += IdChar[i];
                // Each marker is appended right after its character, so setting more than one flag
                // inserts more than one marker.
                if (TienToHinh && i==15)
                {
                    result +="5b";
                }
                if (TienToPhatAmUS && i==0 )
                {
                    result +="6a";
                }
                if (TienToPhatAmUK && i==9)
                {
                    result +="4d";
                }
            }
        }
        return result;
    }

    //__________________________HÀM NÀY Sẽ LOAD DỮ LIỆU TỪ VỰNG LÊN VIEW
    private void LoadData (int demTu)
    {
        // Fills the screen for question demTu: resets per-question state, builds the four options,
        // shuffles them, looks up each option's picture in R.drawable by reflection and plays the
        // correct word's recording from R.raw. Each step has its own try, so a failure in one
        // still lets the others run, and a missing picture shows loadhinhbiloi instead. When demTu
        // is not below sizeListNote nothing is reset and the buttons are redrawn from whatever
        // ListKetQua already holds; before the first question that is null, so the null checks
        // skip all four buttons.
        try {
            if (demTu < sizeListNote)
            {

                // The counter is one-based: question index 0 shows 1/N.
                textViewSoCauConLai.setText((demTu + 1) + "/" + sizeListNote);
                // Next stays off until the correct option is tapped, so the user has to find the
                // answer before moving on.
                imagebuttonNext.setEnabled(false);
                imagebuttonNext.setBackgroundResource(R.drawable.taec73e4150df3fb955b8d43983304dc2620);
                toggleA = true;
                toggleB = true;
                toggleC = true;
                toggleD = true;
                isKetQuaDung = false;
                // A fresh question starts unscored; the first option tapped decides whether Next
                // counts it as right.
                isFirstClick = true;

                // A new list for each question, so the listeners never see options left from the
                // previous one.
                ListKetQua = new ArrayList<>();
                if (ListNote.get(demTu)!=null)
                {
                    short IdTuVung = ListNote.get(demTu);
                    TuVungDapanDung = globals.ListTuVung.get(IdTuVung);
                    //add 4 vị trí id vào List để rand sau đó show lên bnt
                    ListKetQua.add(TuVungDapanDung);
                    // Wrong answers are the three words that follow the correct one, or the three
                    // before it near the end of the list. For example, with 100 words, index 96
                    // takes 97, 98 and 99, while index 97 takes 96, 95 and 94. ReadTextFile keeps
                    // only indexes below size.
                    if (IdTuVung < globals.ListTuVung.size()-3) {
                        ListKetQua.add(globals.ListTuVung.get(IdTuVung + 1));
                        ListKetQua.add(globals.ListTuVung.get(IdTuVung + 2));
                        ListKetQua.add(globals.ListTuVung.get(IdTuVung + 3));
                    }
                    else
                    {
                        ListKetQua.add(globals.ListTuVung.get(IdTuVung - 1));
                        ListKetQua.add(globals.ListTuVung.get(IdTuVung - 2));
                        ListKetQua.add(globals.ListTuVung.get(IdTuVung - 3));
                    }
                }
            }

        }
        catch (Exception e){}
        //Bây chừ sẽ trộn vị tri 4 id của từ để sau đó hiển thị lên bnt
        try {
            if (ListKetQua!=null)
            {
                // Only a full set of four is shuffled; a partly built list keeps its fixed order,
                // with the correct word first.
                if (ListKetQua.size()==4)
                {
                    // After shuffling, the correct word can sit on any of the four buttons, and
                    // the button listeners find it by comparing codes rather than by position.
                    Collections.shuffle(ListKetQua);
                }
            }
        }
        catch (Exception e){}
        // Buttons A to D take ListKetQua entries 0 to 3, the same indexes their click listeners
        // read.
        try {
            if (ListKetQua!=null)
            {
                if (ListKetQua.get(0)!=null)
                {
                    if (ListKetQua.get(0).Code!=null)
                    {
                        // The drawable id is read by field name from the generated R.drawable
                        // class; getField throws NoSuchFieldException when no picture has that
                        // name, and the catch below handles it.
                        Class res = R.drawable.class;
                        String str = ChuyenCode(ListKetQua.get(0).Code,true,false,false);
                        Field field = res.getField(str);
                        // getInt(null) works because R fields are static.
                        int drawableId = field.getInt(null);
                        bntA.setBackgroundResource(drawableId);
                        // Empty text, so only the picture shows until the option is tapped.
                        bntA.setText("");
                    }
                }

            }

        } catch (Exception e) {
            // The placeholder picture keeps the button usable when the word has no picture or the
            // lookup fails.
            bntA.setBackgroundResource(R.drawable.loadhinhbiloi);
            bntA.setText("");
        }
        try {
            if (ListKetQua!=null)
            {
                if (ListKetQua.get(1)!=null)
                {
                    if (ListKetQua.get(1).Code!=null)
                    {
                        Class res = R.drawable.class;
                        String str = ChuyenCode(ListKetQua.get(1).Code,true,false,false);
                        Field field = res.getField(str);
                        int drawableId = field.getInt(null);
                        bntB.setBackgroundResource(drawableId);
                        bntB.setText("");
                    }
                }

            }

        } catch (Exception e) {
            bntB.setText("");
            bntB.setBackgroundResource(R.drawable.loadhinhbiloi);
        }
        try {
            if (ListKetQua!=null)
            {

                if (ListKetQua.get(2).Code!=null)
                {
                    Class res = R.drawable.class;
                    String str = ChuyenCode(ListKetQua.get(2).Code,true,false,false);
                    Field field = res.getField(str);
                    int drawableId = field.getInt(null);
                    bntC.setBackgroundResource(drawableId);
                    bntC.setText("");
                }

            }
        } catch (Exception e) {
            bntC.setText("");
            bntC.setBackgroundResource(R.drawable.loadhinhbiloi);
        }
        try {
            // bntD's text is cleared before the lookup, so it ends up empty on both the success
            // and the failure path.
            bntD.setText("");
            if (ListKetQua!=null)
            {

                if (ListKetQua.get(3).Code!=null)
                {
                    Class res = R.drawable.class;
                    String str = ChuyenCode(ListKetQua.get(3).Code,true,false,false);
                    Field field = res.getField(str);
                    int drawableId = field.getInt(null);
                    bntD.setBackgroundResource(drawableId);
                }

            }
        } catch (Exception e) {
            bntD.setText("");
            bntD.setBackgroundResource(R.drawable.loadhinhbiloi);
        }

        //Khi hiển thị thành công lên thì sẽ dùng hàm phát âm mp3
        boolean LogIsUsOrUk = globals._LogIsUsorUk;
        // The recording follows the accent flag in globals: true picks the US resource name and
        // false the UK one, both from R.raw.
        try {
            if (LogIsUsOrUk) {
                if (TuVungDapanDung.Code!=null)
                {
                    Class res = R.raw.class;
                    String str = ChuyenCode(TuVungDapanDung.Code,false,true,false);
                    Field field = res.getField(str);
                    int drawableId = field.getInt(null);
                    PlaySound(drawableId);
                }

            } else {
                if (TuVungDapanDung.Code!=null)
                {
                    Class res = R.raw.class;
                    String str = ChuyenCode(TuVungDapanDung.Code,false,false,true);
                    Field field = res.getField(str);
                    int drawableId = field.getInt(null);
                    PlaySound(drawableId);
                }

            }
        } catch (Exception e) {
            // A missing recording is only logged; the question stays usable without sound.
            Log.e("MyTag", "Failure to get drawable id.", e);

        }
    }
    //--------------------------------------HẾT DÒNG HÀM LOAD DATA-----------------------------------
    //Phát âm mp3 của từ vựng
    private void PlaySound(int id) {
        // Each call creates its own player, so quick taps can play overlapping recordings.
        MediaPlayer mp =MediaPlayer.create(this, id);
        // The player resets and releases itself when playback ends, so no field has to keep hold
        // of it.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                mp.release();

            }
        });
        mp.start();
    }
    //HÀM SẼ ĐỌC 1 FILE TEXT LÊN VÀ ADD CÁC GIÁ TRỊ TRONG TEXT VÀO ListNote
    private List<Short>ReadTextFile(String TenNhomTuVung1)
    {
        // Reads the app-private file named after the group plus .txt, expected to hold
        // comma-separated word indexes, and returns them in file order. It returns an empty list,
        // not null, when the file is missing or can't be read. For example 12,7,30, yields 12, 7
        // and 30, because split drops the trailing empty piece.
        List<Short> list;list = new ArrayList<>();
        FileInputStream fileInputStream = null;
        try {

            String s = "";
            // openFileInput throws FileNotFoundException, an IOException, when no file exists for
            // the group, and that path ends with the empty list below.
            fileInputStream=openFileInput(TenNhomTuVung1+".txt");
            InputStreamReader inputStreamReader= new InputStreamReader(fileInputStream);
            char[] inputBuffer=new char[READ_BLOCK_SIZE];
            int charRead;
            // read returns -1 at end of file, which ends the loop; each block is appended to s, so
            // the whole file is joined before it is split.
            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                // char to string conversion
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s = s +readstring;
                inputBuffer=new char[READ_BLOCK_SIZE];
            }
            if (!s.equals(""))
            {
                // Splitting the joined text rather than each block keeps a number that crosses a
                // 1024-char block boundary in one piece.
                String[] stringArray = s.split(",");
                if (stringArray.length >0)
                {
                    for (short i =0;i< stringArray.length;i++)
                    {
                        try {
                            short index = Short.parseShort(stringArray[i]);
                            // Indexes at or above size are dropped, so every kept index is a
                            // valid word with three neighbours on one side for the options.
                            if (index<globals.ListTuVung.size())
                            {
                                list.add(index);
                            }
                        } catch (NumberFormatException nfe) {
                            // A token that is not a plain short, such as one with spaces or one
                            // beyond the short range, shows an Error toast and is skipped; the
                            // remaining tokens are still read.
                            Toast.makeText(getBaseContext(), "Error", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
           
            

        }
        catch (IOException e){
            // Drops anything parsed before the read failed.
            list = new ArrayList<>();
        }
        finally {
            // Closing in finally releases the file on every path; a failure while closing is
            // ignored because the list is already built.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return list;

    }
    //_____________________________DOWNLOAD QUẢNG CÁO_____________________
    //_____________    CẤU HÌNH QUẢNG CÁO BANNER
    private void Utility(Activity activity) {
        // Stores the activity that the banner methods use for finding views and reading metrics.
        this.activity = activity;
    }
    // Này là sẽ thêm bannerads và xét địa direction cho nó
    private void displaySmartBannerAdsForOrientationChange() {
        try
        {
            // The footer must be found and sized first, because adLayout is set there and used
            // below.
            setLayoutForSmartBanner();
            // A new AdView on each call; the one already in the footer is removed by its id before
            // this one is added.
            mAdView = new AdView(activity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mAdView.setLayoutParams(params);
            // Giving it the R.id.adView id lets the next call, or the MuaQuangCao path in
            // onCreate, find and remove it.
            mAdView.setId(R.id.adView);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(globals.codeAdsBanner);
            //Phải remove adView cũ trước rồi mới add adView mới vào footer
            adLayout.removeView(activity.findViewById(R.id.adView));
            adLayout.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // This flag means the setup calls returned without throwing, not that an ad was
            // received; the lifecycle methods use it to decide whether to pause, resume or destroy
            // the banner.
            TaiBannerThanhCong = true;
        }
        catch (Exception ex)
        {
            // After any exception in setup, the lifecycle methods leave the banner alone.
            TaiBannerThanhCong = false;
        }
    }
    //Xét chiều cao footer theo chiều cao màn hình để vừa với banner
    private void setLayoutForSmartBanner() {
        try
        {
            // The banner height in dp is chosen from the screen height in pixels, compared with
            // 400 dp and 720 dp converted to pixels. For example, at a density of 2 the limits are
            // 800 px and 1440 px, so a 1280 px screen gets 50 dp, set as 100 px.
            adLayout = (RelativeLayout) activity.findViewById(R.id.footer);
            int height400 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400,
                    activity.getResources().getDisplayMetrics());
            int height720 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 720,
                    activity.getResources().getDisplayMetrics());
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int screenHeight = size.y;
            int bannerHeight;
            // Below 400 dp gets 32 dp, 400 to 720 dp inclusive gets 50 dp, and anything taller
            // gets 90 dp.
            if (screenHeight < height400) {
                bannerHeight = 32;
            } else if (screenHeight <= height720) {
                bannerHeight = 50;
            } else {
                bannerHeight = 90;
            }
            adLayout.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bannerHeight,
                    activity.getResources().getDisplayMetrics());
            // requestLayout applies the changed height param; without it the footer keeps its old
            // size until some other layout pass.
            adLayout.requestLayout();
        }
        catch (Exception ex)
        {
        }
    }
    //_____________HẾTDÒNG QUẢNG CÁO_______

    public void HienThiQuangCao() {
        // Shows the fullscreen ad only if a load was requested and the ad has finished loading;
        // clearing the flag afterwards means each load is shown at most once. If the ad is not
        // loaded yet the flag stays set, so a later call can still show it.
        if (DaLoadQuangCao) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
                DaLoadQuangCao = false;
            }

        }

    }

    public void LoadQuangCao() {
        // When globals.MuaQuangCao is set no ad is requested and the flag is cleared, so
        // HienThiQuangCao does nothing.
        if (!globals.MuaQuangCao) {
            try
            {
                // A new interstitial on each call replaces the previous one, whether it was loaded
                // or not.
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(globals.codeAdsFullscreen);
                AdRequest.Builder builder = new AdRequest.Builder();
                interstitialAd.loadAd(builder.build());
                // Set as soon as loading starts; HienThiQuangCao still checks isLoaded before
                // showing.
                DaLoadQuangCao = true;
            }
            catch (Exception ex)
            {
                DaLoadQuangCao = false;
            }
        }
        else
        {
            DaLoadQuangCao = false;
        }

    }
    //_____________________________HẾT DOWNLOAD QUẢNG CÁO_____________________
    //region EVENT CLICK BACK PHẦN CỨNG
    @Override
    public void onBackPressed() {
        // click phím back
        if (TaiBannerThanhCong) {
            // The banner is paused before finish; onPause and onDestroy still run afterwards as
            // the activity closes.
            if (mAdView != null)
            {
                mAdView.pause();
            }
        }
        finish();
    }
    //endregion


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trang_game2_note);
        // Starts false so the lifecycle methods leave the banner alone until setup succeeds.
        TaiBannerThanhCong = false;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null)
        {
            actionBar.hide();
        }

        //Xét mặc định các nút nghĩa bnt có hiển thị Tiếng anh
        SoCauTraLoiSai = 0;
        SoCauTraLoiDung = 0;
        toggleA = true;
        toggleB = true;
        toggleC = true;
        toggleD = true;
        // The Application object must be a Globals, or this cast throws ClassCastException.
        globals = ((Globals) getApplicationContext());
        ListNote = new ArrayList<>();

        // ReadTextFile returns a list in every case, empty when the file is missing, so the
        // question count can be zero here.
        if (ReadTextFile(globals.TenNhomTuVung)!=null)
        {
            ListNote = ReadTextFile(globals.TenNhomTuVung);
            // Shuffling fixes a random question order for this visit; an index repeated in the
            // file is asked more than once.
            Collections.shuffle(ListNote);
            // The cast to short holds counts up to 32767.
            sizeListNote = (short) ListNote.size();
        }
        else
        {
            sizeListNote = 0;
            //mình mở nhằm trang giới thiệu mới
            Intent in = new Intent(this, TrangGioiThieuMoi.class);
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(in);
        }



        // The quiz starts at the first question.
        demtuVung = 0;//mặc định đếm ngừ bằng 0
        try
        {
            // When globals.CheckMoApp is false the app opens TrangGioiThieuMoi in a cleared task;
            // the setup below still runs for this activity.
            if (!globals.CheckMoApp)//mặc định khi mới mở lịch sử màn hình mới nhất sẽ là Trang Welcome màn hình đầu
            {
                //mình mở nhằm trang giới thiệu mới
                Intent in = new Intent(this, TrangGioiThieuMoi.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
            }
        }
        catch (Exception ex)
        {
            //mình mở nhằm trang giới thiệu mới
            Intent in = new Intent(this, TrangGioiThieuMoi.class);
            // An exception in the check also opens the same screen, with the task cleared.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(in);
        }
        //region BUTTON TÌM THEO TỪ VỰNG
        ImageButton imagebutton = (ImageButton) findViewById(R.id.imageButtonDapAnDung);
        //region CÁC BUTTON NGHĨA CỦA TỪ
        bntA = (Button) findViewById(R.id.bntA);
        bntA.setTransformationMethod(null);//Đảm bảo chứ khi bntA này set Text là viết H k bị bé lại
        bntB = (Button) findViewById(R.id.bntB);
        bntB.setTransformationMethod(null);//Đảm bảo chứ khi bntA này set Text là viết H k bị bé lại
        bntC = (Button) findViewById(R.id.bntC);
        bntC.setTransformationMethod(null);//Đảm bảo chứ khi bntA này set Text là viết H k bị bé lại
        bntD = (Button) findViewById(R.id.bntD);
        bntD.setTransformationMethod(null);//Đảm bảo chứ khi bntA này set Text là viết H k bị bé lại
        //endregion
        //..............EVENT CLICK HÌNH ẢNH SẼ BỐC RA ĐÚNG TỪ HIỆN HÀNH..........
        imagebutton.setOnClickListener(new View.OnClickListener() {
            // Replays the correct word's recording in the current accent; a word without a Code
            // plays nothing, and any lookup failure is swallowed.
            public void onClick(View v) {
                try {
                    // The accent flag is read at tap time, so a change in globals applies to the
                    // next replay.
                    boolean LogIsUsOrUk = globals._LogIsUsorUk;
                    if (LogIsUsOrUk) {
                        if (TuVungDapanDung.Code==null)
                        {
                            return;
                        }
                        Class res = R.raw.class;
                        String str = ChuyenCode(TuVungDapanDung.Code,false,true,false);
                        Field field = res.getField(str);
                        int drawableId = field.getInt(null);
                        PlaySound(drawableId);
                    } else {
                        if (TuVungDapanDung.Code==null)
                        {
                            return;
                        }
                        Class res = R.raw.class;
                        String str = ChuyenCode(TuVungDapanDung.Code,false,false,true);
                        Field field = res.getField(str);
                        int drawableId = field.getInt(null);
                        PlaySound(drawableId);

                    }
                } catch (Exception e) {
                }
            } });
        //..............HẾT EVENT CLICK HÌNH ẢNH SẼ BỐC RA ĐÚNG TỪ HIỆN HÀNH..........
        //endregion

        //==========SET NÒI ĐỂ GỌI LAYOUT TEXTVIEW SỐ CÂU CÒN LẠI ĐẾM CÂU=================
        textViewSoCauConLai = (TextView) findViewById(R.id.textViewSoCauConLai);
        imagebuttonNext = (Button) findViewById(R.id.imageButtonNext);
        txtTrue = (TextView) findViewById(R.id.txtTrue);
        txtFalse = (TextView) findViewById(R.id.txtFalse);
        //==========HẾT DÒNG SET NÒI ĐỂ GỌI LAYOUT TEXTVIEW SỐ CÂU CÒN LẠI ĐẾM CÂU=================
        //_________________CÁI NÀY LÀ ĐỀ LOAD DỮ LIỆU LÊN VIEW________________
        try {
            // The first question is drawn only after all the views it writes to have been found:
            // the counter, Next and the option buttons.
            LoadData(demtuVung);
        } catch (Exception e) {
        }
        //_________________HẾT DÒNG LOAD DŨ LIỆU LÊN VIEW________________
        //___________________HIỆN CÁC CHI TIẾT CỦA TỪ VỰNG________________
        ImageButton bntChiTiet = (ImageButton) findViewById(R.id.bntChiTiet);
        // Opens the details dialog for the correct word only when it has both a name and a word
        // type; the header reads the name, then the type in brackets, so a name cat with type n
        // gives cat (n).
        bntChiTiet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (TuVungDapanDung != null && TuVungDapanDung.Ten!=null && TuVungDapanDung.KieuTuVung !=null) {
                    ViewDialog alert = new ViewDialog();
                    String header = TuVungDapanDung.Ten + " (" + TuVungDapanDung.KieuTuVung + ")";
                    alert.showDialog(TrangGame2Note.this, header, TuVungDapanDung.ChiTiet, globals._LogIsUsorUk);
                }
            }
        });
        //___________________HẾT DÒNG HIỆN CÁC CHI TIẾT CỦA TỪ VỰNG________________

        Button bntBackHome = (Button) findViewById(R.id.bntBackHome);
        bntBackHome.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    //region BACK LẠI TRANG TRƯỚC
                    if (TaiBannerThanhCong) {
                        // The same banner pause as in onBackPressed, before closing.
                        if (mAdView != null)
                        {
                            mAdView.pause();
                        }
                    }

                    finish();

                    //endregion
                }
            });
        imagebuttonNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // demtuVung moves first, so the end check and the ad checks below use the number
                // of questions already answered.
                demtuVung += 1;
                //Khi next ta sẽ tính kết quả trả lời câu hỏi

                if (isKetQuaDung)
                {
                    // Each Next press scores exactly one question: right if the first option
                    // tapped was correct, wrong otherwise. For example, tapping a wrong option and
                    // then the correct one enables Next but counts the question as wrong.
                    SoCauTraLoiDung += 1;
                }
                else
                {
                    SoCauTraLoiSai += 1;
                }
                txtTrue.setText(SoCauTraLoiDung+"");
                txtFalse.setText(SoCauTraLoiSai + "");

                // Loads the next question while questions remain; after the last one the else
                // branch ends the quiz.
                if (demtuVung < sizeListNote){
                    LoadData(demtuVung);
                }
                else
                {
                    // All five buttons are disabled, so the finished quiz can't be scored again
                    // behind the report dialog.
                    imagebuttonNext.setEnabled(false);
                    imagebuttonNext.setBackgroundResource(R.drawable.taec73e4150df3fb955b8d43983304dc2620);
                    bntA.setEnabled(false);
                    bntB.setEnabled(false);
                    bntC.setEnabled(false);
                    bntD.setEnabled(false);
                    // The report gets the correct count and the total number of questions.
                    ViewDialogBaoCao alert = new ViewDialogBaoCao();
                    alert.showDialog(TrangGame2Note.this, SoCauTraLoiDung, sizeListNote);
                }
                // The interstitial is requested when the count is 2, 17, 32 and so on, which
                // leaves nine questions of loading time before the show window opens.
                if (demtuVung % 15 == 2)//cứ 15 câu thì load quảng cáo
                {
                    LoadQuangCao();
                }
                // Counts 11 to 14 in each block of fifteen try to show it; the first of those
                // calls that finds it loaded shows it and clears DaLoadQuangCao, so the remaining
                // ones do nothing.
                if (demtuVung % 15 > 10)//cứ 15 câu thì hiện quảng cáo
                {
                    HienThiQuangCao();
                }
            }
        });
       
        //__________________________ACTION CHỌN A K TRẢ LỜI VÀ NEXT
        bntA.setOnClickListener(new View.OnClickListener() {
            // Each tap plays the option's recording, builds its phonetics between slashes for the
            // current accent, then flips the button between its picture and its word on a coloured
            // background: iconanhmauxanh when it is the correct word, iconmaudo otherwise. The
            // sound and text step has its own try, so a missing recording does not stop the
            // reveal.
            public void onClick(View v) {
                // Stays empty when the recording lookup fails or the phonetics are null, and then
                // the button shows only the word.
                String PhienAm = "";
                try {
                    if (globals._LogIsUsorUk) {
                        if (ListKetQua.get(0).Code!=null)
                        {
                            Class res = R.raw.class;
                            String str = ChuyenCode(ListKetQua.get(0).Code,false,true,false);
                            Field field = res.getField(str);
                            int drawableId = field.getInt(null);
                            PlaySound(drawableId);
                            if (ListKetQua.get(0).PhienAmUS!=null)
                            {
                                PhienAm = "/" + ListKetQua.get(0).PhienAmUS + "/";
                            }
                        }

                    } else {
                        if (ListKetQua.get(0).Code!=null)
                        {
                            Class res = R.raw.class;
                            String str = ChuyenCode(ListKetQua.get(0).Code,false,false,true);
                            Field field = res.getField(str);
                            int drawableId = field.getInt(null);
                            PlaySound(drawableId);
                            if (ListKetQua.get(0).PhienAmUK!=null) {
                                PhienAm = "/" + ListKetQua.get(0).PhienAmUK + "/";
                            }
                        }
                    }
                }
                catch(Exception e){
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }
                try {
                    // Text is written on every tap, but the picture branch below clears it again,
                    // so it stays visible only after the revealing tap.
                    if (ListKetQua.get(0).Ten!=null) {
                        bntA.setText(ListKetQua.get(0).Ten + "\n" + PhienAm);
                    }
                    if (ListKetQua.get(0).Code!=null) {
                        // Compares Code references; the correct entry is the same object as
                        // TuVungDapanDung, so its Code is the identical string.
                        if (ListKetQua.get(0).Code == TuVungDapanDung.Code) {
                            // Tapping the correct option, even after wrong ones, is what enables
                            // Next.
                            imagebuttonNext.setEnabled(true);
                            imagebuttonNext.setBackgroundResource(R.drawable.ta804238c1a8cec8575b81a0f230276bbfe1);
                            if (toggleA) {
                                bntA.setBackgroundResource(R.drawable.iconanhmauxanh);
                                toggleA = false;
                            } else {
                                // The second tap restores the option's picture with the same
                                // lookup LoadData uses.
                                toggleA = true;
                                try {
                                    if (ListKetQua.get(0).Code!=null) {
                                        Class res = R.drawable.class;
                                        String str = ChuyenCode(ListKetQua.get(0).Code,true,false,false);
                                        Field field = res.getField(str);
                                        int drawableId = field.getInt(null);
                                        bntA.setBackgroundResource(drawableId);
                                        bntA.setText("");
                                    }

                                } catch (Exception e) {
                                    bntA.setBackgroundResource(R.drawable.loadhinhbiloi);
                                    bntA.setText("");

                                }
                            }
                            // Only a correct first tap marks the question right.
                            if (isFirstClick)
                            {
                                isKetQuaDung = true;//Câu hỏi đáp ứng đúng
                                isFirstClick = false;
                            }
                        }
                        else {
                            // A wrong first tap uses up the first click, so the question can no
                            // longer be scored right.
                            if (isFirstClick)
                            {
                                isFirstClick = false;
                            }
                            // Wrong options toggle the same way, with iconmaudo as the revealed
                            // background.
                            if (toggleA) {
                                bntA.setBackgroundResource(R.drawable.iconmaudo);
                                toggleA = false;

                            } else {
                                toggleA = true;
                                try {
                                    if (ListKetQua.get(0).Code!=null) {
                                        Class res = R.drawable.class;
                                        String str = ChuyenCode(ListKetQua.get(0).Code,true,false,false);
                                        Field field = res.getField(str);
                                        int drawableId = field.getInt(null);
                                        bntA.setBackgroundResource(drawableId);
                                        bntA.setText("");
                                    }

                                } catch (Exception e) {
                                    bntA.setBackgroundResource(R.drawable.loadhinhbiloi);
                                    bntA.setText("");
                                }
                            }


                        }
                    }
                }
                catch (Exception e)
                {

                }
            }
        });
        bntB.setOnClickListener(new View.OnClickListener() {
            // Same reveal, toggle and scoring steps as bntA, applied to ListKetQua entry 1 and
            // toggleB.
            public void onClick(View v) {
                String PhienAm = "";
                try {
                    if (globals._LogIsUsorUk) {
                        if (ListKetQua.get(1).Code!=null)
                        {
                            Class res = R.raw.class;
                            String str = ChuyenCode(ListKetQua.get(1).Code,false,true,false);
                            Field field = res.getField(str);
                            int drawableId = field.getInt(null);
                            PlaySound(drawableId);
                            if (ListKetQua.get(1).PhienAmUS!=null) {
                                PhienAm = "/" + ListKetQua.get(1).PhienAmUS + "/";
                            }
                        }

                    } else {
                        if (ListKetQua.get(1).Code!=null)
                        {
                            Class res = R.raw.class;
                            String str = ChuyenCode(ListKetQua.get(1).Code,false,false,true);
                            Field field = res.getField(str);
                            int drawableId = field.getInt(null);
                            PlaySound(drawableId);
                            if (ListKetQua.get(1).PhienAmUK!=null) {
                                PhienAm = "/" + ListKetQua.get(1).PhienAmUK + "/";
                            }
                        }
                    }
                }
                catch(Exception e){
                    Log.e("MyTag", "Failure to get drawable id.", e);

                }
                try {
                    if (ListKetQua.get(1).Ten!=null) {
                        bntB.setText(ListKetQua.get(1).Ten + "\n" + PhienAm);
                    }
                    if (ListKetQua.get(1).Code!=null) {
                        // The match test compares Code references, as in bntA.
                        if (ListKetQua.get(1).Code == TuVungDapanDung.Code) {
                            if (toggleB) {
                                toggleB = false;
                                bntB.setBackgroundResource(R.drawable.iconanhmauxanh);

                            } else {
                                toggleB = true;
                                try {
                                    if (ListKetQua.get(1).Code!=null) {
                                        Class res = R.drawable.class;
                                        String str = ChuyenCode(ListKetQua.get(1).Code,true,false,false);
                                        Field field = res.getField(str);
                                        int drawableId = field.getInt(null);
                                        bntB.setBackgroundResource(drawableId);
                                        bntB.setText("");
                                    }

                                } catch (Exception e) {
                                    bntB.setBackgroundResource(R.drawable.loadhinhbiloi);
                                    bntB.setText("");
                                }
                            }
                            // Next is enabled after the toggle here, so it turns on whether the
                            // tap reveals or hides the correct option.
                            imagebuttonNext.setEnabled(true);
                            imagebuttonNext.setBackgroundResource(R.drawable.ta804238c1a8cec8575b81a0f230276bbfe1);
                            if (isFirstClick)
                            {
                                isKetQuaDung = true;//Câu hỏi đáp ứng đúng
                                isFirstClick = false;
                            }
                        }
                        else {
                            if (isFirstClick)
                            {
                                isFirstClick = false;
                            }
                            if (toggleB) {
                                toggleB = false;
                                bntB.setBackgroundResource(R.drawable.iconmaudo);

                            } else {
                                toggleB = true;

                                try {
                                    if (ListKetQua.get(1).Code!=null) {
                                        Class res = R.drawable.class;
                                        String str = ChuyenCode(ListKetQua.get(1).Code,true,false,false);
                                        Field field = res.getField(str);
                                        int drawableId = field.getInt(null);
                                        bntB.setBackgroundResource(drawableId);
                                        bntB.setText("");
                                    }

                                } catch (Exception e) {
                                    bntB.setBackgroundResource(R.drawable.loadhinhbiloi);
                                    bntB.setText("");
                                }
                            }
                        }
                    }

                }
                catch (Exception e)
                {

                }




            }
        });
        bntC.setOnClickListener(new View.OnClickListener() {
            // Same steps as bntA, applied to ListKetQua entry 2 and toggleC.
            public void onClick(View v) {
                String PhienAm = "";
                try {
                    if (globals._LogIsUsorUk) {
                        if (ListKetQua.get(2).Code!=null)
                        {
                            Class res = R.raw.class;
                            String str = ChuyenCode(ListKetQua.get(2).Code,false,true,false);
                            Field field = res.getField(str);
                            int drawableId = field.getInt(null);
                            PlaySound(drawableId);
                            if (ListKetQua.get(2).PhienAmUS!=null) {
                                PhienAm = "/" + ListKetQua.get(2).PhienAmUS + "/";
                            }
                        }

                    } else {
                        if (ListKetQua.get(2).Code!=null)
                        {
                            Class res = R.raw.class;
                            String str = ChuyenCode(ListKetQua.get(2).Code,false,false,true);
                            Field field = res.getField(str);
                            int drawableId = field.getInt(null);
                            PlaySound(drawableId);
                            if (ListKetQua.get(2).PhienAmUK!=null) {
                                PhienAm = "/" + ListKetQua.get(2).PhienAmUK + "/";
                            }
                        }
                    }
                }
                catch(Exception e){
                    Log.e("MyTag", "Failure to get drawable id.", e);

                }
                try {
                    if (ListKetQua.get(2).Ten!=null) {
                        bntC.setText(ListKetQua.get(2).Ten + "\n" + PhienAm);
                    }


                    if (ListKetQua.get(2).Code!=null) {

                        // The correct option is found by Code reference, not by button position,
                        // since LoadData shuffled the entries.
                        if (ListKetQua.get(2).Code == TuVungDapanDung.Code) {
                            if (toggleC) {
                                toggleC = false;
                                bntC.setBackgroundResource(R.drawable.iconanhmauxanh);
                            } else {
                                toggleC = true;
                                try {
                                    if (ListKetQua.get(2).Code!=null) {
                                        Class res = R.drawable.class;
                                        String str = ChuyenCode(ListKetQua.get(2).Code,true,false,false);
                                        Field field = res.getField(str);
                                        int drawableId = field.getInt(null);
                                        bntC.setBackgroundResource(drawableId);
                                        bntC.setText("");
                                    }

                                } catch (Exception e) {
                                    bntC.setBackgroundResource(R.drawable.loadhinhbiloi);
                                    bntC.setText("");
                                }
                            }
                            imagebuttonNext.setEnabled(true);
                            imagebuttonNext.setBackgroundResource(R.drawable.ta804238c1a8cec8575b81a0f230276bbfe1);
                            if (isFirstClick)
                            {
                                isKetQuaDung = true;//Câu hỏi đáp ứng đúng
                                isFirstClick = false;
                            }
                        }
                        else {
                            if (isFirstClick)
                            {
                                isFirstClick = false;
                            }
                            if (toggleC) {
                                toggleC = false;
                                bntC.setBackgroundResource(R.drawable.iconmaudo);
                            } else {
                                toggleC = true;
                                try {
                                    if (ListKetQua.get(2).Code!=null) {
                                        Class res = R.drawable.class;
                                        String str = ChuyenCode(ListKetQua.get(2).Code,true,false,false);
                                        Field field = res.getField(str);
                                        int drawableId = field.getInt(null);
                                        bntC.setBackgroundResource(drawableId);
                                        bntC.setText("");
                                    }

                                } catch (Exception e) {
                                    bntC.setBackgroundResource(R.drawable.loadhinhbiloi);
                                    bntC.setText("");
                                }
                            }
                        }
                    }
                }
                catch (Exception e)
                {

                }

            }
        });
        bntD.setOnClickListener(new View.OnClickListener() {
            // Same steps as bntA, applied to ListKetQua entry 3 and toggleD.
            public void onClick(View v) {
                String PhienAm = "";
                try {
                    if (globals._LogIsUsorUk) {
                        if (ListKetQua.get(3).Code!=null)
                        {
                            Class res = R.raw.class;
                            String str = ChuyenCode(ListKetQua.get(3).Code,false,true,false);
                            Field field = res.getField(str);
                            int drawableId = field.getInt(null);
                            PlaySound(drawableId);
                            if (ListKetQua.get(3).PhienAmUS!=null) {
                                PhienAm = "/" + ListKetQua.get(3).PhienAmUS + "/";
                            }
                        }

                    } else {
                        if (ListKetQua.get(3).Code!=null)
                        {
                            Class res = R.raw.class;
                            String str = ChuyenCode(ListKetQua.get(3).Code,false,false,true);
                            Field field = res.getField(str);
                            int drawableId = field.getInt(null);
                            PlaySound(drawableId);

                            if (ListKetQua.get(3).PhienAmUK!=null) {
                                PhienAm = "/" + ListKetQua.get(3).PhienAmUK + "/";
                            }
                        }
                    }
                }
                catch(Exception e){
                    Log.e("MyTag", "Failure to get drawable id.", e);

                }
                try {
                    if (ListKetQua.get(3).Ten!=null) {
                        bntD.setText(ListKetQua.get(3).Ten + "\n" + PhienAm);
                    }

                    if (ListKetQua.get(3).Code!=null) {
                        // When this entry is the correct word, the tap enables Next and may set
                        // isKetQuaDung, as with the other buttons.
                        if (ListKetQua.get(3).Code == TuVungDapanDung.Code) {
                            if (toggleD) {
                                toggleD = false;
                                bntD.setBackgroundResource(R.drawable.iconanhmauxanh);
                            } else {
                                toggleD = true;
                                try {
                                    if (ListKetQua.get(3).Code!=null) {
                                        Class res = R.drawable.class;
                                        String str = ChuyenCode(ListKetQua.get(3).Code,true,false,false);
                                        Field field = res.getField(str);
                                        int drawableId = field.getInt(null);
                                        bntD.setBackgroundResource(drawableId);
                                        bntD.setText("");
                                    }

                                } catch (Exception e) {
                                    bntD.setBackgroundResource(R.drawable.loadhinhbiloi);
                                    bntD.setText("");
                                }
                            }
                            imagebuttonNext.setEnabled(true);
                            imagebuttonNext.setBackgroundResource(R.drawable.ta804238c1a8cec8575b81a0f230276bbfe1);
                            if (isFirstClick)
                            {
                                isKetQuaDung = true;//Câu hỏi đáp ứng đúng
                                isFirstClick = false;
                            }
                        }
                        else {
                            if (isFirstClick)
                            {
                                isFirstClick = false;
                            }
                            if (toggleD) {
                                toggleD = false;
                                bntD.setBackgroundResource(R.drawable.iconmaudo);
                            } else {
                                toggleD = true;
                                try {
                                    if (ListKetQua.get(3).Code!=null) {
                                        Class res = R.drawable.class;
                                        String str = ChuyenCode(ListKetQua.get(3).Code,true,false,false);
                                        Field field = res.getField(str);
                                        int drawableId = field.getInt(null);
                                        bntD.setBackgroundResource(drawableId);
                                        bntD.setText("");
                                    }

                                } catch (Exception e) {
                                    bntD.setBackgroundResource(R.drawable.loadhinhbiloi);
                                    bntD.setText("");
                                }
                            }
                        }
                    }
                }
                catch (Exception e)
                {

                }


            }
        });
        //__________________________ACTION CHỌN A K TRẢ LỜI VÀ NEXT
        if (globals.MuaQuangCao) {
            // With MuaQuangCao set no banner is built, the flag stays false, and any adView in the
            // footer layout is removed.
            TaiBannerThanhCong = false;
            try {
                RelativeLayout layout = (RelativeLayout) findViewById(R.id.footer);
                layout.removeView(findViewById(R.id.adView));
            } catch (Exception ex) {

            }
        }
        else
        {
            try
            {
                // Utility must run before the banner setup, which reads the stored activity.
                Utility(this);//Gán activity là trang này
                displaySmartBannerAdsForOrientationChange();//Này là sẽ thêm bannerads và xét địa direction cho nó
            }
            catch (Exception ex)
            {
                TaiBannerThanhCong = false;
            }
        }

    }
    @Override
    public void onDestroy() {
        // Frees the banner before the activity goes away, behind the same guard as pause and
        // resume.
        if (TaiBannerThanhCong) {
            if (mAdView != null)
            {
                mAdView.destroy();
            }
        }
        super.onDestroy();
    }
    /**
     * Pauses the banner while the activity is hidden; onResume resumes it.
     */
    public void onPause() {
        if (TaiBannerThanhCong) {
            if (mAdView != null) {
                mAdView.pause();
            }
        }
        super.onPause();
    }
    @Override
    protected void onResume() {
        // super.onResume runs first here, the reverse of onPause, where the banner is paused
        // before super.
        super.onResume();

        if (TaiBannerThanhCong) {
            if (mAdView != null) {
                mAdView.resume();
            }
        }
    }
}
