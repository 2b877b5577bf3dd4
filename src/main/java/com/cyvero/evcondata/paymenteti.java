/*
 * Number-and-PIN form tied to this screen's own view ids, Amount value and SMS recipient. onCreate
 * labels the fields and appends store_it.txt's text to view1. send_pin_n_number stores the number,
 * the view1 text and the Amount in fields, then confirms the number. On YES it passes "requestpp"
 * and those fields to bck_pins.execute before texting the number and PIN. whatsapp opens a chat
 * with a fixed contact.
 */
package com.cyvero.evcondata;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class paymenteti extends AppCompatActivity {
    /**
     * Read size in chars. For example, a 130-char file is read as 100 then 30, after which read
     * returns -1.
     */
    static final int READ_SIZE = 100;
    /**
     * Written by send_pin_n_number and read by the YES listener, so they hold the values from the
     * latest tap.
     */
    String Number;
    String Referral;
    String Amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymenteti);

        TextInputLayout v1 = (TextInputLayout) findViewById(R.id.viewetinum);
        TextInputLayout v2 = (TextInputLayout) findViewById(R.id.viewetipin);

        v1.setHint("Phone Number");
        v2.setHint("Pin Numbers");

        try {
            FileInputStream read1 = openFileInput("store_it.txt");
            InputStreamReader read_in = new InputStreamReader(read1);
            char[] inputB = new char[READ_SIZE];
            String s = "";
            int charRead;
            try {
                // Only charRead chars are copied each pass, since the tail of the buffer may still
                // hold chars from an earlier read.
                while ((charRead = read_in.read(inputB)) > 0) {
                    String readstring = String.copyValueOf(inputB, 0, charRead);
                    s += readstring;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            read_in.close();
            TextView see = (TextView) findViewById(R.id.view1);
            // view1 gets a space and the file text after its layout text. That string is the
            // Referral and is also put into the SMS body.
            see.append(" " + s);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public void send_pin_n_number(View view){
        final TextView see = (TextView) findViewById(R.id.view1);
        final EditText msg_numb = (EditText) findViewById(R.id.number_4_pin);
        Amount = "Etisalat";
        // Captured now, before the dialog is shown. An empty field gives an empty Number, which is
        // still sent.
        Number = msg_numb.getText().toString();
        Referral = see.getText().toString();
        String method ="requestpp";

        AlertDialog.Builder pin4num = new AlertDialog.Builder(this);
        pin4num.setIcon(R.drawable.dialog_cyvero);
        pin4num.setMessage("You might be charged N4 by network provide for SMS \n"+"Is "+msg_numb.getText().toString() + " correct?");
        pin4num.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        pin4num.setPositiveButton("YES", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                bck_pins bckp3 =  new bck_pins(paymenteti.this);
                // The request is started only on YES. Answering NO sends neither it nor the SMS.
                bckp3.execute(method,Number,Referral,Amount);
                // These lookups run at YES time, so the SMS reads the field text then rather than
                // the saved Number.
                final EditText msg_numb = (EditText) findViewById(R.id.number_4_pin);
                final EditText msg_pin = (EditText) findViewById(R.id.pins_4_pin);
                SmsManager manager = SmsManager.getDefault();
                // The body is "Cyvero App <view1 text>: <number> <pin>". No sent or delivery
                // intents are passed, so the toast shows whether or not the send succeeds.
                manager.sendTextMessage("08000000002",null, "Cyvero App "+see.getText().toString()+": "+msg_numb.getText().toString()+" "+msg_pin.getText().toString(),null,null);
                Toast.makeText(getApplicationContext(),"Data would be received shortly",Toast.LENGTH_SHORT).show();
            }
        });
        pin4num.show();
    }
    /**
     * Asks for the app to be installed if no app in the package set by setPackage can handle the
     * smsto: intent.
     */
    public void whatsapp(View view) {
        // The smsto: URI carries the contact number, and setPackage below keeps other messaging
        // apps from handling it.
        Uri uri = Uri.parse("smsto:" + "+2347000000004");
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        try {
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this, "Please install WhatsApp", Toast.LENGTH_SHORT).show();
        }
    }
}
