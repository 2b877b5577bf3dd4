/*
 * Collects a contact message from four text fields and checks that the required ones are filled.
 * It then confirms a network connection and passes the values to Bck_message for sending. The
 * views are looked up once in onCreate, and the strings are read again on every submit.
 */
package com.cyvero.evcondata;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

public class Message_Us extends AppCompatActivity {

    /**
     * These fields are bound in onCreate, so message_us depends on onCreate having run first.
     */
    EditText name;
    EditText titl;
    EditText email_pho;
    EditText mes;


    /**
     * Holds the text read on the most recent submit.
     */
    String Name;
    String Title;
    String Emailno;
    String Message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message__us);

        // Only these three fields get a hint here; the message field is given none.
        TextInputLayout View1 = (TextInputLayout) findViewById(R.id.view1);
        TextInputLayout View2 = (TextInputLayout) findViewById(R.id.view2);
        TextInputLayout View4 = (TextInputLayout) findViewById(R.id.view4);


        View1.setHint("Name");
        View2.setHint("Title");
        View4.setHint("Email Or Phone Number");

        name = (EditText) findViewById(R.id.Name);
        titl = (EditText) findViewById(R.id.Tiltle);
        email_pho = (EditText) findViewById(R.id.email_number);
        mes = (EditText) findViewById(R.id.message);

    }

    public void message_us(View view) {
        Name = name.getText().toString();
        Title = titl.getText().toString();
        Emailno = email_pho.getText().toString();
        Message = mes.getText().toString();
        // The checks run in this order: contact, then name, then message. Each failure returns at
        // once, so only the first empty field is reported; with contact and name both blank, the
        // user sees only the contact prompt. Title is never checked and may be sent empty. trim
        // makes whitespace-only input count as empty.
        if (Emailno.trim().equals("")) {
            AlertDialog.Builder n = new AlertDialog.Builder(this);
            n.setMessage("Fill in your whatsapp number");
            n.setNeutralButton("ok", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {

                }
            });
            n.show();
            return;
        }

        if (Name.trim().equals("")) {
            AlertDialog.Builder n = new AlertDialog.Builder(this);
            n.setMessage("Fill in your name");
            n.setNeutralButton("ok", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {

                }
            });
            n.show();
            return;
        }
        if (Message.trim().equals("")) {
            AlertDialog.Builder n1 = new AlertDialog.Builder(this);
            n1.setMessage("Input Your Message");
            n1.setNeutralButton("ok", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {

                }
            });
            n1.show();
            return;
        }
        // This error dialog is built up front but shown only in the offline branch below.
        AlertDialog.Builder m = new AlertDialog.Builder(this);
        m.setMessage("Please check your internet connection");
        m.setTitle("Error");

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // either mobile data or wifi may be absent on a device
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A CONNECTED state on either mobile or Wi-Fi counts as online; connecting or disconnected
        // states do not.
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
            // The fields are read a second time just before sending; they give the same values as
            // the validated ones unless the text changed in between.
            Name = name.getText().toString();
            Title = titl.getText().toString();
            Emailno = email_pho.getText().toString();
            Message = mes.getText().toString();
            String method = "messageUs";
            // All values go to Bck_message in order, with the method name "messageUs" first,
            // followed by name, title, contact and message.
            Bck_message bck = new Bck_message(this);
            bck.execute(method, Name, Title, Emailno, Message);

        } else {
            m.show();
        }
    }
}
