package ua.fendelia.view.expandablelayout.util;

import android.view.animation.Interpolator;

/**
 * A generic interpolator class for a lookup table implementation. It uses linear interpolation to find
 * the in-between points for values not in the lookup table.
 */
abstract class LookupTableInterpolator implements Interpolator {
    private final float[] mValues;
    private final float mStepSize;

    public LookupTableInterpolator(float[] values) {
        mValues = values;
        // Needs at least two values: one value divides by zero and the position clamp goes
        // negative. The first and last table values should be 0 and 1 to match the clamped ends.
        mStepSize = 1f / (mValues.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        // Out-of-range input is clamped so the table is never indexed past either end.
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }

        // Calculate index
        int position = Math.min((int) (input * (mValues.length - 1)), mValues.length - 2);

        // Calculate how far the input is from lower value:
        float quantized = position * mStepSize;
        // With 5 values the step is 0.25; input 0.6 gives position 2, quantized 0.5, weight 0.4.
        float diff = input - quantized;
        float weight = diff / mStepSize;

        // Linear interpolate between the lookup table values.
        return mValues[position] + weight * (mValues[position + 1] - mValues[position]);
    }
}
