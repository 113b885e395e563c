/*
 * Checks that the seekbar's progressColor and thumbColor attributes tint the progress drawable's
 * first layer and the thumb with SRC_IN filters. Without these attributes, neither drawable gets a
 * filter.
 */
package app.ixsazo.com.Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;

import app.ixsazo.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DevlomiSeekbarTest {

    @Test
    public void colourAttributesTintProgressAndThumb() {
        // "#FF0000" and "#00FF00" parse to Color.RED and Color.GREEN, the values the assertions
        // expect.
        DevlomiSeekbar seekbar = new DevlomiSeekbar(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.progressColor, "#FF0000").addAttribute(R.attr.thumbColor, "#00FF00").build());
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN),
                ((LayerDrawable) seekbar.getProgressDrawable()).getDrawable(0).getColorFilter());
        // getCurrent() reads the drawable the thumb is showing at the moment.
        assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN), seekbar.getThumb().getCurrent().getColorFilter());
    }

    @Test
    public void noColourAttributesLeaveItUntinted() {
        DevlomiSeekbar seekbar = new DevlomiSeekbar(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        assertNull(((LayerDrawable) seekbar.getProgressDrawable()).getDrawable(0).getColorFilter());
        assertNull(seekbar.getThumb().getCurrent().getColorFilter());
    }
}
