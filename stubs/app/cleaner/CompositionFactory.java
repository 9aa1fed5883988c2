// Stand-in for Lottie's LottieCompositionFactory: loads an animation's JSON from an asset, a raw resource, a stream
// or a JSON object, and keeps it in the cache under its key; a failed load gives its error instead.
package app.cleaner;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** Loads animations. */
public final class CompositionFactory {
    private CompositionFactory() {
    }

    public static LottieCacheStore getCache() {
        return LottieCacheStore.getInstance();
    }

    /** Loads an asset, cached under a key made from its name. */
    public static LottieResult<LottieComposition> fromAsset(Context context, String fileName) {
        return fromAsset(context, fileName, "asset_" + fileName);
    }

    public static LottieResult<LottieComposition> fromAsset(Context context, String fileName, String cacheKey) {
        try {
            // Every asset is read as JSON here; Lottie reads an asset whose name ends in .zip as a
            // zip archive.
            return fromStream(context.getAssets().open(fileName), cacheKey);
        } catch (Exception e) {
            return new LottieResult<>(e);
        }
    }

    /** Loads a raw resource, cached under a key made from its id. */
    public static LottieResult<LottieComposition> fromRawRes(Context context, int rawRes) {
        // One key serves both modes here; Lottie's key also marks night or day, as rawRes_night_
        // or rawRes_day_ before the id.
        return fromRawRes(context, rawRes, "rawRes_" + rawRes);
    }

    public static LottieResult<LottieComposition> fromRawRes(Context context, int rawRes, String cacheKey) {
        try {
            return fromStream(context.getResources().openRawResource(rawRes), cacheKey);
        } catch (Exception e) {
            return new LottieResult<>(e);
        }
    }

    public static LottieResult<LottieComposition> fromStream(InputStream stream, String cacheKey) {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return fromJson(new JSONObject(out.toString("UTF-8")), cacheKey);
        } catch (Exception e) {
            return new LottieResult<>(e);
        }
    }

    public static LottieResult<LottieComposition> fromJson(JSONObject json, String cacheKey) {
        LottieComposition composition = getCache().get(cacheKey);
        if (composition == null) {
            composition = new LottieComposition(json);
            getCache().put(cacheKey, composition);
        }
        return new LottieResult<>(composition);
    }
}
