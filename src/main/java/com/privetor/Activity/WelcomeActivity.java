/*
 * Shows the welcome layout. On the explore button it opens HomeActivity and finishes itself, so
 * Back does not return to this screen.
 */
package com.privetor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.privetor.R;

public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // If the button is missing, findViewById returns null and the resulting exception is only
        // printed, leaving the screen without a click handler.
        try {
            findViewById(R.id.btnExploreWelcome).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
