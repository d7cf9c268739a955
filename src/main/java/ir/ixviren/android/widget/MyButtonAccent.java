/*
 * Adds nothing to the bold text view; its single constructor is the one that layout inflation
 * uses.
 */
package ir.ixviren.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class MyButtonAccent extends MyTextViewBold {

    public MyButtonAccent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
