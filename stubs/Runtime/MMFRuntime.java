package Runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

/**
 * Stand-in for the game engine's runtime activity: it only makes itself the running instance and
 * shows the container that extension objects add their views to.
 */
public class MMFRuntime extends Activity {

    public static MMFRuntime inst;

    public RelativeLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inst = this;
        container = new RelativeLayout(this);
        setContentView(container);
    }
}
