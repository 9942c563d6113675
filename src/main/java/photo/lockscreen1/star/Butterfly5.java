package photo.lockscreen1.star;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The slide text under the lock screen's clock; ClockController sets it moving.
 */
public class Butterfly5 extends TextView {
    /**
     * No behaviour of its own; the two-argument constructor lets layouts inflate it.
     */
    public Butterfly5(Context context) {
        super(context);
    }

    public Butterfly5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
