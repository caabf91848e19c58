/*
 * Only inflates the vi_send_my_repice layout on creation; nothing is loaded, read from the intent
 * or sent.
 */
package com.solvavan.receitas;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class VI_SendMyRepiceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vi_send_my_repice);
    }
}
