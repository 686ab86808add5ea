/*
 * Lets the user pick one of five themes with radio buttons and saves the choice in the private
 * "Pref" preferences file. The stored value is the checked button's view id, not a theme number.
 * onCreate and onStop translate it back into the static themePicker value, 1 to 5, that other code
 * can read. Checking a button only writes the preference, so themePicker changes only when the
 * screen is created or stopped.
 */
package com.belvovio.assamese;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class Theme extends Activity {


	/**
	 * Static so the latest preferences handle can be reached without an instance; reassigned in
	 * each onCreate and onStop.
	 */
	static SharedPreferences sPref;
	private SharedPreferences.Editor sE;
	private int itheme;

	RadioGroup rbMain;
	RadioButton rb1,rb2,rb3,rb4,rb5;
	/**
	 * Starts at 1 and keeps its previous value when the stored id matches no button, as with the 0
	 * read before any choice is saved.
	 */
	public static int themePicker=1;

	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme);

		rbMain = findViewById(R.id.rgMain);
		rb1=findViewById(R.id.radio1);
		rb2=findViewById(R.id.radio2);
		rb3=findViewById(R.id.radio3);
		rb4=findViewById(R.id.radio4);
		rb5=findViewById(R.id.radio5);


		sPref = getSharedPreferences("Pref", MODE_PRIVATE);
		sE = sPref.edit();
		// Both the file and the key are named Pref; the default 0 means nothing has been saved
		// yet, so no button is checked.
		itheme = sPref.getInt("Pref",0);


		//Theme Editor
		if(itheme == R.id.radio1){
			rb1.setChecked(true);
			themePicker=1; 
		}else if(itheme == R.id.radio2){
			rb2.setChecked(true);
			themePicker=2;
		}else if(itheme == R.id.radio3){
			rb3.setChecked(true);
			themePicker=3;
		}else if(itheme == R.id.radio4){
			rb4.setChecked(true);
			themePicker=4;
		}else if(itheme == R.id.radio5){
			rb5.setChecked(true);
			themePicker=5;
		}




		rbMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			int state = 0;
			public void onCheckedChanged(RadioGroup group, int checkedId) 
			{
				if(checkedId == R.id.radio1)
				{
					// clear() drops every key in the file before the new id is put, so the file
					// holds only this single entry.
					sE.clear();
					sE.putInt("Pref", checkedId);
					sE.apply();


				}
				else if(checkedId == R.id.radio2)
				{
					sE.clear();
					sE.putInt("Pref", checkedId);
					sE.apply();


				}

				else if(checkedId == R.id.radio3)
				{

					sE.clear();
					sE.putInt("Pref", checkedId);
					sE.apply();


				}

				else if(checkedId == R.id.radio4)
				{
					sE.clear();
					sE.putInt("Pref", checkedId);
					sE.apply();


				}
				else if(checkedId == R.id.radio5)
				{
					sE.clear();
					sE.putInt("Pref", checkedId);
					sE.apply();

				}

			}
		});

	}

	protected void onStop() {
		super.onStop();
		// The listener above saves the selection without updating themePicker, so it is re-derived
		// here from the saved id.
		sPref = getSharedPreferences("Pref", MODE_PRIVATE);
		sE = sPref.edit();
		itheme = sPref.getInt("Pref",0);
		//Theme Editor
		if(itheme == R.id.radio1){
			rb1.setChecked(true);
			themePicker=1; 
		}else if(itheme == R.id.radio2){
			rb2.setChecked(true);
			themePicker=2;
		}else if(itheme == R.id.radio3){
			rb3.setChecked(true);
			themePicker=3;
		}else if(itheme == R.id.radio4){
			rb4.setChecked(true);
			themePicker=4;
		}else if(itheme == R.id.radio5){
			rb5.setChecked(true);
			themePicker=5;
		}

	}



}
