/*
 * Activity that only sets its own notification layout in onCreate, after super.onCreate has run
 * the AppCompat setup.
 */
package com.dortarix.english5000wordwithpicture;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.dortarix.english15000wordwithpicture.R;

public class NotificationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
    }
}
