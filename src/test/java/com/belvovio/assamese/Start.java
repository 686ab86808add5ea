/*
 * Prints what each screen shows instead of asserting. It takes the launcher activity from the
 * manifest, prints its text and any showing dialog, then builds Registration from the next intent
 * the launcher started. It waits for the online answer through RegistrationTest.online and prints
 * that screen too. The proxy properties must be set before online runs, since that is how the
 * request reaches the local server.
 */
package com.belvovio.assamese;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import registration.RegistrationServer;

/**
 * The start: does the phone's part (another keyboard as the default, a device id, the http proxy
 * pointed at the registration stand-in), launches the app from its launcher intent and prints
 * what each screen shows. Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		HttpServer server = RegistrationServer.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		Application app = RuntimeEnvironment.getApplication();
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
				"com.android.inputmethod.latin/.LatinIME");
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");

		// The launcher class is read from the manifest at run time rather than named here.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		print(screen);
		// A dialog's message is printed only when one is showing.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing())
			System.out.println("Dialog: " + shadowOf(dialog).getMessage());

		Intent next = shadowOf(screen).getNextStartedActivity();
		// The launch screen's next started intent is taken as Registration's, which holds while
		// the app is unregistered.
		Registration registration = Robolectric.buildActivity(Registration.class, next).setup().get();
		RegistrationTest.online(registration);
		print(registration);
		server.stop(0);
	}

	static void print(Activity activity) {
		System.out.println("== " + activity.getTitle() + " (" + activity.getClass().getSimpleName() + ")");
		// Starting from android.R.id.content leaves out window decor, which is why the title is
		// printed separately above.
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
	}

	/**
	 * Prints each non-empty TextView, including Buttons and EditTexts since they extend TextView.
	 * It then walks children depth first in layout order.
	 */
	static void print(View view) {
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}

}
