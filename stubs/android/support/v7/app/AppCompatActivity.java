/*
 * Stand-in for the Android support library's AppCompatActivity, which no registry reachable here
 * serves. It adds nothing to Activity, because the app calls only Activity's members.
 */
package android.support.v7.app;

import android.app.Activity;

/**
 * Empty, unlike the support library's, which requires an AppCompat theme.
 */
public class AppCompatActivity extends Activity {
}
