/*
 * Drives a 2GB purchase through nested dialogs. On start, it requests a banner ad and adds the
 * contents of store_it.txt from app storage to the view_it text, where the last step picks it up
 * as the referral. credit_transefr_2GB texts a fixed command ending in the entered PIN, asks the
 * user whether it worked, then on YES takes a phone number, confirms it, and both hands the
 * request to bck_airtel and sends it by text. The remaining View handlers dial balance codes, open
 * other activities or open a chat.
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

public class airtel_2gb extends AppCompatActivity {
    /**
     * Size of the char buffer for each read. The loop appends every chunk, so a 30-char file takes
     * one read of 30 and a 230-char file takes reads of 100, 100 and 30.
     */
    static final int READ_SIZE=100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtel_2gb);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final AdView a1=(AdView)findViewById(R.id.adVairte2g);
        AdRequest adRequest=new AdRequest.Builder().build();
        a1.loadAd(adRequest);
        try{
            // With no file yet, this throws FileNotFoundException. The catch below leaves view_it
            // unchanged and shows no toast.
            FileInputStream read1=openFileInput("store_it.txt");
            InputStreamReader read_in=new InputStreamReader(read1);
            char[] inputB=new char[READ_SIZE];
            int charRead;
            String s="";
            try{
                // The loop stops at -1, end of stream, or at any count not above zero.
                while ((charRead=read_in.read(inputB))>0){
                    // Copies just charRead chars, since the tail of the buffer can hold leftovers
                    // from an earlier, longer read.
                    String readstring=String.copyValueOf(inputB,0,charRead);
                    s +=readstring;
                }

            }catch (IOException e){
                // On a read error, the text gathered up to that point is still appended and
                // toasted below.
                e.printStackTrace();
            }
            read_in.close();
            TextView see=(TextView)findViewById(R.id.view_it);
            // The leading space separates the file text from what the view already shows. This
            // combined text later becomes the referral.
            see.append(" "+s);
            // Toasts only the file text, not the combined view text.
            Toast.makeText(getBaseContext(),s,Toast.LENGTH_SHORT).show();
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }
    }
    /**
     * Shows the PIN dialog and returns at once. Sending happens later, inside the TRANSFER click.
     */
    public void credit_transefr_2GB(View view){
        LayoutInflater inflater=getLayoutInflater();
        View pinLayout=inflater.inflate(R.layout.activity_airtel1_input_pin,null);
        final EditText pin_alart=(EditText)pinLayout.findViewById(R.id.pin_alart_airtel);
        CheckBox chck=(CheckBox)pinLayout.findViewById(R.id.checkBox1);
        // Ticking the box removes the masking so the PIN is readable, and unticking restores the
        // password dots.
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
        // Empty on purpose: the dialog dismisses itself on the click, so CANCEL just closes it
        // without sending.
        ct.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ct.setPositiveButton("TRANSFER", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SmsManager manager1=SmsManager.getDefault();
                // The PIN is appended after a space, so an empty PIN leaves that space at the end.
                // With null pending intents there is no send or delivery result, hence the
                // question that follows.
                manager1.sendTextMessage("432",null,"2U 08000000000 2196 "+pin_alart.getText().toString(),null,null);
                // airtel_2gb.this is needed because this inside the anonymous listener is not a
                // Context.
                AlertDialog.Builder aa=new AlertDialog.Builder(airtel_2gb.this);
                aa.setIcon(R.drawable.dialog_cyvero);
                aa.setTitle("CONFIRMATION");
                aa.setMessage("Was the transfer successful?");
                // Back press and outside taps cannot close it, so the user must answer YES or NO.
                aa.setCancelable(false);
                aa.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // Only YES leads to the number form. NO closes it after the PIN text has been
                // sent.
                aa.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LayoutInflater inflater=getLayoutInflater();
                        // Final so the BUY listener can reach the number field. This name hides
                        // the PIN form of the outer method.
                        final View pinLayout=inflater.inflate(R.layout.activity_airtel_input_number,null);
                        AlertDialog.Builder ct=new AlertDialog.Builder(airtel_2gb.this);
                        ct.setView(pinLayout);
                        ct.setTitle("CYVERO DATA");
                        ct.setIcon(R.drawable.dialog_cyvero);
                        // Only CANCEL or BUY can close the number form.
                        ct.setCancelable(false);
                        ct.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        ct.setPositiveButton("BUY", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                EditText airtel_num=(EditText)pinLayout.findViewById(R.id.edit_num_airtel);
                                // Found on the activity layout, so it holds the text built in
                                // onCreate, not anything from the dialog.
                                TextView see=(TextView)findViewById(R.id.view_it);
                                String Amount="2GB";
                                String Number=airtel_num.getText().toString();
                                // The whole view text, layout part and added space included, is
                                // passed on as the referral.
                                String Referral=see.getText().toString();
                                String method="request";
                                AlertDialog.Builder art=new AlertDialog.Builder(airtel_2gb.this);
                                art.setIcon(R.drawable.dialog_cyvero);
                                art.setTitle("CYVERO DATA");
                                // An empty number field is not rejected; it gives the message "Is
                                // correct?" and YES still proceeds.
                                art.setMessage("Is "+airtel_num.getText().toString()+" correct?");
                                art.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The four strings go to bck_airtel in the order method,
                                        // number, referral, amount, and were taken at the BUY
                                        // click. The text below reads the views again at this YES
                                        // click.
                                        bck_airtel bck2=new bck_airtel(airtel_2gb.this);
                                        bck2.execute(method, Number, Referral, Amount);
                                        SmsManager manager1=SmsManager.getDefault();
                                        // Number 456 gives "Cyvero", the referral text, then "; A
                                        // Request for 2GB data 456".
                                        manager1.sendTextMessage("08000000000",null,"Cyvero"+see.getText().toString()+"; A Request for 2GB data "+airtel_num.getText().toString(),null,null);
                                        // Shown right after the send call, with no link to whether
                                        // the text was sent.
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
     * Two buttons, each dialing a fixed code through ACTION_CALL.
     */
    public void fab_airtel(View view){
        AlertDialog.Builder aa=new AlertDialog.Builder(this);
        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setTitle("CYVERO DATA");
        aa.setPositiveButton("CREDIT BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent trns=new Intent(Intent.ACTION_CALL);
                // Uri.encode turns # into %23; unencoded, it would be parsed as a fragment and cut
                // from the number.
                trns.setData(Uri.parse("tel:"+"*123"+Uri.encode("#")));
                // ACTION_CALL dials directly and requires CALL_PHONE. If the permission is
                // missing, startActivity throws SecurityException.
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
     * Starts the pins activity and leaves this one underneath it.
     */
    public void credit_pin(View view){
        Intent open=new Intent(this,pins.class);
        startActivity(open);
    }
    /**
     * Starts Other_products the same way.
     */
    public void cash_transfer(View view){
        Intent opn=new Intent(this,Other_products.class);
        startActivity(opn);
    }
    /**
     * Restricts an smsto SENDTO intent for a fixed number to a single package, so only that app
     * handles it.
     */
    public void whatsapp(View view){
        Uri uri=Uri.parse("smsto:"+"+2340000000000");
        Intent i =new Intent(Intent.ACTION_SENDTO,uri);
        i.setPackage("com.whatsapp");
        try {
            startActivity(i);
        } catch (Exception e) {
            // Reached when no activity in that package can take the intent, because startActivity
            // then throws ActivityNotFoundException.
            Toast.makeText(this, "Please install WhatsApp", Toast.LENGTH_SHORT).show();
        }
    }
}
