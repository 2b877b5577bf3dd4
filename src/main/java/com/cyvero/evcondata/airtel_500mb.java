/*
 * Screen for buying a 500MB data bundle by airtime transfer. On creation it loads a banner ad and
 * appends the text of the app-private file store_it.txt to the view_it label.
 * credit_transefr_500MB chains four dialogs, each built inside the previous one's positive button:
 * PIN entry, a success question, number entry, and a number check. The PIN step sends a transfer
 * SMS, and the final step starts a bck_airtel task and sends a request SMS. The label text set in
 * onCreate is reused as the referral in that last step. The other click handlers dial USSD balance
 * codes, open the pins or Other_products screens, or start a WhatsApp chat.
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

public class airtel_500mb extends AppCompatActivity {

    /**
     * Char buffer size for each read. A longer file is still read in full, in chunks of up to 100
     * chars, by the loop in onCreate.
     */
    static final int READ_SIZE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtel_500mb);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Sends a default ad request with no targeting or test-device options set on the builder.
        AdView mAdView = (AdView) findViewById(R.id.adVairtel500);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Read text from file
        try {
            // Opens store_it.txt from the app's private files directory. If the file has never
            // been written, FileNotFoundException jumps to the catch at the end, so the label
            // stays as the layout set it and no toast appears.
            FileInputStream read = openFileInput("store_it.txt");
            InputStreamReader read_in = new InputStreamReader(read);

            char inputB[] = new char[READ_SIZE];

            String s = "";

            try {
                int charRead;

                // read returns how many chars it filled, or -1 at end of stream, and the loop
                // stops on either -1 or 0. Example: a 250-char file is read as 100, then 100, then
                // 50, and then -1 ends the loop.
                while ((charRead = read_in.read(inputB)) > 0) {
                    // char to string conversion
                    String readstring = String.copyValueOf(inputB, 0, charRead);
                    // Joins the chunks in order. Copying only charRead chars keeps leftover chars
                    // from the previous, longer chunk out of s.
                    s += readstring;
                }
            } catch (IOException e) {
                // An IOException partway through is caught here, so the text gathered so far is
                // still shown below.
                e.printStackTrace();
            }
            read_in.close();
            TextView see = (TextView) findViewById(R.id.view_it);
            // Appends a space and the file text to whatever the label already holds, so the label
            // "Ref:" and the file text "AB12" give "Ref: AB12". This whole label text is what the
            // BUY step later sends as the referral.
            see.append(" " + s);
            // Shows the raw file text; an empty file gives an empty toast.
            Toast.makeText(getBaseContext(), s, Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the purchase flow. Later dialogs are created only inside earlier positive
     * buttons, so the steps run strictly in order and CANCEL or NO at any step ends the flow.
     */
    public void credit_transefr_500MB(View view){
        View pinLayout = getLayoutInflater().inflate(R.layout.activity_airtel1_input_pin, null);

        // Declared final so the checkbox listener and the TRANSFER handler, which run later, can
        // read the typed PIN.
        final EditText pin_alart = (EditText) pinLayout.findViewById(R.id.pin_alart_airtel);

        final CheckBox chck = (CheckBox) pinLayout.findViewById(R.id.checkBox1);
        chck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the PIN as plain text; unchecked restores dot masking.
                if (isChecked) {
                    pin_alart.setTransformationMethod(null);
                } else {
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
                // FOR CANCEL NOTHING HAPPENS HERE
            }
        });
        ct.setPositiveButton("TRANSFER", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SmsManager manager1 = SmsManager.getDefault();
                // Sends one SMS to a short code: fixed fields joined by single spaces, with the
                // typed PIN last. An empty PIN still sends, leaving a trailing space. No sent or
                // delivery intents are passed, so the app gets no result and asks the user in the
                // next dialog.
                manager1.sendTextMessage("432", null, "2U" + " " + "08000000001" + " " + "596" + " " + pin_alart.getText().toString(), null, null);

                AlertDialog.Builder aa = new AlertDialog.Builder(airtel_500mb.this);
                aa.setIcon(R.drawable.dialog_cyvero);
                aa.setTitle("CONFIRMATION");
                // Not cancelable, so back or an outside touch cannot dismiss it; the user must tap
                // YES or NO.
                aa.setCancelable(false);
                aa.setMessage("Was the transfer successful?");
                aa.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //NOTHING HAPPENS HERE
                    }
                });
                aa.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Inflates a fresh number-entry view, final so the BUY handler reads the
                        // number field from this same view.
                        final View pinLayout = getLayoutInflater().inflate(R.layout.activity_airtel_input_number, null);
                        AlertDialog.Builder ct = new AlertDialog.Builder(airtel_500mb.this);
                        ct.setView(pinLayout);
                        // Not cancelable, so only CANCEL or BUY closes this form.
                        ct.setCancelable(false);
                        ct.setTitle("CYVERO DATA");
                        ct.setIcon(R.drawable.dialog_cyvero);
                        ct.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // FOR CANCEL NOTHING HAPPENS HERE
                            }
                        });
                        ct.setPositiveButton("BUY", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The field and label are looked up when BUY is tapped, so Number
                                // holds whatever was typed at that moment.
                                final EditText airtel_num = (EditText) pinLayout.findViewById(R.id.edit_num_airtel);
                                final TextView see= (TextView)findViewById(R.id.view_it);

                                String Amount = "500MB";
                                String Number = airtel_num.getText().toString();
                                // Takes the whole label text: the layout's own text plus the space
                                // and file text appended in onCreate.
                                String Refferal = see.getText().toString();
                                // These four strings are passed to bck_airtel.execute in the order
                                // method, Number, Refferal, Amount.
                                String method = "request";

                                AlertDialog.Builder art = new AlertDialog.Builder(airtel_500mb.this);
                                art.setIcon(R.drawable.dialog_cyvero);
                                art.setTitle("CYVERO DATA");
                                // Echoes the typed number back. An empty field shows "Is
                                // correct?", and YES still goes ahead.
                                art.setMessage("Is " + airtel_num.getText().toString() + " correct?");
                                art.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Starts a new background task with the captured values.
                                        // The SMS below then carries the same referral and number
                                        // as a second request.
                                        bck_airtel bck5 = new bck_airtel(airtel_500mb.this);
                                        bck5.execute(method, Number,Refferal,Amount);
                                        SmsManager manager1 = SmsManager.getDefault();
                                        // The SMS body is a fixed prefix, then the label text,
                                        // then "; ", then a fixed phrase, then the number. It
                                        // rereads both views rather than using the captured
                                        // strings.
                                        manager1.sendTextMessage("08000000001", null, "Cyvero" + see.getText().toString() +"; "+ "A Request for 500MB data " + airtel_num.getText().toString(), null, null);
                                        // Only asks the user to check delivery; nothing here
                                        // tracks whether the SMS was sent.
                                        Toast.makeText(getApplication(), "Please, Confirm that message is delivered", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                art.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //Nothing happens here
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

    /**
     * Balance menu where each button starts ACTION_CALL with a fixed USSD code. Uri.encode turns #
     * into %23 so it is dialled rather than read as a URI fragment.
     */
    public void fab_airtel(View view){
        AlertDialog.Builder aa= new AlertDialog.Builder(this);
        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setTitle("CYVERO DATA");
        aa.setPositiveButton("CREDIT BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent trns = new Intent(Intent.ACTION_CALL);
                trns.setData(Uri.parse("tel:*123" + Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();
            }
        });
        aa.setNegativeButton("DATA BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent trns = new Intent(Intent.ACTION_CALL);
                trns.setData(Uri.parse("tel:*123*57"+Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();
            }
        });
        aa.show();
    }

    private void checkCallingOrSelfPermission() {
    }

    /**
     * Opens the pins screen with no extras.
     */
    public void credit_pin(View view){
        //Opens pins page
        Intent open= new Intent(this,pins.class);
        startActivity(open);
    }

    /**
     * Opens the Other_products screen with no extras.
     */
    public void cash_transfer(View view){
        //Opens more product page
        Intent opn = new Intent(this,Other_products.class);
        startActivity(opn);
    }
    /**
     * Opens a chat with a fixed number by sending ACTION_SENDTO on an smsto: URI, limited to the
     * com.whatsapp package. If no activity matches, startActivity throws, and the catch shows an
     * install prompt instead.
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
