/*
 * Builds a compound row by inflating a layout with an image view and a text view into itself, then
 * fills both from XML attributes of the SegmentItem styleable. The constructors chain down to the
 * three-argument one. That constructor must find the child views before reading attributes,
 * because the attribute step goes through the public setters, which write into those views.
 * Callers can change the title and icon later through the same setters.
 */
package com.dravevik.smartrabbit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravevik.smartrabbit.R;

public class CommonItem extends RelativeLayout{

    private Context context;
    private ImageView icon;
    private TextView title;
    private View root;

    public CommonItem(Context context) {
        this(context , null);
    }

    public CommonItem(Context context, AttributeSet attrs) {
       this(context, attrs , 0);
    }

    public CommonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Order matters: initAttributes calls setTitle and setIcon, which need icon and title to
        // be found already.
        initViews();
        initAttributes(attrs);
    }

    private void initViews() {
        // With the third argument true, the layout is attached to this view, so the lookups below
        // search its inflated children.
        root = LayoutInflater.from(context).inflate(R.layout.view_common_item, this , true);
        icon = ((ImageView) root.findViewById(R.id.imageView));
        title = ((TextView) root.findViewById(R.id.textView));
    }

    private void initAttributes( AttributeSet attr) {
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.SegmentItem);
        // getString returns null when no title attribute is given, so the text is set to null in
        // that case.
        setTitle(typedArray.getString(R.styleable.SegmentItem_android_title));                 //设置标题
        Drawable res = typedArray.getDrawable(R.styleable.SegmentItem_android_icon);          //设置图标
        // Only a supplied icon replaces the image the layout already shows.
        if (res != null) setIcon(res);
        typedArray.recycle();

    }

    public void setTitle(CharSequence charSequence){
        title.setText(charSequence);
    }

    public void setTitle(String content){
        title.setText(content);
    }

    public void setIcon(Drawable res){
        icon.setImageDrawable(res);
    }

    public void setIcon(int resId){
        icon.setImageResource(resId);
    }
}
