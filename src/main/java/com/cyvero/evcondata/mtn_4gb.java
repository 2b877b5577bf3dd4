/*
 * Shows text from the app-private file store_it.txt and runs balance and purchase flows through
 * dialogs. onCreate loads an ad, reads the file and appends its text to view_it. mtn_fab places
 * one of two USSD calls. credit_transefr_1GB chains four dialogs: it dials a transfer code with
 * the typed PIN, asks whether that worked, takes a phone number and confirms it. Only then does it
 * call bck_mtn.execute and send an SMS, using the view_it text as the Referral.
 */
package com.cyvero.evcondata;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class mtn_4gb extends AppCompatActivity {
    /**
     * Chars taken per read of store_it.txt, so longer files are read over several passes. For
     * example, 250 chars come in reads of 100, 100 and 50, and then read returns -1.
     */
    static final int READ_SIZE = 100;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mtn_4gb);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        AdView m1 = (AdView) findViewById(R.id.adVmtn4gb);
        AdRequest adRequest = new AdRequest.Builder().build();
        m1.loadAd(adRequest);

        try {
            // The file is in app-private storage. If it is missing, FileNotFoundException skips
            // the display and the toast, and view_it keeps its layout text.
            FileInputStream read1 = openFileInput("store_it.txt");
            InputStreamReader read_in = new InputStreamReader(read1);
            char[] inputB = new char[READ_SIZE];
            String s = "";
            int charRead;
            try {
                // read returns -1 at end of stream, which ends the loop. Only the first charRead
                // chars of the buffer are new on each pass, so leftovers from an earlier pass are
                // not copied.
                while ((charRead = read_in.read(inputB)) > 0) {
                    String readstring = String.copyValueOf(inputB, 0, charRead);
                    s += readstring;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            read_in.close();
            TextView see = (TextView) findViewById(R.id.view_it);
            see.append(" " + s);
            Toast.makeText(getBaseContext(), s, Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }



    }

    /**
     * Offers two buttons, and each places a USSD call with ACTION_CALL. ACTION_CALL dials at once
     * rather than opening the dialer, and the platform requires the CALL_PHONE permission for it.
     */
    public void mtn_fab(View view){
        AlertDialog.Builder aa = new AlertDialog.Builder(this);
        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setTitle("CYVERO DATA");
        aa.setPositiveButton("CREDIT BALANCE", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent trns = new Intent(Intent.ACTION_CALL);
                // The # is percent-encoded because a raw # in a tel: URI starts the fragment and
                // would be cut from the dialed code.
                trns.setData(Uri.parse("tel:" + "*556" + Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();

            }
        });
        aa.setNegativeButton("DATA BALANCE", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent trns = new Intent(Intent.ACTION_CALL);
                trns.setData(Uri.parse("tel:" + "*461*7" + Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();

            }
        });

        aa.show();
    }

    private void checkCallingOrSelfPermission() {
    }

    public void cash_transfer(View view){
        Intent opn = new Intent(this, Other_products.class);
        startActivity(opn);
    }

    public void credit_pin(View view){
        Intent opn_pins = new Intent(this,payment_mtn.class);
        startActivity(opn_pins);
    }



    /**
     * Each dialog is shown from the positive button of the one before it. So the request and SMS
     * happen only after TRANSFER, YES, BUY and YES in that order, and any CANCEL or NO ends the
     * chain with nothing more sent.
     */
    public void credit_transefr_1GB(View view){
        LayoutInflater inflator = this.getLayoutInflater();
        final View pinLayout = inflator.inflate(R.layout.activity_transfer_mtn, null);
        final EditText pin_alart = (EditText) pinLayout.findViewById(R.id.pin_alart);
        CheckBox chck = (CheckBox) pinLayout.findViewById(R.id.checkBox1);
        // The listener only reacts to changes, so whether the PIN starts masked depends on the
        // layout.
        chck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // show password
                    pin_alart.setTransformationMethod(null);
                } else {
                    // hide password
                    pin_alart.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        AlertDialog.Builder ct = new AlertDialog.Builder(this);
        ct.setView(pinLayout);
        ct.setTitle("PURCHASE FORM");
        ct.setIcon(R.drawable.dialog_cyvero);
        ct.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ct.setPositiveButton("TRANSFER", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                Intent trns = new Intent(Intent.ACTION_CALL);
                // The dialed code is a fixed prefix followed by the PIN exactly as typed, with no
                // check. An empty PIN leaves the prefix followed directly by the encoded #.
                trns.setData(Uri.parse("tel:" +"*600*07000000001*4396*"+pin_alart.getText().toString()+Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();

                // Shown as soon as startActivity returns, not when the call ends. It is not
                // cancelable, so the user must answer YES or NO.
                AlertDialog.Builder aa = new AlertDialog.Builder(mtn_4gb.this);
                aa.setIcon(R.drawable.dialog_cyvero);
                aa.setTitle("CONFIRMATION");
                aa.setCancelable(false);
                aa.setMessage("Was the transfer successful?");
                aa.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });
                aa.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        LayoutInflater inflator = mtn_4gb.this.getLayoutInflater();
                        final View pinLayout = inflator.inflate(R.layout.activity_mtn_2form_input_num, null);
                        final AlertDialog.Builder ct1 = new AlertDialog.Builder(mtn_4gb.this);
                        ct1.setView(pinLayout);
                        ct1.setTitle("CYVERO DATA");
                        ct1.setCancelable(false);
                        ct1.setIcon(R.drawable.dialog_cyvero);
                        ct1.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        ct1.setPositiveButton("BUY", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                final EditText mtn_num = (EditText) pinLayout.findViewById(R.id.input_mtn_num);
                                // Found in the activity layout, not the dialog, so Referral is the
                                // view_it text built in onCreate.
                                final TextView see = (TextView) findViewById(R.id.view_it);

                                // These locals are assigned once, so the inner YES listener can
                                // capture them. They hold the values at BUY time, while the SMS
                                // below reads the views again on YES.
                                String Amount = "4GB";
                                String Number = mtn_num.getText().toString();
                                String Referral = see.getText().toString();
                                String method ="request";

                                AlertDialog.Builder art = new AlertDialog.Builder(mtn_4gb.this);
                                art.setIcon(R.drawable.dialog_cyvero);
                                art.setTitle("CYVERO DATA");
                                art.setMessage("Is " + mtn_num.getText().toString() + " correct?");
                                art.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        // A new bck_mtn is made on each confirmation with the
                                        // activity passed in. execute gets its arguments in the
                                        // order method, number, referral, amount.
                                        bck_mtn bck4 = new bck_mtn(mtn_4gb.this);

                                        // The request starts here, once the number is confirmed.
                                        // Answering NO skips it and the SMS below.
                                        bck4.execute(method, Number, Referral, Amount);

                                        SmsManager manager1 = SmsManager.getDefault();

                                        // The body is a fixed prefix, the view_it text, "; A
                                        // Request for 4GB data " and the number. No sent or
                                        // delivery intents are given, so the app is never told
                                        // whether the message went out.
                                        manager1.sendTextMessage("07000000001", null, "Cyvero" + see.getText().toString() + "; A Request for 4GB data " + mtn_num.getText().toString(), null, null);

                                        Toast.makeText(getApplication(),
                                                "Please, Confirm that message is delivered", Toast.LENGTH_SHORT).show();

                                    }
                                });

                                art.setNegativeButton("NO", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });

                                art.show();

                            }
                        });
                        ct1.show();
                    }
                });
                aa.show();
            }
        });
        ct.show();
    }

    /**
     * setPackage limits the smsto: intent to that one app. If the app is not installed,
     * startActivity throws and the catch shows the install toast instead.
     */
    public void whatsapp(View view) {
        Uri uri = Uri.parse("smsto:" + "+2347000000001");
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        try {
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this, "Please install WhatsApp", Toast.LENGTH_SHORT).show();
        }
    }



}
