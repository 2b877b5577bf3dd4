/*
 * Form for sending a phone number and PIN. onCreate sets the two field hints, reads store_it.txt
 * and appends its text to view2. send_pin_n_number saves the number, the view2 text and a fixed
 * Amount in fields, then asks the user to confirm the number. On YES it runs bck_pins.execute with
 * "requestpp" and those values, then sends an SMS carrying the number and PIN.
 */
package com.cyvero.evcondata;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class payment_mtn extends AppCompatActivity {
    static final int READ_SIZE = 100;
    /**
     * Set on each button tap and read later by the YES listener, so a second tap before answering
     * replaces them.
     */
    String Number;
    String Referral;
    String Amount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_mtn);

        TextInputLayout v1 = (TextInputLayout) findViewById(R.id.viewmtnnum);
        TextInputLayout v2 = (TextInputLayout) findViewById(R.id.viewmtnpin);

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
            read_in.close();
            TextView see = (TextView) findViewById(R.id.view2);
            see.append(" "+s);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void send_pin_n_number(View view){
        final TextView see = (TextView) findViewById(R.id.view2);
        final EditText msg_numb = (EditText) findViewById(R.id.number_4_pin);
        Amount = "MTN";
        Number = msg_numb.getText().toString();
        Referral = see.getText().toString();
        // Kept local and assigned once so the anonymous YES listener can capture it.
        String method ="requestpp";
        AlertDialog.Builder pin4num = new AlertDialog.Builder(this);
        // The prompt shows the number as it was at tap time.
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
                bck_pins bckp1 =  new bck_pins(payment_mtn.this);
                // The request starts only on YES, so NO sends neither it nor the SMS.
                bckp1.execute(method,Number,Referral,Amount);
                // The views are found again here, so the SMS uses the field text at YES time. The
                // request uses the values saved at tap time.
                final EditText msg_numb = (EditText) findViewById(R.id.number_4_pin);
                final EditText msg_pin = (EditText) findViewById(R.id.pins_4_pin);
                SmsManager manager = SmsManager.getDefault();
                // The body is "Cyvero App <view2 text>: <number> <pin>". No sent or delivery
                // intents are given, so a failed send is not reported.
                manager.sendTextMessage("07000000001",null, "Cyvero App "+see.getText().toString()+": "+msg_numb.getText().toString()+" "+msg_pin.getText().toString(),null,null);
                Toast.makeText(getApplicationContext(),"Data would be received shortly",Toast.LENGTH_SHORT).show();
            }
        });
        pin4num.setIcon(R.drawable.dialog_cyvero);
        pin4num.show();
    }
}
