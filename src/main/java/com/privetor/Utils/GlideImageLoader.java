/*
 * Loads an image URL into one ImageView with Glide while a paired ProgressBar is shown. The bar is
 * hidden when Glide reports success or failure, or when starting the load throws. A null ImageView
 * makes load do nothing, and showProgress skips a null ProgressBar.
 */
package com.privetor.Utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class GlideImageLoader {
    private final ImageView mImageView;
    private final ProgressBar mProgressBar;

    public GlideImageLoader(ImageView imageView, ProgressBar progressBar) {
        mImageView = imageView;
        mProgressBar = progressBar;
    }

    public void load(String url, RequestOptions options) {
        if (mImageView == null) return;
        try {
            showProgress(true);
            // A null options argument falls back to default RequestOptions.
            Glide.with(mImageView.getContext())
                    .load(url)
                    .apply(options == null ? new RequestOptions() : options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            showProgress(false);
                            // Returning false lets Glide go on with its usual failure handling for
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            showProgress(false);
                            // Returning false lets Glide set the drawable on the ImageView itself.
                            return false;
                        }
                    })
                    .into(mImageView);
        } catch (Exception e) {
            showProgress(false);
            e.printStackTrace();
        }
    }

    private void showProgress(boolean show) {
        if (mProgressBar != null) {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
