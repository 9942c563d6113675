/*
 * An ImageView the user drags with one finger. It consumes every touch, shifts its translation by
 * each finger movement, and calls the callback when the finger lifts.
 */
package photo.lockscreen1.star;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The crop dialog's image, moved by dragging; the callback hears when a move ends.
 */
public class Butterfly13 extends ImageView {
    public interface Callback {
        void MyFun();
    }

    private Callback callback;
    private float lastX;
    private float lastY;

    public Butterfly13(Context context) {
        super(context);
    }

    public Butterfly13(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            // Raw screen coordinates are used because getX is relative to this view, which moves
            // under the finger.
            lastX = event.getRawX();
            lastY = event.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            // Adds the finger's movement since the last event; for example, going from 100 to 130
            // moves the view 30 px right.
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
            lastX = event.getRawX();
            lastY = event.getRawY();
            break;
        case MotionEvent.ACTION_UP:
            // Fires on ACTION_UP only; a cancelled gesture moves the view but never calls back.
            if (callback != null) {
                callback.MyFun();
            }
            break;
        }
        // Returning true, even for DOWN, is what makes the view receive the following MOVE and UP
        // events.
        return true;
    }
}
