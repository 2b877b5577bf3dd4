/*
 * Runs a drawer-based screen whose public handlers each react to one tap. MenuItem handlers open
 * in-app activities, web pages or companion apps, and View handlers show dialogs that either
 * confirm before opening a bundle activity or dial a balance code. onCreate must run first to
 * attach the toolbar, the drawer toggle and the navigation listener; later methods look the drawer
 * up again by id instead of keeping it in a field. No state is held in fields, so every handler
 * builds its own Intent or AlertDialog.Builder and shows it at once, and a dialog button with an
 * empty listener still closes its dialog because AlertDialog dismisses on any button press.
 */
package com.cyvero.evcondata;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class Mtn extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mtn);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Passing the toolbar makes the toggle draw its drawer icon in that toolbar; the two
        // string ids are the accessibility descriptions announced for opening and closing.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // As the drawer listener, the toggle animates its icon while the drawer slides;
        // setDrawerListener replaces any listener set earlier, unlike addDrawerListener, which
        // adds to a list.
        drawer.setDrawerListener(toggle);
        // syncState matches the icon to the drawer's current open or closed state, which matters
        // when the activity is recreated with the drawer left open.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Taps on items in the navigation view come back to onNavigationItemSelected in this
        // activity.
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open start-side drawer; only when that drawer is closed does the
        // default back behaviour run.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mtn, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here, so every action-bar selection is left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The selected item is not inspected: the drawer is only closed, and returning true tells
        // the navigation view to show the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * The single MenuItem parameter is the signature a menu's android:onClick attribute binds to,
     * as in the other MenuItem handlers; the argument is not read. This opens promo_form, the same
     * screen promo_form(MenuItem) opens.
     */
    public void update(MenuItem mi){
        Intent mh = new Intent(this,promo_form.class);
        startActivity(mh);
    }
    public void message_us(MenuItem mi){
        Intent m = new Intent(this,Message_Us.class);
        startActivity(m);
    }
    public void affiliate(MenuItem mi){
        Intent m3 = new Intent(this,Affiliate_portal.class);
        startActivity(m3);
    }
    public void www(MenuItem w){
        // ACTION_VIEW on an http Uri lets the system pick a browser or app to show the page;
        // startActivity throws ActivityNotFoundException if nothing can handle it. fb, twt and
        // insta follow the same pattern with other fixed pages.
        Intent w_us = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example"));
        startActivity(w_us);
    }
    public void faq(MenuItem menu){
        Intent faq1 = new Intent(this,FAQ.class);
        startActivity(faq1);
    }
    public void fb(MenuItem fb){
        Intent fbK = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/examplepage"));
        startActivity(fbK);
    }
    public void twt(MenuItem twt){
        Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.twitter.com/examplepage"));
        startActivity(tw);
    }
    public void insta(MenuItem insta){
        Intent inst = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.instagram.com/examplepage"));
        startActivity(inst);
    }
    /**
     * The public (View) signature is what a layout's android:onClick binds to. This builds a
     * YES/NO dialog quoting the bundle size and price, and only YES starts the bundle activity,
     * here mtn_3gb; mb5_a, gb1_a and gn2_a repeat the steps for other bundles.
     */
    public void m3_ab(View m3_3){
        AlertDialog.Builder aa = new AlertDialog.Builder(this);
        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setMessage("3.0GB COST N3300. PROCEED?");
        aa.setTitle("ACME DATA");
        aa.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Mtn.this is needed because inside the anonymous listener, this refers to the
                // listener, not a Context.
                Intent p = new Intent(Mtn.this, mtn_3gb.class);
                startActivity(p);
                // startActivity returns without waiting for the new screen, so the dialog is
                // closed right after the launch is requested.
                dialog.dismiss();
            }
        });
        // NO has an empty listener, so pressing it only closes the dialog and nothing is started.
        aa.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        aa.show();
    }
    public void mb5_a(View mb5){
        AlertDialog.Builder aa = new AlertDialog.Builder(this);
        aa.setIcon(R.drawable.dialog_cyvero);
        // Same flow as m3_ab, but the message quotes 4.0GB and YES opens mtn_4gb.
        aa.setMessage("4.0GB COST N4400. PROCEED?");
        aa.setTitle("ACME DATA");
        aa.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent p = new Intent(Mtn.this, mtn_4gb.class);
                startActivity(p);
                dialog.dismiss();
            }
        });
        aa.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        aa.show();
    }
    public void gb1_a(View GB1_1){
        AlertDialog.Builder aa = new AlertDialog.Builder(this);
        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setMessage("1GB COST N1100. PROCEED?");
        aa.setTitle("ACME DATA");
        aa.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // YES here opens mtn_1gb, matching the 1GB in the message.
                Intent p = new Intent(Mtn.this, mtn_1gb.class);
                startActivity(p);
                dialog.dismiss();
            }
        });
        aa.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        aa.show();
    }
    public void gn2_a(View GB2_1){
        AlertDialog.Builder aa = new AlertDialog.Builder(this);
        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setTitle("ACME DATA");
        // Title and message are set in the opposite order from the other bundle dialogs, which
        // makes no difference because the builder uses them only when show() runs.
        aa.setMessage("2GB COST N2200. PROCEED?");
        aa.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent p = new Intent(Mtn.this, mtn_2gb.class);
                startActivity(p);
                dialog.dismiss();
            }
        });
        aa.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        aa.show();
    }
    public void credit_transefr(View c_t){
        // The transfer layout is inflated with a null parent because the dialog supplies its own
        // container; its fields can be found only through pinLayout, not through findViewById on
        // the activity.
        final View pinLayout = getLayoutInflater().inflate(R.layout.activity_transfer_mtn, null);

        AlertDialog.Builder ct = new AlertDialog.Builder(this);
        ct.setView(pinLayout);
        ct.setPositiveButton("TRANSFER", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface arg0, int arg1) {
                // The second dialog is built from Mtn.this because the outer form dialog is
                // dismissed as soon as this click handler returns.
                AlertDialog.Builder aa = new AlertDialog.Builder(Mtn.this);
                aa.setIcon(R.drawable.dialog_cyvero);
                aa.setTitle("ACME DATA");
                aa.setPositiveButton("CREDIT BALANCE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                aa.setNegativeButton("DATA BALANCE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                aa.show();


            }

        });
        ct.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface arg0, int arg1) {

            }

        });
        ct.setTitle("PURCHASE FORM");
        ct.setIcon(R.drawable.dialog_cyvero);
        ct.show();
    }
    public void next_airtel(View view){
        // Same form-in-a-dialog pattern as credit_transefr, using the activity_airtel_input_number
        // layout with BUY and CANCEL buttons.
        final View pinLayout = getLayoutInflater().inflate(R.layout.activity_airtel_input_number, null);

        AlertDialog.Builder t_a = new AlertDialog.Builder(this);
        t_a.setTitle("CONFIRMATIOM");
        t_a.setIcon(R.drawable.dialog_cyvero);
        t_a.setView(pinLayout);
        t_a.setPositiveButton("BUY", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        t_a.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface arg0, int arg1) {

            }

        });
        t_a.show();
    }
    /**
     * Both buttons dial a USSD code directly with ACTION_CALL, which places the call without
     * showing the dialer; this needs the CALL_PHONE permission, and startActivity throws
     * SecurityException when it is not granted.
     */
    public void mtn_fab(View mtn_bal){
        AlertDialog.Builder aa = new AlertDialog.Builder(this);
        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setTitle("ACME DATA");
        aa.setPositiveButton("CREDIT BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent trns = new Intent(Intent.ACTION_CALL);
                // Uri.encode turns # into %23, so the Uri becomes tel:*556%23; an unencoded #
                // would be parsed as the start of a URI fragment and cut off from the number.
                trns.setData(Uri.parse("tel:" + "*556" + Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();
            }
        });
        aa.setNegativeButton("DATA BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent trns = new Intent(Intent.ACTION_CALL);
                // Built the same way, this gives tel:*461*7%23.
                trns.setData(Uri.parse("tel:" + "*461*7" + Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();

            }
        });
        aa.show();

    }

    private void checkCallingOrSelfPermission() {
    }

    public void exit(MenuItem item){
        // The YES and NO buttons on this dialog only decide whether the screen is left or stays
        // open.
        AlertDialog.Builder ex = new AlertDialog.Builder(this);
        ex.setMessage("Are You Sure?");
        ex.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish() closes only this activity; any activities beneath it on the back stack
                // remain.
                finish();
            }
        });
        ex.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        ex.show();
    }
    public void referal(MenuItem ref){
        Intent aff = new Intent(this,Referral_page.class);
        startActivity(aff);
    }
    public void tnc(MenuItem e){
        Intent art = new Intent(this,tnc.class);
        startActivity(art);
    }
    public void bb(MenuItem bb){
        // Opens the webpage activity inside the app, unlike www, which hands a Uri to another app.
        Intent a = new Intent(this,webpage.class);
        startActivity(a);
    }
    public void bbm(MenuItem item){
        // Same ACTION_VIEW pattern as www, with a fixed invite page Uri.
        Intent bbm = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bbm.com/bbm/en_gb/add-channel.html?bbmInviteId=INVITE_ID_PLACEHOLDER"));
        startActivity(bbm);
    }
    public void promo_form(MenuItem item){
        Intent a = new Intent(this,promo_form.class);
        startActivity(a);
    }
    public void AR(MenuItem item){
        try {
            // getLaunchIntentForPackage yields null when the package is not installed; any
            // exception thrown by the lookup or the launch lands in the catch block, which offers
            // a Play Store link instead. ER, GR and MR repeat these steps with other package names
            // and titles.
            Intent fb = getPackageManager().getLaunchIntentForPackage("com.cyvero.airtelquickrecharge");
            startActivity(fb);
        }
        catch (Exception e){
            AlertDialog.Builder t = new AlertDialog.Builder(this);
            t.setTitle("Airtel Quick Recharge");
            t.setMessage("Gives you the fastest way to; \n\n Recharge credit pin \n Transfer credit \n Check credit balance \n All with a single click!");
            t.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            t.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The Play Store web URL opens in whichever app handles it, such as the Store
                    // app or a browser.
                    Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyvero.airtelquickrecharge"));
                    startActivity(tw);
                }
            });
            t.show();
        }
    }
    public void ER(MenuItem item){
        try {
            Intent fb = getPackageManager().getLaunchIntentForPackage("com.cyvero.etisalatquickrecharge");
            startActivity(fb);
        }
        catch (Exception e){
            AlertDialog.Builder t = new AlertDialog.Builder(this);
            t.setTitle("Etisalat Quick Recharge");
            t.setMessage("Gives you the fastest way to; \n\n Recharge credit pin \n Transfer credit \n Check credit balance \n All with a single click!");
            t.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            t.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyvero.etisalatquickrecharge"));
                    startActivity(tw);
                }
            });
            t.show();
        }
    }
    public void GR(MenuItem item){
        try {
            Intent fb = getPackageManager().getLaunchIntentForPackage("com.cyvero.quickrechargeglo");
            startActivity(fb);
        }
        catch (Exception e){
            AlertDialog.Builder t = new AlertDialog.Builder(this);
            t.setTitle("Glo Quick Recharge");
            t.setMessage("Gives you the fastest way to; \n\n Recharge credit pin \n Transfer credit \n Check credit balance \n All with a single click!");
            t.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            t.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyvero.quickrechargeglo"));
                    startActivity(tw);
                }
            });
            t.show();
        }
    }
    public void MR(MenuItem item){
        try {
            Intent fb = getPackageManager().getLaunchIntentForPackage("com.cyvero.quick_recharge_mtn");
            startActivity(fb);
        }
        catch (Exception e){
            AlertDialog.Builder t = new AlertDialog.Builder(this);
            t.setTitle("MTN Quick Recharge");
            t.setMessage("Gives you the fastest way to; \n\n -Recharge credit pin \n -Transfer credit \n -Check credit balance \n All with a single click!");
            t.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            t.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyvero.quick_recharge_mtn"));
                    startActivity(tw);
                }
            });
            t.show();
        }
    }
    public void affiliateconsole(MenuItem item){
        try {
            // Same launch-or-fallback pattern as AR, but the fallback is only an information
            // dialog with no download link.
            Intent fb = getPackageManager().getLaunchIntentForPackage("com.cyvero.evcondataaffiliate");
            startActivity(fb);
        }
        catch (Exception e){
            AlertDialog.Builder t = new AlertDialog.Builder(this);
            t.setTitle("Affiliate Portal");
            t.setMessage("Only Affiliates have access to this portal. \nClick on 'Become an Affiliate' and Register to gain access");
            t.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) { }
            });
            t.show();
        }
    }
}
