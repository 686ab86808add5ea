/*
 * Shows a setup screen with three buttons, all handled by the activity itself. One opens the
 * system input method settings, one raises the input method picker, and one closes the screen.
 */
package com.belvovio.assamese;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Custom extends Activity implements View.OnClickListener {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom);

		findViewById(R.id.sIme).setOnClickListener(this);
		findViewById(R.id.dIme).setOnClickListener(this);
		findViewById(R.id.done).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A click on any other view falls through the switch and does nothing.
		switch (v.getId()) {
		case R.id.sIme:
			startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
			break;
		case R.id.dIme:
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.showInputMethodPicker();
			break;
		case R.id.done:
			finish();
			break;
		}
	}

}
