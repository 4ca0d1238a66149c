package com.dortarix.english5000wordwithpicture;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.dortarix.english15000wordwithpicture.R;

/**
 * The 5000-word app's welcome page, its first screen. The other screens open it, as the only
 * activity of the task, when the app was not opened through it (Globals.CheckMoApp is false) or
 * when no words are loaded; opening it marks the app as opened through it.
 */
public class TrangGioiThieuMoi extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trang_gioi_thieu_moi);
        ((Globals) getApplicationContext()).CheckMoApp = true;
    }
}
