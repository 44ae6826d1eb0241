/*
 * Shows a booking confirmation screen; a tap anywhere on rlThanks returns to HomeActivity.
 */
package com.privetor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privetor.R;

public class ThanksBookingActivity extends AppCompatActivity {

    @BindView(R.id.rlThanks)
    RelativeLayout rlThanks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks_booking);
        ButterKnife.bind(this);

        rlThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ThanksBookingActivity.this,HomeActivity.class);
                // CLEAR_TASK with NEW_TASK empties the whole task before Home starts, so back from
                // Home cannot reach this screen or the booking screens opened before it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }
}
