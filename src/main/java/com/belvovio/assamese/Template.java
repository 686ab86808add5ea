/*
 * Screen with two rows, each opening a further template screen through an implicit intent with a
 * custom action. The activity keeps no state beyond the two views. Each action must be declared by
 * some activity's intent filter, or startActivity fails with ActivityNotFoundException.
 */
package com.belvovio.assamese;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class Template  extends Activity{
	LinearLayout tempHindi,tempEnglish;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.template);  

		tempHindi=findViewById(R.id.tempHindi);
		tempEnglish=findViewById(R.id.tempEnglish);

		tempHindi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent tintent=new Intent("com.belvovio.assamese.HINDITEMPLATE");
				startActivity(tintent);

			}
		});

		tempEnglish.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent tintent=new Intent("com.belvovio.assamese.ENGLISHTEMPLATE");
				startActivity(tintent);

			}
		});
		
		
		
	}

}
