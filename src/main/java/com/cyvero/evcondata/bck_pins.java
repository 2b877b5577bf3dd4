package com.cyvero.evcondata;

import android.content.Context;

/**
 * Sends a credit PIN request: method, number, referral and the network it is for.
 */
public class bck_pins extends BackgroundTask {
    public bck_pins(Context ctx) {
        super(ctx, "number", "referral", "network");
    }
}
