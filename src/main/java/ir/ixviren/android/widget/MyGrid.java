/*
 * A GridLayoutManager with just the context and span count constructor, adding no behaviour.
 */
package ir.ixviren.android.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class MyGrid extends GridLayoutManager {

    public MyGrid(Context context, int spanCount) {
        super(context, spanCount);
    }
}
