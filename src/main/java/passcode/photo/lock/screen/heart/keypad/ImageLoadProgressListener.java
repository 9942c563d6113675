/*
 * Shows a grid cell's progress bar while its icon loads and hides it when loading ends, whether it
 * succeeds or fails. The percentage in between is set by ImageLoadProgressBarListener, which is
 * passed to the same displayImage call.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadProgressListener extends SimpleImageLoadingListener {

    private final ProgressBar progressBar;

    final AppGridAdapter adapter;

    ImageLoadProgressListener(AppGridAdapter appGridAdapter, ProgressBar progressBar) {
        this.adapter = appGridAdapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // Resetting to 0 before the bar appears makes every load start from an empty bar.
        this.progressBar.setProgress(0);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // GONE rather than INVISIBLE also frees the bar's space in the cell layout; the failure
        // path below does the same, so a failed icon never leaves a spinner behind.
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.progressBar.setVisibility(View.GONE);
    }
}
