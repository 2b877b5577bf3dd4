/*
 * Payment-mode screen whose click handlers each show a purchase dialog built from an inflated
 * layout, plus a WhatsApp chat shortcut. credit_transefr uses the PIN layout with a checkbox that
 * toggles PIN masking. credit_pin and next_airtel both use the number-entry layout and differ only
 * in the positive button label. No state is kept between handlers, and each call inflates a new
 * view and builds a new dialog.
 */
package com.cyvero.evcondata;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

public class airtel_pay_mode extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtel_pay_mode);
    }

    public void credit_transefr(View view){
        View pinLayout = getLayoutInflater().inflate(R.layout.activity_airtel1_input_pin, null);

        // Final so the checkbox listener, which runs after this method returns, can reach the
        // field.
        final EditText pin_alart = (EditText) pinLayout.findViewById(R.id.pin_alart_airtel);

        final CheckBox chck = (CheckBox) pinLayout.findViewById(R.id.checkBox1);
        chck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the PIN in plain text; unchecked masks it again.
                if (isChecked) {
                    pin_alart.setTransformationMethod(null);
                } else {
                    pin_alart.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        // Buttons are set before the title and icon here, which has no effect because nothing is
        // shown until show().
        AlertDialog.Builder ct = new AlertDialog.Builder(this);
        ct.setView(pinLayout);
        ct.setPositiveButton("TRANSFER", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ct.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //FOR CANCEL NOTHING HAPPENS HERE
            }
        });

        ct.setTitle("PURCHASE FORM");
        ct.setIcon(R.drawable.dialog_cyvero);

        ct.show();
    }

    public void credit_pin(View view){
        // Inflates a new view on each click, since one view instance cannot be placed in two
        // dialogs.
        View pinLayout = getLayoutInflater().inflate(R.layout.activity_airtel_input_number, null);
        AlertDialog.Builder ct = new AlertDialog.Builder(this);
        ct.setView(pinLayout);
        ct.setPositiveButton("TRANSFER", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ct.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //FOR CANCEL NOTHING HAPPENS HERE
            }
        });

        ct.setTitle("PURCHASE FORM");
        ct.setIcon(R.drawable.dialog_cyvero);
        ct.show();
    }

    /**
     * Builds the same number-entry dialog as credit_pin, but with the positive button labelled
     * BUY.
     */
    public void next_airtel(View view){
        View pinLayout = getLayoutInflater().inflate(R.layout.activity_airtel_input_number, null);
        AlertDialog.Builder ct = new AlertDialog.Builder(this);
        ct.setView(pinLayout);
        ct.setPositiveButton("BUY", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ct.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //FOR CANCEL NOTHING HAPPENS HERE
            }
        });

        ct.setTitle("PURCHASE FORM");
        ct.setIcon(R.drawable.dialog_cyvero);
        ct.show();

    }

    /**
     * Limits the SENDTO intent to the com.whatsapp package. If no activity can take it, the thrown
     * exception is caught and turned into an install prompt.
     */
    public void whatsapp(View view) {
        //OpenWhatsApp
        Uri uri = Uri.parse("smsto:+2340000000002");
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        try {
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this, "Please install WhatsApp", Toast.LENGTH_SHORT).show();
        }
    }
}
