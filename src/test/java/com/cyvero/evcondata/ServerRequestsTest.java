/*
 * Drives the app's form screens end to end against a local VendorServer and checks what each post
 * delivers. Every test shares the server and the background list: startServer points the server at
 * the app's configured port and makes every AsyncTask queue into background instead of running.
 * received then runs the single queued request, checks the server kept exactly one record, and
 * checks that the latest toast carries the server's reply. Offline and validation tests instead
 * check that background stays empty, so nothing was posted.
 */
package com.cyvero.evcondata;

import static com.cyvero.evcondata.Screens.answer;
import static com.cyvero.evcondata.Screens.idle;
import static com.cyvero.evcondata.Screens.message;
import static com.cyvero.evcondata.Screens.open;
import static com.cyvero.evcondata.Screens.press;
import static com.cyvero.evcondata.Screens.saveReferralId;
import static com.cyvero.evcondata.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vendor.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class ServerRequestsTest {
    private VendorServer server;
    /** The requests' background work, held until the screen's flow is over so that the reply's toast comes last. */
    private final List<Runnable> background = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The port comes from the app's own server_url resource, so the server listens exactly
        // where the screens post; the server binds only the loopback address.
        server = new VendorServer(Uri.parse(app.getString(R.string.server_url)).getPort());
        ShadowPausedAsyncTask.overrideExecutor(background::add);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the request that the screen started; the server holds one record and the toast shows its reply. */
    private Map<String, String> received(String shownInReply) {
        // Exactly one queued task is allowed. A screen that started no request, or two, fails here
        // before anything is run.
        assertEquals(1, background.size());
        // The task runs synchronously on the test thread, so the HTTP post has finished before
        // idle() is called and the toast is read.
        background.remove(0).run();
        idle();
        // The server stores a record only for a method its answer switch knows, so a count of one
        // also means the method name was accepted.
        assertEquals(1, server.records.size());
        // The toast text doubles as the failure message. For a 1GB MTN order it reads "1GB MTN
        // data for 08031234567 received, order 1 for this number".
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(shownInReply));
        return server.records.get(0);
    }

    @Test
    public void aBundlePurchaseOnEachNetworkReachesTheServer() throws Exception {
        // Each row holds the screen class, button text, PIN field id, number field id, expected
        // network and expected amount. Indexes 4 and 5 are compared with the record.
        Object[][] networks = {
            {mtn_1gb.class, "BUY 1GB", R.id.pin_alart, R.id.input_mtn_num, "MTN", "1GB"},
            {airtel_500mb.class, "BUY 500MB", R.id.pin_alart_airtel, R.id.edit_num_airtel, "Airtel", "500MB"},
            {eti_2gb.class, "BUY 2GB", R.id.pin_alart, R.id.eti_input_num, "Etisalat", "2GB"},
        };
        // Saved once for all three rows, and expected back in each record as "Referral ID: REF7".
        saveReferralId("REF7");
        for (Object[] network : networks) {
            // Cleared on every pass so that received's one-record check holds for each network.
            // received already empties background by removing the task it runs.
            server.records.clear();
            Activity screen = open((Class<? extends Activity>) network[0]);
            press(screen, (String) network[1]);
            type((Integer) network[2], "1234");
            answer("TRANSFER");
            answer("YES");
            type((Integer) network[3], "08031234567");
            answer("BUY");
            answer("YES");
            // The reply echoes the number, so it must appear in the toast.
            Map<String, String> order = received("08031234567");
            assertEquals("request", order.get("method"));
            assertEquals("08031234567", order.get("number"));
            assertEquals("Referral ID: REF7", order.get("referral"));
            assertEquals(network[5], order.get("amount"));
            assertEquals(network[4], order.get("network"));
        }
    }

    @Test
    public void aPinRequestReachesTheServer() {
        paymenteti screen = open(paymenteti.class);
        type(screen, R.id.number_4_pin, "08091112222");
        type(screen, R.id.pins_4_pin, "555566667777");
        press(screen, "SEND");
        answer("YES");
        // The reply here is "Etisalat PIN payment for 08091112222 received, request 1 for this
        // number".
        Map<String, String> request = received("08091112222");
        assertEquals("requestpp", request.get("method"));
        assertEquals("08091112222", request.get("number"));
        assertEquals("Etisalat", request.get("network"));
    }

    @Test
    public void thePromoFormReachesTheServer() {
        promo_form screen = open(promo_form.class);
        type(screen, R.id.t1, "Ada Obi");
        type(screen, R.id.t2, "08011111111");
        type(screen, R.id.t3, "08022222222");
        type(screen, R.id.t4, "ada@example.com");
        press(screen, "SUBMIT");
        answer("Proceed");
        // The reply here is "Thank you Ada Obi, promo registration 1 received".
        Map<String, String> form = received("Ada Obi");
        assertEquals("register", form.get("method"));
        assertEquals("Ada Obi", form.get("name"));
        assertEquals("08011111111", form.get("whatsapp"));
        assertEquals("08022222222", form.get("other"));
        assertEquals("ada@example.com", form.get("email"));
    }

    @Test
    public void aMessageReachesTheServer() {
        Message_Us screen = open(Message_Us.class);
        type(screen, R.id.Name, "Ada Obi");
        type(screen, R.id.Tiltle, "Late bundle");
        type(screen, R.id.email_number, "08011111111");
        type(screen, R.id.message, "My 1GB has not come");
        press(screen, "SEND");
        // The reply quotes the record's "title" field, so finding "Late bundle" in the toast
        // proves the title arrived under that key.
        Map<String, String> message = received("Late bundle");
        assertEquals("messageUs", message.get("method"));
        assertEquals("Ada Obi", message.get("name"));
        assertEquals("08011111111", message.get("contact"));
        assertEquals("My 1GB has not come", message.get("message"));
    }

    @Test
    public void anAffiliateRegistrationReachesTheServerFromAWifiOnlyDevice() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile is removed and only Wi-Fi is connected, so the screen's connectivity check must
        // accept Wi-Fi alone.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Affiliate_portal screen = open(Affiliate_portal.class);
        // Parallel to fields and to names below: index i of each refers to the same form field.
        String[] typed = {"Ada Obi", "08011111111", "08022222222", "ada@example.com", "7F3A21", "2 Marina, Lagos"};
        int[] fields = {R.id.tt1, R.id.tt2, R.id.tt3, R.id.tt4, R.id.tt5, R.id.tt6};
        for (int i = 0; i < fields.length; i++) {
            type(screen, fields[i], typed[i]);
        }
        ((CheckBox) screen.findViewById(R.id.checkBoxMtn)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.checkBoxAirtel)).setChecked(true);
        press(screen, "REGISTER");
        answer("Proceed");
        Map<String, String> form = received("Ada Obi");
        assertEquals("Affiliate", form.get("method"));
        String[] names = {"name", "whatsapp", "other", "email", "bbm", "address"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(typed[i], form.get(names[i]));
        }
        // A checked box sends its network's name, and the unchecked Etisalat box sends an empty
        // string rather than being left out.
        assertEquals("MTN", form.get("mtn"));
        assertEquals("", form.get("etisalat"));
        assertEquals("Airtel", form.get("airtel"));
    }

    @Test
    public void offlineFormsShowTheConnectionErrorAndSendNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            // Both network types are set to DISCONNECTED.
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        // The promo form is submitted with every field empty.
        press(open(promo_form.class), "SUBMIT");
        answer("Proceed");
        assertEquals("Please check your internet connection", message());

        // The contact form reaches the connection check without a title, so a title is not
        // required.
        Message_Us contact = open(Message_Us.class);
        type(contact, R.id.Name, "Ada");
        type(contact, R.id.email_number, "0801");
        type(contact, R.id.message, "Hello");
        press(contact, "SEND");
        assertEquals("Please check your internet connection", message());

        press(open(Affiliate_portal.class), "REGISTER");
        answer("Proceed");
        assertEquals("Please check your internet connection", message());

        // No screen queued a task, so the server was never contacted.
        assertTrue(background.isEmpty());
    }

    @Test
    public void messageUsAsksForEachEmptyField() {
        Message_Us screen = open(Message_Us.class);
        press(screen, "SEND");
        assertEquals("Fill in your whatsapp number", message());
        type(screen, R.id.email_number, "0801");
        press(screen, "SEND");
        assertEquals("Fill in your name", message());
        type(screen, R.id.Name, "Ada");
        press(screen, "SEND");
        assertEquals("Input Your Message", message());
        // None of the rejected presses queued a request.
        assertTrue(background.isEmpty());
    }
}
