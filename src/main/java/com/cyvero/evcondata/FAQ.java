package com.cyvero.evcondata;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the frequently asked questions, kept in the faq_text string.
 */
public class FAQ extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
    }
}
