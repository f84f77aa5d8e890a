/*
 * An activity that only runs the base AppCompatActivity creation and sets no content view.
 */
package com.ixrerix.familydoctor.person.view.bottomdialog;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
