/*
 * Airtel data-plan screen inside a navigation drawer. onCreate wires the toolbar, drawer toggle
 * and navigation view, and the back button closes an open drawer before leaving the screen. The
 * other public methods take a View or MenuItem, and each performs one action: opening another
 * screen, opening a web link, dialling a USSD balance code, or showing a dialog. The plan methods
 * confirm a price and open the matching plan screen only on YES. The recharge and
 * affiliate-console items try to launch a separately installed app and fall back to a dialog when
 * that fails.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class AirtelData extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The drawer, toggle and navigation view must all be wired here; onBackPressed and
     * onNavigationItemSelected look up drawer_layout again and expect it to exist in
     * activity_airtel_data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtel_data);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle has to receive drawer events so its toolbar icon animates as the drawer opens
        // and closes.
        drawer.setDrawerListener(toggle);
        // syncState aligns the toggle icon with the drawer's current state, for example when the
        // activity is recreated with the drawer already open.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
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
        getMenuInflater().inflate(R.menu.airtel_data, menu);
        return true;
    }



    /**
     * This handler does not branch on the item. It only closes the drawer and returns true, so the
     * tapped item is shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Opens the same promo_form screen as promo_form(MenuItem).
     */
    public void update(MenuItem item)
    {
        Intent mh = new Intent(this,promo_form.class);
        startActivity(mh);
    }

    public void message_us(MenuItem item)
    {
        Intent m = new Intent(this,Message_Us.class);
        startActivity(m);
    }

    public void affiliate(MenuItem item)
    {
        Intent m3 = new Intent(this,Affiliate_portal.class);
        startActivity(m3);
    }

    /**
     * The site, Facebook, Twitter, Instagram and BBM items all build an ACTION_VIEW intent for an
     * http URI. If no app can handle it, startActivity throws ActivityNotFoundException, which
     * none of these methods catch.
     */
    public void www(MenuItem item)
    {
        Intent w_us = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + "www.company-site.example"));
        startActivity(w_us);
    }

    public void faq(MenuItem item)
    {
        Intent faq1 = new Intent(this, FAQ.class);
        startActivity(faq1);
    }

    public void fb(MenuItem item)
    {
        Intent fbK = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"+"www.facebook.com/examplecompany"));
        startActivity(fbK);
    }

    public void twt(MenuItem item)
    {
        Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"+"www.twitter.com/examplecompany"));
        startActivity(tw);
    }

    public void insta(MenuItem item)
    {
        Intent inst = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"+"www.instagram.com/examplecompany"));
        startActivity(inst);
    }

    /**
     * The dialog reads 250MB for N400, while YES opens airtel_300mb.
     */
    public void m3_ab(View view)
    {
        // Each plan method builds a new confirm dialog on every tap. Only YES starts the plan
        // screen, and NO's empty handler relies on the dialog's default dismissal.
        AlertDialog.Builder aa=new AlertDialog.Builder(this);

        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setMessage("250MB COST N400. PROCEED?");
        aa.setTitle("DATA PLANS");

        aa.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent p = new Intent(AirtelData.this, airtel_300mb.class);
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

    /**
     * Same confirm-then-open flow as m3_ab, but for 500MB at N600; YES opens airtel_500mb.
     */
    public void mb5_a(View view)
    {
        AlertDialog.Builder aa=new AlertDialog.Builder(this);

        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setMessage("500MB COST N600. PROCEED?");
        aa.setTitle("DATA PLANS");

        aa.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent p = new Intent(AirtelData.this, airtel_500mb.class);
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

    /**
     * Same flow for 1GB at N1100; YES opens airtel_1gb.
     */
    public void gb1_a(View view)
    {
        AlertDialog.Builder aa=new AlertDialog.Builder(this);

        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setMessage("1GB COST N1100. PROCEED?");
        aa.setTitle("DATA PLANS");

        aa.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent p = new Intent(AirtelData.this, airtel_1gb.class);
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

    /**
     * Same flow for 2GB at N2200; YES opens airtel_2gb.
     */
    public void gn2_a(View view)
    {
        AlertDialog.Builder aa=new AlertDialog.Builder(this);

        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setTitle("DATA PLANS");
        aa.setMessage("2GB COST N2200. PROCEED?");

        aa.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent p = new Intent(AirtelData.this, airtel_2gb.class);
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

    /**
     * The dialog has no message; its two buttons each dial a balance USSD code. ACTION_CALL places
     * the call without the dialer's confirmation and needs the CALL_PHONE permission; without it,
     * startActivity throws SecurityException.
     */
    public void fab_airtel(View view)
    {

        AlertDialog.Builder aa=new AlertDialog.Builder(this);

        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setTitle("DATA PLANS");

        // balance checks are dialled as USSD codes
        aa.setPositiveButton("CREDIT BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent trns = new Intent(Intent.ACTION_CALL);
                // The "#" must be percent-encoded, because in a URI a raw "#" starts a fragment
                // and would be dropped from the number. Here "*123" plus Uri.encode("#") gives
                // "tel:*123%23", which is dialled as *123#.
                trns.setData(Uri.parse("tel:" + "*123"+ Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();
            }
        });
        aa.setNegativeButton("DATA BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent trns = new Intent(Intent.ACTION_CALL);
                // Same encoding for the data balance code: "tel:*123*57%23" is dialled as
                // *123*57#.
                trns.setData(Uri.parse("tel:" + "*123*57"+ Uri.encode("#")));
                startActivity(trns);
                checkCallingOrSelfPermission();
            }
        });

        aa.show();

    }

    private void checkCallingOrSelfPermission() {


    }

    /**
     * Shows the activity_transfer_mtn layout as the body of a dialog. It is inflated with a null
     * parent, so any layout_* attributes on that layout's root view are not applied.
     */
    public void credit_transefr(View view)
    {
        LayoutInflater inflater = getLayoutInflater();
        View pinLayout = inflater.inflate(R.layout.activity_transfer_mtn, null);
        AlertDialog.Builder ct=new AlertDialog.Builder(this);
        ct.setView(pinLayout);
        ct.setPositiveButton("TRANSFER", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ct.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ct.setTitle("PURCHASE FORM");
        ct.setIcon(R.drawable.dialog_cyvero);
        ct.show();

    }

    /**
     * Opens the pins screen directly, with no confirmation dialog.
     */
    public void credit_pin(View view)
    {
        Intent open = new Intent(this,pins.class);
        startActivity(open);
    }

    /**
     * After confirmation, finish closes only this activity; any activities below it in the task
     * stay and are shown next.
     */
    public void exit(MenuItem item)
    {
        AlertDialog.Builder ex=new AlertDialog.Builder(this);
        ex.setMessage("Are You Sure?");

        ex.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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

    public void referal(MenuItem item)
    {
        Intent aff = new Intent(this,Referral_page.class);
        startActivity(aff);
    }

    public void tnc(MenuItem item)
    {
        Intent art = new Intent(this, tnc.class);
        startActivity(art);
    }

    public void bb(MenuItem item)
    {
        Intent a = new Intent(this,webpage.class);
        startActivity(a);
    }

    public void bbm(MenuItem item)
    {
        Intent bbm = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"+"www.bbm.com/bbm/en_gb/add-channel.html?bbmInviteId=YOUR_CHANNEL_ID"));
        startActivity(bbm);
    }

    public void promo_form(MenuItem item)
    {
        Intent a = new Intent(this,promo_form.class);
        startActivity(a);
    }

    /**
     * When the package is not installed, getLaunchIntentForPackage returns null and startActivity
     * fails. The catch then shows an offer dialog instead, and any exception from startActivity
     * leads to that same dialog.
     */
    public void AR(MenuItem item)
    {
        try{
            Intent fb =getPackageManager().getLaunchIntentForPackage("com.cyvero.airtelquickrecharge");
            startActivity(fb);
        }
        catch(Exception e){
            AlertDialog.Builder t=new AlertDialog.Builder(this);
            t.setTitle("Airtel Quick Recharge");
            t.setMessage("Gives you the fastest way to; \n\n Recharge credit pin \n Transfer credit \n Check credit balance \n All with a single click!");
            t.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            t.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The id in this Play Store link matches the package tried above, so Download
                    // offers the same app that failed to launch.
                    Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + "play.google.com/store/apps/details?id=com.cyvero.airtelquickrecharge"));
                    startActivity(tw);
                }
            });
            t.show();
        }
    }

    /**
     * Same launch-or-offer-download flow as AR, for com.cyvero.etisalatquickrecharge.
     */
    public void ER(MenuItem item)
    {
        try{
            Intent fb =getPackageManager().getLaunchIntentForPackage("com.cyvero.etisalatquickrecharge");
            startActivity(fb);
        }
        catch(Exception e){
            AlertDialog.Builder t=new AlertDialog.Builder(this);
            t.setTitle("Etisalat Quick Recharge");
            t.setMessage("Gives you the fastest way to; \n\n Recharge credit pin \n Transfer credit \n Check credit balance \n All with a single click!");
            t.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            t.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + "play.google.com/store/apps/details?id=com.cyvero.etisalatquickrecharge"));
                    startActivity(tw);
                }
            });
            t.show();
        }
    }

    /**
     * Same launch-or-offer-download flow as AR, for com.cyvero.quickrechargeglo.
     */
    public void GR(MenuItem item)
    {
        try{
            Intent fb =getPackageManager().getLaunchIntentForPackage("com.cyvero.quickrechargeglo");
            startActivity(fb);
        }
        catch(Exception e){
            AlertDialog.Builder t=new AlertDialog.Builder(this);
            t.setTitle("Glo Quick Recharge");
            t.setMessage("Gives you the fastest way to; \n\n Recharge credit pin \n Transfer credit \n Check credit balance \n All with a single click!");
            t.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            t.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + "play.google.com/store/apps/details?id=com.cyvero.quickrechargeglo"));
                    startActivity(tw);
                }
            });
            t.show();
        }
    }

    /**
     * Same launch-or-offer-download flow as AR, for com.cyvero.quick_recharge_mtn.
     */
    public void MR(MenuItem item)
    {
        try{
            Intent fb =getPackageManager().getLaunchIntentForPackage("com.cyvero.quick_recharge_mtn");
            startActivity(fb);
        }
        catch(Exception e){
            AlertDialog.Builder t=new AlertDialog.Builder(this);
            t.setTitle("MTN Quick Recharge");
            t.setMessage("Gives you the fastest way to; \n\n -Recharge credit pin \n -Transfer credit \n -Check credit balance \n All with a single click!");
            t.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            t.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + "play.google.com/store/apps/details?id=com.cyvero.quick_recharge_mtn"));
                    startActivity(tw);
                }
            });
            t.show();
        }
    }

    /**
     * Tries to launch the affiliate app like AR does. On failure, the dialog only tells the user
     * to register and offers no download link.
     */
    public void affiliateconsole(MenuItem item)
    {
        try{
            Intent fb =getPackageManager().getLaunchIntentForPackage("com.cyvero.evcondataaffiliate");
            startActivity(fb);
        }
        catch(Exception e){
            AlertDialog.Builder t=new AlertDialog.Builder(this);
            t.setTitle("Affiliate Portal");
            t.setMessage("Only Affiliates have access to this portal. \nClick on 'Become an Affiliate' and Register to gain access");
            t.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            t.show();
        }
    }
}
