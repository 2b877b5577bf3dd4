/*
 * Tests Homepage and the three network screens that share its navigation drawer, driving them
 * through the Screens helpers. DRAWER_SCREENS lists the four, and most tests loop over it, opening
 * a fresh activity for each screen and choosing drawer items by title. Each check then reads the
 * intent that was started to see where the item leads. The exit test checks that leaving asks
 * first and that Back with an open drawer only closes the drawer. The companion app test runs
 * twice: first with nothing installed, where each item offers its Play Store page, then after
 * install() registers launcher screens, where the same items start them.
 */
package com.cyvero.evcondata;

import static com.cyvero.evcondata.Screens.answer;
import static com.cyvero.evcondata.Screens.choose;
import static com.cyvero.evcondata.Screens.dialog;
import static com.cyvero.evcondata.Screens.install;
import static com.cyvero.evcondata.Screens.message;
import static com.cyvero.evcondata.Screens.nextScreen;
import static com.cyvero.evcondata.Screens.open;
import static com.cyvero.evcondata.Screens.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Homepage and the drawer screens Mtn, EtisalatData and AirtelData. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The four screens that share the drawer menu; each looped test repeats its checks on all of
     * them.
     */
    private static final Class<?>[] DRAWER_SCREENS = {Homepage.class, Mtn.class, AirtelData.class, EtisalatData.class};

    @Test
    public void networkButtonsOpenTheirScreens() {
        Homepage home = open(Homepage.class);
        // nextScreen takes the oldest unread started intent, so with one press before each check
        // it reads the intent from that press.
        press(home, "MTN");
        assertEquals(Mtn.class.getName(), nextScreen(home));
        press(home, "ETISALAT");
        assertEquals(EtisalatData.class.getName(), nextScreen(home));
        press(home, "AIRTEL");
        assertEquals(AirtelData.class.getName(), nextScreen(home));
    }

    @Test
    public void exitAsksFirstAndBackClosesAnOpenDrawerOnly() {
        Homepage home = open(Homepage.class);
        // On Homepage the Back button alone raises the exit question; YES finishes the activity.
        home.onBackPressed();
        assertEquals("Are You Sure?", message());
        answer("YES");
        assertTrue(home.isFinishing());

        for (Class<?> screen : DRAWER_SCREENS) {
            Activity activity = open(screen.asSubclass(Activity.class));
            // Every drawer screen's Exit item raises the same question; NO must leave the activity
            // running, and YES, pressed on the latest dialog, must finish it.
            choose(activity, "Exit");
            assertEquals("Are You Sure?", message());
            answer("NO");
            assertFalse(activity.isFinishing());
            answer("YES");
            assertTrue(screen.getName(), activity.isFinishing());
        }

        for (Class<?> screen : DRAWER_SCREENS) {
            Activity activity = open(screen.asSubclass(Activity.class));
            DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
            // The drawer is opened without animation, so it is fully open before Back is pressed.
            drawer.openDrawer(GravityCompat.START, false);
            // The latest dialog is kept so the test can later show that Back raised no new exit
            // question.
            AlertDialog before = dialog();
            activity.onBackPressed();
            // Sixty 16 ms steps give the main looper about 0.96 s; computeScroll after each step
            // drives the drawer's scroller as a drawn frame would.
            for (int frame = 0; frame < 60; frame++) {
                // the drawer slides shut as frames are drawn
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                drawer.computeScroll();
            }
            assertFalse(screen.getName(), drawer.isDrawerOpen(GravityCompat.START));
            // The latest dialog has to be the same object as before, so Back created no dialog and
            // only shut the drawer.
            assertSame(before, dialog());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        // Each menu title is paired with the screen it should start; Updates and Promo Form both
        // lead to promo_form.
        Object[][] items = {
            {"Updates", promo_form.class}, {"Message Us", Message_Us.class}, {"Become an Affiliate", Affiliate_portal.class},
            {"Referral ID", Referral_page.class}, {"Promo Form", promo_form.class}, {"FAQ", FAQ.class},
            {"Terms and Conditions", tnc.class}, {"Web Page", webpage.class},
        };
        for (Class<?> screen : DRAWER_SCREENS) {
            Activity activity = open(screen.asSubclass(Activity.class));
            for (Object[] item : items) {
                choose(activity, (String) item[0]);
                // The failure message joins the screen name and the item title, so the failing
                // pair is named.
                assertEquals(screen.getSimpleName() + " " + item[0], ((Class<?>) item[1]).getName(), nextScreen(activity));
            }
        }
        Homepage home = open(Homepage.class);
        // Other Products is checked from Homepage alone.
        choose(home, "Other Products");
        assertEquals(Other_products.class.getName(), nextScreen(home));

        WebView site = (WebView) open(webpage.class).findViewById(R.id.web);
        // webpage loads a fixed address as it opens, and the WebView shadow records the last URL
        // loaded.
        assertEquals("http://www.vendor.example", shadowOf(site).getLastLoadedUrl());
    }

    @Test
    public void linksOpenTheirAddresses() {
        // Each title is paired with a prefix that the host of the opened http address has to start
        // with.
        String[][] links = {{"Website", "www."}, {"Facebook", "www.facebook.com"}, {"Twitter", "www.twitter.com"},
            {"Instagram", "www.instagram.com"}, {"BBM Channel", "www.bbm.com"}};
        for (Class<?> screen : DRAWER_SCREENS) {
            Activity activity = open(screen.asSubclass(Activity.class));
            for (String[] link : links) {
                choose(activity, link[0]);
                Intent view = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, view.getAction());
                assertEquals("http", view.getData().getScheme());
                // Only the scheme and the start of the host are checked, so any path under that
                // host passes.
                assertTrue(screen.getSimpleName() + " " + view.getData(), view.getData().getHost().startsWith(link[1]));
            }
        }
    }

    @Test
    public void companionAppsLaunchWhenInstalledElseOfferTheStore() {
        // Each menu title is paired with the package that its store link has to name.
        String[][] apps = {{"Airtel Quick Recharge", "com.cyvero.airtelquickrecharge"}, {"Etisalat Quick Recharge", "com.cyvero.etisalatquickrecharge"},
            {"MTN Quick Recharge", "com.cyvero.quick_recharge_mtn"}, {"Glo Quick Recharge", "com.cyvero.quickrechargeglo"}};
        for (Class<?> screen : DRAWER_SCREENS) {
            Activity activity = open(screen.asSubclass(Activity.class));
            for (String[] app : apps) {
                choose(activity, app[0]);
                // With nothing installed, the item shows a dialog titled with the app's name, and
                // its Download button opens the Play Store page.
                assertEquals(app[0], shadowOf(dialog()).getTitle().toString());
                answer("Download");
                Intent store = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertTrue(store.getDataString(), store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
                assertTrue(store.getDataString(), store.getDataString().contains(app[1]));
            }
            choose(activity, "Affiliate Portal");
            // Without its app the Affiliate Portal item only shows a message and starts nothing.
            assertTrue(message().startsWith("Only Affiliates have access to this portal."));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }

        // This list lines up with items by index, so items[i] must start installed[i] + ".Main",
        // the launcher component that install() registers.
        String[] installed = {"com.cyvero.airtelquickrecharge", "com.cyvero.etisalatquickrecharge", "com.cyvero.quick_recharge_mtn",
            "com.cyvero.quickrechargeglo", "com.cyvero.evcondataaffiliate"};
        for (String app : installed) {
            install(app);
        }
        String[] items = {"Airtel Quick Recharge", "Etisalat Quick Recharge", "MTN Quick Recharge", "Glo Quick Recharge",
            "Affiliate Portal"};
        for (Class<?> screen : DRAWER_SCREENS) {
            Activity activity = open(screen.asSubclass(Activity.class));
            for (int i = 0; i < items.length; i++) {
                choose(activity, items[i]);
                assertEquals(installed[i] + ".Main", nextScreen(activity));
            }
        }
    }
}
