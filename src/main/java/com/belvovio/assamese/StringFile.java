/*
 * Package-private static strings and punctuation characters shared as constants by other classes
 * in the app.
 */
package com.belvovio.assamese;

public class StringFile {
	
	//Assamese
	
	
	static String yesno = "Click Yes / No";
	static String selectone = "Select at least one word";
	static String mSignature = "";
	static char first_Dot='।';
	static char second_Dot='।';
	static char space_Delete=' ';

}
