/*
 * Screen for requesting a 2GB data bundle. On creation it shows a banner ad and appends the text
 * of the private file store_it.txt to the view_it label, and that label text later travels with
 * each request as the referral. Purchase runs as a chain of dialogs: a form takes a PIN and dials
 * a transfer code, a prompt asks whether the transfer worked, a second form takes a phone number,
 * and a final check hands the request to bck_mtn and sends an SMS. The other View handlers dial
 * balance codes, open other screens or start a WhatsApp chat.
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

public class mtn_2gb extends AppCompatActivity {

    /**
     * Characters taken per read of store_it.txt; it limits one read, not the file size, because
     * the loop keeps reading until the end.
     */
    static final int READ_SIZE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mtn_2gb);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
       /*** Banner Adds **/
        AdView mAdView = (AdView) findViewById(R.id.adVmtn2gb);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        try {
            // openFileInput reads from the app's private files directory; a missing store_it.txt
            // throws FileNotFoundException, caught below, so view_it keeps its layout text and no
            // toast appears.
            FileInputStream fileInput = openFileInput("store_it.txt");
            InputStreamReader reader = new InputStreamReader(fileInput);

            char[] inputBuffer = new char[READ_SIZE];

            String fileContent = ""; // the BIG string

            try {
                // fill the buffer with data
                int charRead;
                // read returns -1 at end of stream, which stops the loop, and only the charRead
                // characters filled on each pass are copied. For example, a 250-character file may
                // arrive as 100, 100 and 50; a read error keeps what was read so far.
                while ((charRead = reader.read(inputBuffer)) > 0) {
                    // string representation for the buffer
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    // append to the growing BIG file content
                    fileContent += readstring;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            reader.close();
            TextView see = (TextView) findViewById(R.id.view_it);
            // The leading space separates the file text from what view_it already shows; the BUY
            // step later sends this combined text as the referral and puts it in the SMS.
            see.append(" " + fileContent);
            Toast.makeText(getBaseContext(), fileContent, Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void mtn_fab(View view) {

        AlertDialog.Builder aa = new AlertDialog.Builder(this);
        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setTitle("CYVERO DATA");
        aa.setPositiveButton("CREDIT BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent trns = new Intent(android.content.Intent.ACTION_CALL);
                // The # is percent-encoded because a raw # in a tel URI would start a fragment and
                // be cut from the dialled string; ACTION_CALL dials at once and needs the
                // CALL_PHONE permission.
                trns.setData(Uri.parse("tel:" + "*556" + Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();
            }
        });
        aa.setNegativeButton("DATA BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent trns = new Intent(android.content.Intent.ACTION_CALL);
                trns.setData(Uri.parse("tel:" + "*461*7" + Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();
            }

        });

        aa.show();
    }
    /**
     * Takes no arguments and has an empty body, so the calls after each dial check nothing; it is
     * separate from the Context method that takes a permission name.
     */
    private void checkCallingOrSelfPermission(){};

    public void cash_transfer(View view) {

        Intent opn = new Intent(this, Other_products.class);
        startActivity(opn);
    }

    public void credit_pin(View view) {

        Intent opn_pins = new Intent(mtn_2gb.this, payment_mtn.class);
        startActivity(opn_pins);
    }

    /**
     * Each dialog is built and shown inside the previous one's positive callback, so a step is
     * reached only by confirming the one before; any CANCEL or NO just closes its dialog and ends
     * the chain.
     */
    public void credit_transefr_1GB(View view) {

        View pinLayout = getLayoutInflater().inflate(R.layout.activity_transfer_mtn, null);
        final EditText pin_alart = (EditText) pinLayout.findViewById(R.id.pin_alart);
        CheckBox chck = (CheckBox) pinLayout.findViewById(R.id.checkBox1);
        // Checking the box removes the mask so the PIN shows as typed; unchecking puts the
        // password mask back.
        chck.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pin_alart.setTransformationMethod(null);
                } else {
                    pin_alart.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
            }
        });

        AlertDialog.Builder ct = new AlertDialog.Builder(this);
        ct.setView(pinLayout);
        ct.setTitle("PURCHASE FORM");
        ct.setIcon(R.drawable.dialog_cyvero);
        ct.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ct.setPositiveButton("TRANSFER", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent trns = new Intent(android.content.Intent.ACTION_CALL);
                // The PIN is appended as typed; PIN 1234 gives tel:*600*08000000001*2200*1234%23,
                // and an empty PIN still dials with nothing before the #.
                trns.setData(Uri.parse("tel:" + "*600*08000000001*2200*" + pin_alart.getText().toString() + Uri.encode("#")));
                startActivity(trns);

                checkCallingOrSelfPermission();
                // This prompt opens as soon as startActivity returns, not after the call, and
                // cannot be dismissed with back or an outside touch, so the user's YES is the only
                // sign the transfer worked.
                AlertDialog.Builder aa = new AlertDialog.Builder(mtn_2gb.this);
                aa.setIcon(R.drawable.dialog_cyvero);
                aa.setTitle("CONFIRMATION");
                aa.setCancelable(false);
                aa.setMessage("Was the transfer successful?");
                aa.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                aa.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final View pinLayout = getLayoutInflater().inflate(R.layout.activity_mtn_2form_input_num, null);
                        AlertDialog.Builder ct = new AlertDialog.Builder(mtn_2gb.this);
                        ct.setView(pinLayout);
                        ct.setTitle("CYVERO DATA");
                        ct.setCancelable(false);
                        ct.setIcon(R.drawable.dialog_cyvero);
                        ct.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        ct.setPositiveButton("BUY", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final EditText mtn_num = (EditText) pinLayout.findViewById(R.id.input_mtn_num);
                                // view_it is looked up on the activity, not the dialog layout, so
                                // it holds the file text appended in onCreate.
                                final TextView see = (TextView) findViewById(R.id.view_it);
                                String Amount = "2GB";
                                // Number and Referral are taken when BUY is pressed, while the SMS
                                // reads both views again at the final YES; they match unless a
                                // view changes in between.
                                String Number = mtn_num.getText().toString();
                                String Referral = see.getText().toString();
                                String method = "request";
                                AlertDialog.Builder art = new AlertDialog.Builder(mtn_2gb.this);
                                art.setIcon(R.drawable.dialog_cyvero);
                                art.setTitle("CYVERO DATA");
                                art.setMessage("Is " + mtn_num.getText().toString() + " correct?");
                                art.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        bck_mtn bck2 = new bck_mtn(mtn_2gb.this);
                                        bck2.execute(method, Number, Referral, Amount);
                                        SmsManager manager1 = SmsManager.getDefault();
                                        // No sent or delivery intents are passed, so the app gets
                                        // no report on the SMS and the toast leaves checking
                                        // delivery to the user; with view_it showing " ABC" and
                                        // number 0801 the body is "Cyvero ABC; A Request for 2GB
                                        // data 0801".
                                        manager1.sendTextMessage("08000000001", null, "Cyvero" + see.getText().toString() + "; A Request for 2GB data " + mtn_num.getText().toString(), null, null);
                                        Toast.makeText(getApplication(), "Please, Confirm that message is delivered", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                art.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });

                                art.show();

                            }
                        });
                        ct.show();

                    }
                });
                aa.show();
            }
        });
        ct.show();

    }
    public void whatsapp(View view) {
        // The parts join to smsto:+2348000000001; setPackage limits the intent to WhatsApp, so
        // without it installed startActivity throws and the catch shows the install hint.
        Uri uri = Uri.parse("smsto:" + "+234" + "8000000001");
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        try {
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this, "Please install WhatsApp", Toast.LENGTH_SHORT).show();
        }
    }

}
