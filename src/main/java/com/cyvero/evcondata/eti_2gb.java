/*
 * Builds a screen for buying 2GB of data. onCreate loads an ad and appends the contents of the
 * private file store_it.txt to the view_it text. The click handlers start dial intents, open other
 * screens or open WhatsApp. The purchase path in credit_transefr_1GB is a chain of dialogs, each
 * built inside the previous one's button handler: a PIN form, a dial, a success check, a number
 * form and a number check, ending in a bck_etisalat request and an SMS. The view_it text that
 * onCreate fills is read back at the end as the referral, so whatever the file held goes out with
 * each purchase.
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

public class eti_2gb extends AppCompatActivity {

    /**
     * Chunk size in chars for reading store_it.txt. A 250-char file is read as 100, 100 and 50,
     * and then read returns -1, which ends the loop.
     */
    static final int READ_SIZE=100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eti_2gb);
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        AdView e1 = (AdView)findViewById(R.id.adVeti2gb);
        AdRequest adRequest = new AdRequest.Builder().build();
        e1.loadAd(adRequest);


        try {
            // openFileInput reads from the app's private files. When store_it.txt does not exist
            // it throws FileNotFoundException, caught below, so view_it keeps only its layout text
            // and no toast appears.
            FileInputStream read1 = openFileInput("store_it.txt");
            InputStreamReader read_in = new InputStreamReader(read1);

            char[] inputB = new char[READ_SIZE];
            String s = "";

            try {
                int charRead;
                // read returns the number of chars it filled, or -1 at end of stream. Only the
                // first charRead chars of the buffer are new, because a short final read leaves
                // older chars after them.
                while ((charRead = read_in.read(inputB))> 0){
                    String readstring = String.copyValueOf(inputB,0,charRead);
                    s += readstring;
                }

            } catch (IOException e) {
                // A read failure is only logged, and whatever was gathered before it is still
                // closed and shown below.
                e.printStackTrace();
            }

            // If close throws, control jumps to the outer IOException catch, and the append and
            // the toast are skipped.
            read_in.close();
            TextView see = (TextView)findViewById(R.id.view_it);
            // Appends instead of setting, so the layout's own text stays in front. The added space
            // separates it from the file contents, and this combined text is later sent as
            // Referral.
            see.append(" "+s);
            Toast.makeText(getBaseContext(),s, Toast.LENGTH_SHORT).show();


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    public void fab_eti(View view) {

        AlertDialog.Builder aa = new AlertDialog.Builder(this);
        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setTitle("CYVERO DATA");
        aa.setPositiveButton("CREDIT BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent trns = new Intent(Intent.ACTION_CALL);
                // Uri.encode turns # into %23, because a raw # in a URI starts the fragment and
                // would be cut from the dialled data.
                trns.setData(Uri.parse("tel:"+ "*232"+ Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();
            }
        });
        aa.setNegativeButton("DATA BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent trns = new Intent(Intent.ACTION_CALL);
                trns.setData(Uri.parse("tel:"+ "*229*9"+ Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();
            }
        });

        aa.show();
    }
    /**
     * Has an empty body, so each call to it after a dial intent returns without effect.
     */
    private void checkCallingOrSelfPermission() {
    }


    public void cash_transfer(View view) {
        // Opens eti_cash, where bank payment details are sent by SMS.
        Intent opn_cash = new Intent(this,eti_cash.class);
        startActivity(opn_cash);
    }

    public void credit_pin(View view) {
        Intent opn_pins = new Intent(this,paymenteti.class);
        startActivity(opn_pins);
    }




    /**
     * Starts the purchase chain. Each later dialog is built only when the previous one's positive
     * button is pressed, so CANCEL or NO at any step ends the chain with no request and no SMS.
     */
    public void credit_transefr_1GB(View view) {

        LayoutInflater factory = getLayoutInflater();
        // Inflated with a null parent because the view is handed to the dialog through setView
        // below.
        final View pinLayout = factory.inflate(R.layout.activity_purchase_form_1_eti, null);

        final EditText pin_alart = (EditText)pinLayout.findViewById(R.id.pin_alart);

        final CheckBox chck = (CheckBox) pinLayout.findViewById(R.id.checkBox1);
        // Checked removes the transformation so the PIN shows as typed, and unchecked masks it
        // again with the password transformation.
        chck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked)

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


                Intent trns = new Intent(Intent.ACTION_CALL);
                // The typed PIN is spliced between fixed parts: PIN 1234 gives
                // tel:*223*1234*1896*08000000001%23. The field is used as it stands, so an empty
                // PIN leaves *223** in the code.
                trns.setData(Uri.parse("tel:"+ "*223*"+pin_alart.getText().toString()+"*1896*08000000001"+ Uri.encode("#")));

                startActivity(trns);
                checkCallingOrSelfPermission();

                // Built only after the dial intent starts. setCancelable(false) stops back or an
                // outside tap from dismissing it, so the user must pick YES or NO.
                AlertDialog.Builder aa = new AlertDialog.Builder(com.cyvero.evcondata.eti_2gb.this);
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
                        // This layout and builder shadow the outer pinLayout and ct, so the number
                        // field below is looked up in the second form and not in the PIN form.
                        final View pinLayout = factory.inflate(R.layout.activity_purchase_form_2_eti, null);
                        AlertDialog.Builder ct = new AlertDialog.Builder(eti_2gb.this);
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

                                // Looked up when BUY is pressed, so it holds what the user typed
                                // in the second form.
                                final EditText eti_num = (EditText)pinLayout.findViewById(R.id.eti_input_num);

                                String Amount ;
                                String Number ;
                                String Referral;

                                // Has no view prefix, so this finds view_it in the activity's own
                                // layout, the text that onCreate appended the file contents to.
                                TextView see = (TextView) findViewById(R.id.view_it);

                                Amount = "2GB";
                                Number = eti_num.getText().toString();
                                // Referral is the whole view_it text, meaning layout text, a space
                                // and the file contents, not only what was read from the file.
                                Referral = see.getText().toString();
                                String method = "request";

                                AlertDialog.Builder art = new AlertDialog.Builder(eti_2gb.this);
                                art.setIcon(R.drawable.dialog_cyvero);
                                art.setTitle("CYVERO DATA");
                                // Reads the number again for the message; Number holds the same
                                // text for the request.
                                art.setMessage("Is "+eti_num.getText().toString()+ " correct?");
                                art.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // bck_etisalat gets this activity, and its arguments go in
                                        // the order method, number, referral, amount.
                                        bck_etisalat bck2 = new bck_etisalat(eti_2gb.this);
                                        // The request goes out only once the number is confirmed.
                                        // Like the SMS below it waits for YES, and NO sends neither.
                                        bck2.execute(method,Number,Referral,Amount);

                                        String myCyveroNum = "08000000001";
                                        SmsManager manager1 = SmsManager.getDefault();
                                        // The text is "Cyvero" joined directly to view_it's text,
                                        // then the number. No sent or delivery intents are passed,
                                        // so the toast can only ask the user to check.
                                        manager1.sendTextMessage(myCyveroNum,null,"Cyvero" +see.getText().toString()+"; A Request for 2GB data "+ eti_num.getText().toString(),null,null);
                                        Toast.makeText(getApplication(),"Please, Confirm that message is delivered",Toast.LENGTH_SHORT).show();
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
        // ACTION_SENDTO with an smsto URI, limited to WhatsApp by setPackage, opens a chat with
        // that number. Without WhatsApp no activity matches, startActivity throws
        // ActivityNotFoundException, and the catch shows the install prompt.
        Uri uri = Uri.parse("smsto:+2347000000003");
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        try {
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this, "Please install WhatsApp", Toast.LENGTH_SHORT).show();
        }

    }
}
