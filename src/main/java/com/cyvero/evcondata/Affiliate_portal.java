/*
 * Collects an affiliate sign-up form. onCreate loads a banner ad, sets hints on six text inputs
 * and keeps their EditTexts in fields. reg12 copies those inputs and the three network checkboxes
 * into the String fields, then shows a confirmation dialog. On Proceed it requires a connected
 * mobile or wifi network, reads the six inputs again and passes everything to bck_affiliat with
 * the "Affiliate" tag; otherwise it shows an error dialog.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Affiliate_portal extends AppCompatActivity {

    /**
     * Bound once in onCreate. reg12 and its Proceed listener read them directly, so onCreate must
     * have run before either is used.
     */
    EditText name, what, otherno, emailit, bbm, add;
                     /**
                      * Shared between reg12 and its Proceed listener. Proceed overwrites the first
                      * six just before sending, while the three network values keep what reg12
                      * stored.
                      */
                     String Name, Whatsapp, Other, email, BBM,address,MTN,Etisalat,Airtel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affiliate_portal);
        // The banner gets a default AdRequest with no targeting; the form works the same whether
        // or not an ad loads.
        AdView af1=(AdView)findViewById(R.id.adAffiliateform);
        AdRequest adRequest4 = new AdRequest.Builder().build();
        af1.loadAd(adRequest4);


        // The hints are the only place v5 and v6 are marked optional; none of the six inputs is
        // checked for emptiness anywhere in this class.
        TextInputLayout v1=(TextInputLayout)findViewById(R.id.view1);
        TextInputLayout v2=(TextInputLayout)findViewById(R.id.view2);
        TextInputLayout v3=(TextInputLayout)findViewById(R.id.view3);
        TextInputLayout v4=(TextInputLayout)findViewById(R.id.view4);
        TextInputLayout v5=(TextInputLayout)findViewById(R.id.view5);
        TextInputLayout v6=(TextInputLayout)findViewById(R.id.view6);

        v1.setHint("Name");
        v2.setHint("Whatsapp Number");
        v3.setHint("Other Number");
        v4.setHint("Email");
        v5.setHint("BBM Pin (Optional)");
        v6.setHint("Address (optional)");

        name=(EditText)findViewById(R.id.tt1);
        what=(EditText)findViewById(R.id.tt2);
        otherno=(EditText)findViewById(R.id.tt3);
        emailit=(EditText)findViewById(R.id.tt4);
        bbm=(EditText)findViewById(R.id.tt5);
        add=(EditText)findViewById(R.id.tt6);



    }

    /**
     * Click handler that reads the EditTexts immediately, so it depends on onCreate having bound
     * them. It fills the String fields and shows a confirmation; anything sent waits for the
     * Proceed button.
     */
    public void reg12(View view)
    {



        final CheckBox airtel = (CheckBox) findViewById(R.id.checkBoxAirtel);
        airtel.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String Airtell = airtel.getText().toString();
                }

            }
        });


        final CheckBox eti = (CheckBox) findViewById(R.id.checkBoxEti);
        airtel.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String Eti = eti.getText().toString();
                }

            }
        });


        final CheckBox mtn = (CheckBox) findViewById(R.id.checkBoxMtn);
        airtel.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String mtnn = mtn.getText().toString();
                }

            }
        });

        // This snapshot is used only for the dialog text below; the Proceed branch reads the same
        // inputs again before sending.
        Name = name.getText().toString();
        Whatsapp = what.getText().toString();
        Other = otherno.getText().toString();
        email = emailit.getText().toString();
        BBM = bbm.getText().toString();
        address = add.getText().toString();
        // MTN, Etisalat and Airtel take each ticked checkbox's label text, or stay empty, and
        // they are not read again on Proceed.
        MTN=mtn.isChecked()?mtn.getText().toString():"";
        Etisalat=eti.isChecked()?eti.getText().toString():"";
       Airtel=airtel.isChecked()?airtel.getText().toString():"";
        // The message lists only the six text values, not the network choices. An empty input
        // shows as a bare label, for example "Email:" with nothing after it.
        AlertDialog.Builder m=new AlertDialog.Builder(this);
        m.setMessage(
                "Name: " + Name +
                        "\nWhatsapp no:" + Whatsapp +
                        "\nOther no:" + Other +
                        "\nEmail:" + email +
                        "\nBBM Pin:" + BBM +
                        "\nAddress:" + address
        );
        m.setTitle("Affiliate Form");
        m.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        m.setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                // This inner builder shadows the outer m and holds the error dialog, which is
                // shown only when neither network type is connected.
                AlertDialog.Builder m=new AlertDialog.Builder(Affiliate_portal.this);
                m.setMessage("Please check your internet connection");
                m.setTitle("Error");
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // submit only when mobile data or wifi is connected; a device may lack either
                NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ( (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                        || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED))
                {
                    // The values sent are whatever the inputs hold when Proceed is tapped, with no
                    // format check on any of them.
                    Name = name.getText().toString();
                    Whatsapp = what.getText().toString();
                    Other = otherno.getText().toString();
                    email = emailit.getText().toString();
                    BBM = bbm.getText().toString();
                    address = add.getText().toString();

                    // The arguments are positional: the "Affiliate" tag first, then Name,
                    // Whatsapp, Other, email, BBM, address, MTN, Etisalat and Airtel. Reordering
                    // them changes what bck_affiliat receives in each slot.
                    String method = "Affiliate";
                    bck_affiliat bckaff = new bck_affiliat(Affiliate_portal.this);
                    bckaff.execute(method, Name, Whatsapp, Other, email,BBM,address,MTN,Etisalat,Airtel);
                }
                else
                {
                    m.show();
                }

            }
        });




        // Only the confirmation appears here; connectivity is tested later, when Proceed is
        // pressed.
        m.show();

    }
}
