// Stand-in for Google Mobile Ads' AdSize: a size that no ad is ever drawn in.
package com.google.android.gms.ads;

public final class AdSize {
    public static final int FULL_WIDTH = -1;

    /**
     * Drops both sizes, whereas the library's AdSize keeps them for getWidth and getHeight.
     */
    public AdSize(int width, int height) {
    }
}
