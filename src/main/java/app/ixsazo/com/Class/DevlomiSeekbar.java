/*
 * Extends the AppCompat seek bar so that two optional colors declared in layout XML tint the
 * progress track and the thumb. The constructor calls applyColors once after the base class has
 * set up its default drawables. Each color is applied only when its attribute is present, so an
 * untinted bar keeps the theme's look.
 */
package app.ixsazo.com.Class;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.ixsazo.com.R;

public class DevlomiSeekbar extends AppCompatSeekBar {


    public DevlomiSeekbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyColors(context, attributeSet);
    }

    /**
     * Needs the base constructor to have run first, because it tints the drawables that
     * getProgressDrawable and getThumb return; -1 is the fallback that marks a missing attribute.
     */
    private void applyColors(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                R.styleable.DevlomiSeekbar, 0, 0);


        if (typedArray != null) {
            int progressColor = typedArray.getColor(R.styleable.DevlomiSeekbar_progressColor, -1);
            if (progressColor != -1) {
                // mutate gives this bar its own drawable state, so the tint does not spread to
                // other views sharing the same drawable; SRC_IN keeps the drawable's alpha shape
                // and replaces its color.
                Drawable prgressDrawable = getProgressDrawable().mutate();
                prgressDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
                setProgressDrawable(prgressDrawable);
            }


            int thumbColor = typedArray.getColor(R.styleable.DevlomiSeekbar_thumbColor, -1);
            if (thumbColor != -1) {
                Drawable thumbDrawable = getThumb().mutate();
                thumbDrawable.setColorFilter(thumbColor, PorterDuff.Mode.SRC_IN);
                setThumb(thumbDrawable);
            }


            // Recycle only after both reads. Index 0 is the progress color and index 1 is the
            // thumb color, following the order in res/values/attrs.xml.
            typedArray.recycle();
        }


    }
}
