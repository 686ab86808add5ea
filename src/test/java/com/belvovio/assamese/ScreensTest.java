/*
 * Drives four screens under Robolectric and checks the intents they start or the state they leave.
 * A shadow replaces InputMethodManager.showInputMethodPicker with a flag, enabled through @Config
 * for the Custom test only. The theme test also shows that a fresh Theme screen restores a choice
 * saved under the Pref key. The template test reuses SettingScreenTest.assertOpens to resolve each
 * started intent through the manifest.
 */
package com.belvovio.assamese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

/** Custom, Theme, Template and the feedback form. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** Records the input method picker, which Robolectric does not show. */
	@Implements(InputMethodManager.class)
	public static class PickerShadow extends ShadowInputMethodManager {
		/**
		 * Static, so the test reads it without reaching the shadow instance. Only the picker call
		 * sets it, and only to true.
		 */
		static boolean pickerShown;

		@Implementation
		protected void showInputMethodPicker() {
			pickerShown = true;
		}
	}

	@Test
	@Config(shadows = PickerShadow.class)
	public void customOpensInputMethodSettingsAndPickerThenCloses() {
		Custom custom = Robolectric.buildActivity(Custom.class).setup().get();
		custom.findViewById(R.id.sIme).performClick();
		// The settings button's intent carries only the settings action, so its action is what
		// gets compared.
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(custom).getNextStartedActivity().getAction());
		custom.findViewById(R.id.dIme).performClick();
		assertTrue(PickerShadow.pickerShown);
		custom.findViewById(R.id.done).performClick();
		// finish marks the activity as finishing rather than destroying it at once, and
		// isFinishing reports that mark.
		assertTrue(custom.isFinishing());
	}

	@Test
	public void themeChoicePersistsAndSetsThemePicker() {
		ActivityController<Theme> first = Robolectric.buildActivity(Theme.class).setup();
		((RadioButton) first.get().findViewById(R.id.radio3)).setChecked(true);
		first.pause().stop();
		// The stored value is the checked radio button's view id, while Theme.themePicker holds
		// the number 3.
		assertEquals(R.id.radio3, first.get().getSharedPreferences("Pref", 0).getInt("Pref", 0));
		assertEquals(3, Theme.themePicker);

		// A new instance reads the stored id back and checks the same radio button.
		Theme again = Robolectric.buildActivity(Theme.class).setup().get();
		assertTrue(((RadioButton) again.findViewById(R.id.radio3)).isChecked());
	}

	@Test
	public void templateRowsOpenTheirTemplates() {
		Template template = Robolectric.buildActivity(Template.class).setup().get();
		template.findViewById(R.id.tempHindi).performClick();
		SettingScreenTest.assertOpens(template, HindiTemplate.class);
		template.findViewById(R.id.tempEnglish).performClick();
		SettingScreenTest.assertOpens(template, EnglishTemplate.class);
	}

	@Test
	public void feedbackSendHandsOnTheMessage() {
		InputFormActivity form = Robolectric.buildActivity(InputFormActivity.class).setup().get();
		((EditText) form.findViewById(R.id.editText1)).setText("Good keypad");
		form.findViewById(R.id.send).performClick();
		// Only the action and the text extra are checked; the subject and type set by the form are
		// not.
		Intent sent = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("Good keypad", sent.getStringExtra(Intent.EXTRA_TEXT));
	}

}
