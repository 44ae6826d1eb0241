/*
 * Shows a web page in a WebView: the "bloagUrl" extra "Home" loads a fixed blog address, and any
 * other value is loaded as the URL itself. On API 21 and later, links clicked in the page open in
 * the same WebView. Both the back icon and a back press start HomeActivity with clear-top and
 * new-task flags.
 */
package com.privetor.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetor.R;
import com.privetor.Utils.Applog;

public class BlogsListActivity extends AppCompatActivity {

    @BindView(R.id.wVBlogsList)
    WebView wVBlogsList;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    String bloagUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blogs_list);
        try {
            ButterKnife.bind(this);
            // The extra decides which page loads, and its value is logged before the choice is
            // made.
            bloagUrl = getIntent().getStringExtra("bloagUrl");
            Applog.E("bloagUrl sent=="+bloagUrl);
            if(bloagUrl.equals("Home")){
                wVBlogsList.loadUrl("http://travel-blog.example/blog");
                wVBlogsList.getSettings().setJavaScriptEnabled(true);
            }else {
                wVBlogsList.loadUrl(bloagUrl);
                wVBlogsList.getSettings().setJavaScriptEnabled(true);
            }

            // This override with a WebResourceRequest exists only on API 21 and later, so older
            // devices keep the default link handling.
            wVBlogsList.setWebViewClient(new WebViewClient() {
                @Override
                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)

                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Loading the request here and returning true keeps navigation inside this
                    // WebView rather than passing the link to another app.
                    view.loadUrl(request.getUrl().toString());
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ivBack})
    public void onClick(View v) {
        // Only the back icon is bound to this method, and the id check restricts the action to it.
        if (v.getId()== R.id.ivBack) {
            Intent intent = new Intent(BlogsListActivity.this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and then HomeActivity is started with clear-top so any
        // screens above it are dropped.
        super.onBackPressed();
        Intent intent = new Intent(BlogsListActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
