/*
 * Declares an Activity subclass with no members of its own.
 */
package com.syvolin.xybuytool.Activity;

import android.app.Activity;

public class BaseActivity extends Activity {
}
