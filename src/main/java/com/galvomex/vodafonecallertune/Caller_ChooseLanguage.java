/*
 * Inflates a one-button layout and starts Caller_AllLanguage on tap, with no extras and without
 * finishing itself, so back returns here.
 */
package com.galvomex.vodafonecallertune;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from Caller_PhoneNumber; its one button opens Caller_AllLanguage.
 */
public class Caller_ChooseLanguage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caller_activity_choose_language);

        // The lookup must follow setContentView; before it the button isn't inflated and
        // findViewById returns null.
        findViewById(R.id.choose_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Caller_ChooseLanguage.this, Caller_AllLanguage.class);
                startActivity(intent);
            }
        });
    }
}
