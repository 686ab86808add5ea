/*
 * Checks the main settings screen. open sets the default input method before building the screen,
 * then discards the Registration intent it starts while unregistered, so later
 * getNextStartedActivity calls see only the row's own intent. Tests cover each row's label, the
 * prompt shown when the keypad is not the default, the keyboard row, rows that open activities,
 * and rows that view web pages. assertOpens is shared with ScreensTest: it checks that a started
 * intent resolves to exactly one manifest activity, which then starts.
 */
package com.belvovio.assamese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {

	/**
	 * The package and class of this app's input method, in the form
	 * Settings.Secure.DEFAULT_INPUT_METHOD holds.
	 */
	static final String KEYPAD = "com.belvovio.assamese/.CleverTexting";

	static SettingScreen open(String defaultKeyboard) {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.DEFAULT_INPUT_METHOD, defaultKeyboard);
		SettingScreen screen = Robolectric.buildActivity(SettingScreen.class).setup().get();
		// getNextStartedActivity returns intents in start order, so without this call the row
		// tests would read the Registration intent instead.
		shadowOf(screen).getNextStartedActivity(); // Registration, while unregistered
		return screen;
	}

	/** The intent that activity started resolves through the manifest to one activity, which opens. */
	static void assertOpens(Activity activity, Class<? extends Activity> expected) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		List<ResolveInfo> found = activity.getPackageManager().queryIntentActivities(intent, 0);
		// The action serves as the failure message. Zero matches means no manifest filter accepts
		// the intent, and two or more means it is ambiguous.
		assertEquals(intent.getAction(), 1, found.size());
		assertEquals(expected.getName(), found.get(0).activityInfo.name);
		// Building the resolved class with the intent shows the target activity can be created and
		// set up from it.
		Robolectric.buildActivity(expected, intent).setup();
	}

	@Test
	public void screenShowsEveryRowWithItsLabel() {
		SettingScreen screen = open(KEYPAD);
		// Each row is expected to be a ViewGroup whose first child is its TextView label.
		int[] rows = {R.id.lKeyBoard, R.id.Con, R.id.Tuts, R.id.Vid, R.id.Dict, R.id.Handling, R.id.Theme,
				R.id.Template, R.id.Sig, R.id.About, R.id.Rate, R.id.Like, R.id.Feedback, R.id.PrivacyPolicy};
		for (int id : rows) {
			ViewGroup row = screen.findViewById(id);
			assertEquals(View.VISIBLE, row.getVisibility());
			assertTrue(((TextView) row.getChildAt(0)).getText().length() > 0);
		}
	}

	@Test
	public void unregisteredAppOpensRegistration() {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.DEFAULT_INPUT_METHOD, KEYPAD);
		// Without open, the Registration intent is the first one started, so it is the one read
		// here.
		SettingScreen screen = Robolectric.buildActivity(SettingScreen.class).setup().get();
		assertEquals(Registration.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void promptShowsOnlyWhenKeypadIsNotSelected() {
		SettingScreen screen = open("com.android.inputmethod.latin/.LatinIME");
		// With another keyboard as the default, setup shows an alert dialog.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Dialog button clicks are delivered through a handler message, so the main looper is
		// idled before the started activity is checked.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Custom.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		open("com.android.inputmethod.latin/.LatinIME");
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		// Clears the dialogs recorded so far, so a null result below means the third open showed
		// none.
		ShadowAlertDialog.reset();
		open(KEYPAD);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void keyboardRowToastsWhenSelectedElseOpensCustom() {
		SettingScreen screen = open(KEYPAD);
		screen.findViewById(R.id.lKeyBoard).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Keyboard already Enabled"));
		// When the keypad is already the default, the row only shows a toast and starts nothing.
		assertNull(shadowOf(screen).getNextStartedActivity());

		screen = open("com.android.inputmethod.latin/.LatinIME");
		screen.findViewById(R.id.lKeyBoard).performClick();
		assertEquals(Custom.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sectionRowsOpenTheirActivities() {
		SettingScreen screen = open(KEYPAD);
		// Each pair holds a row id and the activity a click on that row should open.
		Object[][] rows = {{R.id.Con, Conjuncts.class}, {R.id.Tuts, Help.class}, {R.id.Dict, Dictionary.class},
				{R.id.Handling, KeyHandling.class}, {R.id.Theme, Theme.class}, {R.id.Template, Template.class},
				{R.id.Sig, CustomSignatureActivity.class}, {R.id.About, AboutUsContentActivity.class},
				{R.id.PrivacyPolicy, PrivacyPolicy.class}, {R.id.Feedback, InputFormActivity.class}};
		for (Object[] row : rows) {
			screen.findViewById((Integer) row[0]).performClick();
			// assertOpens consumes each started intent, so the next row is checked against its own
			// intent.
			assertOpens(screen, (Class<? extends Activity>) row[1]);
		}
	}

	@Test
	public void linkRowsViewTheirUrls() {
		SettingScreen screen = open(KEYPAD);
		Object[][] rows = {{R.id.Vid, "https://www.youtube.com/watch?v=EXAMPLE0001"},
				{R.id.Rate, "https://play.google.com/store/apps/details?id=com.belvovio.assamese"},
				{R.id.Like, "https://www.facebook.com/examplepage"}};
		for (Object[] row : rows) {
			screen.findViewById((Integer) row[0]).performClick();
			// Each link row must start ACTION_VIEW with data equal to the parsed address.
			Intent intent = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(Uri.parse((String) row[1]), intent.getData());
		}
	}

}
