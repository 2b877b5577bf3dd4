/*
 * Drives each of the thirteen bundle purchase screens under Robolectric, using the Screens helpers
 * to open them, press buttons, type into dialogs and answer them. The BUNDLES table gives each
 * screen's button text and view ids, and every test loops over all its rows. Before each test a
 * referral ID is written where the screens read it, and every AsyncTask is captured in a list
 * instead of being run. The tests can then count the server requests a purchase queues without any
 * request leaving the test. The list is cleared after each row, so each count belongs to one
 * screen.
 */
package com.cyvero.evcondata;

import static com.cyvero.evcondata.Screens.answer;
import static com.cyvero.evcondata.Screens.dialog;
import static com.cyvero.evcondata.Screens.lastSms;
import static com.cyvero.evcondata.Screens.nextScreen;
import static com.cyvero.evcondata.Screens.open;
import static com.cyvero.evcondata.Screens.press;
import static com.cyvero.evcondata.Screens.saveReferralId;
import static com.cyvero.evcondata.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The 13 bundle screens: what they show on opening, the purchase up to the SMS copy, and their other buttons. */
@RunWith(RobolectricTestRunner.class)
public class BundleScreensTest {
    /** Screen, its buy button, its PIN field, its number field, its network, its ad banner. */
    private static final Object[][] BUNDLES = {
        {mtn_1gb.class, "BUY 1GB", R.id.pin_alart, R.id.input_mtn_num, "mtn", R.id.adVmtn1gb},
        {mtn_2gb.class, "BUY 2GB", R.id.pin_alart, R.id.input_mtn_num, "mtn", R.id.adVmtn2gb},
        {mtn_3gb.class, "BUY 3GB", R.id.pin_alart, R.id.input_mtn_num, "mtn", R.id.adVmtn3gb},
        {mtn_4gb.class, "BUY 4GB", R.id.pin_alart, R.id.input_mtn_num, "mtn", R.id.adVmtn4gb},
        {airtel_300mb.class, "BUY 300MB", R.id.pin_alart_airtel, R.id.edit_num_airtel, "airtel", R.id.adVairte300},
        {airtel_500mb.class, "BUY 500MB", R.id.pin_alart_airtel, R.id.edit_num_airtel, "airtel", R.id.adVairtel500},
        {airtel_1gb.class, "BUY 1GB", R.id.pin_alart_airtel, R.id.edit_num_airtel, "airtel", R.id.adVairtel},
        {airtel_2gb.class, "BUY 2GB", R.id.pin_alart_airtel, R.id.edit_num_airtel, "airtel", R.id.adVairte2g},
        {eti_100mb.class, "BUY 3GB", R.id.pin_alart, R.id.eti_input_num, "eti", R.id.adVeti3gb},
        {eti_250mb.class, "BUY 250MB", R.id.pin_alart, R.id.eti_input_num, "eti", R.id.adVeti250mb},
        {eti_1gb.class, "BUY 1GB", R.id.pin_alart, R.id.eti_input_num, "eti", R.id.adVeti1gb},
        {eti_2gb.class, "BUY 2GB", R.id.pin_alart, R.id.eti_input_num, "eti", R.id.adVeti2gb},
        {ti_500.class, "BUY 500MB", R.id.pin_alart, R.id.eti_input_num, "eti", R.id.adVeti500mb},
    };
    /**
     * Holds the runnables of the AsyncTasks the screens execute; they are only stored, so the size
     * of the list is the number of tasks started.
     */
    private final List<Runnable> requests = new ArrayList<>();

    @Before
    public void saveAReferralIdAndHoldTheRequests() throws IOException {
        // The screens read the referral ID from app storage as they open, so it has to be written
        // first; REF7 is then looked for in the label, the toast and the order SMS.
        saveReferralId("REF7");
        // Sends every AsyncTask execution into the list instead of to a thread; it is set before
        // any screen opens, so a purchase's post to the server is caught rather than run.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
    }

    /**
     * Takes a BUNDLES row, casts its first cell to an Activity class and opens it; because this
     * method shadows the statically imported Screens.open, calls that pass a Class name Screens
     * explicitly.
     */
    private static Activity open(Object[] bundle) {
        return Screens.open(((Class<?>) bundle[0]).asSubclass(Activity.class));
    }

    @Test
    public void openingShowsTheSavedReferralIdAndLoadsTheAd() {
        for (Object[] bundle : BUNDLES) {
            Activity screen = open(bundle);
            // Each screen shows the saved ID after a "Referral ID: " prefix and also toasts the
            // bare ID, so both checks apply to the row just opened.
            assertEquals("Referral ID: REF7", ((TextView) screen.findViewById(R.id.view_it)).getText().toString());
            assertEquals("REF7", ShadowToast.getTextOfLatestToast());
            // The sixth cell is the ad banner's id; text in that view is taken as the sign that
            // the screen filled the banner on opening.
            assertFalse(((TextView) screen.findViewById((Integer) bundle[5])).getText().toString().isEmpty());
        }
    }

    @Test
    public void purchaseTransfersWithThePinThenTextsTheOrder() {
        for (Object[] bundle : BUNDLES) {
            Activity screen = open(bundle);
            press(screen, (String) bundle[1]);
            // The buy button opens a PIN dialog; "1234" goes into that row's PIN field before
            // TRANSFER starts the credit transfer.
            type((Integer) bundle[2], "1234");
            answer("TRANSFER");
            // Airtel rows transfer by SMS to 432, while MTN and Etisalat rows dial a code, so what
            // is checked depends on the network cell.
            if (bundle[4].equals("airtel")) {
                assertEquals("432", lastSms().getDestinationAddress());
                assertTrue(lastSms().getText(), lastSms().getText().endsWith("96 1234"));
            } else {
                Intent call = shadowOf(screen).getNextStartedActivity();
                assertEquals(Intent.ACTION_CALL, call.getAction());
                // The pattern needs tel: then a '*', any digits and stars, "*1234", more digits or
                // stars, and %23, the URL-encoded '#' that ends the code; for example
                // "tel:*1*2*1234*3%23" matches.
                assertTrue(call.getDataString(), call.getDataString().matches("tel:\\*[0-9*]*\\*1234[0-9*]*%23"));
            }
            // YES leads to the number dialog; BUY then asks for the number to be confirmed, and
            // only the last YES places the order.
            answer("YES");
            type((Integer) bundle[3], "08031234567");
            answer("BUY");
            // Until the second YES no task may be queued, so a request sent on BUY would fail
            // here.
            assertTrue("nothing is ordered before the number is confirmed", requests.isEmpty());
            answer("YES");
            String copy = lastSms().getText();
            // The copy of the order goes out by SMS and has to carry both the saved referral ID
            // and the number typed in.
            assertTrue(copy, copy.contains("REF7") && copy.contains("08031234567"));
            assertEquals("Please, Confirm that message is delivered", ShadowToast.getTextOfLatestToast());
            // Each purchase queues exactly one AsyncTask; clearing afterwards keeps the next row
            // from starting its count at one.
            assertEquals(1, requests.size());
            requests.clear();
        }
    }

    @Test
    public void theCheckboxShowsAndHidesThePin() {
        for (Object[] bundle : BUNDLES) {
            Activity screen = open(bundle);
            press(screen, (String) bundle[1]);
            assertShowsAndHides((Integer) bundle[2]);
        }
        // Beyond the table, airtel_pay_mode's TRANSFER dialog is checked too, and it uses the
        // Airtel PIN field.
        press(Screens.open(airtel_pay_mode.class), "TRANSFER");
        assertShowsAndHides(R.id.pin_alart_airtel);
    }

    /**
     * Both views come from the latest dialog, so the buy or TRANSFER button must have been pressed
     * just before. The field starts masked, the first click clears its transformation and shows
     * plain text, and the second click masks it again.
     */
    private static void assertShowsAndHides(int pinField) {
        TextView pin = (TextView) dialog().findViewById(pinField);
        CheckBox show = (CheckBox) dialog().findViewById(R.id.checkBox1);
        assertTrue(pin.getTransformationMethod() instanceof PasswordTransformationMethod);
        show.performClick();
        assertNull(pin.getTransformationMethod());
        show.performClick();
        assertTrue(pin.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void creditPinBankPaymentAndWhatsappOpenTheirTargets() {
        for (Object[] bundle : BUNDLES) {
            Activity screen = open(bundle);
            press(screen, "CREDIT PIN");
            // The expected PIN screen follows the network cell: mtn opens payment_mtn, airtel
            // opens pins, and any other value (eti here) opens paymenteti.
            Class<?> pinScreen = bundle[4].equals("mtn") ? payment_mtn.class : bundle[4].equals("airtel") ? pins.class : paymenteti.class;
            assertEquals(pinScreen.getName(), nextScreen(screen));
            press(screen, "BANK PAYMENT");
            // Etisalat rows send BANK PAYMENT to eti_cash, while all the others send it to
            // Other_products.
            assertEquals((bundle[4].equals("eti") ? eti_cash.class : Other_products.class).getName(), nextScreen(screen));
            press(screen, "WHATSAPP");
            // WhatsApp is reached with an ACTION_SENDTO intent bound to its package and carrying
            // an smsto: address.
            Intent chat = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, chat.getAction());
            assertEquals("com.whatsapp", chat.getPackage());
            assertEquals("smsto", chat.getData().getScheme());
        }
    }

    @Test
    public void whatsappWithoutTheAppAsksToInstallIt() {
        // checkActivities(true) makes Robolectric throw when an intent resolves to no installed
        // activity, so with WhatsApp absent each screen has to fall back to its install prompt.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        List<Class<?>> screens = new ArrayList<>();
        for (Object[] bundle : BUNDLES) {
            screens.add((Class<?>) bundle[0]);
        }
        // Three screens outside the table have the same WhatsApp button and are checked with the
        // rest.
        screens.addAll(Arrays.asList(pins.class, paymenteti.class, airtel_pay_mode.class));
        for (Class<?> screen : screens) {
            press(Screens.open(screen.asSubclass(Activity.class)), "WHATSAPP");
            // The screen's class name is the failure message, so a failing row can be told apart.
            assertEquals(screen.getName(), "Please install WhatsApp", ShadowToast.getTextOfLatestToast());
        }
    }
}
