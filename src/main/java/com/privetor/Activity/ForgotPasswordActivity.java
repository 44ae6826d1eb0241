/*
 * Shows a password-reset screen whose header bar has left and right titles that both close the
 * activity. onCreate inflates the layout, binds the three annotated views with ButterKnife,
 * records the root content view, and then configures the header.
 */
package com.privetor.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privetor.R;
import com.privetor.Utils.HeaderBar;

public class ForgotPasswordActivity extends AppCompatActivity {
    View snackBarView;
    Context context;

    @BindView(R.id.tvBackToLogin)
    TextView tvBackToLogin;
    @BindView(R.id.etvEmail)
    TextView etvEmail;
    @BindView(R.id.btnSendLink)
    Button btnSendLink;

    HeaderBar headerBar;

    /**
     * ButterKnife.bind must follow setContentView, because it looks up the bound views in the
     * layout just set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        context = this;
        snackBarView = findViewById(android.R.id.content);
        getIds();
        setHeaderBar();
        setListners();
    }

    //this method is used to set header
    private void setHeaderBar() {
        // The cast assumes R.id.headerbar is a HeaderBar. A missing view or a wrong type throws
        // inside the try, is only printed, and leaves the header partly configured.
        try {
            headerBar = (HeaderBar) findViewById(R.id.headerbar);
            headerBar.tvRightTitle.setVisibility(View.VISIBLE);
            headerBar.tvRightTitle.setVisibility(View.VISIBLE);
            headerBar.tvRightTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // Both title views call finish, so either one returns to the previous screen, and the
            // centre title is hidden.
            headerBar.tvLeftTitle.setVisibility(View.VISIBLE);
            headerBar.tvLeftTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            headerBar.tvTitle.setVisibility(View.GONE);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getIds() {

    }

    private void setListners() {

    }
}
