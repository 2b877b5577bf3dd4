/*
 * Test helpers shared by all the screen tests, which drive activities under Robolectric as a user
 * would. After each press, answer or menu choice the main looper is idled, so dialogs, toasts and
 * started intents exist before the caller checks them. The dialog helpers always act on the latest
 * AlertDialog, so the button that opens a dialog has to be pressed before typing into it or
 * answering it. install and saveReferralId set up device state that the app reads: launchable
 * packages and the stored referral file.
 */
package com.cyvero.evcondata;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.view.menu.MenuBuilder;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSmsManager;

import java.io.FileOutputStream;
import java.io.IOException;

/** Drives the app as a person would: opens screens, presses buttons, types and answers dialogs. */
final class Screens {

    /**
     * setup() takes the activity through create, start, resume and visible, so its views and
     * listeners are ready when it is returned.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void idle() {
        // Runs every task already due on the main looper, so work posted by a click finishes
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the screen's button that shows this text. */
    static void press(Activity activity, String text) {
        // The search starts at the decor view, so it covers the whole window.
        Button button = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        button.performClick();
        idle();
    }

    private static Button find(View view, String text) {
        // contentEquals compares the label with the CharSequence the button holds, with no
        // toString needed.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        // The search is depth first, so when two buttons share a label the first one in tree order
        // wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null for a leaf that is not the button or a group without it; press turns that
        // into a failed assertion that names the text.
        return null;
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    /** Presses the latest dialog's button that shows this text. */
    static void answer(String text) {
        // The positive, negative and neutral buttons are tried in turn; a missing one is null and
        // skipped.
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button button = dialog().getButton(which);
            if (button != null && text.contentEquals(button.getText())) {
                button.performClick();
                idle();
                return;
            }
        }
        // Fails, naming the text, when no button in the latest dialog shows it.
        throw new AssertionError("no " + text + " in the dialog");
    }

    /** Types into a field of the latest dialog. */
    static void type(int field, String text) {
        ((TextView) dialog().findViewById(field)).setText(text);
    }

    static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    /** Chooses the item with this title in the screen's drawer menu. */
    static void choose(Activity activity, String title) {
        // The nav_view menu is a MenuBuilder, which can run an item's action as a tap would; only
        // its top-level items are searched.
        MenuBuilder menu = (MenuBuilder) ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                menu.performItemAction(menu.getItem(i), 0);
                idle();
                return;
            }
        }
        // Fails, naming the title, when no top-level item matches.
        throw new AssertionError("no " + title + " in the menu");
    }

    /** Installs an app with a launcher screen, named after its package with ".Main". */
    static void install(String app) {
        // The launcher component is the package name plus ".Main", the class name that the tests
        // expect from nextScreen.
        ComponentName main = new ComponentName(app, app + ".Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(main);
        // A MAIN action with the LAUNCHER category lets the package manager resolve a launch
        // intent for the package.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
    }

    /** Saves a referral ID where Referral_page keeps it (store_it.txt). */
    static void saveReferralId(String id) throws IOException {
        // MODE_PRIVATE writes into the app's own files and replaces any earlier content.
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("store_it.txt", Context.MODE_PRIVATE)) {
            // getBytes uses the platform's default charset.
            out.write(id.getBytes());
        }
    }

    static ShadowSmsManager.TextSmsParams lastSms() {
        // The SMS shadow's record of the last text sent; it is null if nothing was sent.
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    }

    static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Fails if the activity started nothing; otherwise the class name of the intent's target
        // component is returned.
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    /**
     * The private constructor keeps the helper class from being instantiated.
     */
    private Screens() {
    }
}
