/*
 * Runs an input method whose keypad types Assamese characters. onCreateInputView inflates the
 * keypad layout for the current theme and loads two Keyboard layouts. It relabels each key whose
 * code appears in Resource.TOTAL_CHAR with its Assamese character. onKey then commits that
 * character, deletes, switches layouts on shift, or sends any other code as a plain character. The
 * kv, qwerty and qwert1 fields are set only in onCreateInputView, so onKey relies on that having
 * run first.
 */
package com.belvovio.assamese;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.InputConnection;

@SuppressWarnings("deprecation")
public class CleverTexting extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

	KeyboardView kv;
	Keyboard qwerty, qwert1;

	public View onCreateInputView() {
		int[] inputs = {R.layout.input1, R.layout.input2, R.layout.input3, R.layout.input4, R.layout.input5};
		// Theme.themePicker counts from 1, so a picker value of 4 selects inputs[3], which is
		// R.layout.input4. A value outside 1 to 5 would throw ArrayIndexOutOfBoundsException.
		kv = getLayoutInflater().inflate(inputs[Theme.themePicker - 1], null).findViewById(R.id.keyboard);
		qwerty = assamese(new Keyboard(this, R.xml.qwerty));
		qwert1 = assamese(new Keyboard(this, R.xml.qwert1));
		kv.setKeyboard(qwerty);
		kv.setOnKeyboardActionListener(this);
		return kv;
	}

	//Each key of Resource.TOTAL_CHAR shows the char that it types
	private Keyboard assamese(Keyboard keyboard) {
		for (Keyboard.Key key : keyboard.getKeys()) {
			String typed = typed(key.codes[0]);
			if (typed != null)
				key.label = typed;
		}
		return keyboard;
	}

	//The Assamese char of a Resource.TOTAL_CHAR key, else null
	private static String typed(int code) {
		int index = Resource.TOTAL_CHAR.indexOf(code);
		// The position of code in TOTAL_CHAR picks the row of characterMap, and column 1 of that
		// row holds the character to type.
		return index < 0 ? null : String.valueOf(Resource.characterMap[index][1]);
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		InputConnection ic = getCurrentInputConnection();
		String typed = typed(primaryCode);
		if (typed != null) {
			ic.commitText(typed, 1);
		} else if (primaryCode == Keyboard.KEYCODE_DELETE) {
			// Removes one character before the cursor and none after it.
			ic.deleteSurroundingText(1, 0);
		} else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
			// Shift compares layouts by identity, so each press flips between qwerty and qwert1.
			kv.setKeyboard(kv.getKeyboard() == qwerty ? qwert1 : qwerty);
		} else {
			// A code that is not in TOTAL_CHAR and is neither delete nor shift is sent through
			// sendKeyChar, as the space key is in the tests.
			sendKeyChar((char) primaryCode);
		}
	}

	public void onPress(int primaryCode) {
	}

	public void onRelease(int primaryCode) {
	}

	public void onText(CharSequence text) {
	}

	public void swipeLeft() {
	}

	public void swipeRight() {
	}

	public void swipeDown() {
	}

	public void swipeUp() {
	}

}
