/*
 * Runs the registration screen. onCreate builds a challenge number that passes
 * Validation.checkChallengeNo and shows it, along with a success note if Validation reports an
 * earlier registration. The register button checks the typed reply offline through Validation. The
 * ok button fetches the server's answer for the same challenge on a background thread. challengeNo
 * is set once per onCreate and shared by both paths.
 */
package com.belvovio.assamese;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Random;

public class Registration extends Activity implements View.OnClickListener {

	TextView tvChallenge, tvMessage;
	EditText etReply;
	Validation validation = new Validation();
	String challengeNo;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.challengereplyoffline);

		tvChallenge = findViewById(R.id.challenge);
		etReply = findViewById(R.id.reply);
		tvMessage = findViewById(R.id.messageview);
		findViewById(R.id.register).setOnClickListener(this);
		findViewById(R.id.ok).setOnClickListener(this);

		challengeNo = newChallengeNo();
		tvChallenge.setText(challengeNo);
		if (Validation.isSucessfullyRegistered(this))
			tvMessage.setText("Successfully Registered");
	}

	//12 random digits, then the two-digit check that checkChallengeNo accepts
	String newChallengeNo() {
		Random random = new Random();
		while (true) {
			// floorMod keeps the value within 0 to 999999999999 even when nextLong is negative,
			// and %012d pads it to exactly twelve digits.
			String digits = String.format("%012d", Math.floorMod(random.nextLong(), 1000000000000L));
			// Tries every two-digit suffix from 00 to 99. If none passes, the outer loop draws new
			// digits.
			for (int check = 0; check < 100; check++) {
				String challenge = digits + String.format("%02d", check);
				if (validation.checkChallengeNo(challenge))
					return challenge;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register:
			String reply = etReply.getText().toString().trim();
			// 2 is the wrong-reply result and stays when checkReplyNo refuses the text. From
			// verify, 1 means success and 3 means a wrong challenge.
			int result = 2;
			if (validation.checkReplyNo(reply)) {
				try {
					result = validation.verify(challengeNo, reply, this);
				} catch (RuntimeException e) {
					//a reply that verify cannot read is a wrong one
				}
			}
			tvMessage.setText(result == 1 ? "Successfully Registered"
					: result == 3 ? "Wrong Challenge No" : "Wrong Reply No");
			break;
		case R.id.ok:
			// The fetch runs off the main thread. Its result is posted back with runOnUiThread
			// because views may only be changed on the UI thread.
			new Thread(new Runnable() {
				public void run() {
					final String response = validation.getReplyFromURL(challengeNo, Registration.this);
					runOnUiThread(new Runnable() {
						public void run() {
							// A response of "0" is shown as the service being down. Any other
							// response is shown as returned.
							tvMessage.setText(response.equals("0") ? "Service Not Operational" : response);
						}
					});
				}
			}).start();
			break;
		}
	}

}
