/*
 * Runs a screen of data bundle offers inside a navigation-drawer layout. Apart from the lifecycle
 * and menu overrides, its public methods are click handlers that open another screen of the app,
 * open a web page or another installed app, dial a balance code, or show a dialog. onCreate must
 * run first to inflate the layout and wire up the toolbar, drawer toggle and navigation listener.
 * Later methods look the drawer up again by id, so the class keeps no fields or state of its own.
 * Each bundle handler shows a YES/NO dialog with a literal price, and only YES opens the matching
 * purchase screen.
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

/**
 * The activity is its own navigation listener, so the NavigationView reports each drawer selection
 * straight to onNavigationItemSelected below.
 */
public class EtisalatData extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run before setContentView so the compat framework is set up before
        // the views are inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etisalat_data);
        // findViewById only finds views after setContentView has inflated the layout, so these
        // lookups must follow it.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Making the toolbar the action bar is what lets onCreateOptionsMenu place items on it,
        // and it gives the drawer toggle an icon to draw.
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the drawer's open and closed state to the toolbar's home icon. The two
        // string ids are the accessibility descriptions for those two states.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState runs after the listener is set so the icon matches the drawer's current
        // position, for example when the drawer was restored already open.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back closes an open drawer first. Only a press with the drawer shut reaches super and
        // leaves the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.etisalat_data, menu);
        // Returning true is what makes the inflated menu show. Returning false would hide it.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer only closes here; no item is dispatched by id. Returning true marks the
        // tapped item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * A public void method with one MenuItem parameter is the form Android requires for a menu
     * item's android:onClick handler. Nothing in this class calls these handlers directly. This
     * one opens the same screen as promo_form(MenuItem).
     */
    public void update(MenuItem item) {
        Intent mh = new Intent(EtisalatData.this, promo_form.class);
        startActivity(mh);
    }

    public void message_us(MenuItem item) {
        Intent m = new Intent(EtisalatData.this, Message_Us.class);
        startActivity(m);

    }

    public void affiliate(MenuItem item) {
        Intent m3 = new Intent(EtisalatData.this, Affiliate_portal.class);
        startActivity(m3);
    }

    public void www(MenuItem item) {
        // An implicit ACTION_VIEW intent lets the system choose whichever installed app handles
        // the http link, usually a browser. The social-page handlers below work the same way.
        Intent w_us = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.skylinebundles.example"));
        startActivity(w_us);
    }

    public void faq(MenuItem item) {
        Intent faq1 = new Intent(EtisalatData.this, FAQ.class);
        startActivity(faq1);
    }

    public void fb(MenuItem item) {
        Intent fbK = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/skylinebundles"));
        startActivity(fbK);
    }

    public void twt(MenuItem item) {
        Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.twitter.com/skylinebundles"));
        startActivity(tw);
    }

    public void insta(MenuItem item) {
        Intent inst = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.instagram.com/skylinebundles"));
        startActivity(inst);
    }

    /**
     * A public void method with one View parameter matches a layout view's android:onClick. The
     * price shown is a literal in the message and is not read from anywhere else, so changing a
     * price means editing this string.
     */
    public void m3_ab(View view) {
        AlertDialog.Builder aa = new AlertDialog.Builder(EtisalatData.this);
        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setMessage("250MB COST N400. PROCEED?");
        aa.setTitle("SKYLINE BUNDLES");
        aa.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only YES navigates, using an explicit intent to the purchase screen for this
                // bundle.
                Intent p = new Intent(EtisalatData.this, eti_250mb.class);
                startActivity(p);
                // Dismissing after startActivity still works because the new activity starts
                // asynchronously, once this click callback returns.
                dialog.dismiss();

            }
        });
        // An AlertDialog button closes its dialog after the listener returns, so NO just closes it
        // and nothing else happens.
        aa.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        aa.show();
    }

    /**
     * Follows the same pattern as m3_ab, with 500MB at N600 opening ti_500.
     */
    public void mb5_a(View view) {
        AlertDialog.Builder aa = new AlertDialog.Builder(EtisalatData.this);
        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setMessage("500MB COST N600. PROCEED?");
        aa.setTitle("SKYLINE BUNDLES");
        aa.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent p = new Intent(EtisalatData.this, ti_500.class);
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
     * Follows the same pattern as m3_ab, with 1GB at N1000 opening eti_1gb.
     */
    public void gb1_a(View view) {
        AlertDialog.Builder aa = new AlertDialog.Builder(EtisalatData.this);
        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setMessage("1GB COST N1000. PROCEED?");
        aa.setTitle("SKYLINE BUNDLES");
        aa.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent p = new Intent(EtisalatData.this, eti_1gb.class);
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
     * Follows the same pattern, with 2GB at N1900 opening eti_2gb. Here the title is set before
     * the message, which has no effect because show() reads all builder settings together.
     */
    public void gn2_a(View view) {
        AlertDialog.Builder aa = new AlertDialog.Builder(EtisalatData.this);
        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setTitle("SKYLINE BUNDLES");
        aa.setMessage("2GB COST N1900. PROCEED?");
        aa.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent p = new Intent(EtisalatData.this, eti_2gb.class);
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
     * This chooser has no message. Its positive and negative buttons each place a call to a
     * different balance code, as their labels say.
     */
    public void fab_eti(View view) {
        AlertDialog.Builder aa = new AlertDialog.Builder(EtisalatData.this);
        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setTitle("SKYLINE BUNDLES");
        aa.setPositiveButton("CREDIT BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // ACTION_CALL dials immediately without the dialer's confirmation step. The
                // platform requires the CALL_PHONE permission for this and throws a
                // SecurityException from startActivity when it is not granted.
                Intent trns = new Intent(Intent.ACTION_CALL);
                // Uri.encode("#") yields "%23", so the data becomes "tel:*232%23". A raw '#' would
                // start the URI fragment and be cut off the dialed number.
                trns.setData(Uri.parse("tel:" + "*232" + (Uri.encode("#"))));
                startActivity(trns);
                checkCallingOrSelfPermission();
            }
        });
        aa.setNegativeButton("DATA BALANCE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent trns = new Intent(Intent.ACTION_CALL);
                // Uses the same encoding as above, giving "tel:*229*9%23".
                trns.setData(Uri.parse("tel:" + "*229*9" + (Uri.encode("#"))));
                startActivity(trns);
                checkCallingOrSelfPermission();
            }
        });
        aa.show();

    }

    private void checkCallingOrSelfPermission() {

    }

    /**
     * The message states 3.0GB at N2800, and YES opens eti_100mb. The text and the target are set
     * independently, so each must be edited on its own.
     */
    public void m1_ab(View view) {
        AlertDialog.Builder aa = new AlertDialog.Builder(EtisalatData.this);
        aa.setIcon(R.drawable.dialog_cyvero);
        aa.setTitle("SKYLINE BUNDLES");
        aa.setMessage("3.0GB COST N2800, PROCEED?");
        aa.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent p = new Intent(EtisalatData.this, eti_100mb.class);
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

    public void credit_transefr(View view) {
        // The inflate call passes a null parent because the dialog supplies its own container. As
        // a result, layout parameters on the XML root are not applied.
        View pinLayout = (getLayoutInflater().inflate(R.layout.activity_transfer_mtn, null));
        // The form is shown as the dialog's custom view, with its title and icon set after the
        // buttons. Builder order does not matter until show().
        AlertDialog.Builder ct = new AlertDialog.Builder(EtisalatData.this);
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

    public void exit(MenuItem item) {
        AlertDialog.Builder ex = new AlertDialog.Builder(EtisalatData.this);
        ex.setMessage("Are You Sure?");
        ex.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish closes only this activity, and the previous one on the back stack
                // resumes. The dialog goes with it.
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

    public void referal(MenuItem item) {
        Intent aff = new Intent(EtisalatData.this,Referral_page.class);
        startActivity(aff);
    }


    public void tnc(MenuItem item) {
        Intent art = new Intent(EtisalatData.this,tnc.class);
        startActivity(art);
    }

    /**
     * Opens the in-app webpage screen, unlike www, which hands its link to an outside app.
     */
    public void bb(MenuItem item) {
        Intent a =new Intent(EtisalatData.this,webpage.class);
        startActivity(a);
    }

    public void bbm(MenuItem item) {
        Intent bbm = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bbm.com/bbm/en_gb/add-channel.html?bbmInviteId=YOUR_BBM_CHANNEL_ID"));
        startActivity(bbm);
    }

    public void promo_form(MenuItem item) {
        Intent a =new Intent(EtisalatData.this,promo_form.class);
        startActivity(a);
    }

   /**
    * Tries to open a separately installed recharge app by its package name. If that fails, it
    * offers the store listing instead.
    */
   public void AR(MenuItem item){
       try
       {Intent fb = getPackageManager().getLaunchIntentForPackage("com.cyvero.airtelquickrecharge");
           startActivity(fb);
       }
       catch (Exception e) {
           AlertDialog.Builder t = new AlertDialog.Builder(this);
           t.setTitle("Airtel Quick Recharge");
           t.setMessage("Gives you the fastest way to; \n\n Recharge credit pin \n Transfer credit \n Check credit balance \n All with a single click!");
           t.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {

               }
           });
           // Download opens the https store listing through ACTION_VIEW, while Cancel only closes
           // the dialog. The package id appears both in the launch call and in this link, so the
           // two must change together.
           t.setPositiveButton("Download", new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                   Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyvero.airtelquickrecharge"));
                   startActivity(tw);
               }
           });
           t.show();
       }
   }
    /**
     * Uses the same launch-or-offer pattern as AR for a different package. Its store link repeats
     * that package id.
     */
    public void ER(MenuItem item){
        try
        {Intent fb = getPackageManager().getLaunchIntentForPackage("com.cyvero.etisalatquickrecharge");
            startActivity(fb);
        }
        catch (Exception e) {
            AlertDialog.Builder t = new AlertDialog.Builder(this);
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
                    Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyvero.etisalatquickrecharge"));
                    startActivity(tw);
                }
            });
            t.show();
        }
    }
    /**
     * Uses the same launch-or-offer pattern as AR. The package id here has a different word order
     * from its siblings, and the store link copies it exactly.
     */
    public void GR(MenuItem item){
        try
        {Intent fb = getPackageManager().getLaunchIntentForPackage("com.cyvero.quickrechargeglo");
            startActivity(fb);
        }
        catch (Exception e) {
            AlertDialog.Builder t = new AlertDialog.Builder(this);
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
                    Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyvero.quickrechargeglo"));
                    startActivity(tw);
                }
            });
            t.show();
        }
    }
    /**
     * Uses the same launch-or-offer pattern as AR. This variant's message puts a dash before each
     * listed feature.
     */
    public void MR(MenuItem item) {
        try
        {Intent fb = getPackageManager().getLaunchIntentForPackage("com.cyvero.quick_recharge_mtn");
            startActivity(fb);
        }
        catch (Exception e) {
            AlertDialog.Builder t = new AlertDialog.Builder(this);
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
                    Intent tw = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyvero.quick_recharge_mtn"));
                    startActivity(tw);
                }
            });
            t.show();
        }
    }
    public void affiliateconsole(MenuItem item){

        try{
            // Tries to launch the separate affiliate app the same way as AR. This fallback only
            // explains the requirement and offers no download link.
            Intent fb = getPackageManager().getLaunchIntentForPackage("com.cyvero.evcondataaffiliate");
            startActivity(fb);
        }
        catch (Exception e)
        {
            AlertDialog.Builder t = new AlertDialog.Builder(this);
            t.setTitle("Affiliate Portal");
            t.setMessage("Only Affiliates have access to this portal. \nClick on 'Become an Affiliate' and Register to gain access");
            // Ok only closes the dialog, so the user stays on this screen.
            t.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            t.show();
        }
    }
}
