/*
 * Builds the 1GB data screen along the same lines as eti_2gb. onCreate loads an ad and appends
 * store_it.txt to view_it, and the click handlers dial balance codes, open other screens or open
 * WhatsApp. credit_transefr_1GB chains a PIN form, a dial, a success check, a number form and a
 * number check, ending in a bck_mtn request and an SMS. Here the number field and the Amount,
 * Number and Referral values live in fields, set at BUY and at the final YES. Each purchase
 * therefore overwrites the previous one's values.
 */
package com.cyvero.evcondata;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

public class mtn_1gb extends AppCompatActivity {

    /**
     * Assigned when BUY is pressed in the second form and read by the final YES handler; it stays
     * null until the first BUY.
     */
    EditText mtn_num;
    /**
     * Set only at the final YES, just before the request, and they keep the last purchase's values
     * between taps.
     */
    String Amount ;
    String Number ;
    String Referral;

    /**
     * Chunk size in chars for reading store_it.txt. A 100-char file fills one read, and the next
     * read returns -1.
     */
    static final int READ_SIZE=100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mtn_1gb);


        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        AdView m1 = (AdView)findViewById(R.id.adVmtn1gb);
        AdRequest adRequest = new AdRequest.Builder().build();
        m1.loadAd(adRequest);



        try {
            // A missing file throws FileNotFoundException, caught below, which leaves view_it with
            // its layout text and shows no toast.
            FileInputStream read1 = openFileInput("store_it.txt");
            InputStreamReader read_in = new InputStreamReader(read1);

            char[] inputB = new char[READ_SIZE];
            String s = "";

            try {
                int charRead;
                // Only charRead chars of the buffer are new on each pass. Copying the full buffer
                // would repeat stale chars after a short final read.
                while ((charRead = read_in.read(inputB))> 0){
                    String readstring = String.copyValueOf(inputB,0,charRead);
                    s += readstring;
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            // If close throws, the outer catch runs, and the append and the toast are skipped.
            read_in.close();
            TextView see = (TextView)findViewById(R.id.view_it);
            // Appended after a space so the layout text stays first. The whole combined text later
            // becomes Referral.
            see.append(" "+s);
            Toast.makeText(getBaseContext(),s, Toast.LENGTH_SHORT).show();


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
                Intent trns = new Intent(Intent.ACTION_CALL);
                // The # is encoded as %23 because a raw # would start a URI fragment and drop out
                // of the dialled code.
                trns.setData(Uri.parse("tel:"+ "*556"+ Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();
            }
        });
        aa.setNegativeButton("DATA BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent trns = new Intent(Intent.ACTION_CALL);
                trns.setData(Uri.parse("tel:"+ "*461*7"+ Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();
            }
        });

        aa.show();
    }

    /**
     * Has an empty body, so the calls after each dial intent return with no effect.
     */
    private void checkCallingOrSelfPermission() {
    }

    public void cash_transfer(View view) {
        // Opens the Other_products screen.
        Intent opn = new Intent(this,Other_products.class);
        startActivity(opn);
    }

    public void credit_pin(View view) {
        Intent opn_pins = new Intent(this,payment_mtn.class);
        startActivity(opn_pins);
    }
    public void credit_transefr_1GB(View view) {


        LayoutInflater factory = getLayoutInflater();
        // Inflated without a parent because the dialog receives it through setView.
        final View pinLayout = factory.inflate(R.layout.activity_transfer_mtn, null);

        final EditText pin_alart = (EditText) pinLayout.findViewById(R.id.pin_alart);

        final CheckBox chck = (CheckBox) pinLayout.findViewById(R.id.checkBox1);
        // Checked shows the PIN in plain text, and unchecked restores the password masking.
        chck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked)

                    pin_alart.setTransformationMethod(null);

                else

                    pin_alart.setTransformationMethod(PasswordTransformationMethod.getInstance());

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


                //do the transfer here
                Intent trns = new Intent(Intent.ACTION_CALL);
                // Here the PIN goes last, before the encoded #: PIN 1234 gives
                // tel:*600*07000000002*1100*1234%23. An empty field ends the code with *%23.
                trns.setData(Uri.parse("tel:"+ "*600*07000000002*1100*"+pin_alart.getText().toString()+Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();

                // Shown after the dial intent starts and is not cancelable, so only YES or NO
                // closes it, and YES opens the number form.
                AlertDialog.Builder aa = new AlertDialog.Builder(com.cyvero.evcondata.mtn_1gb.this);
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

                        LayoutInflater factory = getLayoutInflater();
                        // Shadows the outer pinLayout and ct, so the number field is found in this
                        // second layout.
                        final View pinLayout = factory.inflate(R.layout.activity_mtn_2form_input_num, null);
                        AlertDialog.Builder ct = new AlertDialog.Builder(mtn_1gb.this);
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

                                // Stores into the field instead of a local, so the final YES
                                // handler reads the field from the latest form.
                                mtn_num = (EditText) pinLayout.findViewById(R.id.input_mtn_num);


                                // Has no view prefix, so it finds view_it in the activity layout,
                                // the text that onCreate appended to.
                                TextView see = (TextView) findViewById(R.id.view_it);


                                AlertDialog.Builder art = new AlertDialog.Builder(mtn_1gb.this);
                                art.setIcon(R.drawable.dialog_cyvero);
                                art.setTitle("CYVERO DATA");
                                art.setMessage("Is " + mtn_num.getText().toString() + " correct?");
                                art.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // The values are captured only now, after the number is
                                        // confirmed, so NO leaves the fields as they were.
                                        Amount = "1GB";
                                        Number = mtn_num.getText().toString();
                                        Referral = see.getText().toString();
                                        String method = "request";
                                        // Arguments follow the same order as on the 2GB screen:
                                        // method, number, referral, amount.
                                        bck_mtn bck1 = new bck_mtn(mtn_1gb.this);
                                        bck1.execute(method, Number, Referral, Amount);

                                        String myCyveroNum = "07000000002";
                                        SmsManager manager1 = SmsManager.getDefault();
                                        // The text is "Cyvero" joined directly to view_it's text,
                                        // then the number. With no sent or delivery intents, the
                                        // toast asks the user to check.
                                        manager1.sendTextMessage(myCyveroNum, null, "Cyvero" + see.getText().toString() + "; A Request for 1GB data " + mtn_num.getText().toString(), null, null);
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

        // An smsto URI with ACTION_SENDTO and the package set to WhatsApp opens a chat. With no
        // matching app, startActivity throws and the catch shows the install prompt.
        Uri uri = Uri.parse("smsto:+2347000000002");
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        try {
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this, "Please install WhatsApp", Toast.LENGTH_SHORT).show();
        }


    }
}
