/*
 * Adds nothing to MyText; its single constructor is the one that layout inflation calls.
 */
package ir.ixviren.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class MyButtonSmale extends MyText {

    public MyButtonSmale(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
