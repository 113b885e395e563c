package attrs;

import app.ixsazo.com.R;

/**
 * DevlomiSeekbar's colour attributes from res/values/attrs.xml: progress first, thumb second.
 */
public class SeekbarStyleable {
    public static final int[] ATTRS = R.styleable.DevlomiSeekbar;
}
