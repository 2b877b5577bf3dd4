/*
 * Collects a name, a WhatsApp number, another number and an email for a promo registration. reg
 * reads the four fields and shows them in a summary dialog. Proceed checks whether mobile data or
 * Wi-Fi is connected. If so, it reads the fields again and runs BackgroundTask with "register" and
 * the four values; otherwise it shows an error dialog. checkpromo shows a note and on Next opens
 * promp_pricing.
 */
package com.cyvero.evcondata;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class promo_form extends AppCompatActivity {
    /**
     * Bound in onCreate and read by reg and its Proceed listener.
     */
    EditText name, what, otherno, emailit;
    /**
     * Values for the summary and the request. They are reassigned on every reg call and again on
     * Proceed.
     */
    String Name, Whatsapp, Other, email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_form);

        // The ad request is built with no extra settings and loaded once per creation.
        AdView pa1 = (AdView) findViewById(R.id.adpromo);
        AdRequest adRequest = new AdRequest.Builder().build();
        pa1.loadAd(adRequest);

        TextInputLayout v1 = (TextInputLayout) findViewById(R.id.view1);
        TextInputLayout v2 = (TextInputLayout) findViewById(R.id.view2);
        TextInputLayout v3 = (TextInputLayout) findViewById(R.id.view3);
        TextInputLayout v4 = (TextInputLayout) findViewById(R.id.view4);

        v1.setHint("Name");
        v2.setHint("Whatsapp Number");
        v3.setHint("Other Number");
        v4.setHint("Email (optional)");

        name = (EditText) findViewById(R.id.t1);
        what = (EditText) findViewById(R.id.t2);
        otherno = (EditText) findViewById(R.id.t3);
        emailit = (EditText) findViewById(R.id.t4);
    }

    public void reg(View view) {


        // Read for the summary dialog; Proceed reads the fields again.
        Name = name.getText().toString();
        Whatsapp = what.getText().toString();
        Other = otherno.getText().toString();
        email = emailit.getText().toString();


        AlertDialog.Builder m1 = new AlertDialog.Builder(this);
        m1.setMessage("Name: " + Name + "\nWhatsapp no:" + Whatsapp + "\nOther no:" + Other + "\nEmail:" + email);
        m1.setTitle("Promo/Discount Form");
        m1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        m1.setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Built up front but shown only when neither connection is up.
                AlertDialog.Builder m = new AlertDialog.Builder(promo_form.this);
                m.setMessage("Please check your internet connection");
                m.setTitle("Error");
                ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                // A null result means the device lacks that network type. Only these two count, so
                // any other connection shows the error dialog.
                NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || //Mobile Data Connected?
                        (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) { //Wi-Fi Connected?
                    // Read again so the request gets the field text at Proceed time.
                    Name = name.getText().toString();
                    Whatsapp = what.getText().toString();
                    Other = otherno.getText().toString();
                    email = emailit.getText().toString();

                    String method = "register";
                    BackgroundTask bck = new BackgroundTask(promo_form.this);
                    // The email field is labelled optional, so an empty string may be passed. None
                    // of the four values is checked here.
                    bck.execute(method, Name, Whatsapp, Other, email);
                } else {
                    m.show();

                }


            }
        });
        m1.show();
    }

    public void checkpromo(View view){

        AlertDialog.Builder m = new AlertDialog.Builder(this);
        m.setMessage("Promo Form must be filled and submitted successfully to be qualified for promo");
        m.setTitle("Note");
        m.setNegativeButton("Back", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        m.setPositiveButton("Next", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // No extras are passed, and promp_pricing opens whether or not the form was
                // submitted.
                Intent n = new Intent(promo_form.this,promp_pricing.class);
                startActivity(n);
            }

        });

        m.setIcon(R.drawable.cyvero_icon);
        m.show();
    }

}
