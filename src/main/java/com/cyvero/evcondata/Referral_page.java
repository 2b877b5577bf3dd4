/*
 * Keeps one referral ID in the app-private file store_it.txt. onCreate loads the file into the
 * referral_id field and shows it in a toast, and send_id overwrites the file with the field's
 * current text, so the ID survives restarts.
 */
package com.cyvero.evcondata;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Referral_page extends AppCompatActivity {
    /**
     * Sets only the chunk size for each read; longer files take several passes of the loop, so it
     * does not cap the ID length.
     */
    static final int READ_SIZE = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_page);
        try {
            FileInputStream read1 = openFileInput("store_it.txt");
            InputStreamReader read_in = new InputStreamReader(read1);
            char[] inputB = new char[READ_SIZE];
            int charRead;
            String s = "";
            try {
                // read returns -1 at the end of the file, which ends the loop; a 250-character
                // file arrives as chunks of 100, 100 and 50.
                while ((charRead = read_in.read(inputB)) > 0) {
                    String readstring = String.copyValueOf(inputB, 0, charRead);
                    s += readstring;
                }
            }
            catch (IOException e) {
                // An error partway through keeps the text read so far, and that text is still
                // shown below.
                e.printStackTrace();
            }
            read_in.close();
            TextView see= (TextView)findViewById(R.id.referral_id);
            // The field shows the saved ID as it is, so saving it again keeps it unchanged.
            see.setText(s);
            Toast.makeText(getBaseContext(), s, Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            // With no file yet, as before the first save, the field keeps its layout text and no
            // toast appears.
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }

    }
    public void send_id(View view){
        EditText msg1 = (EditText)findViewById(R.id.referral_id);

        FileOutputStream Store = null;
        try {
            // MODE_PRIVATE replaces the old file, so only the latest ID is kept; an empty field
            // saves an empty file, which then loads as an empty string.
            Store = openFileOutput("store_it.txt", Context.MODE_PRIVATE);
            OutputStreamWriter note_out = new OutputStreamWriter(Store);
            note_out.write(msg1.getText().toString());
            note_out.close();
            Toast.makeText(getBaseContext(), "Referral ID saved", Toast.LENGTH_SHORT).show();
        }
        catch (IOException e) {
            e.printStackTrace();
        }

    }
    public void ertt(View view){
    }
}
