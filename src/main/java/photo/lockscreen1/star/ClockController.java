package photo.lockscreen1.star;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Moves the slide text to and fro, as a hint to swipe.
 */
public class ClockController {
    public void attach(Butterfly5 slideText) {
        // Slides from -10% to +10% of the text's own width, with no vertical move. Each way takes
        // 1.5 s, reversing forever.
        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.1f,
                Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        slide.setDuration(1500);
        slide.setRepeatCount(Animation.INFINITE);
        slide.setRepeatMode(Animation.REVERSE);
        slideText.startAnimation(slide);
    }
}
