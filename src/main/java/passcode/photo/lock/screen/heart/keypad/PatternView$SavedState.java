package passcode.photo.lock.screen.heart.keypad;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * The order of writes in writeToParcel must match the order of reads in the Parcel constructor:
 * int array, int, then three boxed booleans.
 */
class PatternView$SavedState extends View.BaseSavedState {
	private final int[] cellIds;
	private final boolean inputEnabled;
	private final int displayMode;
	private final boolean inStealthMode;
	private final boolean tactileFeedbackEnabled;
	public static final Parcelable.Creator CREATOR;

	PatternView$SavedState(Parcel in) {
		super(in);
		cellIds = in.createIntArray();
		displayMode = in.readInt();
		// Booleans are read back with readValue because they were written with writeValue, so they
		// unbox here.
		inputEnabled = (Boolean) in.readValue(null);
		inStealthMode = (Boolean) in.readValue(null);
		tactileFeedbackEnabled = (Boolean) in.readValue(null);
	}

	PatternView$SavedState(Parcelable superState, int[] patternCellIds,
			int patternDisplayMode, boolean patternInputEnabled,
			boolean patternInStealthMode,
			boolean patternTactileFeedbackEnabled) {
		super(superState);
		cellIds = patternCellIds;
		displayMode = patternDisplayMode;
		inputEnabled = patternInputEnabled;
		inStealthMode = patternInStealthMode;
		tactileFeedbackEnabled = patternTactileFeedbackEnabled;
	}

	public int[] getCellIds() {
		return cellIds;
	}

	public int getDisplayMode() {
		return displayMode;
	}

	public boolean isInputEnabled() {
		return inputEnabled;
	}

	public boolean isInStealthMode() {
		return inStealthMode;
	}

	public boolean isTactileFeedbackEnabled() {
		return tactileFeedbackEnabled;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// cellIds holds row, column pairs taken from getPatternCoordinates.
		dest.writeIntArray(cellIds);
		dest.writeInt(displayMode);
		dest.writeValue(inputEnabled);
		dest.writeValue(inStealthMode);
		dest.writeValue(tactileFeedbackEnabled);
	}

	static {
		CREATOR = new SavedStateCreator();
	}

}
