package com.cyvero.evcondata;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class purchase_form_2_eti extends AppCompatActivity {
    /**
     * This is the size of each read chunk, not a limit on the file. The text is read in pieces of
     * up to this many chars and joined together, so a longer file is still read in full.
     */
    static final int READ_SIZE = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater();
        View pinLayout =inflater.inflate(R.layout.activity_purchase_form_2_eti, null);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_form_2_eti);

        try {
            FileInputStream read1 = openFileInput("store_it.txt");
            InputStreamReader read_in = new InputStreamReader(read1);
            char[] inputB = new char[READ_SIZE];

            int charRead ;
            String readstring= "";
            String s="";
            try {
                // read returns -1 at end of stream, which ends the loop. For example, a 250-char
                // file arrives as 100, 100 and 50, and s ends up with all 250 chars.
                while ((charRead = read_in.read(inputB)) > 0) {

                    readstring = String.copyValueOf(inputB, 0, charRead);
                    s+=readstring;


                }


            } catch (IOException e) {
                e.printStackTrace();
            }

            read_in.close();
            TextView see  = (TextView)findViewById(R.id.referral_id2) ;
            // The leading space keeps the stored text apart from whatever the view already shows
            // from its layout.
            see.append(" "+s);
            Toast.makeText(getBaseContext(),s, Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
