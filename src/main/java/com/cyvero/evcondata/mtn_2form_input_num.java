/*
 * Shows activity_mtn_2form_input_num as its own screen; mtn_1gb also inflates this layout inside
 * its BUY dialog.
 */
package com.cyvero.evcondata;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class mtn_2form_input_num extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mtn_2form_input_num);

    }

}
