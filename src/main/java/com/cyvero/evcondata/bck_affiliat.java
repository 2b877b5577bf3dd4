package com.cyvero.evcondata;

import android.content.Context;

/**
 * Sends an affiliate registration: method, then name, whatsapp, other number, email, BBM pin,
 * address and the MTN, Etisalat and Airtel labels.
 */
public class bck_affiliat extends BackgroundTask {
    public bck_affiliat(Context ctx) {
        super(ctx, "name", "whatsapp", "other", "email", "bbm", "address", "mtn", "etisalat", "airtel");
    }
}
