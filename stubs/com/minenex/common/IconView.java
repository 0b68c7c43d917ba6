// Stand-in for the maker's icon widget (com.minenex.common), which no registry serves: a small working
// replacement written from its callers (layouts, bindings, DiaryAdapter, ReadDiaryFrag), which use it
// as an ImageView.
package com.minenex.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class IconView extends AppCompatImageView {
    public IconView(Context context) {
        super(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
