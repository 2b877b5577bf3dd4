package com.cyvero.evcondata;

import android.content.Context;

/**
 * Sends a data bundle request (method, number, referral, amount) and tells the server it is for MTN.
 */
public class bck_mtn extends BackgroundTask {
    public bck_mtn(Context ctx) {
        super(ctx, "number", "referral", "amount", "network");
    }

    @Override
    protected String doInBackground(String... params) {
        return super.doInBackground(params[0], params[1], params[2], params[3], "MTN");
    }
}
