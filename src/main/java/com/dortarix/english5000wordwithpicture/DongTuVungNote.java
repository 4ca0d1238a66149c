/*
 * Activity that only sets its own layout in onCreate; the same layout is also inflated as a list
 * row by ListAdaptermTuVungNote.
 */
package com.dortarix.english5000wordwithpicture;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.dortarix.english15000wordwithpicture.R;

public class DongTuVungNote extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dong_tu_vung_note);
    }
}
