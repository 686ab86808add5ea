/*
 * Activity subclass that adds no layout or behaviour to Activity.
 */
package com.belvovio.assamese;

import android.app.Activity;

public class Videos extends Activity {
}
