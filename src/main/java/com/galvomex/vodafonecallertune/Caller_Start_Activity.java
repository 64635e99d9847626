package com.galvomex.vodafonecallertune;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The first screen after the splash. Its start button stays off until Caller_MyApplication has
 * loaded the ad config that the later screens read, and then opens Caller_EmailActiviy.
 */
public class Caller_Start_Activity extends AppCompatActivity implements Caller_MyApplication.StartAdListener {
    private Button start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caller_activity_start);

        start = findViewById(R.id.start);
        start.setEnabled(false);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Caller_Start_Activity.this, Caller_EmailActiviy.class);
                startActivity(intent);
            }
        });

        ((Caller_MyApplication) getApplication()).load(this);
    }

    @Override
    public void onConfigLoaded() {
        start.setEnabled(true);
    }
}
