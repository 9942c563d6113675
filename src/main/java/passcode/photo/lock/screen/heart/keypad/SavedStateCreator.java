/*
 * Rebuilds PatternView.SavedState objects from a Parcel for Android's Parcelable machinery. The
 * untyped createFromParcel and newArray overrides delegate to typed helpers that construct one
 * state from the parcel or allocate an empty array of the requested length.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.os.Parcel;
import android.os.Parcelable;

class SavedStateCreator implements Parcelable.Creator {
    public PatternView.SavedState createSavedState(Parcel parcel) {
        return new PatternView.SavedState(parcel);
    }

    public PatternView.SavedState[] createSavedStateArray(int i) {
        return new PatternView.SavedState[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createSavedState(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createSavedStateArray(i);
    }
}
