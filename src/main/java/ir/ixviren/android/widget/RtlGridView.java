package ir.ixviren.android.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Places the spans of each row from right to left, whatever the layout direction is.
 */
public class RtlGridView extends GridLayoutManager {

    public RtlGridView(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
