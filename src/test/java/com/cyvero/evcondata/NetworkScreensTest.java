/*
 * Checks the network screens Mtn, AirtelData and EtisalatData, and the BALANCE button that they
 * share with the bundle screens. Each test walks a table of screen classes with the expected
 * button text, dial codes or target screen. For each row it opens a fresh activity through Screens
 * and reads the dialog or the intent that it starts. The expected price is cut from the button
 * text itself, so the table only needs the label.
 */
package com.cyvero.evcondata;

import static com.cyvero.evcondata.Screens.answer;
import static com.cyvero.evcondata.Screens.message;
import static com.cyvero.evcondata.Screens.nextScreen;
import static com.cyvero.evcondata.Screens.open;
import static com.cyvero.evcondata.Screens.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bundle and balance dialogs of Mtn, AirtelData and EtisalatData, and the balance button of every bundle screen. */
@RunWith(RobolectricTestRunner.class)
public class NetworkScreensTest {

    @Test
    public void eachBundleDialogsYesOpensItsBundleScreen() {
        // Each row holds the network screen, the bundle button's label and the screen that YES
        // should open.
        Object[][] bundles = {
            {Mtn.class, "1GB - N1100", mtn_1gb.class}, {Mtn.class, "2GB - N2200", mtn_2gb.class},
            {Mtn.class, "3GB - N3300", mtn_3gb.class}, {Mtn.class, "4GB - N4400", mtn_4gb.class},
            {AirtelData.class, "250MB - N400", airtel_300mb.class}, {AirtelData.class, "500MB - N600", airtel_500mb.class},
            {AirtelData.class, "1GB - N1100", airtel_1gb.class}, {AirtelData.class, "2GB - N2200", airtel_2gb.class},
            {EtisalatData.class, "250MB - N400", eti_250mb.class}, {EtisalatData.class, "500MB - N600", ti_500.class},
            {EtisalatData.class, "1GB - N1000", eti_1gb.class}, {EtisalatData.class, "2GB - N1900", eti_2gb.class},
            {EtisalatData.class, "3GB - N2800", eti_100mb.class},
        };
        for (Object[] bundle : bundles) {
            Activity screen = open(((Class<?>) bundle[0]).asSubclass(Activity.class));
            String button = (String) bundle[1];
            press(screen, button);
            // the dialog asks for the bundle's price
            assertTrue(message(), message().contains("COST " + button.substring(button.indexOf('N'))));
            answer("YES");
            // The button label is the failure message, so a failing row is named.
            assertEquals(button, ((Class<?>) bundle[2]).getName(), nextScreen(screen));
        }
    }

    @Test
    public void balanceButtonsDialTheirCodes() {
        // Each row holds a screen, its credit balance code and its data balance code, both written
        // without the closing '#'.
        Object[][] screens = {
            {Mtn.class, "*556", "*461*7"}, {mtn_1gb.class, "*556", "*461*7"}, {mtn_2gb.class, "*556", "*461*7"},
            {mtn_3gb.class, "*556", "*461*7"}, {mtn_4gb.class, "*556", "*461*7"},
            {AirtelData.class, "*123", "*123*57"}, {airtel_300mb.class, "*123", "*123*57"}, {airtel_500mb.class, "*123", "*123*57"},
            {airtel_1gb.class, "*123", "*123*57"}, {airtel_2gb.class, "*123", "*123*57"},
            {EtisalatData.class, "*232", "*229*9"}, {eti_100mb.class, "*232", "*229*9"}, {eti_250mb.class, "*232", "*229*9"},
            {eti_1gb.class, "*232", "*229*9"}, {eti_2gb.class, "*232", "*229*9"}, {ti_500.class, "*232", "*229*9"},
        };
        for (Object[] codes : screens) {
            Activity screen = open(((Class<?>) codes[0]).asSubclass(Activity.class));
            press(screen, "BALANCE");
            answer("CREDIT BALANCE");
            Intent call = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            // The dialled URI ends in %23, the encoded '#', so Mtn's credit check is expected as
            // tel:*556%23.
            assertEquals("tel:" + codes[1] + "%23", call.getDataString());
            press(screen, "BALANCE");
            answer("DATA BALANCE");
            // The same screen is pressed a second time, because each choice is made in its own
            // BALANCE dialog.
            assertEquals("tel:" + codes[2] + "%23", shadowOf(screen).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void transferNextAndCreditPinButtonsOpenTheirForms() {
        for (Class<? extends Activity> network : new Class[] {Mtn.class, AirtelData.class, EtisalatData.class}) {
            Activity screen = open(network);
            press(screen, "TRANSFER");
            // Each network's TRANSFER button opens a dialog holding the pin_alart field; answer
            // then fails unless that dialog has a TRANSFER button.
            assertNotNull(Screens.dialog().findViewById(R.id.pin_alart));
            answer("TRANSFER");
        }
        Mtn mtn = open(Mtn.class);
        press(mtn, "NEXT");
        // Mtn's NEXT dialog holds the edit_num_airtel field.
        assertNotNull(Screens.dialog().findViewById(R.id.edit_num_airtel));
        AirtelData airtel = open(AirtelData.class);
        press(airtel, "CREDIT PIN");
        assertEquals(pins.class.getName(), nextScreen(airtel));
    }
}
