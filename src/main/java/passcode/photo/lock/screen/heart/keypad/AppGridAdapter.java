/*
 * Fills a grid with one freshly inflated cell per entry in items, and each cell shows an icon that
 * Universal Image Loader fetches from AdApps.icons at the same position. The position is stored as
 * the cell's tag so that AppItemClickListener can pick the matching entry from AdApps.links.
 * Because of this, items, AdApps.icons and AdApps.links are read with the same indexes. Load
 * progress for each icon drives the cell's progress bar through ImageLoadProgressListener and
 * ImageLoadProgressBarListener.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import ad.my.network.AdApps;

public class AppGridAdapter extends BaseAdapter {
    private ArrayList items;

    final Slash slash;

    public AppGridAdapter(Slash slash, ArrayList items) {
        this.slash = slash;
        this.items = items;
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * No item object or id is exposed; cells find their data by position in the AdApps lists
     * instead.
     */
    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    public View getView(int i, View view, ViewGroup viewGroup) {
        View itemView;
        try {
            // A new view is inflated on every call rather than reusing the recycled one, and if
            // inflation throws, the passed-in view is returned as is.
            itemView = ((LayoutInflater) this.slash.getSystemService("layout_inflater")).inflate(R.layout.abc_item, null);
        } catch (Exception e) {
            return view;
        }
        try {
            ImageView imageView = (ImageView) itemView.findViewById(R.id.imageviewe);
            // The icon is square at thumbWidth divided by 3.1, truncated; for example, a
            // thumbWidth of 720 gives (int)(232.26) = 232 pixels for both sides.
            imageView.getLayoutParams().width = (int) (((double) AppConfig.thumbWidth) / 3.1d);
            imageView.getLayoutParams().height = (int) (((double) AppConfig.thumbWidth) / 3.1d);
            ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar1);
            ImageLoader.getInstance().displayImage((String) AdApps.icons.get(i), imageView, this.slash.imageOptions, new ImageLoadProgressListener(this, progressBar), new ImageLoadProgressBarListener(this, progressBar));
            // Boxing the position lets the click listener read it back with hashCode, since
            // Integer.hashCode returns the int itself; a position past the end of AdApps.icons
            // throws before this line, leaving a cell with no tag or click handler.
            itemView.setTag(Integer.valueOf(i));
            itemView.setOnClickListener(new AppItemClickListener(this));
        } catch (Exception e) {
        }
        return itemView;
    }
}
