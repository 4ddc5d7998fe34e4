/*
 * A LinearLayout that inflates its own layout into itself and binds the views. It then sets the
 * label's top drawable and text from the icon and title attributes of the SegmentItem styleable.
 */
package com.dravevik.smartrabbit.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevik.smartrabbit.R;

/**
 * 底部导航项：图标在上，标题在下，另有未读数角标
 */
public class TabItem extends LinearLayout {
    TextView tabItemLabel;
    TextView tabItemMsgCount;

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the inflated children inside this view, so the bind on the next
        // line can find them.
        LayoutInflater.from(context).inflate(R.layout.view_tab_item, this, true);
        ButterKnife.bind(this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentItem);
        tabItemLabel.setCompoundDrawablesWithIntrinsicBounds(null, a.getDrawable(R.styleable.SegmentItem_android_icon), null, null);
        tabItemLabel.setText(a.getString(R.styleable.SegmentItem_android_title));
        // Returns the TypedArray for reuse; a must not be read after this.
        a.recycle();
    }
}
