// Stand-in for the maker's view SDK (yyviewsdklibrary), which no registry serves: a plain
// ImageView with the constructor that layout inflation calls; its corners are not rounded.
package com.youyi.yyviewsdklibrary.View.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
