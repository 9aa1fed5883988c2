/*
 * Walks the app's first run from the manifest's launcher through the consent screen to the home
 * screen. Each step builds the next activity from the intent the previous one queued, read through
 * nextScreen. answerPermissions plays the system dialog: it grants permissions on the application
 * shadow and calls the PermissionFragment's result callback itself.
 */
package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The program's start, as a phone runs it: the manifest's application, its launcher activity (the splash), the
 * consent screen on the first run, and after consent the splash again, which opens the home screen. Run alone
 * (`mvn -B -q test -Dtest=StartTest`) it prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunGoesFromTheLauncherThroughConsentToHome() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        // The launch intent comes from the package manager, so this checks that the manifest's
        // launcher entry names the splash.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent toConsent = nextScreen(splash);
        assertEquals(UserWarrantActivity.class.getName(), toConsent.getComponent().getClassName());

        UserWarrantActivity consent = Robolectric.buildActivity(UserWarrantActivity.class, toConsent).setup().get();
        System.out.println("First screen: " + texts(consent.getWindow().getDecorView()));
        consent.findViewById(R.id.user_agree_btn).performClick();
        answerPermissions(consent, app, PackageManager.PERMISSION_GRANTED);
        // After agreeing and answering the permissions, consent is recorded in AppConfig.
        assertTrue(AppConfig.isAgreed());
        Intent toSplash = nextScreen(consent);
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        // Moves the clock forward by SplashActivity.AD_WAIT_MILLIS, so the splash's timed wait
        // ends and it starts the home screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.AD_WAIT_MILLIS));
        Intent toHome = nextScreen(again);
        assertEquals(MainActivity.class.getName(), toHome.getComponent().getClassName());

        // Frames wait for the clock, or the home screen's endless button animation never lets the test go on.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, toHome).setup().get();
        assertEquals(3, home.tabHelper.getTabs().size());
    }

    @Test
    public void laterOnTheConsentScreenOpensTheStayScreen() {
        UserWarrantActivity consent = Robolectric.buildActivity(UserWarrantActivity.class).setup().get();
        consent.findViewById(R.id.user_exit_btn).performClick();
        // The exit button opens the stay screen and finishes the consent screen.
        assertEquals(UserWarrantStayActivity.class.getName(), nextScreen(consent).getComponent().getClassName());
        assertTrue(consent.isFinishing());
    }

    @Test
    public void oneMixedPermissionAnswerOpensTheSplashOnce() {
        UserWarrantActivity consent = Robolectric.buildActivity(UserWarrantActivity.class).setup().get();
        consent.findViewById(R.id.user_agree_btn).performClick();
        answerPermissions(consent, RuntimeEnvironment.getApplication(), PackageManager.PERMISSION_DENIED);
        assertEquals(SplashActivity.class.getName(), nextScreen(consent).getComponent().getClassName());
        // A second queued screen here would mean the splash was started twice for one answer.
        assertNull(nextScreen(consent));
    }

    /** The user allows the phone permission the consent screen asks for, and answers storage as given. */
    private static void answerPermissions(Activity activity, Application app, int storage) {
        // The phone permission is always granted; storage is granted only when the caller passes
        // PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        if (storage == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Idling first lets the consent screen add its PermissionFragment before the loop looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof PermissionFragment) {
                // Reads the fragment's own request code from its arguments, so the callback
                // matches the request it made.
                int code = fragment.getArguments().getInt(PermissionFragment.KEY_REQUEST_CODE);
                fragment.onRequestPermissionsResult(code,
                        new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new int[]{PackageManager.PERMISSION_GRANTED, storage});
            }
        }
        // Idling again runs whatever the callback posted, such as starting the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity opened (the system's permission request is not one). */
    private static Intent nextScreen(Activity activity) {
        Intent intent;
        do {
            // Skips queued intents that have no component, such as the system permission request;
            // returns null once the queue is empty.
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private static String texts(View view) {
        // A visible TextView adds its text followed by " | ", a hidden one adds nothing. Only the
        // TextView's own visibility is checked, not its parents'.
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + " | " : "";
        }
        StringBuilder shown = new StringBuilder();
        // Groups are walked depth-first in child order; leaves that are not TextViews add an empty
        // string.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return shown.toString();
    }
}
