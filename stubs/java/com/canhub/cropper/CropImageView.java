// Stand-in for com.canhub.cropper's CropImageView (an image-cropping library no registry here serves):
// the layout extended_activity names it; the app's own code uses it only as an image view.
package com.canhub.cropper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
