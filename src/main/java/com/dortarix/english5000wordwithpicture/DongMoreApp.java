/*
 * Activity that only sets its own layout in onCreate, after super.onCreate has run the AppCompat
 * setup that the content view needs.
 */
package com.dortarix.english5000wordwithpicture;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.dortarix.english15000wordwithpicture.R;

public class DongMoreApp extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dong_more_app);
    }
}
