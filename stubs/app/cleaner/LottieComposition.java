// Stand-in for Lottie's LottieComposition (the animation library is not rebuilt here): a loaded animation, kept as
// its JSON; no renderer draws it.
package app.cleaner;

import org.json.JSONObject;

/** A loaded animation. */
public class LottieComposition {
    public final JSONObject json;

    public LottieComposition(JSONObject json) {
        this.json = json;
    }
}
