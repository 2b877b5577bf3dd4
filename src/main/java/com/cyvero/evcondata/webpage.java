package com.cyvero.evcondata;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the vendor's site, the one Homepage's www opens, inside the app.
 */
public class webpage extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webpage);
        WebView web = (WebView) findViewById(R.id.web);
        web.loadUrl("http://www.vendor.example");
    }
}
