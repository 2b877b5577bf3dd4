/*
 * Handles buying a 300MB amount through a sequence of dialogs. onCreate shows a banner ad and
 * appends store_it.txt, read from app-private storage, to the view_it text, which the final step
 * sends on as the referral. credit_transefr_300MB texts a fixed command carrying the typed PIN,
 * then asks whether the transfer worked. On YES, it reads a phone number, asks the user to confirm
 * it, and passes the request to bck_airtel as well as texting it. The other View handlers dial
 * balance codes, switch to other activities or open a chat.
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

public class airtel_300mb extends AppCompatActivity {
    /**
     * Chars read per call. Chunks are concatenated, so a 120-char file arrives as 100 then 20 with
     * the same end result.
     */
    static final int READ_SIZE=100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtel_300mb);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final AdView a1=(AdView)findViewById(R.id.adVairte300);
        AdRequest adRequest=new AdRequest.Builder().build();
        a1.loadAd(adRequest);
        try{
            // Fails with FileNotFoundException before the file exists; the catch then leaves
            // view_it as laid out and skips the toast.
            FileInputStream read1=openFileInput("store_it.txt");
            InputStreamReader read_in=new InputStreamReader(read1);
            char[] inputB=new char[READ_SIZE];
            int charRead;
            String s="";
            try{
                // Ends at -1, the end of the stream, and also on any zero count.
                while ((charRead=read_in.read(inputB))>0){
                    // The count bounds the copy because chars past it may be stale data from the
                    // previous read.
                    String readstring=String.copyValueOf(inputB,0,charRead);
                    s +=readstring;
                }

            }catch (IOException e){
                // Whatever was read before the error is still used below.
                e.printStackTrace();
            }
            read_in.close();
            TextView see=(TextView)findViewById(R.id.view_it);
            // A space goes before the file text, so a view reading X plus a file holding Y gives
            // "X Y", the later referral.
            see.append(" "+s);
            // Shows only what came from the file.
            Toast.makeText(getBaseContext(),s,Toast.LENGTH_SHORT).show();
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }
    }
    /**
     * Returns right after showing the PIN dialog. The PIN text is sent only from the TRANSFER
     * click.
     */
    public void credit_transefr_300MB(View view){
        LayoutInflater inflater=getLayoutInflater();
        View pinLayout=inflater.inflate(R.layout.activity_airtel1_input_pin,null);
        final EditText pin_alart=(EditText)pinLayout.findViewById(R.id.pin_alart_airtel);
        CheckBox chck=(CheckBox)pinLayout.findViewById(R.id.checkBox1);
        // Checked shows the PIN unmasked through a null transformation, and unchecked masks it
        // with the password transformation.
        chck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    pin_alart.setTransformationMethod(null);
                }
                else{
                    pin_alart.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        AlertDialog.Builder ct=new AlertDialog.Builder(this);
        ct.setView(pinLayout);
        ct.setTitle("PURCHASE FORM");
        ct.setIcon(R.drawable.dialog_cyvero);
        // Nothing to do here: a dialog button click dismisses the dialog anyway, so CANCEL closes
        // it with nothing sent.
        ct.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ct.setPositiveButton("TRANSFER", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SmsManager manager1=SmsManager.getDefault();
                // The PIN follows the fixed text after a space. No sent or
                // delivery intents are given, so the outcome is asked of the user next.
                manager1.sendTextMessage("432",null,"2U 08000000000 396 "+pin_alart.getText().toString(),null,null);
                // Uses airtel_300mb.this since this in the listener refers to the listener, which
                // is not a Context.
                AlertDialog.Builder aa=new AlertDialog.Builder(airtel_300mb.this);
                aa.setIcon(R.drawable.dialog_cyvero);
                aa.setTitle("CONFIRMATION");
                // Not cancelable, so only YES or NO can close it.
                aa.setCancelable(false);
                aa.setMessage("Was the transfer successful?");
                aa.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // YES opens the number form, while NO stops here after the PIN text has been sent.
                aa.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LayoutInflater inflater=getLayoutInflater();
                        // Final so the inner BUY listener can read the number field. It hides the
                        // outer PIN layout of the same name.
                        final View pinLayout=inflater.inflate(R.layout.activity_airtel_input_number,null);
                        AlertDialog.Builder ct=new AlertDialog.Builder(airtel_300mb.this);
                        ct.setView(pinLayout);
                        ct.setTitle("CYVERO DATA");
                        // Back and outside taps cannot dismiss the number form.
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
                                EditText airtel_num=(EditText)pinLayout.findViewById(R.id.edit_num_airtel);
                                // Looked up on the activity, so it is the view filled from
                                // store_it.txt in onCreate.
                                TextView see=(TextView)findViewById(R.id.view_it);
                                String Amount="300MB";
                                String Number=airtel_num.getText().toString();
                                // Everything the view shows, including its layout text and the
                                // leading space, is taken as the referral.
                                String Referral=see.getText().toString();
                                String method="request";
                                AlertDialog.Builder art=new AlertDialog.Builder(airtel_300mb.this);
                                art.setIcon(R.drawable.dialog_cyvero);
                                art.setTitle("CYVERO DATA");
                                // The number is not checked; an empty field gives "Is  correct?"
                                // and YES still sends.
                                art.setMessage("Is "+airtel_num.getText().toString()+" correct?");
                                art.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // bck_airtel is created with this activity and run with
                                        // method, number, referral and amount in that order, all
                                        // captured at BUY. The text sent below re-reads the views
                                        // at this YES.
                                        bck_airtel bck3=new bck_airtel(airtel_300mb.this);
                                        bck3.execute(method, Number, Referral, Amount);
                                        SmsManager manager1=SmsManager.getDefault();
                                        // Number 789 gives "Cyvero", the referral text, then "; A
                                        // Request for 300MB data 789".
                                        manager1.sendTextMessage("08000000000",null,"Cyvero"+see.getText().toString()+"; A Request for 300MB data "+airtel_num.getText().toString(),null,null);
                                        // Appears as soon as the send call returns, without
                                        // knowing whether sending worked.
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
    /**
     * Lets the user run one of two balance checks, each a fixed dial code sent with ACTION_CALL.
     */
    public void fab_airtel(View view){
        AlertDialog.Builder aa=new AlertDialog.Builder(this);
        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setTitle("CYVERO DATA");
        aa.setPositiveButton("CREDIT BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent trns=new Intent(Intent.ACTION_CALL);
                // # becomes %23 through Uri.encode, since a raw # would start the URI fragment and
                // be lost from the dialed number.
                trns.setData(Uri.parse("tel:"+"*123"+Uri.encode("#")));
                // ACTION_CALL dials with no user step and needs CALL_PHONE. Without it,
                // startActivity throws SecurityException.
                startActivity(trns);
                checkCallingOrSelfPermission();
            }
        });
        aa.setNegativeButton("DATA BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent trns=new Intent(Intent.ACTION_CALL);
                trns.setData(Uri.parse("tel:"+"*123*57"+Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();
            }
        });
        aa.show();
    }
    private void checkCallingOrSelfPermission() {
    }

    /**
     * Moves to the pins activity, keeping this screen on the back stack.
     */
    public void credit_pin(View view){
        Intent open=new Intent(this,pins.class);
        startActivity(open);
    }
    /**
     * Moves to Other_products in the same way.
     */
    public void cash_transfer(View view){
        Intent opn=new Intent(this,Other_products.class);
        startActivity(opn);
    }
    /**
     * Starts a chat with a fixed number by pinning an smsto SENDTO intent to one package.
     */
    public void whatsapp(View view){
        Uri uri=Uri.parse("smsto:"+"+2340000000000");
        Intent i =new Intent(Intent.ACTION_SENDTO,uri);
        i.setPackage("com.whatsapp");
        try {
            startActivity(i);
        } catch (Exception e) {
            // startActivity throws ActivityNotFoundException when that package cannot handle the
            // intent, and the toast here reports it.
            Toast.makeText(this, "Please install WhatsApp", Toast.LENGTH_SHORT).show();
        }
    }
}
