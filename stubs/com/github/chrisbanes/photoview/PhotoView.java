// Replaces the unserved PhotoView library: an ImageView whose image is scaled about its centre,
// within a minimum and maximum scale.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private float minimumScale = 1f, maximumScale = 3f, scale = 1f;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    public float getScale() {
        return scale;
    }

    /** The image is set at once; animate is taken but not animated. */
    public void setScale(float scale, boolean animate) {
        this.scale = Math.max(minimumScale, Math.min(maximumScale, scale));
        Matrix matrix = new Matrix();
        matrix.setScale(this.scale, this.scale, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(matrix);
    }
}
