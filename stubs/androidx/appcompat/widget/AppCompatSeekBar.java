/* Stand-in for androidx.appcompat's AppCompatSeekBar: the platform SeekBar. */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class AppCompatSeekBar extends SeekBar {
    public AppCompatSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
