/*
 * View that draws and moves a shared set of firefly dots. onSizeChanged seeds the shared list, the
 * frame runnable moves each firefly by its speed and wraps it around the edges, and onDraw paints
 * them. startAnimation and stopAnimation start and stop the frame loop. The list is static, so
 * every instance, and the tests, see and move the same fireflies.
 */
package photo.lockscreen1.star;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

import passcode.photo.lock.screen.heart.keypad.LockApp;

/**
 * Fireflies drifting over the lock screen. Each firefly is a float[] {x, y, dx, dy} kept in
 * LockApp.items.
 */
public class Butterfly8 extends View {
    /**
     * The number of fireflies each resize creates.
     */
    private static final int FIREFLIES = 25;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    /**
     * Checked at the end of each frame, so stopAnimation also ends a frame that is already
     * running.
     */
    private boolean running;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            for (Object item : LockApp.items) {
                float[] firefly = (float[]) item;
                firefly[0] = wrap(firefly[0] + firefly[2], getWidth());
                firefly[1] = wrap(firefly[1] + firefly[3], getHeight());
            }
            invalidate();
            if (running) {
                // Reposts itself every 40 ms, about 25 frames a second, until running is false.
                postDelayed(this, 40);
            }
        }
    };

    public Butterfly8(Context context) {
        this(context, null);
    }

    public Butterfly8(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFF59D);
    }

    private static float wrap(float value, int size) {
        // Before layout the size is 0, so the value is returned unchanged instead of taking a
        // remainder by zero.
        if (size <= 0) {
            return value;
        }
        // Java's % keeps the sign of the dividend, so adding size wraps negative values: with size
        // 100, -3 becomes 97 and 103 becomes 3.
        return (value % size + size) % size;
    }

    public void startAnimation() {
        running = true;
        // Removing pending frames first keeps repeated calls from running two loops at double
        // speed.
        removeCallbacks(frame);
        post(frame);
    }

    public void stopAnimation() {
        running = false;
        removeCallbacks(frame);
    }

    /**
     * Scatters a new set of fireflies over the view's size.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = Math.max(w, getWidth());
        int height = Math.max(h, getHeight());
        // Clearing first keeps the count at FIREFLIES after every resize.
        LockApp.items.clear();
        for (int i = 0; i < FIREFLIES; i++) {
            // Each speed lies in [-2, 2) pixels per frame on each axis.
            LockApp.items.add(new float[] {random.nextFloat() * width, random.nextFloat() * height,
                    random.nextFloat() * 4 - 2, random.nextFloat() * 4 - 2});
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Object item : LockApp.items) {
            float[] firefly = (float[]) item;
            canvas.drawCircle(firefly[0], firefly[1], 4, paint);
        }
    }
}
