/*
 * Collects a name and a teller number and sends them by SMS after the user accepts a charge
 * warning. The other click handlers open installed bank apps by package name.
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

public class eti_cash extends AppCompatActivity {
    /**
     * Bound once in onCreate and read only when YES is pressed, so the SMS carries the text
     * present at that moment.
     */
    EditText msg_teller, msg_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eti_cash);
        msg_name = (EditText)findViewById(R.id.full_name);
        msg_teller = (EditText)findViewById(R.id.tella_numb);
    }



    public void send_bank_details(View view) {

        AlertDialog.Builder bnk = new AlertDialog.Builder(this);
        // NO does nothing; the SMS goes out only from the YES handler.
        bnk.setMessage("You may be charged N4 by your network provider for this action, Proceed?");
        bnk.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        bnk.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String myCyveroNum = "08000000001";
                SmsManager manager = SmsManager.getDefault();
                // The fields are not checked, so blank inputs give "Cyvero App: Name: Teller No:".
                manager.sendTextMessage(myCyveroNum,null,"Cyvero App: Name:" +msg_name.getText().toString()+" Teller No:"+msg_teller.getText().toString(),null,null);
                // The toast shows as soon as sendTextMessage returns. No sent or delivery intent
                // is passed, so it reflects no delivery result.
                Toast.makeText(getApplicationContext(),"Data would be received shortly",Toast.LENGTH_SHORT).show();

            }
        });

        bnk.show();
    }



    //Click methods
    public void gtb(View view) {
        Intent gt = getPackageManager().getLaunchIntentForPackage("com.vanso.gtbankapp");
        // null when the bank app is not installed
        if (gt != null) {
            startActivity(gt);
        }
    }

    public void frst_bnk(View view) {
        // Same null check as gtb: if the app is not installed, the tap does nothing.
        Intent fb = getPackageManager().getLaunchIntentForPackage("com.firstbank.firstmobile");
        if (fb != null) {
            startActivity(fb);
        }
    }

    public void daimond_bnk(View view) {
        Intent dbnk = getPackageManager().getLaunchIntentForPackage("com.vanso.daimondmobileapp");
        if (dbnk != null) {
            startActivity(dbnk);
        }
    }

    public void zenith_bnk(View view) {
        Intent zbnk = getPackageManager().getLaunchIntentForPackage("com.ZenithBank.eazymoney");
        if (zbnk != null) {
            startActivity(zbnk);
        }
    }

    public void sky_bnk(View view) {
        Intent sbnk = getPackageManager().getLaunchIntentForPackage("com.skyemobile.ui");
        if (sbnk != null) {
            startActivity(sbnk);
        }
    }
}
