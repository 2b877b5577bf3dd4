/*
 * Runs a purchase screen for a fixed 1GB amount as a chain of dialogs. onCreate loads a banner ad
 * and appends the text of the app-private file store_it.txt to the view_it text view, which later
 * supplies the referral string. credit_transefr_1GB asks for a PIN and texts a fixed command with
 * it. It then asks whether the transfer worked, and on YES asks for a phone number, confirms it,
 * passes method, number, referral and amount to bck_airtel and texts the same request. The other
 * public View handlers dial balance codes, open two other activities or start a chat intent.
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

public class airtel_1gb extends AppCompatActivity {
    /**
     * Chunk size in chars for each read of store_it.txt. The loop joins the chunks, so a 250-char
     * file is read as 100, 100 and 50, and the final text does not depend on this value.
     */
    static final int READ_SIZE=100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtel_1gb);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final AdView a1=(AdView)findViewById(R.id.adVairtel);
        AdRequest adRequest=new AdRequest.Builder().build();
        a1.loadAd(adRequest);
        try{
            // Throws FileNotFoundException until the file has been written. The outer catch then
            // skips the rest, so view_it keeps only its layout text and no toast appears.
            FileInputStream read1=openFileInput("store_it.txt");
            InputStreamReader read_in=new InputStreamReader(read1);
            char[] inputB=new char[READ_SIZE];
            int charRead;
            String s="";
            try{
                // read returns -1 at end of stream, and any count not above zero ends the loop.
                while ((charRead=read_in.read(inputB))>0){
                    // Only the first charRead chars are new. On a short last read, the rest of the
                    // buffer still holds chars from the read before.
                    String readstring=String.copyValueOf(inputB,0,charRead);
                    s +=readstring;
                }

            }catch (IOException e){
                // A read error keeps the chunks joined so far, so partial text is still shown
                // below.
                e.printStackTrace();
            }
            // Closing the reader also closes the underlying FileInputStream.
            read_in.close();
            TextView see=(TextView)findViewById(R.id.view_it);
            // Appends with a leading space, so a view showing X and a file holding Y end as "X Y".
            // That full string is what the BUY step later reads as the referral.
            see.append(" "+s);
            // The toast shows the raw file text, without the view's own text or the added space.
            Toast.makeText(getBaseContext(),s,Toast.LENGTH_SHORT).show();
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }

    }
    /**
     * Only builds and shows the PIN dialog, then returns. Each later step runs from a button
     * click, so nothing is sent until TRANSFER is pressed.
     */
    public void credit_transefr_1GB(View view){
        LayoutInflater inflater=getLayoutInflater();
        View pinLayout=inflater.inflate(R.layout.activity_airtel1_input_pin,null);
        final EditText pin_alart=(EditText)pinLayout.findViewById(R.id.pin_alart_airtel);
        CheckBox chck=(CheckBox)pinLayout.findViewById(R.id.checkBox1);
        // A null transformation method shows the PIN as plain text, and the password method masks
        // it again. The starting state comes from the layout, not from here.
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
        // The listener is empty because the dialog closes by itself on any button click, and
        // nothing is sent.
        ct.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ct.setPositiveButton("TRANSFER", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SmsManager manager1=SmsManager.getDefault();
                // The PIN is read when TRANSFER is pressed and follows the amount after a space,
                // so PIN 1234 ends the text as "1096 1234". Null sent and delivery intents give no
                // result back, which is why the next dialog asks the user.
                manager1.sendTextMessage("432",null,"2U 08000000000 1096 "+pin_alart.getText().toString(),null,null);
                // The builders take airtel_1gb.this because, inside the listener, plain this is
                // the listener object and not a Context.
                AlertDialog.Builder aa=new AlertDialog.Builder(airtel_1gb.this);
                aa.setIcon(R.drawable.dialog_cyvero);
                aa.setTitle("CONFIRMATION");
                aa.setMessage("Was the transfer successful?");
                // Back and outside taps are ignored, so the dialog closes only through YES or NO.
                aa.setCancelable(false);
                aa.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // Only YES goes on to the number form. NO ends the flow after the PIN text has
                // already gone.
                aa.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LayoutInflater inflater=getLayoutInflater();
                        // Declared final so the BUY listener can find the number field in it. It
                        // hides the outer pinLayout, which is the PIN form.
                        final View pinLayout=inflater.inflate(R.layout.activity_airtel_input_number,null);
                        AlertDialog.Builder ct=new AlertDialog.Builder(airtel_1gb.this);
                        ct.setView(pinLayout);
                        ct.setTitle("CYVERO DATA");
                        ct.setIcon(R.drawable.dialog_cyvero);
                        ct.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        // As with the confirmation, only CANCEL or BUY closes this form.
                        ct.setCancelable(false);
                        ct.setPositiveButton("BUY", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                EditText airtel_num=(EditText)pinLayout.findViewById(R.id.edit_num_airtel);
                                // Looked up on the activity, not on the dialog view, so this is
                                // the view_it text filled in onCreate.
                                TextView see=(TextView)findViewById(R.id.view_it);
                                String Amount="1GB";
                                String Number=airtel_num.getText().toString();
                                // The referral is the view's whole text, so it includes any layout
                                // text and the space added in onCreate.
                                String Referral=see.getText().toString();
                                String method="request";
                                AlertDialog.Builder art=new AlertDialog.Builder(airtel_1gb.this);
                                art.setIcon(R.drawable.dialog_cyvero);
                                art.setTitle("CYVERO DATA");
                                // The number is not checked, so an empty field shows "Is
                                // correct?" and YES goes on with an empty number.
                                art.setMessage("Is "+airtel_num.getText().toString()+" correct?");
                                art.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // bck_airtel is built with this activity and given four
                                        // strings in the order method, number, referral, amount.
                                        // These were read when BUY was pressed, while the text
                                        // below rereads the views on YES.
                                        bck_airtel bck1=new bck_airtel(airtel_1gb.this);
                                        bck1.execute(method,Number,Referral,Amount);
                                        SmsManager manager1=SmsManager.getDefault();
                                        // Built from the view and the field at click time. Number
                                        // 123 gives "Cyvero", the referral text, then "; A Request
                                        // for 1GB data 123".
                                        manager1.sendTextMessage("08000000000",null,"Cyvero"+see.getText().toString()+"; A Request for 1GB data "+airtel_num.getText().toString(),null,null);
                                        // The toast shows as soon as the send call returns,
                                        // whether or not the text went out.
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
     * Offers two balance checks, and each button starts ACTION_CALL on a fixed dial code.
     */
    public void fab_airtel(View view){
        AlertDialog.Builder aa=new AlertDialog.Builder(this);
        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setTitle("CYVERO DATA");
        aa.setPositiveButton("CREDIT BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent trns=new Intent(Intent.ACTION_CALL);
                // The # is encoded to %23 because a raw # in a tel URI would start the fragment
                // and be dropped from the number.
                trns.setData(Uri.parse("tel:"+"*123"+Uri.encode("#")));
                // ACTION_CALL places the call at once and needs the CALL_PHONE permission. Without
                // it, startActivity throws SecurityException.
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
     * Opens the pins activity on top of this one, and this screen stays on the back stack.
     */
    public void credit_pin(View view){
        Intent open=new Intent(this,pins.class);
        startActivity(open);
    }
    /**
     * Opens Other_products in the same way.
     */
    public void cash_transfer(View view){
        Intent opn=new Intent(this,Other_products.class);
        startActivity(opn);
    }
    /**
     * Opens a chat to a fixed number by limiting an smsto SENDTO intent to one package.
     */
    public void whatsapp(View view){
        Uri uri=Uri.parse("smsto:"+"+2340000000000");
        Intent i =new Intent(Intent.ACTION_SENDTO,uri);
        i.setPackage("com.whatsapp");
        try {
            startActivity(i);
        } catch (Exception e) {
            // When that package is missing, startActivity throws ActivityNotFoundException, which
            // lands here.
            Toast.makeText(this, "Please install WhatsApp", Toast.LENGTH_SHORT).show();
        }
    }
}
