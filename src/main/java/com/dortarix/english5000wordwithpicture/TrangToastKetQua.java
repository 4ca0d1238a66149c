/*
 * Activity that only inflates the activity_trang_toast_ket_qua layout and defines no behaviour of
 * its own.
 */
package com.dortarix.english5000wordwithpicture;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.dortarix.english15000wordwithpicture.R;

public class TrangToastKetQua extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trang_toast_ket_qua);

    }
}
