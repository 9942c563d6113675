/*
 * Background task that waits about 200 ms as two 100 ms sleeps, then on the UI thread empties the
 * entered PIN, blanks the four dots and clears firstFlag so digit input is accepted again.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.os.AsyncTask;

class ClearPatternTask extends AsyncTask<String, Void, String> {
    final PasscodeAdapter screen;

    ClearPatternTask(PasscodeAdapter screen) {
        this.screen = screen;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        for (int count = 0; count < 2; count++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return "Executed";
    }

    @Override
    protected void onPostExecute(String result) {
        screen.enteredPin = "";
        screen.pinDot0.setBackgroundResource(R.drawable.pattern_4);
        screen.pinDot1.setBackgroundResource(R.drawable.pattern_4);
        screen.pinDot2.setBackgroundResource(R.drawable.pattern_4);
        screen.pinDot3.setBackgroundResource(R.drawable.pattern_4);
        // Clearing firstFlag last reopens DigitClickListener, which drops every press while the
        // flag is true.
        screen.firstFlag = false;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }
}
