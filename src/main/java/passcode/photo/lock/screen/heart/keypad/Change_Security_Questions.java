/*
 * Lets the user pick one of six fixed security questions from a spinner and type an answer, and
 * loads an interstitial ad on entry. Each spinner selection stores the question's display text in
 * selectedQuestion. The answer field and a preferences editor sit in package-visible fields beside
 * it, and the save button's listener is built with this activity.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Screen for changing the security question and its answer.
 */
public class Change_Security_Questions extends Activity implements AdapterView.OnItemSelectedListener {
    private InterstitialAd interstitialAd;
    EditText answerEditText;
    SharedPreferences.Editor editor;
    /**
     * Null until the spinner reports a selection.
     */
    String selectedQuestion;

    /**
     * Shows the ad only if it has finished loading; otherwise it starts a load so a later call can
     * show one.
     */
    final void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
        }
    }

    final void loadInterstitialAd() {
        // Skips the request when an ad is already loaded, so repeated calls don't replace a ready
        // ad.
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lockscreen_sq);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new ChangeQuestionsAdCloseListener(this));
        loadInterstitialAd();
        if (!AppConfig.isNetworkConnected(getApplicationContext())) {
            // Offline, the banner is set to GONE, so the layout closes up around it.
            findViewById(R.id.banner).setVisibility(View.GONE);
        }
        answerEditText = (EditText) findViewById(R.id.edittext_quations);
        // Nothing reaches the preferences file until this editor is committed or applied.
        editor = getApplicationContext().getSharedPreferences("laxmi_apps", Context.MODE_PRIVATE).edit();
        Spinner questions = (Spinner) findViewById(R.id.sp_quations);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                new String[] {"What is your pet\u2019s name?", "What is your born place?",
                        "What is your favorite festival", "What is your favorite movie?",
                        "What is your first job?", "What is your favorite teacher?"});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        questions.setAdapter(adapter);
        questions.setOnItemSelectedListener(this);
        findViewById(R.id.button123).setOnClickListener(new SaveSecurityAnswerClickListener(this));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Keeps the item's text rather than its index; for example, position 3 gives the
        // favorite-movie question.
        selectedQuestion = parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
