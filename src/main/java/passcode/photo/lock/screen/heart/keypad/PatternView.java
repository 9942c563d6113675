/*
 * Turns touches on a rows-by-columns grid of bitmap cells into an ordered pattern, draws it as a
 * connected stroke, and reports progress through four callbacks. onTouchEvent hands down, move, up
 * and cancel to handlers that hit-test through getRow and getColumn, then append cells via
 * onCellTouched and addCell. On a straight or exact diagonal line those also add any unselected
 * cells that were jumped over. The pattern list and the grid's selection flags change together,
 * and resetPattern clears both. displayMode decides how cells and the path are drawn, including a
 * timed replay in Animate mode, and the pattern survives state save and restore through
 * SavedState.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import photo.lockscreen1.parce.Butterfly10;
import photo.lockscreen1.parce.PatternGrid;
import photo.lockscreen1.util.PatternUtils;

public class PatternView extends View {
	
	private final float strokeRatio;
	private final float hitRatio;
	private final Path path;
	private final Paint pathPaint;
	private final Paint cellPaint;
	private final Paint bitmapPaint;
	/**
	 * defaultBitmap is the unselected cell image unless AppConfig supplies one for that position;
	 * selectedBitmap is the top image of pressed cells while drawing or in Correct or Animate
	 * mode.
	 */
	private Bitmap defaultBitmap, selectedBitmap;
	/**
	 * correctBitmap is drawn beneath pressed and unpressed cells alike; errorBitmap replaces the
	 * top image of pressed cells in Wrong mode; selectedCorrectBitmap is the same object as
	 * correctBitmap once loadBitmaps runs.
	 */
	private Bitmap correctBitmap, selectedCorrectBitmap, errorBitmap;
	private boolean sticky;
	/**
	 * End point of the live stroke segment, starting at -1: set on touch down, on moves past the
	 * movement threshold, and to an interpolated point during Animate replay.
	 */
	private float lastTouchX;
	private float lastTouchY;
	private PatternStatus displayMode;
	/**
	 * elapsedRealtime captured when Animate mode is set; onDraw measures the replay position from
	 * it.
	 */
	private long animationStartTime;
	private boolean inputEnabled;
	/**
	 * The two stealth flags hide pressed-cell images and the path, one for Correct mode and one
	 * for Wrong mode.
	 */
	private boolean inStealthMode;
	private boolean inErrorStealthMode;
	private boolean tactileFeedbackEnabled;
	/**
	 * Fired once for every cell added, including cells filled in between two touched cells.
	 */
	private DismissCallback cellAddedListener;
	/**
	 * Reused for partial redraws in handleMove, so a move event allocates no rectangle.
	 */
	private final Rect dirtyRect;
	/**
	 * True from the first hit cell until up or cancel; it selects the in-progress images and lets
	 * onDraw extend the path to the finger.
	 */
	private boolean inProgress;
	private ResultCallback completeListener;
	private LoadCallback startListener;
	private ConfirmCallback clearListener;
	/**
	 * Ordered cells of the current pattern; every entry is also marked selected in grid, and
	 * entries are cast to Butterfly10 on read.
	 */
	private ArrayList pattern;
	private PatternGrid grid;
	private int columns;
	/**
	 * cellMaxWidth and cellMaxHeight are the largest sizes among correctBitmap, selectedBitmap and
	 * errorBitmap; updateCellSize only ever raises them.
	 */
	private int cellMaxWidth;
	private int rows;
	private int cellMaxHeight;
	/**
	 * Upper bound on the measured side in pixels; 0 means no bound.
	 */
	private int maxSize = 0;
	/**
	 * cellWidth and cellHeight are set in onSizeChanged as view size divided by columns and rows.
	 */
	private float cellWidth;
	private float cellHeight;
	private final Matrix matrix;
	private final int reserved1;
	private final int reserved2;
	private final int reserved3;
	/**
	 * Removed from the view's message queue by cancelPendingClear.
	 */
	private final Runnable clearRunnable;

	public PatternView(Context context) {
		this(context, null);
	}

	public PatternView(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}
	
	// Returns the row whose hit area contains y, or -1 if none does.
	private int getRow(float y) {
		final float squareHeight = this.cellHeight;
		// Only the middle 60% of each row counts as a hit, so a stroke can pass between cells:
		// with cellHeight 100, hitSize is 60 and offset 20, so row 1 spans y 120 to 180, and y 110
		// returns -1.
		final float hitSize = squareHeight * 0.6f;
		final float offset = (squareHeight - hitSize) / 2.0f + 0.0f;
		for (int i = 0; i < this.rows; i++) {
			final float hitTop = i * squareHeight + offset;
			if (y >= hitTop && y <= hitTop + hitSize) {
				return i;
			}
		}
		return -1;
	}

	private Bitmap loadBitmap(int resourceId) {
		return BitmapFactory.decodeResource(this.getContext().getResources(),
				resourceId);
	}

	/**
	 * Returns the cell just added, or null when the point misses every hit area or lands on an
	 * already selected cell, since getCellAt rejects both.
	 */
	@SuppressLint("NewApi")
	private Butterfly10 onCellTouched(float x, float y) {
		Butterfly10 p = getCellAt(x, y);
		if (p != null) {
			final ArrayList<Butterfly10> newP = new ArrayList<Butterfly10>();
			// From the previous cell, cells strictly between it and the new one on a row, column
			// or exact diagonal are collected: (0,0) to (2,2) gives rowDiff and colDiff 2 and adds
			// (1,1), while (0,0) to (1,2) matches no branch and adds nothing.
			if (!pattern.isEmpty()) {
				final Butterfly10 lastP = (Butterfly10) pattern
						.get(-1 + pattern.size());
				final int rowDiff = p.getRow() - lastP.getRow();
				final int colDiff = p.getColumn() - lastP.getColumn();
				// A zero difference gets sign -1, but each branch uses only the sign of a non-zero
				// axis.
				final int rowSign = (rowDiff <= 0) ? -1 : 1;
				final int colSign = (colDiff <= 0) ? -1 : 1;
				if (rowDiff == 0) {
					for (int i = 1; i < Math.abs(colDiff); ++i) {
						final Butterfly10 pSub = new Butterfly10(
								lastP.getRow(), lastP.getColumn() + i * colSign);
						newP.add(pSub);
					}
				} else if (colDiff == 0) {
					for (int i = 1; i < Math.abs(rowDiff); ++i) {
						final Butterfly10 pSub = new Butterfly10(
								lastP.getRow() + i * rowSign, lastP.getColumn());
						newP.add(pSub);
					}
				} else if (Math.abs(colDiff) == Math.abs(rowDiff)) {
					for (int i = 1; i < Math.abs(rowDiff); ++i) {
						final Butterfly10 pSub = new Butterfly10(
								lastP.getRow() + i * rowSign, lastP.getColumn()
										+ i * colSign);
						newP.add(pSub);
					}
				}
			}
			final Iterator<Butterfly10> iterator = newP.iterator();
			while (iterator.hasNext()) {
				final Butterfly10 pSub2 = iterator.next();
				// In-between cells that are already selected are skipped, so no cell enters the
				// pattern twice.
				if (pSub2 != null && !grid.isSelected(pSub2)) {
					this.addCell(pSub2);
				}
			}
			// The touched cell is appended after the in-between cells, keeping the pattern in
			// order along the line.
			addCell(p);
			if (tactileFeedbackEnabled) {
				performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, 3);
			}
			return p;
		}
		return null;
	}

	private void readAttributes(Context context, AttributeSet attributeSet) {
		TypedArray a = context.obtainStyledAttributes(attributeSet,
				PatternViewStyleable.PatternView);
		try {
			// Styleable indices: 0 is the size cap (default 0, no cap), 5 the path colour (default
			// -1), 4 the column count and 3 the row count (both default 3).
			maxSize = a.getDimensionPixelSize(0, 0);
			pathPaint.setColor(a.getColor(5, -1));
			columns = a.getInt(4, 3);
			rows = a.getInt(3, 3);
		} finally {
			// Recycled in finally so the TypedArray is released even if a read throws.
			a.recycle();
		}
	}

	/**
	 * Draws one cell as two layered bitmaps: a background chosen from the state, then a foreground
	 * image on top, each centred in the cell and shrunk, never enlarged, to fit.
	 */
	private void drawCell(Canvas canvas, int paddingLeft, int paddingTop,
			boolean pressed, int col, int row) {
		Bitmap outerCell, innerCell;
		// A pressed cell whose result is hidden by stealth mode falls through to the unselected
		// branch and looks untouched.
		if (pressed
				&& !(inStealthMode && displayMode == PatternStatus.Correct)
				&& !(inErrorStealthMode && displayMode == PatternStatus.Wrong)) {
			// While a stroke is in progress the in-progress images win over any display mode.
			if (inProgress) {
				outerCell = selectedBitmap;
				innerCell = selectedCorrectBitmap;
			} else if (displayMode == PatternStatus.Wrong) {
				outerCell = errorBitmap;
				innerCell = correctBitmap;
			} else {
				// Any other mode throws, so a new PatternStatus value must get a branch here.
				if (displayMode != PatternStatus.Correct
						&& displayMode != PatternStatus.Animate) {
					throw new IllegalStateException("unknown display mode "
							+ displayMode);
				}
				outerCell = selectedBitmap;
				innerCell = correctBitmap;
			}
		} else {
			// Unselected cells take a per-position image from AppConfig when one is set, otherwise
			// defaultBitmap. Positions beyond 3x3 always use defaultBitmap.
			if (col == 0 && row == 0) {
				outerCell = (AppConfig.bitmap2 == null) ? defaultBitmap : AppConfig.bitmap2;
			} else if (col == 0 && row == 1) {
				outerCell = (AppConfig.bitmap3 == null) ? defaultBitmap : AppConfig.bitmap3;
			} else if (col == 0 && row == 2) {
				outerCell = (AppConfig.bitmap4 == null) ? defaultBitmap : AppConfig.bitmap4;
			} else if (col == 1 && row == 0) {
				outerCell = (AppConfig.bitmap5 == null) ? defaultBitmap : AppConfig.bitmap5;
			} else if (col == 1 && row == 1) {
				outerCell = (AppConfig.bitmap6 == null) ? defaultBitmap : AppConfig.bitmap6;
			} else if (col == 1 && row == 2) {
				outerCell = (AppConfig.bitmap7 == null) ? defaultBitmap : AppConfig.bitmap7;
			} else if (col == 2 && row == 0) {
				outerCell = (AppConfig.bitmap8 == null) ? defaultBitmap : AppConfig.bitmap8;
			} else if (col == 2 && row == 1) {
				outerCell = (AppConfig.bitmap9 == null) ? defaultBitmap : AppConfig.bitmap9;
			} else if (col == 2 && row == 2) {
				outerCell = (AppConfig.bitmap10 == null) ? defaultBitmap : AppConfig.bitmap10;
			} else {
				outerCell = defaultBitmap;
			}

			innerCell = correctBitmap;
		}

		// The background is placed using the cellMaxWidth by cellMaxHeight box: for cellWidth 80
		// and cellMaxWidth 100 the scale is 0.8 and the shift is -10, so bitmap x 0 maps to 0 and
		// x 100 to 80, filling the cell exactly.
		final int outerBitmapWidth = cellMaxWidth;
		final int outerBitmapHeight = cellMaxHeight;
		final float width = cellWidth;
		final float height = cellHeight;
		final float outerBitmapScaleX = Math.min(
				this.cellWidth / this.cellMaxWidth, 1.0f);
		final float outerBitmapScaleY = Math.min(this.cellHeight
				/ this.cellMaxHeight, 1.0f);

		matrix.setTranslate(paddingLeft
				+ (int) ((width - outerBitmapWidth) / 2.0f), paddingTop
				+ (int) ((height - outerBitmapHeight) / 2.0f));
		matrix.preTranslate(this.cellMaxWidth / 2, this.cellMaxHeight / 2);
		matrix.preScale(outerBitmapScaleX, outerBitmapScaleY);
		matrix.preTranslate(-this.cellMaxWidth / 2, -this.cellMaxHeight / 2);
		// The background image is drawn first so the foreground covers it.
		canvas.drawBitmap(innerCell, matrix, this.bitmapPaint);

		// The foreground is centred by its own size, so an AppConfig image of any size still fits
		// the cell.
		final int bitmapWidth = outerCell.getWidth();
		final int bitmapHeight = outerCell.getHeight();
		final float innerBitmapScaleX = Math.min(
				this.cellWidth / outerCell.getWidth(), 1.0f);
		final float innerBitmapScaleY = Math.min(this.cellHeight
				/ outerCell.getHeight(), 1.0f);

		matrix.setTranslate(paddingLeft
				+ (int) ((width - bitmapWidth) / 2.0f), paddingTop
				+ (int) ((height - bitmapHeight) / 2.0f));
		matrix.preTranslate(outerCell.getWidth() / 2, outerCell.getHeight() / 2);
		matrix.preScale(innerBitmapScaleX, innerBitmapScaleY);
		matrix.preTranslate(-outerCell.getWidth() / 2,
				-outerCell.getHeight() / 2);

		canvas.drawBitmap(outerCell, matrix, this.cellPaint);
	}

	private void handleMove(MotionEvent motionEvent) {
		final int n = motionEvent.getHistorySize();
		// Each historical sample batched into the event is processed before the current point (i
		// == n), so a fast swipe still hits the cells it passes over.
		for (int i = 0; i < n + 1; ++i) {
			final float historicalX = (i < n) ? motionEvent.getHistoricalX(i)
					: motionEvent.getX();
			final float historicalY = (i < n) ? motionEvent.getHistoricalY(i)
					: motionEvent.getY();
			final int patternSizePreAdd = pattern.size();
			final Butterfly10 hitCell = onCellTouched(historicalX,
					historicalY);
			final int patternSize = pattern.size();
			// A hit that leaves exactly one cell means this move added the first cell after a
			// touch down that missed, so the pattern starts here.
			if (hitCell != null && patternSize == 1) {
				inProgress = true;
				notifyPatternStarted();
			}
			final float dx = Math.abs(historicalX - lastTouchX);
			final float dy = Math.abs(historicalY - lastTouchY);
			// Movement of 1% of a cell width or less is ignored: with cellWidth 200, dx + dy must
			// exceed 2 pixels.
			if (dx + dy > this.cellWidth * 0.01f) {
				float oldX = lastTouchX;
				float oldY = lastTouchY;
				lastTouchX = historicalX;
				lastTouchY = historicalY;
				// While drawing, only the area swept by the old and new segments from the last
				// cell is redrawn, padded by the stroke width onDraw uses (5% of a cell).
				if (inProgress && patternSize > 0) {
					final ArrayList pattern = this.pattern;
					final float accumulationWidth = 0.1f * this.cellWidth;
					final float padding = accumulationWidth * 0.5f;
					// Read after this sample's additions, so if a cell was just hit this is that
					// new cell.
					final Butterfly10 lastCell = (Butterfly10) pattern
							.get(patternSize - 1);
					float startX = columnCenterX(lastCell.getColumn());
					float startY = rowCenterY(lastCell.getRow());
					float left;
					float right;
					if (startX < historicalX) {
						left = startX;
						right = historicalX;
					} else {
						left = historicalX;
						right = startX;
					}
					float top;
					float bottom;
					if (startY < historicalY) {
						top = startY;
						bottom = historicalY;
					} else {
						top = historicalY;
						bottom = startY;
					}
					dirtyRect.set((int) (left - padding), (int) (top - padding),
							(int) (right + padding), (int) (bottom + padding));
					if (startX < oldX) {
						left = startX;
						right = oldX;
					} else {
						left = oldX;
						right = startX;
					}
					if (startY < oldY) {
						top = startY;
						bottom = oldY;
					} else {
						top = oldY;
						bottom = startY;
					}
					dirtyRect.union((int) (left - padding),
							(int) (top - padding), (int) (right + padding),
							(int) (bottom + padding));
					// When a cell was added, the rectangle becomes the box from the new cell to
					// the last cell before this sample's additions, widened by half a cell on each
					// side to cover the images.
					if (hitCell != null) {
						startX = columnCenterX(hitCell.getColumn());
						startY = rowCenterY(hitCell.getRow());
						if (patternSize >= 2) {
							// The index reduces to patternSizePreAdd - 1: if the size went from 2
							// to 4 (one filled-in cell plus the target), it reads index 1.
							final Butterfly10 lastCell2 = (Butterfly10) pattern
									.get(-1 + patternSize
											- (patternSize - patternSizePreAdd));
							oldX = columnCenterX(lastCell2.getColumn());
							oldY = rowCenterY(lastCell2.getRow());
							if (startX < oldX) {
								left = startX;
								right = oldX;
							} else {
								left = oldX;
								right = startX;
							}
							if (startY < oldY) {
								top = startY;
								bottom = oldY;
							} else {
								top = oldY;
								bottom = startY;
							}
						} else {
							left = (right = startX);
							top = (bottom = startY);
						}
						final float widthOffset = this.cellWidth / 2.0f;
						final float heightOffset = this.cellHeight / 2.0f;
						dirtyRect.set((int) (left - widthOffset), (int) (top
								- heightOffset), (int) (right + widthOffset),
								(int) (bottom + heightOffset));
					}
					invalidate(dirtyRect);
				} else {
					invalidate();
				}
			}
		}
		// Every move event ends with a full-view invalidate after the per-sample work.
		invalidate();
	}

	/**
	 * The only place cells are added during touch input, so the grid flags and the list stay in
	 * step and the add callback fires once per cell.
	 */
	private void addCell(Butterfly10 pcell) {
		grid.setSelected(pcell, true);
		pattern.add(pcell);
		notifyCellAdded();
	}

	/**
	 * Centre of a column in view pixels: with cellWidth 100, column 2 gives 250. rowCenterY does
	 * the same for rows.
	 */
	private float columnCenterX(int n) {
		return 0.0f + n * this.cellWidth + this.cellWidth / 2.0f;
	}
	
	// Returns the column whose hit area contains x, or -1 if none does.
	private int getColumn(float x) {
		final float squareWidth = this.cellWidth;
		final float hitSize = squareWidth * 0.6f;
		final float offset = (squareWidth - hitSize) / 2.0f + 0.0f;
		for (int i = 0; i < this.columns; i++) {
			final float hitLeft = i * squareWidth + offset;
			if (x >= hitLeft && x <= hitLeft + hitSize) {
				return i;
			}
		}
		return -1;
	}

	private Butterfly10 getCellAt(float touchX, float touchY) {
		final int rowHit = getRow(touchY);
		if (rowHit < 0) {
			return null;
		}
		final int columnHit = getColumn(touchX);
		if (columnHit < 0) {
			return null;
		}
		// Selected cells are rejected, so each cell appears at most once per pattern.
		if (grid.isCellSelected(rowHit, columnHit)) {
			return null;
		}
		// Returns the grid's own cell object, not a new one.
		return grid.getCell(rowHit, columnHit);
	}

	private void onTouchDown(MotionEvent motionEvent) {
		// Every new touch discards the previous pattern before hit-testing.
		resetPattern();
		final float x = motionEvent.getX();
		final float y = motionEvent.getY();
		final Butterfly10 hitCell = onCellTouched(x, y);
		if (hitCell != null) {
			inProgress = true;
			displayMode = PatternStatus.Correct;
			notifyPatternStarted();
		} else {
			// A touch that misses all cells reports a clear; a later move can still start the
			// pattern.
			inProgress = false;
			notifyPatternCleared();
		}
		if (hitCell != null) {
			final float startX = columnCenterX(hitCell.getColumn());
			final float startY = rowCenterY(hitCell.getRow());
			final float widthOffset = this.cellWidth / 2.0f;
			final float heightOffset = this.cellHeight / 2.0f;
			// Only the first cell's box is redrawn here.
			invalidate((int) (startX - widthOffset),
					(int) (startY - heightOffset),
					(int) (startX + widthOffset), (int) (startY + heightOffset));
		}
		// The touch point becomes the origin for the movement threshold and the live segment.
		lastTouchX = x;
		lastTouchY = y;
	}

	private float rowCenterY(int n) {
		return 0.0f + n * this.cellHeight + this.cellHeight / 2.0f;
	}

	private void initGrid() {
		grid = new PatternGrid(rows, columns);
		// Capacity is the grid's cell count, the most a pattern can hold.
		pattern = new ArrayList(grid.getSize());
	}

	private void loadBitmaps() {
		// updateCellSize runs last, once the three sizing bitmaps are loaded.
		correctBitmap = loadBitmap(R.drawable.pattern_2);
		selectedCorrectBitmap = correctBitmap;
		defaultBitmap = loadBitmap(R.drawable.pattern_round_transparent);
		selectedBitmap = loadBitmap(R.drawable.pattern_round_transparent);
		errorBitmap = loadBitmap(R.drawable.pattern_1);
		updateCellSize();
	}

	private void updateCellSize() {
		// defaultBitmap and the AppConfig images are not included, so they never change
		// measurement or background placement.
		for (final Bitmap bitmap : new Bitmap[] { correctBitmap,
				selectedBitmap, errorBitmap }) {
			cellMaxWidth = Math.max(cellMaxWidth, bitmap.getWidth());
			cellMaxHeight = Math.max(cellMaxHeight, bitmap.getHeight());
		}
	}

	/**
	 * Each notify method does nothing while its listener is null.
	 */
	private void notifyCellAdded() {
		if (cellAddedListener != null) {
			cellAddedListener.onDismiss();
		}
	}

	private void notifyPatternStarted() {
		if (startListener != null) {
			startListener.onDone();
		}
	}

	private void notifyPatternCompleted() {
		if (completeListener != null) {
			completeListener.onResult();
		}
	}

	private void notifyPatternCleared() {
		if (clearListener != null) {
			clearListener.onConfirm();
		}
	}

	/**
	 * Clears the list and the selection flags together and returns to Correct mode; inProgress is
	 * left for the caller to set.
	 */
	private void resetPattern() {
		pattern.clear();
		resetGrid();
		displayMode = PatternStatus.Correct;
		invalidate();
	}

	private void resetGrid() {
		for (int iRow = 0; iRow < rows; ++iRow) {
			for (int iCol = 0; iCol < columns; ++iCol) {
				grid.clearCells();
			}
		}
	}

	private void onTouchUp() {
		// Completion is reported only if at least one cell was added; an up after a touch that hit
		// nothing sends no callback.
		if (!pattern.isEmpty()) {
			inProgress = false;
			notifyPatternCompleted();
			invalidate();
		}
	}

	public String getPatternString() {
		return serializePattern();
	}

	public void setStartListener(LoadCallback listener) {
		startListener = listener;
	}

	public void setDisplayMode(PatternStatus displayMode) {
		this.displayMode = displayMode;
		// Animate needs a non-empty pattern and throws otherwise.
		if (displayMode == PatternStatus.Animate) {
			if (pattern.size() == 0) {
				throw new IllegalStateException(
						"you must have a pattern to animate if you want to set the display mode to animate");
			}
			// Replay starts now from the first cell's centre, with the grid cleared so onDraw can
			// reselect cells as the replay advances.
			animationStartTime = SystemClock.elapsedRealtime();
			final Butterfly10 first = (Butterfly10) pattern.get(0);
			lastTouchX = columnCenterX(first.getColumn());
			lastTouchY = rowCenterY(first.getRow());
			resetGrid();
		}
		invalidate();
	}
	
	public void setPattern(PatternStatus displayMode, List<Butterfly10> pattern)
	  {
	    // The caller's cells are copied into the existing list, the flags rebuilt from them, and
	    // setDisplayMode runs last so the Animate check sees the new pattern.
	    this.pattern.clear();
	    this.pattern.addAll(pattern);
	    resetGrid();
	    Iterator iterator = pattern.iterator();
	    while (iterator.hasNext())
	    {
	      Butterfly10 cell = (Butterfly10)iterator.next();
	      this.grid.setSelected(cell, true);
	    }
	    setDisplayMode(displayMode);
	  }

	public void setCompleteListener(ResultCallback listener) {
		completeListener = listener;
	}

	public String serializePattern() {
		// Cell ids joined by "&": ids 1, 5, 9 give "1&5&9", and an empty pattern gives "".
		if (pattern != null) {
			final int patternLength = pattern.size();
			final StringBuilder s = new StringBuilder(patternLength);
			for (int i = 0; i < patternLength; ++i) {
				s.append(((Butterfly10) pattern.get(i)).getId());
				if (i != patternLength - 1) {
					s.append("&");
				}
			}
			return s.toString();
		}
		return "";
	}

	/**
	 * Flattens the pattern into row, column pairs: cells (0,1) and (2,2) give [0, 1, 2, 2];
	 * onSaveInstanceState stores this array.
	 */
	public int[] getPatternCoordinates() {
		int[] x = null;
		if (pattern != null) {
			final int n = pattern.size();
			x = new int[n * 2];
			for (int i = 0; i < n; ++i) {
				x[2 * i] = ((Butterfly10) pattern.get(i)).getRow();
				x[2 * i + 1] = ((Butterfly10) pattern.get(i)).getColumn();
			}
		} else {
			x = new int[0];
		}
		return x;
	}

	public void clearPattern() {
		cancelPendingClear();
		resetPattern();
		notifyPatternCleared();
	}

	public void cancelPendingClear() {
		this.removeCallbacks(clearRunnable);
	}

	/**
	 * Minimum size is one largest bitmap per row and per column.
	 */
	@Override
	protected int getSuggestedMinimumHeight() {
		return rows * this.cellMaxHeight;
	}
	
	@Override
	  protected int getSuggestedMinimumWidth()
	  {
	    return this.columns * this.cellMaxWidth;
	  }

	@Override
	protected void onDraw(Canvas canvas) {
	    int patternSize = this.pattern.size();
	    final boolean animate = this.displayMode == PatternStatus.Animate;
	    if (animate) {
	      // Each cell gets 700 ms plus one extra slot per cycle: 4 cells make a 3500 ms cycle, and
	      // at 1050 ms one cell is shown with the stroke halfway to the second.
	      final int oneCycle = (patternSize + 1) * 700;
	      int spotInCycle = (int)(SystemClock.elapsedRealtime() - this.animationStartTime) % oneCycle;
	      int numCircles = spotInCycle / 700;
	      // Selection is rebuilt every frame from elapsed time, so the replay loops.
	      this.resetGrid();
	      for (int i = 0; i < numCircles; i++) {
	        Butterfly10 cell = (Butterfly10)this.pattern.get(i);
	        this.grid.setSelected(cell, true);
	      }
	      // The live segment end is interpolated only between two pattern cells; before the first
	      // and after the last, lastTouchX and lastTouchY are left unchanged.
	      boolean needToUpdateInProgressPoint = numCircles > 0 && numCircles < patternSize;
	      if (needToUpdateInProgressPoint) {
	        float percentageOfNextCircle = (spotInCycle % 700) / 700.0f;
	        Butterfly10 currentCell = (Butterfly10)this.pattern.get(numCircles - 1);
	        float centerX = this.columnCenterX(currentCell.getColumn());
	        float centerY = this.rowCenterY(currentCell.getRow());
	        Butterfly10 nextCell = (Butterfly10)this.pattern.get(numCircles);
	        float dx = percentageOfNextCircle * (this.columnCenterX(nextCell.getColumn()) - centerX);
	        float dy = percentageOfNextCircle * (this.rowCenterY(nextCell.getRow()) - centerY);
	        this.lastTouchX = centerX + dx;
	        this.lastTouchY = centerY + dy;
	      }
	      // Requesting another frame keeps the replay running while Animate mode lasts.
	      this.invalidate();
	    }
	    final float cellWidth = this.cellWidth;
	    final float cellHeight = this.cellHeight;
	    final float accumulationWidth = 0.1f * cellWidth;
	    // Stroke width is 5% of a cell width, the same padding handleMove uses for partial
	    // redraws.
	    this.pathPaint.setStrokeWidth(accumulationWidth * 0.5f);
	    final Path currentPath = this.path;
	    currentPath.rewind();
	    for (int i = 0; i < this.rows; i++) {
	      final float topY = 0 + i * cellHeight;
	      for (int j = 0; j < this.columns; j++) {
	        final boolean hit = this.grid.isCellSelected(i, j);
	        this.drawCell(canvas, (int)(0 + j * cellWidth), (int)topY, hit, i, j);
	      }
	    }
	    // Stealth mode hides the path only for the result it applies to; an animation always draws it.
	    final boolean drawPath = (!this.inStealthMode && this.displayMode == PatternStatus.Correct) || (!this.inErrorStealthMode && this.displayMode == PatternStatus.Wrong) || animate;
	    boolean anyCircles = false;
	        // Both paints' filter flags are saved here and restored after the path is drawn.
	        final boolean oldFlag = (this.cellPaint.getFlags() & Paint.FILTER_BITMAP_FLAG) != 0;
	        final boolean oldFlag2 = (this.bitmapPaint.getFlags() & Paint.FILTER_BITMAP_FLAG) != 0;
	        this.cellPaint.setFilterBitmap(true);
	        this.bitmapPaint.setFilterBitmap(true);
	        // The path joins selected cells in pattern order and stops at the first unselected
	        // one, which during replay is where the replay has reached.
	        if (drawPath) {
	            float lastX = 0.0f;
	            float lastY = 0.0f;
	            for (int k = 0; k < patternSize; ++k) {
	                Butterfly10 cell2 = (Butterfly10) this.pattern.get(k);
	                if (!grid.isSelected(cell2)) {
	                    break;
	                }
	                anyCircles = true;
	                lastX = this.columnCenterX(cell2.getColumn());
	                lastY = this.rowCenterY(cell2.getRow());
	                if (k == 0) {
	                    currentPath.moveTo(lastX, lastY);
	                }
	                else {
	                    currentPath.lineTo(lastX, lastY);
	                }
	            }
	            // The segment to the finger or the interpolated point is added only while drawing
	            // or replaying, and only with more than one cell.
	            if ((this.inProgress || animate) && anyCircles && patternSize > 1) {
	                currentPath.lineTo(lastTouchX, lastTouchY);
	            }
	            canvas.drawPath(currentPath, this.pathPaint);
	        }
	        cellPaint.setFilterBitmap(oldFlag);
	        bitmapPaint.setFilterBitmap(oldFlag2);
	}

	@Override
	protected void onMeasure(int xMeasureSpec, int yMeasureSpec) {
		// Measure spec modes are ignored; the view is a square of the smaller offered side, capped
		// by maxSize: 1080 by 900 with maxSize 600 gives 600 by 600.
		final int measureWidth = View.MeasureSpec.getSize(xMeasureSpec);
		final int measureHeight = View.MeasureSpec.getSize(yMeasureSpec);
		final int size = Math.min(measureWidth, measureHeight);
		int side = size;
		if (maxSize != 0) {
			side = Math.min(size, maxSize);
		}
		setMeasuredDimension(side, side);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable parcelable) {
		final SavedState savedState = (SavedState) parcelable;
		super.onRestoreInstanceState(savedState.getSuperState());
		// The saved array holds the row, column pairs from getPatternCoordinates, turned back into
		// grid cells here.
		final int[] pattern = savedState.getCellIds();
		setPattern(PatternStatus.Correct,
				PatternUtils.toCells(pattern, grid));
		// The mode is assigned directly after setPattern, so setDisplayMode's Animate setup does
		// not run on restore.
		displayMode = PatternStatus.values()[savedState.getDisplayMode()];
		inputEnabled = savedState.isInputEnabled();
		inStealthMode = savedState.isInStealthMode();
		tactileFeedbackEnabled = savedState.isTactileFeedbackEnabled();
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		final Parcelable parcelable = super.onSaveInstanceState();
		// The mode is saved as its enum ordinal and restored by indexing values().
		return new SavedState(parcelable, getPatternCoordinates(),
				displayMode.ordinal(), inputEnabled, inStealthMode,
				tactileFeedbackEnabled);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		final float xpadding = 0 + 0;
		// Both padding terms are zero, so cells fill the whole view: 300 pixels wide with 3
		// columns gives cellWidth 100.
		this.cellWidth = (w - xpadding) / this.columns;
		final float ypadding = 0 + 0;
		this.cellHeight = (h - ypadding) / this.rows;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// With input disabled the event is not consumed and the pattern is left as is.
		if (!inputEnabled || !isEnabled()) {
			return false;
		}
		boolean result = false;
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			onTouchDown(motionEvent);
			result = true;
			break;
		case MotionEvent.ACTION_MOVE:
			handleMove(motionEvent);
			result = true;
			break;
		case MotionEvent.ACTION_UP:
			onTouchUp();
			result = true;
			break;
		// Cancel is treated like a clear: progress stops, the pattern is reset and the clear
		// callback fires.
		case MotionEvent.ACTION_CANCEL:
			inProgress = false;
			resetPattern();
			notifyPatternCleared();
			result = true;
			break;
		}
		return result;
	}

	public PatternView(Context context, AttributeSet attributeSet,
			int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		this.maxSize = 0;
		this.pathPaint = new Paint(1);
		this.cellPaint = new Paint(1);
		this.bitmapPaint = new Paint(1);
		this.sticky = false;
		this.lastTouchX = -1.0f;
		this.lastTouchY = -1.0f;
		this.displayMode = PatternStatus.Correct;
		this.inputEnabled = true;
		this.inStealthMode = false;
		this.inErrorStealthMode = false;
		this.tactileFeedbackEnabled = true;
		this.strokeRatio = 0.1f;
		this.hitRatio = 0.6f;
		this.path = new Path();
		this.dirtyRect = new Rect();
		this.inProgress = false;
		this.matrix = new Matrix();
		this.reserved1 = 0;
		this.reserved2 = 0;
		this.reserved3 = 0;
		this.clearRunnable = new PatternRedrawTask(this);
		// readAttributes must come before initGrid because the grid is built from rows and
		// columns, and loadBitmaps last sets the cell size bounds.
		readAttributes(context, attributeSet);
		initGrid();
		pathPaint.setDither(true);
		pathPaint.setStyle(Paint.Style.STROKE);
		pathPaint.setStrokeJoin(Paint.Join.ROUND);
		pathPaint.setStrokeCap(Paint.Cap.ROUND);
		loadBitmaps();
	}
	
	public void setDefaultBitmap(int res) {
		// updateCellSize does not look at defaultBitmap, so the size bounds only get re-taken from
		// the other three images.
		defaultBitmap = loadBitmap(res);
		updateCellSize();
	}

	public void setTactileFeedbackEnabled(boolean enabled) {
		tactileFeedbackEnabled = enabled;
	}

	public void setInErrorStealthMode(boolean enabled) {
		inErrorStealthMode = enabled;
	}

	public void setInStealthMode(boolean stealthModeEnabled) {
		inStealthMode = stealthModeEnabled;
	}

	/**
	 * The bounds never shrink, so a smaller replacement keeps the old bounds.
	 */
	public void setSelectedBitmap(int res) {
		selectedBitmap = loadBitmap(res);
		updateCellSize();
	}

	/**
	 * Parcel form of the view state; the fields are written in writeToParcel in the same order the
	 * Parcel constructor reads them.
	 */
	static class SavedState extends View.BaseSavedState {
		private final int[] cellIds;
		private final boolean inputEnabled;
		private final int displayMode;
		private final boolean inStealthMode;
		private final boolean tactileFeedbackEnabled;
		public static final Parcelable.Creator CREATOR;

		SavedState(Parcel in) {
			super(in);
			cellIds = in.createIntArray();
			displayMode = in.readInt();
			// Booleans go through writeValue and readValue as boxed values, and this read order
			// must match writeToParcel.
			inputEnabled = (Boolean) in.readValue(null);
			inStealthMode = (Boolean) in.readValue(null);
			tactileFeedbackEnabled = (Boolean) in.readValue(null);
		}

		SavedState(Parcelable superState, int[] patternCellIds,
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
}
