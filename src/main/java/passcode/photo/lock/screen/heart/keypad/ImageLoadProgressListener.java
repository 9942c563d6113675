package passcode.photo.lock.screen.heart.keypad;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows the cell's progress bar while an icon loads and hides it on success or failure.
 */
class ImageLoadProgressListener extends SimpleImageLoadingListener {

    private final ProgressBar progressBar;

    final AppGridAdapter adapter;

    ImageLoadProgressListener(AppGridAdapter appGridAdapter, ProgressBar progressBar) {
        this.adapter = appGridAdapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String str, View view) {
        this.progressBar.setProgress(0);
        // 0 is View.VISIBLE.
        this.progressBar.setVisibility(0);
    }

    @Override
    public void onLoadingComplete(String str, View view, Bitmap bitmap) {
        // 8 is View.GONE.
        this.progressBar.setVisibility(8);
    }

    @Override
    public void onLoadingFailed(String str, View view, FailReason failReason) {
        this.progressBar.setVisibility(8);
    }
}
