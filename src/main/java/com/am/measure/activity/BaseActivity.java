/*
 * Passes the activity to b.e.a.b_2.a after each pause and to b.e.a.b_2.b after each resume, for
 * every subclass.
 */
package com.am.measure.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onPause() {
        super.onPause();
        b.e.a.b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        b.e.a.b_2.b(this);
    }
}
