package com.cyvero.evcondata;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Its layout also serves as the PIN dialog body in ti_500.credit_transefr_1GB.
 */
public class purchase_form_1_eti extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_form_1_eti);
    }
}
