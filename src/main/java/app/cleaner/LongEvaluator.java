/*
 * Linearly interpolates Long animator values: fraction 0.25 from 100 to 200 gives 100 + 100 × 0.25
 * = 125.
 */
package app.cleaner;

import android.animation.TypeEvaluator;

public class LongEvaluator implements TypeEvaluator<Long> {

    @Override
    public Long evaluate(float fraction, Long startValue, Long endValue) {
        float delta = endValue - startValue;
        return (long) (startValue + (delta * fraction));
    }
}
