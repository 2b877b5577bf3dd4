/*
 * Shows the activity_airtel1_input_pin layout and adds no behaviour of its own.
 */
package com.cyvero.evcondata;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class airtel1_input_pin extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtel1_input_pin);
    }
}
