/*
 * Checks the input method under Robolectric. The first test binds the service to an EditText's
 * input connection and drives its key listener directly. It checks the typed Assamese text, the
 * shifted layout and its labels, and deletes. The second test picks a theme on the Theme screen,
 * then checks that a keypad built afterwards uses that theme's layout background.
 */
package com.belvovio.assamese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class KeypadTest {

	@Test
	public void keypadTypesAssameseIntoTheEditor() {
		EditText editor = new EditText(Robolectric.buildActivity(Activity.class).setup().get());
		EditorInfo info = new EditorInfo();
		// startInput binds the editor's connection, so getCurrentInputConnection inside onKey
		// writes into this EditText.
		CleverTexting ime = Robolectric.setupService(CleverTexting.class);
		((InputMethod) ime.onCreateInputMethodInterface()).startInput(editor.onCreateInputConnection(info), info);
		KeyboardView keypad = (KeyboardView) ime.onCreateInputView();
		// The listener is read through reflection because getOnKeyboardActionListener is protected
		// in KeyboardView.
		KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(keypad, "getOnKeyboardActionListener");

		keys.onKey('k', null);
		keys.onKey('a', null);
		assertEquals("\u0995\u09be", editor.getText().toString());

		keys.onKey(Keyboard.KEYCODE_SHIFT, null);
		// After one shift the keypad shows qwert1. Its first key is expected to carry code Q and
		// the label assamese gave it.
		Keyboard.Key shifted = keypad.getKeyboard().getKeys().get(0);
		assertEquals('Q', shifted.codes[0]);
		assertEquals(String.valueOf(Resource.characterMap[Resource.TOTAL_CHAR.indexOf('Q')][1]), shifted.label);
		keys.onKey('Q', null);
		keys.onKey(' ', null);
		// The space goes through unchanged, giving four characters in all.
		assertEquals("\u0995\u09be\u09a0 ", editor.getText().toString());

		// Two deletes remove the space and the character typed for Q, leaving the first two
		// characters.
		keys.onKey(Keyboard.KEYCODE_DELETE, null);
		keys.onKey(Keyboard.KEYCODE_DELETE, null);
		assertEquals("\u0995\u09be", editor.getText().toString());
	}

	@Test
	public void keypadFollowsTheChosenTheme() {
		ActivityController<Theme> theme = Robolectric.buildActivity(Theme.class).setup();
		((RadioButton) theme.get().findViewById(R.id.radio4)).setChecked(true);
		// The keypad is built only after the Theme screen is paused and stopped. ScreensTest finds
		// the choice saved and Theme.themePicker set at that point.
		theme.pause().stop();

		CleverTexting ime = Robolectric.setupService(CleverTexting.class);
		int shown = ((ColorDrawable) ime.onCreateInputView().getBackground()).getColor();
		int input4 = ((ColorDrawable) ime.getLayoutInflater().inflate(R.layout.input4, null).getBackground()).getColor();
		int input1 = ((ColorDrawable) ime.getLayoutInflater().inflate(R.layout.input1, null).getBackground()).getColor();
		assertEquals(input4, shown);
		// If the two backgrounds matched, the first assertion could not tell input4 from input1.
		assertTrue(input4 != input1);
	}

}
