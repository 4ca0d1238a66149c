/*
 * Shows a list of saved vocabulary entries read from a private app file, with buttons that open a
 * detail screen and three game screens for them. onCreate reads comma-separated word indexes from
 * the file named by globals.TenNhomTuVung, looks each one up in globals.ListTuVung and gives the
 * resulting TuVung list to the list adapter. Each navigation button re-reads the same file when
 * clicked and opens its screen only when at least one valid index remains; otherwise it shows the
 * share dialog. Unless globals.MuaQuangCao is set, a banner is built in the footer, and
 * TaiBannerThanhCong then controls the pause, resume and destroy calls on mAdView.
 */
package com.dortarix.english5000wordwithpicture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dortarix.english15000wordwithpicture.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TrangNote extends AppCompatActivity
{
    public Globals globals;
    /**
     * Tracks whether the children of numberPadLayout are shown. It starts false to match the
     * children hidden in onCreate, and the bntDieuHuong button flips it.
     */
    public Boolean hienDieuHuong;
    public LinearLayout layout;

    private RelativeLayout adLayout;
    public AdView mAdView;
    /**
     * Becomes true only after a banner load was requested without an exception. The lifecycle
     * overrides use mAdView only while it is true.
     */
    public boolean TaiBannerThanhCong;
    /**
     * Indexes into globals.ListTuVung read from the note file at creation; the rows shown come
     * from the separate temp list that onCreate builds from them.
     */
    public List<Integer> listTuVungNoteIndex;
    /**
     * Chunk size, in chars, for the file reads in this class.
     */
    public static final short READ_BLOCK_SIZE = 1024;
    /**
     * Set by Utility and used by the banner methods for views, resources and the display, so
     * Utility must run before them.
     */
    private Activity activity;

    
    private String ReadEditFile(String currentBaiHoc) {
        FileInputStream fileInputStream = null;
        String str = "";
        try {
            fileInputStream = openFileInput(currentBaiHoc + ".txt");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            for (int charRead = 0; (charRead = inputStreamReader.read(inputBuffer)) > 0; ) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                str = readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            return str;
        } catch (IOException e) {
            return "";
        }
    }

    
    /**
     * Reads the private file fileName + ".txt" as comma-separated integers and keeps those below
     * globals.ListTuVung.size(). For the text "3,17,x,9000" with 5000 words the result is [3, 17],
     * with one "Error" toast for "x". A trailing comma adds nothing, because split drops trailing
     * empty tokens. A missing, unreadable or empty file gives an empty list, never null. globals
     * must already be assigned, which onCreate does before its first call.
     */
    private List<Integer> ReadTextFile(String fileName) {
        FileInputStream fileInputStream = null;
        List<Integer> list = new ArrayList<>();
        try {
            fileInputStream = openFileInput(fileName + ".txt");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            // Every block read is appended, so the indexes are complete whatever the file length.
            for (int charRead; (charRead = inputStreamReader.read(inputBuffer)) > 0; ) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            if (s.equals("")) {
                return list;
            }
            String[] arr = s.split(",");
            if (arr.length > 0) {
                for (int i = 0; i < arr.length; i++) {
                    try {
                        int v = Integer.parseInt(arr[i]);
                        // Values at or above the word list size are dropped, so later get(index)
                        // calls on globals.ListTuVung stay below the upper bound.
                        if (v < globals.ListTuVung.size())
                            list.add(Integer.parseInt(arr[i]));
                    } catch (NumberFormatException nfe) {
                        // Each unparsable token, such as a space-padded number, shows its own
                        // toast and is skipped; the remaining tokens are still read.
                        Toast.makeText(getBaseContext(), "Error", Toast.LENGTH_SHORT).show();
                    }

                }
                return list;
            }
        } catch (IOException e) {
            list = new ArrayList<>();
        } finally {
            // The finally block closes the stream on every path, including the early returns
            // above.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return list;
    }

    /**
     * Builds a new smart banner and places it at the bottom centre of the footer. The footer
     * height is set first so the banner has room. Any view already using R.id.adView is removed
     * before the new one is added, so the footer holds one banner with that id. TaiBannerThanhCong
     * becomes true once loadAd is called, which marks a request rather than a delivered ad. Any
     * exception, for example a null activity when Utility has not run, leaves the flag false.
     */
    private void displaySmartBannerAdsForOrientationChange()
    {
        try
        {
            setLayoutForSmartBanner();
            mAdView = new AdView(activity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mAdView.setLayoutParams(params);

            // The new banner takes the same id as the layout's placeholder, so later lookups and
            // removals by R.id.adView find it.
            mAdView.setId(R.id.adView);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(globals.codeAdsBanner);
            View viewToRemove = activity.findViewById(R.id.adView);
            adLayout.removeView(viewToRemove);
            adLayout.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            TaiBannerThanhCong = true;
        }
        catch (Exception ex)
        {
            TaiBannerThanhCong = false;
        }
    }

    /**
     * Sizes the footer from the screen height: 32 dp below 400 dp, 50 dp from 400 to 720 dp
     * inclusive, and 90 dp above that. The dp thresholds and the result are converted with the
     * display density. At density 2.0 the thresholds become 800 and 1440 px, so a 1280 px tall
     * screen gets 50 dp, which is 100 px. It also stores the footer in adLayout for the banner
     * method.
     */
    private void setLayoutForSmartBanner() {
        adLayout = (RelativeLayout) activity.findViewById(R.id.footer);
        int heightInPx = 720;
        int lowerPx = 400;

        heightInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightInPx, activity.getResources().getDisplayMetrics());
        lowerPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lowerPx, activity.getResources().getDisplayMetrics());
        int heightPx = 50;

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize reports pixels, which is why the thresholds were converted to pixels before the
        // comparison.
        display.getSize(size);
        int height = size.y;

        if (height < lowerPx)
            heightPx = 32;
        else if (height >= lowerPx && height <= heightInPx)
            heightPx = 50;
        else
            heightPx = 90;

        adLayout.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightPx, activity.getResources().getDisplayMetrics());
        adLayout.requestLayout();
    }

    /**
     * Stores the activity used by the banner methods; onCreate calls it just before building the
     * banner.
     */
    private void Utility(Activity activity)
    {
        this.activity = activity;
    }
    /**
     * Both the system back press and the bntBackHome button reach this method, which keeps the
     * default back behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trang_note);
        // The application object is cast to Globals, so the app must run with Globals as its
        // application class, or this cast throws.
        globals = (Globals) getApplicationContext();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();
        hienDieuHuong = false;
        TaiBannerThanhCong = false;
        globals.setCheckLearm(true);
        ArrayList<TuVung> temp = new ArrayList<TuVung>();
        listTuVungNoteIndex = new ArrayList<>();
        // Indexes come from the file for the current group. A missing file gives an empty list,
        // and therefore an empty screen.
        listTuVungNoteIndex = ReadTextFile(globals.TenNhomTuVung);
        if (listTuVungNoteIndex != null)
        {
            int index;
            for (int i= 0 ; i<listTuVungNoteIndex.size(); i++)
            {
                // An index that fails the lookup, such as a negative one, is skipped silently so
                // the other entries still show.
                try
                {
                    index = listTuVungNoteIndex.get(i);
                    temp.add(globals.ListTuVung.get(index));
                }
                catch (Exception ex)
                {

                }
            }
        }
        final ListView lv1 = (ListView) findViewById(R.id.listViewNote);
        lv1.setLongClickable(true);
        layout = (LinearLayout) this.findViewById(R.id.numberPadLayout);
        // The navigation pad starts hidden, matching hienDieuHuong being false.
        for (byte i = 0; i < layout.getChildCount(); i++)
            layout.getChildAt(i).setVisibility(View.GONE);
        Button btnDieuHuong =  (Button)this.findViewById(R.id.bntDieuHuong);
        btnDieuHuong.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Each tap flips the flag and sets every child of the pad to the matching
                // visibility.
                if (hienDieuHuong==true)
                {
                    hienDieuHuong = false;
                    for (byte i = 0; i < layout.getChildCount(); i++)
                        layout.getChildAt(i).setVisibility(View.GONE);
                }
                else
                {
                    hienDieuHuong = true;
                    for (byte i = 0; i < layout.getChildCount(); i++)
                        layout.getChildAt(i).setVisibility(View.VISIBLE);
                }

            }

        });
        Button btnChiTiet =  (Button)this.findViewById(R.id.bntChiTiet);
        btnChiTiet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is re-read on each tap, so the current file contents decide the action.
                // An empty result shows the share dialog instead of navigating.
                if (ReadTextFile(globals.TenNhomTuVung) != null)
                {
                    List<Integer> temp  = ReadTextFile(globals.TenNhomTuVung);
                    if(temp.size()>0)
                    {
                        Intent goToNextActivity = new Intent(getApplicationContext(), TrangTuVungNote.class);
                        startActivity(goToNextActivity);
                        // This screen finishes after opening the detail screen; the game buttons
                        // do not call finish.
                        finish();
                    }
                    else
                    {
                        ViewDialogShareApp dialogShare = new ViewDialogShareApp();
                        dialogShare.showDialog(TrangNote.this);
                    }
                }
            }
        });
        Button btnXoa =  (Button)this.findViewById(R.id.bntBackHome);
        btnXoa.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }

        });
        Button left =  (Button)this.findViewById(R.id.left_button);
        left.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (ReadTextFile(globals.TenNhomTuVung) != null)
                {
                    List<Integer> temp  = ReadTextFile(globals.TenNhomTuVung);
                    if(temp.size()>0)
                    {
                        // This intent is started without flags, unlike the center and right
                        // buttons.
                        Intent goToNextActivity = new Intent(getApplicationContext(), TrangGame1Note.class);
                        startActivity(goToNextActivity);
                    }
                    else
                    {
                        ViewDialogShareApp dialogShare = new ViewDialogShareApp();
                        dialogShare.showDialog(TrangNote.this);
                    }
                }
            }

        });
        Button center =  (Button)this.findViewById(R.id.center_button);
        center.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (ReadTextFile(globals.TenNhomTuVung) != null)
                {
                    List<Integer> temp  = ReadTextFile(globals.TenNhomTuVung);
                    if(temp.size()>0)
                    {
                        Intent goToNextActivity = new Intent(getApplicationContext(), TrangGame2Note.class);
                        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing TrangGame2Note in the
                        // task and closes the activities above it, instead of stacking another
                        // copy.
                        goToNextActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(goToNextActivity);
                    }
                    else
                    {
                        ViewDialogShareApp dialogShare = new ViewDialogShareApp();
                        dialogShare.showDialog(TrangNote.this);
                    }
                }
            }

        });
        Button right =  (Button)this.findViewById(R.id.right_button);
        right.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (ReadTextFile(globals.TenNhomTuVung) != null)
                {
                    List<Integer> temp  = ReadTextFile(globals.TenNhomTuVung);
                    if(temp.size()>0)
                    {
                        Intent goToNextActivity = new Intent(getApplicationContext(), TrangGame3Note.class);
                        // Uses the same CLEAR_TOP handling as the center button, here for
                        // TrangGame3Note.
                        goToNextActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(goToNextActivity);
                    }
                    else
                    {
                        ViewDialogShareApp dialogShare = new ViewDialogShareApp();
                        dialogShare.showDialog(TrangNote.this);
                    }
                }

            }

        });
        // The adapter receives temp, the TuVung objects resolved above, not the raw indexes.
        ListAdaptermTuVungNote adapter = new ListAdaptermTuVungNote(TrangNote.this, 0, temp);
        lv1.setAdapter(adapter);
        // When MuaQuangCao is set, the layout's placeholder banner is removed and setup stops
        // here. TaiBannerThanhCong stays false, so the lifecycle overrides never touch mAdView.
        if (globals.MuaQuangCao == true)
        {
            TaiBannerThanhCong = false;
            try {
                RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.footer);
                adLayout.removeView(findViewById(R.id.adView));
            } catch (Exception ex) {

            }
            return;
        }
        try
        {
            // Utility must run first, because the banner method reads the stored activity.
            Utility(this);
            this.displaySmartBannerAdsForOrientationChange();
        }
        catch (Exception ex)
        {
            TaiBannerThanhCong = false;
        }
    }
    @Override
    public void onDestroy() {
        // The flag and the null check stop destroy from running on a banner that was never
        // created.
        if (TaiBannerThanhCong == true && mAdView != null)
        {
            mAdView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // The banner is paused before the activity's own onPause runs; onResume below resumes it
        // after super.onResume.
        if (TaiBannerThanhCong == true && mAdView != null)
        {
            mAdView.pause();
        }
        super.onPause();

    }
    @Override
    protected void onResume() {
        super.onResume();
        if (TaiBannerThanhCong == true && mAdView != null)
        {
            mAdView.resume();
        }
    }
}
