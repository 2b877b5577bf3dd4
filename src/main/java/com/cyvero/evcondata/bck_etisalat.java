package com.cyvero.evcondata;

import android.content.Context;

/**
 * Sends a data bundle request (method, number, referral, amount) and tells the server it is for Etisalat.
 */
public class bck_etisalat extends BackgroundTask {
    public bck_etisalat(Context ctx) {
        super(ctx, "number", "referral", "amount", "network");
    }

    @Override
    protected String doInBackground(String... params) {
        return super.doInBackground(params[0], params[1], params[2], params[3], "Etisalat");
    }
}
