/*
 * Shows the activity_affiliate_login_reg layout as this screen's content, with no further setup or
 * handlers.
 */
package com.cyvero.evcondata;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Affiliate_login_reg extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affiliate_login_reg);
    }
}
