/*
 * Offers shortcuts into installed banking apps, plus a form whose contents are sent as a single
 * SMS. Each bank handler tries to launch an app by package name and, if that throws, shows the
 * same install prompt. send_bank_details asks for confirmation first and reads the name and teller
 * fields from this activity's layout only when YES is pressed, so the text sent is whatever is
 * typed at that moment.
 */
package com.cyvero.evcondata;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class Other_products extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_products);
    }
    public void gtb(View view){
        try {
            // getLaunchIntentForPackage returns null when the package is missing; any exception
            // from the lookup or the launch is caught and turned into the install prompt.
            // frst_bnk, daimond_bnk, zenith_bnk and sky_bnk follow the same steps with other
            // package names.
            Intent gt = getPackageManager().getLaunchIntentForPackage("com.vanso.gtbankapp");
            startActivity(gt);

        }
        catch (Exception e){
            AlertDialog.Builder t = new AlertDialog.Builder(this);
            t.setMessage("Please install mobile banking app for selected bank");
            // The neutral button's listener is empty, so OK just closes the prompt.
            t.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) { }
            });
            t.show();
        }
    }
    public void frst_bnk(View view){
        try {
            Intent fb = getPackageManager().getLaunchIntentForPackage("com.firstbank.firstmobile");
            startActivity(fb);
        }
        catch (Exception e){
            AlertDialog.Builder t = new AlertDialog.Builder(this);
            t.setMessage("Please install mobile banking app for selected bank");
            t.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) { }
            });
            t.show();
        }
    }
    public void daimond_bnk(View view){
        try {
            Intent dbnk = getPackageManager().getLaunchIntentForPackage("com.vanso.daimondmobileapp");
            startActivity(dbnk);
        }
        catch (Exception e){
            AlertDialog.Builder t = new AlertDialog.Builder(this);
            t.setMessage("Please install mobile banking app for selected bank");
            t.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) { }
            });
            t.show();
        }
    }
    public void zenith_bnk(View view){
        try {
            Intent zbnk = getPackageManager().getLaunchIntentForPackage("com.ZenithBank.eazymoney");
            startActivity(zbnk);
        }
        catch (Exception e){
            AlertDialog.Builder t = new AlertDialog.Builder(this);
            t.setMessage("Please install mobile banking app for selected bank");
            t.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) { }
            });
            t.show();
        }
    }
    public void sky_bnk(View view){
        try {
            Intent sbnk = getPackageManager().getLaunchIntentForPackage("com.skyemobile.ui");
            startActivity(sbnk);
        }
        catch (Exception e){
            AlertDialog.Builder t = new AlertDialog.Builder(this);
            t.setMessage("Please install mobile banking app for selected bank");
            t.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            t.show();
        }
    }
    public void send_bank_details(View view){
        AlertDialog.Builder bnk = new AlertDialog.Builder(this);
        // The cost warning comes before anything is read or sent, and NO sends nothing.
        bnk.setMessage("You may be charged N4 by your network provider for this action, Proceed?");
        bnk.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) { }
        });
        bnk.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both fields are looked up on the activity, not the dialog, so they must be part
                // of activity_other_products.
                EditText msg_name = (EditText)findViewById(R.id.full_name);
                EditText msg_teller = (EditText)findViewById(R.id.tella_numb);

                String number = "08000000000";
                // With a name of Test and a teller number of 123, the text is "Acme App: Name:Test
                // Teller No:123".
                String message_v = "Acme App: Name:" + msg_name.getText().toString() + " Teller No:" + msg_teller.getText().toString();
                SmsManager sms = SmsManager.getDefault();
                // Sending needs the SEND_SMS permission. The null sent and delivery intents mean
                // no result is reported back, so the toast below does not reflect whether the
                // message was delivered.
                sms.sendTextMessage(number, null, message_v, null, null);
                Toast.makeText(getApplicationContext(), "Data would be received shortly", Toast.LENGTH_SHORT).show();

            }
        });
        bnk.show();
    }

}
