/*
 * Stand-in for appcompat-v7's AppCompatActivity (appcompat-v7 is not served here):
 * a support-v4 FragmentActivity, which is all that the app uses of it.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
