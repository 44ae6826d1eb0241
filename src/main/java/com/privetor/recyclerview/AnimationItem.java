/*
 * Holds an immutable pairing of a display name with an integer resource id, both set once by the
 * constructor.
 */
package com.privetor.recyclerview;

public class AnimationItem {
    private final String mName;
    private final int mResourceId;

    public AnimationItem(String title, int resId) {
        mName = title;
        mResourceId = resId;
    }

    public int getResourceId() {
        return mResourceId;
    }
    public String getName() {
        return mName;
    }

}
