/*
 * Settings hub activity: onCreate binds fourteen layout rows to one click handler and opens the
 * registration screen when the stored registration flag is not set. Each resume compares the
 * system's default input method with this package's keyboard service. If they differ, it shows a
 * two-language dialog whose positive button opens the Custom activity. onClick dispatches on the
 * tapped view's id. It starts other activities by explicit class or by custom action string, or
 * opens web pages with ACTION_VIEW. The keyboard row repeats the input-method check and shows a
 * toast instead when the keyboard is already the default.
 */
package com.belvovio.assamese;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

@SuppressWarnings("deprecation")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SettingScreen extends Activity implements View.OnClickListener {

	/**
	 * Clickable rows of the settings layout; all share this activity as their listener, so onClick
	 * tells them apart by view id.
	 */
	LinearLayout llSignature,llKeyhandling,llDict,llHelp,llAbout,llPrivacy,
	llRate,llLike,llConj,llTemplate,llTheme,llVid,llFeedBack,llKeyboard;

	public CleverTexting mService;
	boolean enFlag = false;
	/**
	 * Kept as fields and replaced with a freshly built dialog each time onResume finds the
	 * keyboard not selected.
	 */
	AlertDialog alert;
	AlertDialog.Builder builder;
	Button bnt;


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);

		llSignature = findViewById(R.id.Sig);
		llKeyhandling = findViewById(R.id.Handling);
		llDict = findViewById(R.id.Dict);
		llTemplate = findViewById(R.id.Template);

		llHelp = findViewById(R.id.Tuts);
		llVid = findViewById(R.id.Vid);
		llPrivacy = findViewById(R.id.PrivacyPolicy);

		llRate = findViewById(R.id.Rate);
		llLike = findViewById(R.id.Like);


		llAbout = findViewById(R.id.About);
		llConj = findViewById(R.id.Con);
		llTheme = findViewById(R.id.Theme);
		llFeedBack = findViewById(R.id.Feedback);
		llKeyboard = findViewById(R.id.lKeyBoard);


		llSignature.setOnClickListener(this);
		llKeyhandling.setOnClickListener(this );
		llDict.setOnClickListener(this );
		llTemplate.setOnClickListener(this );

		llHelp.setOnClickListener(this);
		llVid.setOnClickListener(this); 
		llPrivacy.setOnClickListener(this );


		llRate.setOnClickListener(this );
		llLike.setOnClickListener(this );

		llAbout.setOnClickListener(this);
		llConj.setOnClickListener(this );
		llTheme.setOnClickListener(this );
		llFeedBack.setOnClickListener(this); 
		llKeyboard.setOnClickListener(this );

		// Runs after the listeners are wired, so this screen sits beneath the registration screen
		// and is shown again when that one is closed.
		if(!Validation.isSucessfullyRegistered(this)){
			Intent rintent=new Intent(SettingScreen.this, Registration.class);
			startActivity(rintent);
		}

	}	


	protected void onResume() {
		super.onResume();

		// Settings.Secure holds the default keyboard as a package/class component string; the
		// check below compares it with this app's keyboard service in short form.
		String ime = android.provider.Settings.Secure.getString(getContentResolver(),android.provider.Settings.Secure.DEFAULT_INPUT_METHOD);
		System.out.println("ime" + ime);
		if(ime.equals("com.belvovio.assamese/.CleverTexting")){
			System.out.println("ime" + ime);
		}
		else {
			// The themed Builder constructor needs API 11; older devices fall back to the default
			// dialog theme.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				builder = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
			} else {
				builder = new AlertDialog.Builder(this);
			}
			builder.setMessage("Assamese Panini Keypad is not selected.\n"
					+ "\u09aa\u09be\u09a8\u09bf\u09a8\u09bf \u0995\u09bf\u09ac\u09cb\u09b0\u09cd\u09a1 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u09b9\u09df \u09a8\u09bf\u0964" + "\n"
					+ "Please select Panini Keypad."+"\n"
					+ "\u09a6\u09df\u09be \u0995\u09f0\u09be \u09aa\u09be\u09a8\u09bf\u09a8\u09bf \u0995\u09bf\u09ac\u09cb\u09b0\u09cd\u09a1 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09f0\u0995\u0964");


			// Cancelable, so the back key dismisses the dialog the same way the No button does.
			builder.setCancelable(true);
			builder.setPositiveButton("Yes(\u09b9\u09be\u0981)",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// After the Custom activity returns, onResume runs again and repeats
							// the check, so the dialog keeps reappearing until this keyboard is
							// the default.
							Intent intent= new Intent(SettingScreen.this, Custom.class);
							startActivity(intent);
						}
					});

			builder.setNegativeButton("No(\u09a8\u09be)",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							dialog.cancel();
						}
					});

			alert = builder.create();
			alert.show();



		}
	}

	@Override
	public void onClick(View v) {
		// Each case starts one activity and breaks; an id not listed here does nothing.
		switch (v.getId()) {
		case R.id.lKeyBoard:
			
				// Same lookup as onResume, repeated here because the user may have switched
				// keyboards since the screen resumed.
				String ime = android.provider.Settings.Secure.getString(getContentResolver(),android.provider.Settings.Secure.DEFAULT_INPUT_METHOD);
				if(ime.equals("com.belvovio.assamese/.CleverTexting")){
					Toast toast=Toast.makeText(getApplicationContext(), "Keyboard already Enabled.\n"
							+ "Explore How to Type Section!\n"
							+ "or Start Typing SMS, WhatsApp, Facebook,"
							+ " Twitter etc."
							, Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					
				}
				else{
					Intent intent= new Intent(SettingScreen.this, Custom.class);
					startActivity(intent);
				}
			
			break;
		case R.id.Con: {
			// Implicit intents by action string resolve only if some activity declares a matching
			// intent filter; otherwise startActivity throws ActivityNotFoundException.
			Intent cintent=new Intent("com.belvovio.assamese.CONJUNCTS");
			startActivity(cintent);
			break;
		}

		case R.id.Tuts: {
			Intent uintent=new Intent("com.belvovio.assamese.HELP");
			startActivity(uintent);
			break;
		}

		case R.id.Vid: {
			// ACTION_VIEW with a web URI lets the system choose a browser or a matching app to
			// show the page.
			Intent youintent=new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.youtube.com/watch?v=EXAMPLE0001"));
			startActivity(youintent);
			break;
		}


		case R.id.Dict: {
			Intent dintent=new Intent("com.belvovio.assamese.DICTIONARY");
			startActivity(dintent);
			break;
		}

		case R.id.Handling: {
			Intent hintent=new Intent("com.belvovio.assamese.KEYHANDLING");
			startActivity(hintent);
			break;
		}

		case R.id.Theme: {
			Intent thintent=new Intent("com.belvovio.assamese.THEME");
			startActivity(thintent);
			break;
		}

		case R.id.Template: {
			// Template is started by explicit class, so it needs no intent filter.
			Intent tintent=new Intent(SettingScreen.this,Template.class);
			startActivity(tintent);
			break;
		}

		case R.id.Sig: {
			Intent sintent=new Intent("com.belvovio.assamese.CUSTOMSIGNATUREACTIVITY");
			startActivity(sintent);
			break;
		}


		case R.id.About: {
			Intent aintent=new Intent("com.belvovio.assamese.ABOUTUSCONTENTACTIVITY");
			startActivity(aintent);
			break;
		}
		case R.id.Rate: {
			// Opens the store listing page for this app's package id.
			Intent rintent=new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.belvovio.assamese"));
			startActivity(rintent);
			break;
		}
		case R.id.Like: {
			Intent lintent=new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.facebook.com/examplepage"));
			startActivity(lintent);
			break;
		}
		case R.id.Feedback: {
			Intent fintent=new Intent(SettingScreen.this, InputFormActivity.class);
			startActivity(fintent);
			break;
		}
		case R.id.PrivacyPolicy: {
			Intent pintent=new Intent("com.belvovio.assamese.PRIVACYPOLICY");
			startActivity(pintent);
			break;
		}
		}
	}

	public void setService(CleverTexting listener){

		mService=listener;

	}


}
