/*
 * Button whose text reflects a progress value. 0 restores the text it had before progress began. 1
 * to 99 shows a percentage, or "..." in indeterminate mode. 100 or more shows Done, and anything
 * below 0 shows Error.
 */
package com.privetor.circleProgressButton;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class CircularProgressButton extends AppCompatButton {
    private int mProgress;
    private boolean mIndeterminateProgressMode;
    private CharSequence mIdleText;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        // Text is saved only when leaving 0, so going 0 to 30 to 100 keeps the original label for
        // the return to 0.
        if (mProgress == 0 && progress != 0) {
            mIdleText = getText();
        }
        mProgress = progress;
        if (progress == 0) {
            if (mIdleText != null) setText(mIdleText);
        } else if (progress >= 100) {
            setText("Done");
        } else if (progress < 0) {
            setText("Error");
        } else {
            setText(mIndeterminateProgressMode ? "..." : progress + "%");
        }
    }

    public void setIndeterminateProgressMode(boolean indeterminateProgressMode) {
        mIndeterminateProgressMode = indeterminateProgressMode;
    }
}
