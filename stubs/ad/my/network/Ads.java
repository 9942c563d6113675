// Stand-in for the ad network's exit ad screen: a plain screen that shows no ad.
package ad.my.network;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Ads extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Thanks for using this app");
        setContentView(text);
    }
}
