package com.cyvero.evcondata;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts a form to the vendor's server (the server_url setting) in the background and toasts its
 * reply. The first value is the method; the others go under the field names given, in order. Used
 * as it is, it sends the promo form's "register" values.
 */
public class BackgroundTask extends AsyncTask<String, Void, String> {
    Context ctx;
    String[] fields;

    public BackgroundTask(Context ctx) {
        this(ctx, "name", "whatsapp", "other", "email");
    }

    BackgroundTask(Context ctx, String... fields) {
        this.ctx = ctx;
        this.fields = fields;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            String data = "method=" + URLEncoder.encode(params[0], "UTF-8");
            for (int i = 1; i < params.length; i++) {
                data += "&" + fields[i - 1] + "=" + URLEncoder.encode(params[i], "UTF-8");
            }
            HttpURLConnection con = (HttpURLConnection) new URL(ctx.getString(R.string.server_url)).openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            OutputStream out = con.getOutputStream();
            out.write(data.getBytes("UTF-8"));
            out.close();
            BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
            String reply = "";
            String line;
            while ((line = in.readLine()) != null) {
                reply += line;
            }
            in.close();
            return reply;
        } catch (IOException e) {
            e.printStackTrace();
            return "Could not reach the server, please try again";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        Toast.makeText(ctx, result, Toast.LENGTH_LONG).show();
    }
}
