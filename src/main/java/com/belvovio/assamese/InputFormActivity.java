/*
 * Shows a feedback form. On send, it hands the typed message to any app that accepts a plain-text
 * ACTION_SEND, with Feedback as the subject.
 */
package com.belvovio.assamese;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class InputFormActivity extends Activity {

	EditText etMessage;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		etMessage = findViewById(R.id.editText1);

		findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent sintent = new Intent(Intent.ACTION_SEND);
				sintent.setType("text/plain");
				sintent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
				// The text is read when send is clicked, not when the form opens, so edits made up
				// to the click are included.
				sintent.putExtra(Intent.EXTRA_TEXT, etMessage.getText().toString());
				startActivity(sintent);
			}
		});
	}

}
