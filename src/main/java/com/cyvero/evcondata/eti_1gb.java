/*
 * Presents a purchase screen for a fixed 1GB amount. onCreate sets up the toolbar and an ad, then
 * appends the contents of the private file store_it.txt to the view_it text. The public methods
 * each take a View, as click handlers do: they dial balance codes, open two other screens, or open
 * a chat in one set package. credit_transefr_1GB chains dialogs in order: a PIN form dials a
 * transfer code, a confirmation asks if it worked, a second form takes a number, and a final check
 * sends a request and an SMS, both carrying view_it's text as the referral.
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

public class eti_1gb extends AppCompatActivity {

    String STORETEXT = "store_id.txt";
    /**
     * Size of each chunk read from the stored file; a longer file simply takes several passes,
     * e.g. 250 characters arrive as 100, 100 and then 50.
     */
    static final int READ_SIZE=100;


    /**
     * The layout is set before the file is read so that view_it exists when its text is appended;
     * if the file is missing, the error is caught and view_it keeps the text the layout gave it.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_eti_1gb);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);




        // Admob
        AdView e1 = (AdView) findViewById(R.id.adVeti1gb);
        AdRequest adRequest = new AdRequest.Builder().build();
        e1.loadAd(adRequest);


        // File read
        try {

            // openFileInput opens a file in the app's private storage; if it was never written
            // this throws FileNotFoundException, caught below, so nothing is appended or toasted.
            FileInputStream read1 = openFileInput("store_it.txt");
            InputStreamReader read_in = new InputStreamReader(read1);
            char [] inputB = new char[READ_SIZE];

            int charRead;
            String s = "";
            try {
                // read returns -1 at end of stream, which ends the loop; only the first charRead
                // characters are copied, since the rest of inputB may still hold characters from
                // the previous pass.
                while ((charRead = read_in.read(inputB)) > 0) {
                    String readstring = String.copyValueOf(inputB,0,charRead);
                    s += readstring;

                }
            } catch (IOException e) {
                // A read error ends the loop early but keeps what was already read, so a partial s
                // is still appended and shown below.
                e.printStackTrace();
            }



            // Closing the reader also closes read1 beneath it.
            read_in.close();

           final TextView see= (TextView) findViewById(R.id.view_it);
            // The leading space separates the file text from what view_it already shows. This
            // whole text is later read back as the referral in the purchase chain, and an empty
            // file still adds the space and shows an empty toast.
            see.append(" "+ s);
            Toast.makeText(getBaseContext(), s, Toast.LENGTH_SHORT).show();



        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }




    }


    /**
     * Shows a two-button dialog; each button places a call to its own fixed code, and the two
     * handlers differ only in the digits dialed.
     */
    public void fab_eti(View view){
        AlertDialog.Builder aa = new AlertDialog.Builder(this);

        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setTitle("ACME DATA");

        aa.setPositiveButton("CREDIT BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL dials at once instead of opening the dialer, which Android allows
                // only while the app holds CALL_PHONE; without it, startActivity throws
                // SecurityException.
                Intent trns = new Intent(Intent.ACTION_CALL);
                // Uri.encode turns # into %23; left raw, # would start the URI fragment and be
                // dropped from the dialed number.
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
     * Each step's dialog is built and shown from the positive button of the step before, so the
     * chain moves on only while the user keeps choosing TRANSFER, YES, BUY and YES. CANCEL or NO
     * at any step ends it with nothing further done.
     */
    public void credit_transefr_1GB(View view){

        // Inflated with no parent because the dialog below takes it as its content through
        // setView.
        View pinLayout = getLayoutInflater().inflate(R.layout.activity_purchase_form_1_eti, null);

        // Declared final so the checkbox and button listeners below can capture it.
        final EditText pin_alart = (EditText) pinLayout.findViewById(R.id.pin_alart);

        CheckBox chck = ( CheckBox)pinLayout.findViewById(R.id.checkBox1);
        // Checking the box shows the PIN as plain text, and unchecking masks it again; the
        // starting state comes from the layout.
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
                // The PIN is inserted exactly as typed, with no check, e.g. PIN 1234 gives
                // tel:*223*1234*996*08000000000%23, and an empty PIN gives *223**996*.
                trns.setData(Uri.parse("tel:*223*"+pin_alart.getText().toString()
                        +"*996*08000000000"+  Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();

                /*-------------------YES OR NO CHOICE-----------------------*/

                AlertDialog.Builder aa = new AlertDialog.Builder(eti_1gb.this);

                aa.setIcon(R.drawable.dialog_cyvero);
                aa.setTitle("CONFIRMATION");
                // Not cancelable, so back or a touch outside cannot dismiss it; the user must
                // choose, and only YES continues.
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

                        // The second form is also not cancelable and only collects the number to
                        // buy for.
                        View pinLayout = getLayoutInflater().inflate(R.layout.activity_purchase_form_2_eti, null);
                        AlertDialog.Builder ct = new AlertDialog.Builder(eti_1gb.this);

                        ct.setView(pinLayout);
                        ct.setTitle("ACME DATA");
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


                                // eti_num is looked up in this dialog's own view, while view_it
                                // belongs to the activity's layout, hence the two different
                                // findViewById calls.
                                EditText eti_num = (EditText) pinLayout.findViewById(R.id.eti_input_num);
                                EditText see = (EditText) findViewById(R.id.referral_id2);
                                TextView see1 = (TextView) findViewById(R.id.view_it);


                                // These values are captured when BUY is pressed and used by the
                                // request below. Referral is view_it's full text: what the layout
                                // set, plus the space and file text appended in onCreate.
                                String Amount = "1GB";
                                String Number = eti_num.getText().toString();
                                String Referral = see1.getText().toString();
                                String method = "request";

                                AlertDialog.Builder art = new AlertDialog.Builder(eti_1gb.this);


                                art.setIcon(R.drawable.dialog_cyvero);
                                art.setTitle("ACME DATA");

                                // The number is echoed back so the user can check it before
                                // anything is sent.
                                art.setMessage("Is " + eti_num.getText().toString() + " correct?");

                                art.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        bck_etisalat bck1 = new bck_etisalat(eti_1gb.this);
                                        // Sent only once the number is confirmed. Answering NO
                                        // sends neither the request nor the SMS.
                                        bck1.execute(method, Number, Referral, Amount);

                                        SmsManager manager1 = SmsManager.getDefault();
                                        // Sends one SMS to a fixed number: Acme, view_it's text,
                                        // the request wording and the number; e.g. view text R7
                                        // and number 0801 give AcmeR7;A Request for 1GB data 0801.
                                        // The null intents mean no sent or delivery result comes
                                        // back, so the toast asks the user to check.
                                        manager1.sendTextMessage("08000000000", null, "Acme" + see1.getText().toString()
                                                + ";A Request for 1GB data " + eti_num.getText().toString(), null, null);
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
    * Opens a chat with the fixed number in the one package set below; if that package is not
    * installed, startActivity throws ActivityNotFoundException, which the catch turns into a
    * toast.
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
