/*
 * Checks registration with a set device id and the READ_PHONE_STATE grant applied before each
 * test. The register and online helpers drive the Registration screen's two buttons and read back
 * its message; Start reuses online. Other tests call Validation directly for challenge checks,
 * response parsing and verify. Online requests reach a local RegistrationServer through the JVM
 * http proxy properties.
 */
package com.belvovio.assamese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import registration.RegistrationServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	Application app;
	Validation validation = new Validation();

	@Before
	public void phone() {
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
	}

	static String register(Registration screen, String reply) {
		((EditText) screen.findViewById(R.id.reply)).setText(reply);
		screen.findViewById(R.id.register).performClick();
		return ((TextView) screen.findViewById(R.id.messageview)).getText().toString();
	}

	static String online(Registration screen) throws InterruptedException {
		TextView message = screen.findViewById(R.id.messageview);
		// Clearing the message first lets the loop tell a new answer from the previous one.
		message.setText("");
		screen.findViewById(R.id.ok).performClick();
		// Polls up to 200 times at 25 ms each, about five seconds. Idling the main looper runs the
		// posted runOnUiThread update, and an empty message means no answer has arrived yet.
		for (int i = 0; i < 200 && message.getText().length() == 0; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return message.getText().toString();
	}

	@Test
	public void registrationRefusesWrongRepliesAndShowsTheServersAnswer() throws Exception {
		Registration screen = Robolectric.buildActivity(Registration.class).setup().get();
		String challenge = ((TextView) screen.findViewById(R.id.challenge)).getText().toString();
		assertTrue(challenge.matches("\\d{14}"));
		assertTrue(validation.checkChallengeNo(challenge));
		// A ten-digit, an empty and a two-digit reply each show Wrong Reply No and leave the app
		// unregistered.
		assertEquals("Wrong Reply No", register(screen, "1234567890"));
		assertEquals("Wrong Reply No", register(screen, ""));
		assertEquals("Wrong Reply No", register(screen, "12"));
		assertFalse(Validation.isSucessfullyRegistered(app));

		HttpServer server = RegistrationServer.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			// While the server runs, the screen shows its error 5 answer as text. Once the server
			// is stopped, the screen shows Service Not Operational.
			assertEquals("Challenge Number already Used", online(screen));
		} finally {
			server.stop(0);
		}
		assertEquals("Service Not Operational", online(screen));
	}

	@Test
	public void challengeCheckRefusesBadCheckAndRepeatedDigits() {
		// 95 is the check that RegistrationServer.wellFormed computes for these digits: they sum
		// to 48, 48 * 101 = 4848, and 4848 mod 97 = 95. A check of 96 is refused.
		assertTrue(validation.checkChallengeNo("12345678901295"));
		assertFalse(validation.checkChallengeNo("12345678901296"));
		// Under wellFormed's formula, twelve sevens need a check of 45 (84 * 101 = 8484, mod 97),
		// not 77.
		assertFalse(validation.checkChallengeNo("77777777777777"));
	}

	@Test
	public void parseResponseReadsErrorsAndReplies() {
		assertEquals("Challenge Number already Used", Validation.parseResponse("<r><error>5</error>"));
		assertEquals("Wrong Challenge Number", Validation.parseResponse("<r><error>6</error>"));
		// Builds 72 dashes, ten digits and 30 dashes, so the expected reply sits at offset 72 of a
		// 112-character page.
		StringBuilder page = new StringBuilder();
		for (int i = 0; i < 72; i++)
			page.append('-');
		page.append("0123456789");
		for (int i = 0; i < 30; i++)
			page.append('-');
		assertEquals("0123456789", Validation.parseResponse(page.toString()));
	}

	@Test
	public void verifyRefusesABadChallenge() {
		// 3 is the result Registration shows as Wrong Challenge No.
		assertEquals(3, validation.verify("12345678901296", "1234567890", app));
	}

}
