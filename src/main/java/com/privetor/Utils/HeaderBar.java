/*
 * Builds a header ConstraintLayout in code: a left group of icons and texts, a centred title and a
 * right group, each 48dp tall and vertically centred. The constructor anchors each new view to the
 * previous one by its generated id, so a view must be created after its anchor. Only ivProPicHome
 * and tvTitle start visible; callers reveal the others through the public fields.
 */
package com.privetor.Utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class HeaderBar extends ConstraintLayout {
    private static final int PARENT = ConstraintLayout.LayoutParams.PARENT_ID;
    private static final int NONE = ConstraintLayout.LayoutParams.UNSET;
    public ImageView ivProPicHome, imgVwBack, ivLeft, ivRight;
    public TextView tvTitle, tvTitleLeft, tvLeftTitle, tvRightTitle, tvRightCancle;

    public HeaderBar(Context context) {
        this(context, null);
    }

    public HeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A background set through XML attributes is kept; only a missing one gets the default
        // colour.
        if (getBackground() == null) setBackgroundColor(0xFF0D47A1);
        setMinHeight(dp(56));
        ivProPicHome = icon(View.VISIBLE, PARENT, NONE, true);
        // imgVwBack's left edge attaches to ivProPicHome's right edge, and so on along the row.
        // ConstraintLayout treats a GONE anchor as a point, so the chain still holds when middle
        // views are hidden.
        imgVwBack = icon(View.GONE, ivProPicHome.getId(), NONE, false);
        imgVwBack.setImageDrawable(backArrow());
        ivLeft = icon(View.GONE, imgVwBack.getId(), NONE, false);
        tvTitleLeft = text("", 18, View.GONE, ivLeft.getId(), NONE, false);
        tvLeftTitle = text("Back", 16, View.GONE, tvTitleLeft.getId(), NONE, false);
        // Attached to both parent edges, the title is centred across the full width.
        tvTitle = text("", 18, View.VISIBLE, PARENT, PARENT, true);
        // The right group chains leftwards from the parent's right edge: ivRight, then
        // tvRightTitle, then tvRightCancle.
        ivRight = icon(View.GONE, NONE, PARENT, true);
        tvRightTitle = text("Close", 16, View.GONE, NONE, ivRight.getId(), false);
        tvRightCancle = text("Cancel", 16, View.GONE, NONE, tvRightTitle.getId(), false);
    }

    private ImageView icon(int visibility, int leftOf, int rightOf, boolean toParent) {
        ImageView iv = new ImageView(getContext());
        iv.setPadding(dp(12), dp(12), dp(12), dp(12));
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        add(iv, dp(48), visibility, leftOf, rightOf, toParent);
        return iv;
    }

    private TextView text(String text, int sp, int visibility, int leftOf, int rightOf, boolean toParent) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setSingleLine(true);
        tv.setPadding(dp(8), 0, dp(8), 0);
        add(tv, LayoutParams.WRAP_CONTENT, visibility, leftOf, rightOf, toParent);
        return tv;
    }

    /**
     * leftOf and rightOf name the view to attach to. toParent selects same-side parent edges
     * instead of the facing edges of a sibling, and NONE skips that side.
     */
    private void add(View v, int width, int visibility, int leftOf, int rightOf, boolean toParent) {
        v.setId(View.generateViewId());
        v.setVisibility(visibility);
        LayoutParams lp = new LayoutParams(width, dp(48));
        lp.topToTop = PARENT;
        lp.bottomToBottom = PARENT;
        if (leftOf != NONE) {
            if (toParent) lp.leftToLeft = leftOf; else lp.leftToRight = leftOf;
        }
        if (rightOf != NONE) {
            if (toParent) lp.rightToRight = rightOf; else lp.rightToLeft = rightOf;
        }
        addView(v, lp);
    }

    private ShapeDrawable backArrow() {
        Path p = new Path();
        p.moveTo(20, 11);
        p.lineTo(7.83f, 11);
        p.lineTo(13.42f, 5.41f);
        p.lineTo(12, 4);
        p.lineTo(4, 12);
        p.lineTo(12, 20);
        p.lineTo(13.41f, 18.59f);
        p.lineTo(7.83f, 13);
        p.lineTo(20, 13);
        p.close();
        // The path points lie in a 24 by 24 box, which PathShape scales to whatever bounds the
        // drawable is given; its intrinsic size is 24dp.
        ShapeDrawable d = new ShapeDrawable(new PathShape(p, 24, 24));
        d.getPaint().setColor(Color.WHITE);
        d.setIntrinsicWidth(dp(24));
        d.setIntrinsicHeight(dp(24));
        return d;
    }

    private int dp(int value) {
        // Converts dp to pixels with rounding: at density 1.5, dp(12) is 18 and dp(56) is 84.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
