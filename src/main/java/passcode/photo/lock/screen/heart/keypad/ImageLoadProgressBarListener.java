/*
 * Turns the byte counts that Universal Image Loader reports during a download into a 0 to 100
 * percentage on one grid cell's progress bar.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ImageLoadProgressBarListener implements ImageLoadingProgressListener {

    private final ProgressBar progressBar;

    final AppGridAdapter adapter;

    ImageLoadProgressBarListener(AppGridAdapter appGridAdapter, ProgressBar progressBar) {
        this.adapter = appGridAdapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Float math avoids integer truncation, so 512 of 2048 bytes gives round(25.0) = 25
        // instead of 0.
        this.progressBar.setProgress(Math.round(100.0f * current / total));
    }
}
