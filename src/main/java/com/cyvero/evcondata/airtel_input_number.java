/*
 * Activity that only shows the number-entry layout, which other screens also inflate inside
 * dialogs.
 */
package com.cyvero.evcondata;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class airtel_input_number extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtel_input_number);
    }
}
