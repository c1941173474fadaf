package com.app.almorakabat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * About screen: the app's name and a line about it.
 */
public class About_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
