/*
 * Presents a purchase screen for a fixed 250MB amount. At creation it loads an ad and appends the
 * contents of the private file store_it.txt to the view_it text. Methods taking a View act as
 * click handlers: balance dialing, opening two other screens, and a chat in one set package.
 * credit_transefr_1GB runs the purchase chain, here for 250MB: a PIN form dials a transfer code, a
 * confirmation follows, a second form takes a number, and a last check sends a request and an SMS,
 * both using view_it's text as the referral. Dialog listeners capture the views and strings they
 * need; no fields hold state between steps.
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

public class eti_250mb extends AppCompatActivity {




    /**
     * Chunk size for reading the stored file; e.g. 230 characters are read as 100, 100 and 30.
     */
    static final int READ_SIZE=100;


    /**
     * setContentView runs before the file read so view_it can be found; when the file is absent
     * the exception is caught and view_it stays as laid out.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_eti_250mb);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);




        // Admob
        AdView e1 = (AdView) findViewById(R.id.adVeti250mb);
        AdRequest adRequest = new AdRequest.Builder().build();
        e1.loadAd(adRequest);


        // File read
        try {

            // Reads from the app's private storage; a file that was never written throws
            // FileNotFoundException, handled at the end, which skips both the append and the
            // toast.
            FileInputStream read1 = openFileInput("store_it.txt");
            InputStreamReader read_in = new InputStreamReader(read1);
            char [] inputB = new char[READ_SIZE];

            int charRead;
            String s = "";
            try {
                // Stops when read returns -1 at end of stream; copying only charRead characters
                // avoids picking up leftovers from the previous, fuller pass.
                while ((charRead = read_in.read(inputB)) > 0) {
                    String readstring = String.copyValueOf(inputB,0,charRead);
                    s += readstring;

                }
            } catch (IOException e) {
                // On a read error the text gathered so far is kept and still shown.
                e.printStackTrace();
            }



            // Closing the reader closes the underlying stream too.
            read_in.close();

            final TextView see= (TextView) findViewById(R.id.view_it);
            // A space is added before the file text; the purchase chain later reads the whole
            // view_it text back as the referral, so an empty file still leaves the added space.
            see.append(" "+ s);
            Toast.makeText(getBaseContext(), s, Toast.LENGTH_SHORT).show();



        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }




    }


    /**
     * Offers two buttons, each dialing its own fixed code on tap.
     */
    public void fab_eti(View view){
        AlertDialog.Builder aa = new AlertDialog.Builder(this);

        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setTitle("ACME DATA");

        aa.setPositiveButton("CREDIT BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL places the call directly; Android requires the CALL_PHONE permission
                // for it, and startActivity throws SecurityException without it.
                Intent trns = new Intent(Intent.ACTION_CALL);
                // # is encoded to %23 so it is kept as part of the number instead of being read as
                // a URI fragment.
                trns.setData(Uri.parse("tel:*232"+  Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();
            }
        });
        aa.setNegativeButton("DATA BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent trns = new Intent(Intent.ACTION_CALL);
                trns.setData(Uri.parse("tel:*229*9"+ Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();
            }
        });
        aa.show();
    }

    private void checkCallingOrSelfPermission() {
    }


    public void cash_transfer(View view){

        Intent opn_cash = new Intent(this, eti_cash.class);
        startActivity(opn_cash);

    }



    public void credit_pin(View view){

        Intent opn_pins = new Intent(this, paymenteti.class);
        startActivity(opn_pins);

    }






    /**
     * Each dialog is created inside the positive button of the previous one, so nothing is sent
     * unless the user picks TRANSFER, YES, BUY and YES in turn. Any CANCEL or NO stops the chain
     * there.
     */
    public void credit_transefr_1GB(View view){

        // Inflated without a parent since setView below hands it to the dialog.
        View pinLayout = getLayoutInflater().inflate(R.layout.activity_purchase_form_1_eti, null);

        // final so the listeners below can capture it.
        final EditText pin_alart = (EditText) pinLayout.findViewById(R.id.pin_alart);

        CheckBox chck = ( CheckBox)pinLayout.findViewById(R.id.checkBox1);
        // A checked box reveals the PIN and an unchecked one masks it; the initial state is
        // whatever the layout sets.
        chck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    pin_alart.setTransformationMethod(null);

                }else {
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

                Intent trns = new Intent(Intent.ACTION_CALL);
                // The typed PIN goes in unchecked, e.g. 5678 gives
                // tel:*223*5678*396*08000000000%23; an empty field leaves *223**396*.
                trns.setData(Uri.parse("tel:*223*"+pin_alart.getText().toString()
                        +"*396*08000000000"+  Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();

                /*-------------------YES OR NO CHOICE-----------------------*/

                AlertDialog.Builder aa = new AlertDialog.Builder(eti_250mb.this);

                aa.setIcon(R.drawable.dialog_cyvero);
                aa.setTitle("CONFIRMATION");
                // Cannot be cancelled by back or an outside touch, so the user has to answer, and
                // only YES moves on.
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

                        // Second form, also non-cancelable, that asks for the number to buy for.
                        View pinLayout = getLayoutInflater().inflate(R.layout.activity_purchase_form_2_eti, null);
                        AlertDialog.Builder ct = new AlertDialog.Builder(eti_250mb.this);

                        ct.setView(pinLayout);
                        ct.setCancelable(false);
                        ct.setTitle("ACME DATA");
                        ct.setIcon(R.drawable.dialog_cyvero);
                        ct.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                        ct.setPositiveButton("BUY", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {


                                // The number field lives in this dialog's view, but view_it is in
                                // the activity's layout, so each is found from its own parent.
                                EditText eti_num = (EditText) pinLayout.findViewById(R.id.eti_input_num);

                                TextView see1 = (TextView) findViewById(R.id.view_it);


                                // Captured when BUY is pressed and passed on in the order method,
                                // Number, Referral, Amount. Referral holds view_it's complete
                                // text, layout text included.
                                String Amount = "250MB";
                                String Number = eti_num.getText().toString();
                                String Referral = see1.getText().toString();
                                String method = "request";

                                AlertDialog.Builder art = new AlertDialog.Builder(eti_250mb.this);


                                art.setIcon(R.drawable.dialog_cyvero);
                                art.setTitle("ACME DATA");

                                // Shows the entered number for one last check before the request
                                // and SMS.
                                art.setMessage("Is " + eti_num.getText().toString() + " correct?");

                                art.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        bck_etisalat bck25 = new bck_etisalat(eti_250mb.this);
                                        // The request goes out only once the number is confirmed,
                                        // so NO sends neither it nor the SMS.
                                        bck25.execute(method, Number, Referral, Amount);

                                        SmsManager manager1 = SmsManager.getDefault();
                                        // Builds the SMS as Acme, then view_it's text, the 250MB
                                        // request wording and the number, e.g. AcmeR7;A Request
                                        // for 250MB data 0801. Passing null intents means no sent
                                        // or delivery status is reported, so the toast asks the
                                        // user to check.
                                        manager1.sendTextMessage("08000000000", null, "Acme" + see1.getText().toString()
                                                + ";A Request for 250MB data " + eti_num.getText().toString(), null, null);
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


                /*------------------------END OF CHOICE--------------------*/


            }
        });

        ct.show();


    }

    /**
     * Sends the fixed number to the one package set below; if it is not installed, startActivity
     * throws ActivityNotFoundException, and the catch shows a toast instead.
     */
    public void whatsapp (View view){


        Uri uri = Uri.parse("smsto:+2340000000000");
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        try {
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this, "Please install WhatsApp", Toast.LENGTH_SHORT).show();
        }


    }






}
