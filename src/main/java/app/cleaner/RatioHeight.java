/*
 * Height provider that returns a fixed fraction of the container's height, with equality based on
 * the ratio alone.
 */
package app.cleaner;

import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * Height provider that uses the provided ratio of the height
 */
public final class RatioHeight implements HeightProvider {
    public final float ratio;

    public RatioHeight(@FloatRange(from = 0.0, to = 1.0) float ratio) {
        this.ratio = ratio;
    }

    @FloatRange(from = 0.0, to = 1.0)
    public float getRatio() {
        return ratio;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RatioHeight)) return false;

       RatioHeight that = (RatioHeight) o;

        return ratio == that.ratio;
    }

    @Override
    public int hashCode() {
        // The ratio is boxed as a Float, so the hash comes from Float.hashCode.
        return Arrays.hashCode(new Object[]{ratio});
    }

    @Override
    public float computeHeight(@NonNull RectF containerBounds) {
        // For example, ratio 0.25 with a container 400 units tall gives 100; the FloatRange
        // annotation is a lint hint and is not checked at runtime.
        return getRatio() * containerBounds.height();
    }
}
