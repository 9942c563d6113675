/*
 * Supplies the pages of a ViewPager lock screen: position 1 shows a clock page, and any other
 * position shows the unlock page for the lock type read from shared preferences (3 pattern, 2 PIN
 * keypad, 1 a plain page with no passcode). instantiateItem rereads preferences on every call,
 * inflates the chosen layout, keeps its widgets in fields and wires them to listener objects that
 * each receive this adapter, so those listeners share the fields it fills. getTime and getDate
 * build the clock strings and, while the ticker is running, ask mRedrawHandler to schedule another
 * update; stopTicker and startTicker switch that off and on.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import photo.lockscreen1.star.Butterfly5;
import photo.lockscreen1.star.ClockController;

public class PasscodeAdapter extends PagerAdapter {
	/**
	 * Loaded from R.anim.anim4 when a PIN page with an active passcode is built; being static, it
	 * holds the animation from the most recently built such page.
	 */
	public static Animation errorAnimation;
	Context context;
	private LayoutInflater inflater = null;
	private Button b1;
	private Button b2;
	private Button b3;
	private Button b4;
	private Button b5;
	private Button b6;
	private Button b7;
	private Button b8;
	private Button b9;
	private Button b0;
	/**
	 * Loaded once in the constructor from pin1.otf and applied to the clock time and date text;
	 * tf2, from pin2.otf, is applied to the pattern hint.
	 */
	private Typeface tf;
	TextView time, date;
	SharedPreferences prefs;
	EditText answerEdit;

	private Typeface tf2;

	/**
	 * Digits typed so far on the PIN page; set to empty in the constructor and again each time a
	 * PIN page with an active passcode is built.
	 */
	String enteredPin;
	private ImageView img_back1, img_back2, img_back3, img_back4, img_back5, img_back6,
			img_back7, img_back8, img_back9, img_back0;
	TextView tv;
	PatternView patternView;
	RelativeLayout patternLayout;
	private RelativeLayout pinlayout;

	/**
	 * Chooses which of the clock layouts view1 to view9 is inflated for position 1; reread from
	 * PrefsHelper.getWatchPosition on every instantiateItem call.
	 */
	private int layoutStyle = 1;


	SharedPreferences.Editor prefsEditor;
	TextView patternHintText;
	private TextView t2;
	TextView passTitleText;
	TextView pinDot0, pinDot1, pinDot2, pinDot3;
	String firstPattern;
	/**
	 * Number of PIN dot views; it sizes the tvs array that holds pinDot0 to pinDot3.
	 */
	final int len = 4;
	boolean secondFlag = false;
	boolean firstFlag = false;
	/**
	 * Replaced by the userpinnns preference, which itself falls back to "1234", whenever the PIN
	 * page is built.
	 */
	String pinStored = "1234";
	boolean activePasscode = false;
	TextView patternWrongText, ques;
	private TextView txt_close;
	RelativeLayout enterPasscodeLayout;
	private Button submitButton;
	int selectedIndex = 1;
	String storedPattern;
	private ClockController clockCtrl;
	private Butterfly5 clockText;
	/**
	 * Non-null while the ticker runs; getTime and getDate schedule an update through it only in
	 * that case.
	 */
	private RefreshHandler mRedrawHandler;
	private int screenWidth;
	private Button buttonClose;
	Boolean changePasscodeFlag;
	/**
	 * One entry per pager page; only its length is read, as the page count.
	 */
	int layouts[];
	Handler h = new Handler();
	LinearLayout deleteLayout;
	MediaPlayer mediaPlayer;
	private TextView[] tvs;
	LinearLayout pinSlot0, pinSlot1, pinSlot2, pinSlot3, pinSlot4, pinSlot5;

	    
	    /**
	     * Creates the ticker handler first, so getTime and getDate can schedule updates from the
	     * first page onward, and loads both typefaces once instead of on every page build.
	     */
	    public PasscodeAdapter(Context context, int[] layouts,
	    		LayoutInflater inflater) {
	    	
	    	mRedrawHandler = new RefreshHandler(this);
	    	this.layouts = layouts;
	        this.context = context;
	        this.inflater = inflater;
	        enteredPin = "";
	        tf = Typeface.createFromAsset(context.getAssets(), "pin1.otf");
			tf2 = Typeface.createFromAsset(context.getAssets(), "pin2.otf");
	    }
	    
	    /**
	     * Joins the weekday from "EEE" and the day and month from "dd MMM" with a comma, so a
	     * Monday, 5 March gives "Mon,05 Mar" in an English locale; each call also schedules a
	     * ticker update after 10 ms when the ticker is running.
	     */
	    @SuppressLint("SimpleDateFormat")
	    public String getDate() {
			SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
			String currentDateandTime = sdf.format(new Date());

			SimpleDateFormat sdfd = new SimpleDateFormat("EEE");
			String currentdate = sdfd.format(new Date());
			if (mRedrawHandler != null) {
				mRedrawHandler.scheduleUpdate(10L);
			}
			return currentdate + "," + currentDateandTime;
		}

		/**
		 * Returns the current hour and minute as two-digit "hh:mm", folding to 12-hour form when
		 * the system TIME_12_24 setting is "12" or unset, and scheduling a ticker update after 10
		 * ms when the ticker is running.
		 */
		@SuppressLint("NewApi")
		public String getTime() {
			Time localTime = new Time();
			localTime.setToNow();

			String hour = localTime.hour + "";
			String minute = localTime.minute + "";

			int nhour = Integer.parseInt(hour);

			String format = android.provider.Settings.System.getString(
					context.getContentResolver(),
					android.provider.Settings.System.TIME_12_24);

			// With no 12/24 setting stored, hours above 12 are folded as well: 15 becomes 3. Noon
			// stays 12 and midnight stays 0, because only hours greater than 12 are reduced.
			if (format == null && 12 < nhour) {
				nhour = nhour - 12;
				hour = Integer.toString(nhour);
			}

			// An explicit "12" setting, in any letter case, folds the same way; a "24" setting
			// keeps 15 as 15.
			if (format != null && format.equalsIgnoreCase("12") && 12 < nhour) {
				nhour = nhour - 12;
				hour = Integer.toString(nhour);
			}

			// Zero-padding both parts gives hour 3 and minute 7 as "03:07".
			if (hour.length() == 1) {
				hour = "0" + hour;
			}
			if (minute.length() == 1) {
				minute = "0" + localTime.minute;
			}

			if (mRedrawHandler != null) {
				mRedrawHandler.scheduleUpdate(10L);
			}

			return hour + ":" + minute;
		}

		/**
		 * Dropping the handler ends the scheduling, because getTime and getDate only schedule
		 * through a non-null handler.
		 */
		public void stopTicker() {
			mRedrawHandler = null;
		}

		/**
		 * A fresh handler lets the next getTime or getDate call schedule updates again.
		 */
		public void startTicker() {
			mRedrawHandler = new RefreshHandler(this);

		}
		
		/*setting up passcode screen theme images */
		private Bitmap setMaskImages(int a) {

			// Decodes the drawable with resource id a into a new Bitmap on every call, so each
			// call site gets its own bitmap.
			Bitmap iconType = BitmapFactory.decodeResource(
					context.getResources(), a);

			return iconType;
		}
		
		/*applying pin pad theme images*/
		private void setDrawable(Button btn, ImageView d, Bitmap bm, Bitmap bm1,
				int img) {
			// The pressed entry has to be added before the empty state set, because a
			// StateListDrawable uses the first entry that matches and the empty set matches every
			// state; bm shows while pressed and bm1 otherwise, and the ImageView d gets resource
			// img. Any exception here is caught and ignored.
			try {
				StateListDrawable states2 = new StateListDrawable();
				states2.addState(new int[] { android.R.attr.state_pressed },
						new BitmapDrawable(context.getResources(), bm));
				states2.addState(new int[] {}, new BitmapDrawable(
						context.getResources(), bm1));
				btn.setBackgroundDrawable(states2);
				d.setImageResource(img);
			} catch (Exception e) {

			}

		}

		/*method to instantiate with views of different screens */
		@SuppressLint("InflateParams")
		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			// Preferences are reread on every page creation, so changes to lock type, clock style,
			// stored pattern or sound apply the next time a page is built; results go to fields
			// and to static LockApp flags.
			prefs = context.getSharedPreferences("laxmi_apps", Context.MODE_PRIVATE);
			prefsEditor = prefs.edit();
			
			// Falls back to 480 when no screen width was saved.
			screenWidth = prefs.getInt("screen_width", 480);
			LockApp.passcodeActive = prefs.getBoolean("active_passcodessf",
					false);
			layoutStyle = PrefsHelper.getWatchPosition(context);
			changePasscodeFlag = prefs.getBoolean("changelockpass", false);
			LockApp.lockType = prefs.getInt("pinpatternview", 1);
			// When no pattern was saved, the fallback value is the key name string itself.
			storedPattern = prefs.getString("patternclassdf", "patternclassdf");
			LockApp.soundEnabled = PrefsHelper.isTuneActive(context);

			View view = null;

			// Lock type 3: position 1 is the clock page, and every other position is the pattern
			// unlock page.
			if (LockApp.lockType == 3) {// pattern lock screen

				if (position == 1) {

					// Only styles 1 to 9 map to a clock layout; the time and date lookups below
					// need one of them to have been inflated.
					if (layoutStyle == 1) {
						view = inflater.inflate(R.layout.view1, null);
					} else if (layoutStyle == 2) {
						view = inflater.inflate(R.layout.view2, null);
					} else if (layoutStyle == 3) {
						view = inflater.inflate(R.layout.view3, null);
					} else if (layoutStyle == 4) {
						view = inflater.inflate(R.layout.view4, null);
					} else if (layoutStyle == 5) {
						view = inflater.inflate(R.layout.view5, null);
					} else if (layoutStyle == 6) {
						view = inflater.inflate(R.layout.view6, null);
					} else if (layoutStyle == 7) {
						view = inflater.inflate(R.layout.view7, null);
					} else if (layoutStyle == 8) {
						view = inflater.inflate(R.layout.view8, null);
					} else if (layoutStyle == 9) {
						view = inflater.inflate(R.layout.view9, null);
					}
					time = (TextView) view.findViewById(R.id.set_time);
					date = (TextView) view.findViewById(R.id.set_date);

					time.setTypeface(tf);
					date.setTypeface(tf);

					// Set once here; later refreshes come from the delayed runnable posted below.
					time.setText(getTime());
					date.setText(getDate());

					time.setTextColor(PrefsHelper.getWatchColor(context));
					date.setTextColor(PrefsHelper.getWatchColorSecondary(context));

					Butterfly5 butterfly = (Butterfly5) view.findViewById(R.id.class_e);
					String clockTextr = PrefsHelper.getSlideText(context);
					butterfly.setText("" + clockTextr);

					clockCtrl = new ClockController();
					clockCtrl.attach(butterfly);

					Handler h1 = new Handler();

					// Posts TimeTextUpdater once, so the time text is set again ten seconds after
					// this page is built.
					h1.postDelayed(new TimeTextUpdater(this), 10000);

				} else {
					// Pattern page: widgets are stored in fields so the listener objects, each
					// constructed with this adapter, can reach them.
					view = inflater
							.inflate(R.layout.lockscreen_pattern, null);
					patternView = (PatternView) view
							.findViewById(R.id.pettern_class1);

					t2 = (TextView) view.findViewById(R.id.textview_no);
					patternHintText = (TextView) view.findViewById(R.id.textview_pettern);
					txt_close = (TextView) view
							.findViewById(R.id.textview_close);
					tv = (TextView) view.findViewById(R.id.txt_titles123);
					patternWrongText = (TextView) view
							.findViewById(R.id.textview_pettern_wrong);
					patternLayout = (RelativeLayout) view
							.findViewById(R.id.pattern_view123);
					submitButton = (Button) view
							.findViewById(R.id.buttonSubmit);

					buttonClose = (Button) view
							.findViewById(R.id.buttonClose);
					ques = (TextView) view.findViewById(R.id.txt_questi);
					answerEdit = (EditText) view
							.findViewById(R.id.editext123);

					patternWrongText.setText("");
					patternHintText.setTypeface(tf2);

					// The hint reads "Select Pattern" when the changelockpass preference is true,
					// and "Draw Pattern" otherwise.
					if (!changePasscodeFlag) {
						patternHintText.setText("Draw Pattern");
					} else {
						patternHintText.setText("Select Pattern");
					}

					ShowPatternListener closeButton = new ShowPatternListener(this);
					buttonClose.setOnClickListener(closeButton);

					VerifyAnswerPatternListener validateAns = new VerifyAnswerPatternListener(this);
					submitButton.setOnClickListener(validateAns);

					txt_close.setOnClickListener(new ShowPatternQuestionListener(this));

					PagerNextListener changePage = new PagerNextListener(this);
					t2.setOnClickListener(changePage);

					// Start and completion of a drawn pattern are reported to two separate
					// callback objects that share this adapter.
					PagingDisableCallback onPatternListener = new PagingDisableCallback(this);
					patternView.setStartListener(onPatternListener);

					PatternCompleteHandler onPatternListener1 = new PatternCompleteHandler(this);
					patternView.setCompleteListener(onPatternListener1);

				}

			} else if (LockApp.lockType == 1) {
				// Lock type 1: position 1 is the clock page, and other positions get the no_pass
				// layout, with no unlock widgets wired.
				if (position == 1) {

					if (layoutStyle == 1) {
						view = inflater.inflate(R.layout.view1, null);
					} else if (layoutStyle == 2) {
						view = inflater.inflate(R.layout.view2, null);
					} else if (layoutStyle == 3) {
						view = inflater.inflate(R.layout.view3, null);
					} else if (layoutStyle == 4) {
						view = inflater.inflate(R.layout.view4, null);
					} else if (layoutStyle == 5) {
						view = inflater.inflate(R.layout.view5, null);
					} else if (layoutStyle == 6) {
						view = inflater.inflate(R.layout.view6, null);
					} else if (layoutStyle == 7) {
						view = inflater.inflate(R.layout.view7, null);
					} else if (layoutStyle == 8) {
						view = inflater.inflate(R.layout.view8, null);
					} else if (layoutStyle == 9) {
						view = inflater.inflate(R.layout.view9, null);
					}
					time = (TextView) view.findViewById(R.id.set_time);
					date = (TextView) view.findViewById(R.id.set_date);

					time.setTypeface(tf);
					date.setTypeface(tf);

					time.setText(getTime());
					date.setText(getDate());

					time.setTextColor(PrefsHelper.getWatchColor(context));
					date.setTextColor(PrefsHelper.getWatchColorSecondary(context));

					// Here the Butterfly5 view is kept in the clockText field, while the other two
					// branches hold it in a local variable.
					clockText = (Butterfly5) view.findViewById(R.id.class_e);
					String slideText = PrefsHelper.getSlideText(context);
					clockText.setText("" + slideText);

					clockCtrl = new ClockController();
					clockCtrl.attach(clockText);

					Handler h1 = new Handler();

					h1.postDelayed(new RefreshTextRunnable(this), 10000);

				} else {
					view = inflater.inflate(R.layout.no_pass, null);
				}
			} else if (LockApp.lockType == 2) {

				// Lock type 2: position 1 is the clock page, and other positions are the PIN
				// keypad page.
				if (position == 1) {
					if (layoutStyle == 1) {
						view = inflater.inflate(R.layout.view1, null);
					} else if (layoutStyle == 2) {
						view = inflater.inflate(R.layout.view2, null);
					} else if (layoutStyle == 3) {
						view = inflater.inflate(R.layout.view3, null);
					} else if (layoutStyle == 4) {
						view = inflater.inflate(R.layout.view4, null);
					} else if (layoutStyle == 5) {
						view = inflater.inflate(R.layout.view5, null);
					} else if (layoutStyle == 6) {
						view = inflater.inflate(R.layout.view6, null);
					} else if (layoutStyle == 7) {
						view = inflater.inflate(R.layout.view7, null);
					} else if (layoutStyle == 8) {
						view = inflater.inflate(R.layout.view8, null);
					} else if (layoutStyle == 9) {
						view = inflater.inflate(R.layout.view9, null);
					}
					time = (TextView) view.findViewById(R.id.set_time);
					date = (TextView) view.findViewById(R.id.set_date);

					time.setTypeface(tf);
					date.setTypeface(tf);

					time.setText(getTime());
					date.setText(getDate());

					time.setTextColor(PrefsHelper.getWatchColor(context));
					date.setTextColor(PrefsHelper.getWatchColorSecondary(context));

					Butterfly5 butterfly = (Butterfly5) view.findViewById(R.id.class_e);
					String clockText1 = PrefsHelper.getSlideText(context);
					butterfly.setText("" + clockText1);

					clockCtrl = new ClockController();
					clockCtrl.attach(butterfly);

					new Handler().postDelayed(new RefreshTextRunnableAlt(this), 10000);

				} else {

					view = inflater.inflate(R.layout.lockscreen_pin, null);

					pinlayout = (RelativeLayout) view
							.findViewById(R.id.pin_rel);

					// The keypad, dots and key images below are set up only when the
					// active_passcodessf preference is true.
					pinStored = prefs.getString("userpinnns", "1234");
					activePasscode = prefs.getBoolean("active_passcodessf",
							false);

					if (activePasscode) {

						pinlayout.setVisibility(View.VISIBLE);
						
						enteredPin = "";

						t2 = (TextView) view.findViewById(R.id.textview_no);

						ClearDigitsListener clearDigit = new ClearDigitsListener(this);
						t2.setOnClickListener(clearDigit);

						passTitleText = (TextView) view.findViewById(R.id.txt_pass);

						if (PrefsHelper.isFlagSet(context)) {
							passTitleText.setText("Choose Passode");
						}

						pinDot0 = (TextView) view.findViewById(R.id.txt0c);
						pinDot1 = (TextView) view.findViewById(R.id.txt1c);
						pinDot2 = (TextView) view.findViewById(R.id.txt2c);
						pinDot3 = (TextView) view.findViewById(R.id.txt3c);
						
						deleteLayout = (LinearLayout) view
								.findViewById(R.id.lin1sd);

						// tvs lists the four dot views in order, index 0 to 3, matching len.
						tvs = new TextView[len];
						tvs[0] = pinDot0;
						tvs[1] = pinDot1;
						tvs[2] = pinDot2;
						tvs[3] = pinDot3;
						// A single DigitClickListener instance serves all ten keys.
						DigitClickListener buttonClick1 = new DigitClickListener(this);

						// Field names are offset from the ids: b1 is button_num_0, b2 is
						// button_num_1 and so on, with b0 bound to button_num_9.
						b1 = (Button) view
								.findViewById(R.id.button_num_0);
						b1.setOnClickListener(buttonClick1);

						b2 = (Button) view
								.findViewById(R.id.button_num_1);
						b2.setOnClickListener(buttonClick1);

						b3 = (Button) view
								.findViewById(R.id.button_num_2);
						b3.setOnClickListener(buttonClick1);

						b4 = (Button) view
								.findViewById(R.id.button_num_3);
						b4.setOnClickListener(buttonClick1);

						b5 = (Button) view
								.findViewById(R.id.button_num_4);
						b5.setOnClickListener(buttonClick1);

						b6 = (Button) view
								.findViewById(R.id.button_num_5);
						b6.setOnClickListener(buttonClick1);

						b7 = (Button) view
								.findViewById(R.id.button_num_6);
						b7.setOnClickListener(buttonClick1);

						b8 = (Button) view
								.findViewById(R.id.button_num_7);
						b8.setOnClickListener(buttonClick1);

						b9 = (Button) view
								.findViewById(R.id.button_num_8);
						b9.setOnClickListener(buttonClick1);

						b0 = (Button) view
								.findViewById(R.id.button_num_9);
						b0.setOnClickListener(buttonClick1);

						

						try {
							// shuffle the digit labels unless the fixed keypad is chosen
							LockApp.randomKeypad = prefs.getInt("auto_pin", 1);
							if (LockApp.randomKeypad != 1) {
								// nextInt(5) yields 0 to 4, so randInt is 1 to 5 and picks one of
								// five fixed label orders; each of those orders uses every digit 0
								// to 9 exactly once.
								int randInt = new Random().nextInt(5) + 1;
								if (randInt == 1) {
									b1.setText("0");
									b2.setText("3");
									b3.setText("9");
									b4.setText("5");
									b5.setText("1");
									b6.setText("7");
									b7.setText("2");
									b8.setText("6");
									b9.setText("4");
									b0.setText("8");
								} else if (randInt == 2) {
									b1.setText("3");
									b2.setText("8");
									b3.setText("0");
									b4.setText("5");
									b5.setText("1");
									b6.setText("9");
									b7.setText("7");
									b8.setText("2");
									b9.setText("6");
									b0.setText("4");
								} else if (randInt == 3) {
									b1.setText("5");
									b2.setText("2");
									b3.setText("9");
									b4.setText("7");
									b5.setText("0");
									b6.setText("3");
									b7.setText("6");
									b8.setText("1");
									b9.setText("4");
									b0.setText("8");
								} else if (randInt == 4) {
									b1.setText("9");
									b2.setText("5");
									b3.setText("0");
									b4.setText("4");
									b5.setText("7");
									b6.setText("3");
									b7.setText("2");
									b8.setText("8");
									b9.setText("1");
									b0.setText("6");
								} else if (randInt == 5) {
									b1.setText("4");
									b2.setText("9");
									b3.setText("0");
									b4.setText("6");
									b5.setText("1");
									b6.setText("8");
									b7.setText("5");
									b8.setText("2");
									b9.setText("7");
									b0.setText("3");
								} else {
									b1.setText("3");
									b2.setText("7");
									b3.setText("9");
									b4.setText("0");
									b5.setText("5");
									b6.setText("8");
									b7.setText("4");
									b8.setText("1");
									b9.setText("6");
									b0.setText("2");
								}
							}
						} catch (Exception e) {

						}

						// photomaskjdf holds the drawable id used for the key images and
						// bitmaptrans the id used for the pressed image, falling back to corner_2
						// and trasperent_shape_b.
						int layout = prefs.getInt("photomaskjdf",
								R.drawable.corner_2);
						int transLayout = prefs.getInt("bitmaptrans",
								R.drawable.trasperent_shape_b);

						// Decoded once and used to fill every AppConfig key bitmap that is still
						// null, so each key has a normal-state image.
						Bitmap bitmap = setMaskImages(layout);

						// Bitmaps already present in AppConfig are kept; only null slots take the
						// decoded mask.
						if (AppConfig.bitmap2 == null) {
							AppConfig.bitmap2 = bitmap;
						}

						if (AppConfig.bitmap3 == null) {
							AppConfig.bitmap3 = bitmap;
						}

						if (AppConfig.bitmap4 == null) {
							AppConfig.bitmap4 = bitmap;
						}

						if (AppConfig.bitmap5 == null) {
							AppConfig.bitmap5 = bitmap;
						}

						if (AppConfig.bitmap6 == null) {
							AppConfig.bitmap6 = bitmap;
						}

						if (AppConfig.bitmap7 == null) {
							AppConfig.bitmap7 = bitmap;
						}

						if (AppConfig.bitmap8 == null) {
							AppConfig.bitmap8 = bitmap;
						}

						if (AppConfig.bitmap9 == null) {
							AppConfig.bitmap9 = bitmap;
						}

						if (AppConfig.bitmap10 == null) {
							AppConfig.bitmap10 = bitmap;
						}

						if (AppConfig.bitmap0 == null) {
							AppConfig.bitmap0 = bitmap;
						}

						img_back0 = (ImageView) view
								.findViewById(R.id.img_back_btn_0);
						img_back1 = (ImageView) view
								.findViewById(R.id.img_back_btn_1);
						img_back2 = (ImageView) view
								.findViewById(R.id.img_back_btn_2);
						img_back3 = (ImageView) view
								.findViewById(R.id.img_back_btn_3);
						img_back4 = (ImageView) view
								.findViewById(R.id.img_back_btn_4);
						img_back5 = (ImageView) view
								.findViewById(R.id.img_back_btn_5);
						img_back6 = (ImageView) view
								.findViewById(R.id.img_back_btn_6);
						img_back7 = (ImageView) view
								.findViewById(R.id.img_back_btn_7);
						img_back8 = (ImageView) view
								.findViewById(R.id.img_back_btn_8);
						img_back9 = (ImageView) view
								.findViewById(R.id.img_back_btn_9);

						// Each key gets a freshly decoded transLayout bitmap for its pressed state
						// and its AppConfig bitmap for its normal state, while its ImageView shows
						// the layout resource; b1 pairs with bitmap0, and b0 with bitmap10.
						setDrawable(b1, img_back0, setMaskImages(transLayout),
								AppConfig.bitmap0, layout);
						setDrawable(b2, img_back1, setMaskImages(transLayout),
								AppConfig.bitmap2, layout);
						setDrawable(b3, img_back2, setMaskImages(transLayout),
								AppConfig.bitmap3, layout);
						setDrawable(b4, img_back3, setMaskImages(transLayout),
								AppConfig.bitmap4, layout);
						setDrawable(b5, img_back4, setMaskImages(transLayout),
								AppConfig.bitmap5, layout);
						setDrawable(b6, img_back5, setMaskImages(transLayout),
								AppConfig.bitmap6, layout);
						setDrawable(b7, img_back6, setMaskImages(transLayout),
								AppConfig.bitmap7, layout);
						setDrawable(b8, img_back7, setMaskImages(transLayout),
								AppConfig.bitmap8, layout);
						setDrawable(b9, img_back8, setMaskImages(transLayout),
								AppConfig.bitmap9, layout);
						setDrawable(b0, img_back9, setMaskImages(transLayout),
								AppConfig.bitmap10, layout);

						t2 = (TextView) view.findViewById(R.id.textview_no);
						errorAnimation = AnimationUtils.loadAnimation(context,
								R.anim.anim4);
					}
					// These lookups run whether or not the passcode is active, so the close,
					// submit and question widgets are wired on every PIN page.
					txt_close = (TextView) view
							.findViewById(R.id.textview_close);
					tv = (TextView) view.findViewById(R.id.txt_titles123);
					patternLayout = (RelativeLayout) view
							.findViewById(R.id.pattern_view123);

					enterPasscodeLayout = (RelativeLayout) view
							.findViewById(R.id.rel_enterpasscode);

					// The six slot layouts are stored in fields here but get no listeners in this
					// method.
					pinSlot0 = (LinearLayout) view
							.findViewById(R.id.lin_pin_0);
					pinSlot1 = (LinearLayout) view
							.findViewById(R.id.lin_pin_1);
					pinSlot2 = (LinearLayout) view
							.findViewById(R.id.lin_pin_2);
					pinSlot3 = (LinearLayout) view
							.findViewById(R.id.lin_pin_3);
					pinSlot4 = (LinearLayout) view
							.findViewById(R.id.lin_pin_4);
					pinSlot5 = (LinearLayout) view
							.findViewById(R.id.lin_pin_5);
					submitButton = (Button) view
							.findViewById(R.id.buttonSubmit);

					buttonClose = (Button) view
							.findViewById(R.id.buttonClose);
					ques = (TextView) view.findViewById(R.id.txt_questi);
					answerEdit = (EditText) view
							.findViewById(R.id.editext123);

					// Close, submit and question-text clicks each go to their own listener object
					// built with this adapter.
					buttonClose.setOnClickListener(new ShowKeypadListener(this));

					submitButton.setOnClickListener(new VerifyAnswerListener(this));

					txt_close.setOnClickListener(new ShowQuestionListener(this));

				}
			} else {
				view = null;
			}

			((ViewPager) container).addView(view, 0);

			// The inflated view is also returned as the page key, which isViewFromObject compares
			// by identity.
			return view;
		}

	@Override
	public int getCount() {
		// Page count equals the number of layout ids passed to the constructor.
		return layouts.length;
	}
	    
	    @Override
	    public boolean isViewFromObject(View arg0, Object arg1) {
	        // Each page is its own key, so an identity check is enough.
	        return arg0 == ((View) arg1);
	    }
	    
	    /**
	     * Detaches the page's view when the pager discards it; widget references already stored in
	     * fields are left as they are.
	     */
	    @Override
	    public void destroyItem(View container, int position, Object view) {
	        ((ViewPager) container).removeView((View) view);
	    }
	    
	    /**
	     * Returning null means the adapter keeps no saved state of its own.
	     */
	    @Override
	    public Parcelable saveState() {
	        return null;
	    }

}
