/*
 * Menu screen whose three handlers each start one payment screen: payment_mtn, paymenteti or pins.
 * Each handler takes a View so the layout can bind it as a click handler, and none of them passes
 * extras.
 */
package com.cyvero.evcondata;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class my extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


    }
    public void promomtn(View view){
        Intent n = new Intent(this,payment_mtn.class);
        startActivity(n);
    }


    public void promoeti(View view){
        Intent ng = new Intent(this,paymenteti.class);
        startActivity(ng);
    }

    public void promoair(View view){

        Intent nb = new Intent(this,pins.class);
        startActivity(nb);
    }

}
