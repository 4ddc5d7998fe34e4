// Stand-in for the newer photoview's PhotoView: the served photoview 1.2.4 (uk.co.senab.photoview.PhotoView) does the work.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }
}
