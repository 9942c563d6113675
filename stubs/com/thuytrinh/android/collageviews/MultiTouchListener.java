// Stand-in for the collage views library's touch listener: one finger moves the view it is set
// on, two fingers pinch-scale it.
package com.thuytrinh.android.collageviews;

import android.view.MotionEvent;
import android.view.View;

public class MultiTouchListener implements View.OnTouchListener {
    private float lastX;
    private float lastY;
    private float startSpan;
    private float startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            lastX = event.getRawX();
            lastY = event.getRawY();
            break;
        case MotionEvent.ACTION_POINTER_DOWN:
            startSpan = span(event);
            startScale = view.getScaleX();
            break;
        case MotionEvent.ACTION_MOVE:
            if (event.getPointerCount() > 1) {
                if (startSpan > 0) {
                    // Two fingers only scale the view in this stub; the library's listener also
                    // rotates it as the fingers turn.
                    float scale = startScale * span(event) / startSpan;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
            } else {
                view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
            }
            break;
        case MotionEvent.ACTION_POINTER_UP:
            // The finger that stays starts a new move from where it is.
            int remaining = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getRawX(remaining);
            lastY = event.getRawY(remaining);
            break;
        }
        return true;
    }

    private static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
