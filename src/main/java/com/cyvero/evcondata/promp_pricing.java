/*
 * Shows the pricing screen and sends each of its three click handlers to a separate activity, each
 * started with an explicit intent that carries no extras.
 */
package com.cyvero.evcondata;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class promp_pricing extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promp_pricing);
    }

    /**
     * The public method taking a View has the signature that a layout onClick attribute needs, and
     * the other two handlers use the same shape.
     */
    public void promomtn(View view) {
        Intent n = new Intent(this,payment_mtn.class);
        startActivity(n);
    }

    public void promoeti(View view) {
        Intent ng = new Intent(this,paymenteti.class);
        startActivity(ng);
    }

    public void promoair(View view) {
        Intent nb = new Intent(this,pins.class);
        startActivity(nb);
    }
}
