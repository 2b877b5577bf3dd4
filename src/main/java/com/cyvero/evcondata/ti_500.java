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

public class ti_500 extends AppCompatActivity {
    /**
     * This is the chunk size for reading store_it.txt; longer files are still read in full, in
     * several chunks.
     */
    static final int READ_SIZE = 100;



    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_500);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        AdView e1 = (AdView ) findViewById(R.id.adVeti500mb);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner uses a default request with no targeting or test settings added.
        e1.loadAd(adRequest);


        try {
            FileInputStream read1 = openFileInput("store_it.txt");
            InputStreamReader read_in = new InputStreamReader(read1);
            char[] inputB = new char[READ_SIZE];

            int charRead ;
            String readstring= "";
            String s="";
            try {
                // read returns -1 at end of stream. For example, 150 chars are read as 100 and
                // then 50, and joined into s.
                while ((charRead = read_in.read(inputB)) > 0) {

                    readstring = String.copyValueOf(inputB, 0, charRead);
                    s+=readstring;


                }


            } catch (IOException e) {
                e.printStackTrace();
            }

            read_in.close();
            TextView see  = (TextView)findViewById(R.id.view_it) ;
            // view_it keeps its layout text plus a space and the stored value. Its whole text, not
            // only the stored part, later becomes Referral and part of the SMS body.
            see.append(" "+s);
            Toast.makeText(getBaseContext(),s, Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Both buttons use ACTION_CALL, so they dial straight away rather than opening the dialer,
     * which requires the call-phone permission to be granted.
     */
    public void fab_eti(View view) {
        AlertDialog.Builder aa = new AlertDialog.Builder(this);
        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setTitle("CYVERO DATA");

        aa.setPositiveButton("CREDIT BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent trns = new Intent(Intent.ACTION_CALL);
                // The # is passed through Uri.encode because a raw # would be read as the start of
                // the URI fragment and cut from the dialled string.
                trns.setData(Uri.parse("tel:*232"+ Uri.encode("#")));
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

    public void cash_transfer(View view) {
        Intent opn_cash = new Intent(this,eti_cash.class);
        startActivity(opn_cash);
    }

    public void credit_pin(View view) {
        Intent opn_pins = new Intent(this,paymenteti.class);
        startActivity(opn_pins);
    }

    /**
     * The dialog layout is inflated with a null root because AlertDialog attaches it itself
     * through setView.
     */
    public void credit_transefr_1GB(View view) {

        LayoutInflater inflater = getLayoutInflater();
        View pinLayout =inflater.inflate(R.layout.activity_purchase_form_1_eti, null);
        // The field is declared final so the anonymous listeners below can read it when they fire
        // later.
        final EditText pin_alart = (EditText)pinLayout.findViewById(R.id.pin_alart);
        CheckBox chck = (CheckBox)pinLayout.findViewById(R.id.checkBox1);
        // When the box is checked, the masking is removed and the PIN shows as plain text. When
        // unchecked, PasswordTransformationMethod restores the dots.
        chck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    // show password
                    pin_alart.setTransformationMethod(null);
                } else {

                    // hide password
                    pin_alart.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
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
                // The PIN text is put between fixed segments exactly as typed, with no check on
                // it. An empty field gives "*223**" followed by the fixed suffix and the encoded
                // #.
                trns.setData(Uri.parse("tel:*223*"+pin_alart.getText().toString()+"*596*08100000001"+ Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();
                AlertDialog.Builder aa = new AlertDialog.Builder(ti_500.this);
                aa.setIcon(R.drawable.dialog_cyvero);
                aa.setTitle("CONFIRMATION");
                // The confirmation is not cancelable, so the user must press YES or NO. NO does
                // nothing, which ends the flow.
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
                        LayoutInflater inflater = getLayoutInflater();
                        // The recipient form reuses the purchase_form_2_eti layout only as a view.
                        // That activity's onCreate does not run here, so its referral_id2 field is
                        // not filled.
                        final View pinLayout =inflater.inflate(R.layout.activity_purchase_form_2_eti, null);
                        AlertDialog.Builder ct = new AlertDialog.Builder(ti_500.this);
                        ct.setView(pinLayout);
                        ct.setCancelable(false);
                        ct.setTitle("CYVERO DATA");
                        ct.setIcon(R.drawable.dialog_cyvero);
                        ct.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                        ct.setPositiveButton("BUY", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The number is read from the dialog's own layout, while view_it
                                // is looked up in the activity's layout, where onCreate appended
                                // the stored text.
                                final EditText eti_num = (EditText) pinLayout.findViewById(R.id.eti_input_num);
                                TextView see  = (TextView)findViewById(R.id.view_it) ;

                                // These values are captured when BUY is pressed and read later by
                                // the YES listener. Each is assigned only once, which Java
                                // requires for use inside the anonymous class. Amount is fixed to
                                // this screen's size.
                                String Amount = "500MB";
                                String Number = eti_num.getText().toString();
                                String Referral = see.getText().toString();
                                String method = "request";

                                AlertDialog.Builder art = new AlertDialog.Builder(ti_500.this);
                                art.setIcon(R.drawable.dialog_cyvero);
                                art.setTitle("CYVERO DATA");
                                // The message echoes the typed number so the user can check it
                                // before anything is sent.
                                art.setMessage("Is "+eti_num.getText().toString()+" correct?");
                                art.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The request goes out here, once the user has confirmed the
                                        // number. Argument order is method, Number, Referral, Amount.
                                        bck_etisalat bck5 = new bck_etisalat(ti_500.this);
                                        bck5.execute(method,Number,Referral,Amount);
                                        final EditText eti_num = (EditText) pinLayout.findViewById(R.id.eti_input_num);
                                        final TextView see  = (TextView)findViewById(R.id.view_it) ;
                                        SmsManager manager1 = SmsManager.getDefault();
                                        // The body is "Cyvero" followed by view_it's text, the
                                        // fixed request phrase and the number. For example, the
                                        // referral "ID: AB12" and the number "0809" give
                                        // "CyveroID: AB12;A Request for 500MB data 0809". With no
                                        // sent or delivery intents there is no callback, so the
                                        // toast asks the user to check delivery.
                                        manager1.sendTextMessage("08100000001", null, "Cyvero"+see.getText().toString()+";A Request for 500MB data "+eti_num.getText().toString(), null, null);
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

        Uri uri = Uri.parse("smsto:+2348100000002");
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        // Setting the package limits the smsto intent to that one app. If the app is not
        // installed, startActivity throws and the catch shows the install toast.
        i.setPackage("com.whatsapp");
        try {
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this, "Please install WhatsApp", Toast.LENGTH_SHORT).show();
        }
    }
}
