/*
 * Lets the user send a phone number and PIN. onCreate labels the number and PIN fields and appends
 * store_it.txt's text to view3. send_pin_n_number saves the number, the view3 text and this
 * screen's fixed Amount into fields, then asks the user to confirm. On YES it calls
 * bck_pins.execute with "requestpp" plus those fields, then texts the number and PIN to a fixed
 * recipient. whatsapp opens a chat or asks for the app to be installed.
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

public class pins extends AppCompatActivity {
    /**
     * Chars per read; the loop gathers the whole file in steps of at most this size.
     */
    static final int READ_SIZE = 100;
    /**
     * Filled on each button tap and read by the YES listener when the user answers, so only the
     * latest tap's values are used.
     */
    String Number;
    String Referral;
    String Amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pins);

        TextInputLayout v1 = (TextInputLayout) findViewById(R.id.viewartnum);
        TextInputLayout v2 = (TextInputLayout) findViewById(R.id.viewartpin);

        v1.setHint("Phone Number");
        v2.setHint("Pin Numbers");

        try {
            FileInputStream read1 = openFileInput("store_it.txt");
            InputStreamReader read_in = new InputStreamReader(read1);
            char[] inputB = new char[READ_SIZE];
            String s = "";
            int charRead;
            try {
                while ((charRead = read_in.read(inputB)) > 0) {
                    String readstring = String.copyValueOf(inputB, 0, charRead);
                    s += readstring;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached after a read error too, because the inner catch swallows it.
            read_in.close();
            TextView see = (TextView) findViewById(R.id.view3);
            // A space then the file text go after view3's layout text. The result is the Referral
            // and also part of the SMS body.
            see.append(" " + s);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public void send_pin_n_number(View view){
        final TextView see = (TextView) findViewById(R.id.view3);
        final EditText msg_numb = (EditText) findViewById(R.id.number_4_pin);
        Amount = "Airtel";
        Number = msg_numb.getText().toString();
        Referral = see.getText().toString();
        String method ="requestpp";
        AlertDialog.Builder pin4num = new AlertDialog.Builder(this);
        // Built from the field at tap time, so an empty number still yields a prompt, with nothing
        // between "Is" and "correct?".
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
                bck_pins bckp2 =  new bck_pins(pins.this);
                // The request starts only on YES. NO sends neither it nor the SMS.
                bckp2.execute(method,Number,Referral,Amount);
                // Looked up again on YES, so the SMS carries the field text at that moment rather
                // than the saved Number.
                final EditText msg_numb = (EditText) findViewById(R.id.number_4_pin);
                final EditText msg_pin = (EditText) findViewById(R.id.pins_4_pin);
                SmsManager manager = SmsManager.getDefault();
                // The body is "Cyvero App <view3 text>: <number> <pin>". With null sent and
                // delivery intents, a failed send is not reported.
                manager.sendTextMessage("08000000003",null, "Cyvero App "+see.getText().toString()+": "+msg_numb.getText().toString()+" "+msg_pin.getText().toString(),null,null);
                Toast.makeText(getApplicationContext(),"Data would be received shortly",Toast.LENGTH_SHORT).show();
            }
        });
        pin4num.setIcon(R.drawable.dialog_cyvero);
        pin4num.show();
    }
    /**
     * setPackage limits the smsto: intent to that app. With no matching activity, startActivity
     * throws and the catch shows the toast.
     */
    public void whatsapp(View view) {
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
