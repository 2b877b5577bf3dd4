package com.cyvero.evcondata;

import android.content.Context;

/**
 * Sends a Message_Us message: method, name, title, email or phone, and the message.
 */
public class Bck_message extends BackgroundTask {
    public Bck_message(Context ctx) {
        super(ctx, "name", "title", "contact", "message");
    }
}
