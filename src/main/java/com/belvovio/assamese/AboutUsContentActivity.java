/*
 * Declares an activity that adds nothing to the platform Activity class.
 */
package com.belvovio.assamese;

import android.app.Activity;

public class AboutUsContentActivity extends Activity {
}
