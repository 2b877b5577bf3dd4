/*
 * Covers the screens outside the bundle purchase flow: PIN requests, bank payments, referral ID
 * storage, promo pricing and Airtel's payment modes. Each test opens fresh activities through
 * Screens, fills in fields, presses buttons and reads the dialog, SMS, toast or started intent
 * that results. The PIN request test captures AsyncTasks in a list, so it can check that
 * confirming sends one SMS and queues exactly one request. The referral test shows the ID written
 * by one screen being read back by later ones.
 */
package com.cyvero.evcondata;

import static com.cyvero.evcondata.Screens.answer;
import static com.cyvero.evcondata.Screens.dialog;
import static com.cyvero.evcondata.Screens.lastSms;
import static com.cyvero.evcondata.Screens.install;
import static com.cyvero.evcondata.Screens.message;
import static com.cyvero.evcondata.Screens.nextScreen;
import static com.cyvero.evcondata.Screens.open;
import static com.cyvero.evcondata.Screens.press;
import static com.cyvero.evcondata.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The PIN request, bank, referral, promo and payment mode screens. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void pinRequestYesTextsTheNumberAndPin() {
        List<Runnable> requests = new ArrayList<>();
        // The captured runnables never run, so the size of the list counts queued requests; the
        // executor is set before any screen opens.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        for (Class<? extends Activity> request : new Class[] {payment_mtn.class, paymenteti.class, pins.class}) {
            Activity screen = open(request);
            // These fields sit on the activity itself rather than in a dialog, so the overload
            // that takes the activity is used.
            type(screen, R.id.number_4_pin, "08091112222");
            type(screen, R.id.pins_4_pin, "555566667777");
            press(screen, "SEND");
            assertTrue(message().contains("Is 08091112222 correct?"));
            // SEND only asks for the number to be confirmed; nothing may be queued until YES.
            assertTrue("nothing is requested before the number is confirmed", requests.isEmpty());
            answer("YES");
            // The SMS must end with ": ", the number, a space and the PIN.
            assertTrue(lastSms().getText(), lastSms().getText().endsWith(": 08091112222 555566667777"));
            assertEquals("Data would be received shortly", ShadowToast.getTextOfLatestToast());
            assertEquals(1, requests.size());
            // Clearing makes the next screen's count start from zero again.
            requests.clear();
        }
    }

    @Test
    public void bankScreensLaunchInstalledBankAppsAndTextTheTellerDetails() {
        Other_products other = open(Other_products.class);
        press(other, "GTBANK");
        // With no bank app installed, Other_products explains this in a dialog.
        assertEquals("Please install mobile banking app for selected bank", message());
        eti_cash cash = open(eti_cash.class);
        press(cash, "GTBANK");
        // eti_cash is only checked for starting nothing when no bank app is installed.
        assertNull(shadowOf(cash).getNextStartedActivity());

        // Each button label is paired with its bank app's package; install gives each one a
        // launcher screen named after the package plus ".Main".
        String[][] banks = {{"GTBANK", "com.vanso.gtbankapp"}, {"FIRST BANK", "com.firstbank.firstmobile"},
            {"DIAMOND BANK", "com.vanso.daimondmobileapp"}, {"ZENITH BANK", "com.ZenithBank.eazymoney"}, {"SKYE BANK", "com.skyemobile.ui"}};
        for (String[] bank : banks) {
            install(bank[1]);
        }
        // Both screens have the same bank buttons and teller form, so the same checks run on each.
        for (Activity screen : new Activity[] {other, cash}) {
            for (String[] bank : banks) {
                press(screen, bank[0]);
                assertEquals(bank[1] + ".Main", nextScreen(screen));
            }
            type(screen, R.id.full_name, "Ada Obi");
            type(screen, R.id.tella_numb, "4471");
            press(screen, "SEND DETAILS");
            // Before texting, the screen warns about a charge and waits for YES.
            assertTrue(message().startsWith("You may be charged N4"));
            answer("YES");
            // The SMS must end with the typed name and teller number in this fixed form.
            assertTrue(lastSms().getText(), lastSms().getText().endsWith("App: Name:Ada Obi Teller No:4471"));
            assertEquals("Data would be received shortly", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aSavedReferralIdShowsOnLaterScreens() {
        Referral_page referral = open(Referral_page.class);
        type(referral, R.id.referral_id, "REF42");
        press(referral, "SAVE");
        // Saving stores the ID and confirms it with a toast.
        assertEquals("Referral ID saved", ShadowToast.getTextOfLatestToast());

        Referral_page again = open(Referral_page.class);
        // A fresh Referral_page shows the saved ID again in its field.
        assertEquals("REF42", ((TextView) again.findViewById(R.id.referral_id)).getText().toString());
        // Saving the shown ID unchanged has to keep it for the next opening.
        press(again, "SAVE");
        assertEquals("REF42", ((TextView) open(Referral_page.class).findViewById(R.id.referral_id)).getText().toString());
        // The bundle screens and purchase_form_2_eti read the same stored ID and show it with a
        // "Referral ID: " prefix.
        assertEquals("Referral ID: REF42", ((TextView) open(mtn_3gb.class).findViewById(R.id.view_it)).getText().toString());
        assertEquals("Referral ID: REF42", ((TextView) open(purchase_form_2_eti.class).findViewById(R.id.referral_id2)).getText().toString());
    }

    @Test
    public void promoPricesLeadToThePinRequestScreens() {
        promo_form promo = open(promo_form.class);
        press(promo, "PROMO PRICES");
        // The PROMO PRICES dialog's Next button leads to promp_pricing.
        answer("Next");
        assertEquals(promp_pricing.class.getName(), nextScreen(promo));

        // promp_pricing and my have the same three network buttons, leading to the same PIN
        // request screens.
        for (Class<? extends Activity> prices : new Class[] {promp_pricing.class, my.class}) {
            Activity screen = open(prices);
            press(screen, "MTN");
            assertEquals(payment_mtn.class.getName(), nextScreen(screen));
            press(screen, "ETISALAT");
            assertEquals(paymenteti.class.getName(), nextScreen(screen));
            press(screen, "AIRTEL");
            assertEquals(pins.class.getName(), nextScreen(screen));
        }
    }

    @Test
    public void airtelPayModeButtonsShowTheirForms() {
        airtel_pay_mode screen = open(airtel_pay_mode.class);
        press(screen, "CREDIT PIN");
        // CREDIT PIN and NEXT both open a dialog with the edit_num_airtel field; answer fails
        // unless CANCEL and BUY are buttons there.
        assertNotNull(dialog().findViewById(R.id.edit_num_airtel));
        answer("CANCEL");
        press(screen, "NEXT");
        assertNotNull(dialog().findViewById(R.id.edit_num_airtel));
        answer("BUY");
        press(screen, "WHATSAPP");
        assertEquals("com.whatsapp", shadowOf(screen).getNextStartedActivity().getPackage());
    }
}
