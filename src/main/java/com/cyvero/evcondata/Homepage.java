/*
 * Serves as the app's main screen. It sets up a toolbar with a navigation drawer, and then leaves
 * everything else to handler methods that each react to one button or menu item. Most handlers
 * open another screen of this app by class, or hand a web address to whichever app can view it.
 * Four handlers try to launch a separately installed companion app by package name and offer its
 * store listing when that fails, while the affiliate handler shows an explanation instead. Back
 * presses and the exit item share the same confirm-before-finish dialog.
 */
package com.cyvero.evcondata;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class Homepage extends AppCompatActivity {
    private static final String STORETEXT = "store_id.txt";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation button. Calling syncState after
        // registering it as the drawer listener makes the toolbar icon match the drawer's current
        // open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // A first back press while the drawer is open only closes the drawer. With the drawer
        // closed, super is never called, so the activity ends only when the user picks YES in the
        // dialog.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            AlertDialog.Builder exi = new AlertDialog.Builder(this);
            exi.setMessage("Are You Sure?");
            exi.setTitle("Exit");
            exi.setIcon(R.drawable.dialog_cyvero);
            exi.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    // Finishing the outer activity, rather than just dismissing the dialog, is
                    // what actually leaves the screen.
                    Homepage.this.finish();

                }
            });

            exi.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                // The empty listener still makes the dialog show a NO button; tapping it just
                // dismisses the dialog and the screen stays open.
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            exi.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.homepage, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public void mtn(View view) {
        Intent mtn = new Intent(this, Mtn.class);
        startActivity(mtn);
    }

    public void etisalat(View view) {
        Intent etisalat = new Intent(this, EtisalatData.class);
        startActivity(etisalat);
    }


    /**
     * Builds the same confirmation dialog as the back-press path, reached from a menu item
     * instead, so the two copies must be edited together to stay alike.
     */
    public void exit(MenuItem i) {
        AlertDialog.Builder ex = new AlertDialog.Builder(this);
        ex.setMessage("Are You Sure?");
        ex.setTitle("Exit");
        ex.setIcon(R.drawable.dialog_cyvero);
        ex.setPositiveButton("YES", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                Homepage.this.finish();

            }
        });

        ex.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        ex.show();
    }

    public void referal(MenuItem i) {
        Intent aff = new Intent(this, Referral_page.class);
        startActivity(aff);
    }

    public void faq(MenuItem i) {
        Intent faq = new Intent(this, FAQ.class);
        startActivity(faq);
    }
    public void fb(MenuItem i) {
        // Implicit view intent: the system chooses an installed app, such as a browser, that
        // handles this web address.
        Intent fb = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/examplevendor"));
        startActivity(fb);
    }

    public void twt(MenuItem i) {
        Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.twitter.com/examplevendor"));
        startActivity(tw);
    }
    public void insta(MenuItem i) {
        Intent inst = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.instagram.com/examplevendor"));
        startActivity(inst);
    }
    public void other_p(MenuItem i) {
        Intent mh = new Intent(this, Other_products.class);
        startActivity(mh);
    }
        /**
         * Opens the promo_form screen, the same destination as promo_form below.
         */
        public void update(MenuItem i) {
            Intent mh = new Intent(this, promo_form.class);
            startActivity(mh);
        }
        public void message_us(MenuItem i) {
            Intent m = new Intent(this, Message_Us.class);
            startActivity(m);
        }
    public void affiliate(MenuItem i) {
        Intent m3 = new Intent(this, Affiliate_portal.class);
        startActivity(m3);
    }

    public void tnc(MenuItem i) {
        Intent art = new Intent(this, tnc.class);
        startActivity(art);
    }
    public void www(MenuItem i) {
        Intent w_us = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example"));
        startActivity(w_us);
    }

    public void airtel(View view) {
        Intent art = new Intent(this, AirtelData.class);
        startActivity(art);
    }

    public void bb(MenuItem i) {
        Intent a = new Intent(this, webpage.class);
        startActivity(a);
    }

    public void bbm(MenuItem i) {
        // Like the other web handlers, this passes a fixed address to whichever app handles view
        // intents.
        Intent bbm = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bbm.com/bbm/en_gb/add-channel.html?bbmInviteId=BBM_CHANNEL_ID"));
        startActivity(bbm);
    }

    /**
     * Opens the same promo_form screen that update opens.
     */
    public void promo_form(MenuItem i) {
        Intent a = new Intent(this, promo_form.class);
        startActivity(a);
    }

    public void AR(MenuItem i) {
        try {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launchable activity. Passing null to startActivity then throws, so the catch block
            // doubles as the not-installed path. Because it catches Exception, any other launch
            // failure also lands there and shows the download offer.
            Intent fb = getPackageManager().getLaunchIntentForPackage("com.cyvero.airtelquickrecharge");

            startActivity(fb);
        }
        catch(Exception e){
            AlertDialog.Builder t = new AlertDialog.Builder(this);
            t.setTitle("Airtel Quick Recharge");
            t.setMessage("Gives you the fastest way to;\n-Recharge credit pin \n-Transfer credit \n-Check credit balance \n-All with a single click!");
            t.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            t.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // Download opens the companion package's store listing through a view intent;
                    // the id in this address must name the same package tried above.
                    Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyvero.airtelquickrecharge"));
                    startActivity(tw);


                }
            });
            t.show();
        }
    }
    /**
     * Uses the same launch-or-offer-download pattern as AR with a different package. The package
     * name in the try and the store address in the Download button must stay in sync.
     */
    public void ER(MenuItem i) {
        try {
            Intent fb = getPackageManager().getLaunchIntentForPackage("com.cyvero.etisalatquickrecharge");

            startActivity(fb);
        }
        catch(Exception e){
            AlertDialog.Builder t = new AlertDialog.Builder(this);
            t.setTitle("Etisalat Quick Recharge");
            t.setMessage("Gives you the fastest way to;\n-Recharge credit pin \n-Transfer credit \n-Check credit balance \n-All with a single click!");
            t.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            t.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyvero.etisalatquickrecharge"));
                    startActivity(tw);


                }
            });
            t.show();
        }
    }
    /**
     * Same pattern as AR, for the Glo package.
     */
    public void GR(MenuItem i) {
        try {
            Intent fb = getPackageManager().getLaunchIntentForPackage("com.cyvero.quickrechargeglo");

            startActivity(fb);
        }
        catch(Exception e){
            AlertDialog.Builder t = new AlertDialog.Builder(this);
            t.setTitle("Glo Quick Recharge");
            t.setMessage("Gives you the fastest way to;\n-Recharge credit pin \n-Transfer credit \n-Check credit balance \n-All with a single click!");
            t.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            t.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyvero.quickrechargeglo"));
                    startActivity(tw);


                }
            });
            t.show();
        }
    }
    /**
     * Uses the same pattern again; only the title, the launched package and the matching store
     * listing id differ.
     */
    public void MR(MenuItem i) {
        try {
            Intent fb = getPackageManager().getLaunchIntentForPackage("com.cyvero.quick_recharge_mtn");

            startActivity(fb);
        }
        catch(Exception e){
            AlertDialog.Builder t = new AlertDialog.Builder(this);
            t.setTitle("MTN Quick Recharge");
            t.setMessage("Gives you the fastest way to;\n-Recharge credit pin \n-Transfer credit \n-Check credit balance \n-All with a single click!");
            t.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            t.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyvero.quick_recharge_mtn"));
                    startActivity(tw);


                }
            });
            t.show();
        }
    }
    /**
     * Also launches a companion package by name, but on failure it shows only an explanation with
     * a single Ok button and offers no download link.
     */
    public void affiliateconsole(MenuItem i) {
        try {
            Intent fb = getPackageManager().getLaunchIntentForPackage("com.cyvero.evcondataaffiliate");

            startActivity(fb);
        }
        catch(Exception e){
            AlertDialog.Builder t = new AlertDialog.Builder(this);
            t.setTitle("Affiliate Portal");
            t.setMessage("Only Affiliates have access to this portal. \nClick on 'Become an Affiliate' and Register to gain access");
            t.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {


                }
            });
            t.show();
        }
    }

}
