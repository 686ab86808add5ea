/*
 * Static and instance helpers for first-launch detection, once-a-day checks and offline
 * registration, each backed by a small text file in the app's private storage. status.txt and
 * registerAssamese.txt hold "1" once set. date.txt holds the last seen day as day, zero-based
 * month and year, and counter.txt holds a number as text. Registration uses a 14-digit challenge
 * number whose last two digits are a checksum of the first twelve. verify re-checks that sum, then
 * combines digits of the reply, the challenge and the device IMEI, and on a match writes the flag
 * that isSucessfullyRegistered reads.
 */
package com.belvovio.assamese;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;

public class Validation {

	static void writestatus(Context context) throws IOException

	{

		try {

		// Mode 0 is MODE_PRIVATE, which replaces any earlier content; an IOException is caught
		// here, so callers never receive the declared one.
		OutputStreamWriter out = new OutputStreamWriter(context.openFileOutput("status.txt", 0));

		out.write("1");

		out.close();

		} catch (IOException e) {

		}

		}

//First Time launching

static boolean isStatusExist(Context context)

{

	try {

		// A missing file throws into the catch below, which reports a first launch.
		InputStream instream = context.openFileInput("status.txt");

		InputStreamReader inputreader = new InputStreamReader(instream);

		BufferedReader buffreader = new BufferedReader(inputreader);

		String line;

		StringBuffer sb = new StringBuffer();

		

		while (( line = buffreader.readLine()) != null) {

		sb.append(line);

		}

		// Lines are joined without separators, so only content that trims to exactly 1 counts as
		// already launched.
		if(sb.toString().trim().equals("1"))
		{
			instream.close();
		   return false;
		}
		else
		{
		instream.close();
		// A first launch also records today's date, so a later isTodaysDate call on the same day
		// returns false.
		writeDate(context,1);
		 return true;  //first time launch
		}

		

		} catch (Exception e) {



		return true;   // first time launch

		}



}



static boolean isSucessfullyRegistered(Context context)

{

	try {

		InputStream instream = context.openFileInput("registerAssamese.txt");

		InputStreamReader inputreader = new InputStreamReader(instream);

		BufferedReader buffreader = new BufferedReader(inputreader);

		String line;

		StringBuffer sb = new StringBuffer();

		

		while (( line = buffreader.readLine()) != null) {

		sb.append(line);

		}

		// Any other content, or a missing or unreadable file, means not registered.
		if(sb.toString().trim().equals("1"))
		{
			instream.close();
		   return true;  
		}
		else
		{
		instream.close();
	    return false;
		}

		

		} catch (Exception e) {



		return false;

		}



}



//Day Difference

static void writeDate(Context context,int flag) throws IOException

{

try {

Calendar c = Calendar.getInstance();

int Year = c.get(Calendar.YEAR);

int Month = c.get(Calendar.MONTH);

int day= c.get(Calendar.DATE);

// Calendar.MONTH is zero-based and nothing is padded, so day 5 of the third month of year Y is
// written as "5 2 Y".
String dateformat= String.valueOf(day) + " " + String.valueOf(Month)+" "+String.valueOf(Year);

// Flag 0 writes a string that can never match a real date, because the day is never written as two
// zeros, so the next isTodaysDate returns true.
if(flag==0)

dateformat ="00 00 0000";

OutputStreamWriter out = new OutputStreamWriter(context.openFileOutput("date.txt", 0));

out.write(dateformat);

out.close();

} catch (Exception e) {

}

}



//Day Difference

static boolean isTodaysDate(Context context)

{

// Starts true, so a missing date file or a read error reports a new day without storing a date.
boolean flag=true;

try {

InputStream instream = context.openFileInput("date.txt");

InputStreamReader inputreader = new InputStreamReader(instream);

BufferedReader buffreader = new BufferedReader(inputreader);

String line;

Calendar c = Calendar.getInstance();

int Year = c.get(Calendar.YEAR);

int Month = c.get(Calendar.MONTH);

int day= c.get(Calendar.DATE);

String dateformat= String.valueOf(day) + " " + String.valueOf(Month)+" "+String.valueOf(Year);

StringBuffer sb = new StringBuffer();

while (( line = buffreader.readLine()) != null) {

sb.append(line);

}

// A match means the day was already seen and returns false; otherwise today is stored and true is
// returned, so only the first call each day gets true.
if(sb.toString().trim().equals(dateformat))

{
	
instream.close();

flag=false;

}

else

{

instream.close();

writeDate(context,1);

flag=true;

}



} catch (Exception e) {

e.printStackTrace();

}
return flag;

}

//Writing Counter

static void writeCounter(Context context,String counter_num) throws IOException

{

try {

OutputStreamWriter out = new OutputStreamWriter(context.openFileOutput("counter.txt", 0));

// Stored exactly as given; readCounter later parses it with Integer.parseInt.
out.write(counter_num);

out.close();

} catch (IOException e) {

}

}

//Reading Counter

int readCounter(Context context)

{

// Only the first line is parsed; a missing file or non-numeric text leaves the result at 0.
int valid=0;

try {

InputStream instream = context.openFileInput("counter.txt");

InputStreamReader inputreader = new InputStreamReader(instream);

BufferedReader buffreader = new BufferedReader(inputreader);

String line = buffreader.readLine();

valid = Integer.parseInt(line);

} catch (Exception e) {

}

return valid;

}



//Connecting with server and get Reply

	String getReplyFromURL(String challengeno,Context context)

	{

		String imei = getIMEI(context);

		String sender= getPhoneNo(context);

		try {

		// Only the challenge number is URL-encoded; sender and IMEI go into the query string
		// unchanged.
		String url="http://www.registration.example/phoneIMEI.php?Sender="+ sender +"&IMEI="+imei+"&challengeno=" + URLEncoder.encode(challengeno, "ISO-8859-1");

		URL hp = new URL(url);
		HttpURLConnection hpCon = (HttpURLConnection) hp.openConnection();

		InputStream input = new BufferedInputStream(hpCon.getInputStream());

		int c;

		String response="";

		// Reads byte by byte and widens each byte to a char, so the response is handled as
		// single-byte text.
		while ((c = input.read()) != -1) 
		{
	
			response += (char) c;
		}

		input.close();
		response=parseResponse(response);

		return response;

		}

		catch (Exception e) {

		e.printStackTrace();
		try {
			return "0";//Service Not Operational
			}
			catch (Exception e1) {
			return "0";//Service Not Operational
			}

		

		}

		

	}

	//parse reply

	static String parseResponse(String response)

		{
		
			String result="";

			try {

			// An 'r' in second-to-last place leads to reading the text between <error> and
			// </error>. Code 5 or 6 maps to a message, and any other code leaves the result empty.
			char tester = response.charAt(response.length()-2);

			if(tester=='r')

			{

			String errorCode = response.substring(response.indexOf("<error>")+7,response.indexOf("</error>"));

			if(errorCode.equals("5"))

			result = "Challenge Number already Used";

			if(errorCode.equals("6"))

			result = "Wrong Challenge Number";

			}

			else if(response.length()>107)

			{

			// Responses longer than 107 characters yield the ten characters at offsets 72 to 81.
			// Shorter ones, and ones under two characters, which throw in charAt, yield an empty
			// string.
			String s2 = response.substring(72,82);

			result = s2;

			}

			

			} catch (Exception e) {

			return result;

			}

			return result;

		}





	//Validation check
	
	boolean checkReplyNo(String reply)
	{
		
		int flag=0;
		// Returns true only when some character differs from the first, so "1111" or an empty
		// string gives false.
		for(int i=0;i<reply.length();i++)

		{

		if(reply.charAt(0)!=reply.charAt(i))
		{
		flag=1;
		break;
		}

		}

		return flag==0?false:true;

		}

		

		//check 14 digit challenge number

		boolean checkChallengeNo(String challenge)

		{

			int flag=0;



			// Rejects challenges made of one repeated character before running the checksum.
			for(int i=0;i<challenge.length();i++)

			{

				if(challenge.charAt(0)!=challenge.charAt(i))

				{

					flag=1;

					break;



				}

			}

			if(flag!=0)

			{
				// The digit sum of the first twelve digits, times 101, mod 97, must equal digits
				// 13 and 14 read as a number. For example, a sum of 30 gives 3030 % 97 = 23, so
				// the challenge must end in 23.
				long n = Long.parseLong(challenge.substring(0,12));
				long m, sum = 0, l;

				for(; n > 0; n /= 10)
				{
				m = n % 10;
				sum += m;
				}
				l=(sum*101) % 97;

				m = Long.parseLong(challenge.substring(12,14));
				if(m==l)
				return true;
				else
				return false;
			}


		else
				return false;

		}

		

		//get phone IMEI

		String getIMEI(Context context)

		{

				// getDeviceId needs the READ_PHONE_STATE permission; the result of getLine1Number
				// is not kept.
				TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

				String imei = telephonyManager.getDeviceId();//fetches the imei number

				telephonyManager.getLine1Number();//fetches the sim number

			return imei;

		}



		//get phone no

		String getPhoneNo(Context context)

		{

			



		    // Always returns this fixed value, which getReplyFromURL sends as the Sender
		    // parameter.
		    return "5550100000";

		    

		}



	//Verify the challege no and the reply no	

	int verify(String challenge_no, String reply,Context context)

	{

		String Last_2_Char_Challenge_no = challenge_no.substring(12,challenge_no.length());

		Double d = Double.parseDouble(challenge_no.substring(0,challenge_no.length()-2));

		int sum_Of_Digits=0;

		while(d!=0)
		   {
		     sum_Of_Digits += d%10;
		     d = d/10;
		   }

		// Same checksum rule as checkChallengeNo; failing it returns 3 without reading the reply.
		if((sum_Of_Digits * 101) % 97 == Integer.parseInt(Last_2_Char_Challenge_no))

		{

			// Reply fields by index: X is 0-1, Y is 2, C is 3-4 and M2 is 7 onward, so characters
			// 5 and 6 are not read; D joins X and Y into one number.
			String X = reply.substring(0,2);

			String Y = reply.substring(2,3);

			int D = Integer.parseInt(X+Y);

			String C = reply.substring(3,5);

			String M2 = reply.substring(7,reply.length());

			// Challenge fields by index: Z is 1, B is 7, A is 8-9 and M1 is 10-11.
			String Z = challenge_no.substring(1,2);

			String B = challenge_no.substring(7,8);

			String A = challenge_no.substring(8,10);

			String M1 = challenge_no.substring(10,12);

			String IMEI = getIMEI(context);

			// For a 15-digit IMEI, c, b and a are the digits at indices 12, 13 and 14, so abc is
			// those three reversed, and n1 is the last five digits. An IMEI ending in 12345 gives
			// n1n1 = 12345, abc = 543 and N = 12888.
			String c = IMEI.substring(12, IMEI.length()-2);

			String b = IMEI.substring(13, IMEI.length()-1);

			String a = IMEI.substring(14, IMEI.length());

			String n1 = IMEI.substring(10, IMEI.length());

			int abc = Integer.parseInt(a+b+c);

			int n1n1 = Integer.parseInt(n1);

			int N = n1n1 + abc;

			int AA = Integer.parseInt(A);

			int XX = Integer.parseInt(X);

			int BB = Integer.parseInt(B);

			int YY = Integer.parseInt(Y);

			int ZZ = Integer.parseInt(Z);

			int CC = Integer.parseInt(C);

			int M1M1 = Integer.parseInt(M1);

			int M2M2 = Integer.parseInt(M2);

			int aaa = AA * (XX*XX*XX);

			int bbb = BB * (YY*YY*YY*YY*YY*YY*YY);

			int zzz = ZZ*ZZ*ZZ*ZZ ;

			int P = aaa + bbb + zzz;

			int mod = P % CC;

			

			// Both remainders must match the reply's M1 and M2 fields; only then is
			// registerAssamese.txt set to 1 and 1 returned, otherwise 2.
			if(mod == M1M1 && N%D == M2M2)

			{	
				try {

					

					OutputStreamWriter out = new OutputStreamWriter(context.openFileOutput("registerAssamese.txt", 0));

					out.write("1");

				out.close();

					} catch (IOException e) {
		

					}

				return 1;//successfully Registered

			}

			else

			return 2;//Wrong Reply No

		}

		else

		return 3;//Wrong Challenge No

	}

}
