/*
 * Maps an input fraction to an output by interpolating between evenly spaced sample values,
 * clamping inputs at or beyond 0 and 1.
 */
package animation;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {

    public final float[] values;
    public final float stepSize;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.stepSize = 1 / (float) (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        } else if (input <= 0f) {
            return 0;
        } else {
            // Capped at length minus two so position + 1 stays in range. With 5 values (stepSize
            // 0.25), input 0.6 gives position 2, quantized 0.5 and weight 0.4.
            int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
            float quantized = position * stepSize;
            float difference = input - quantized;
            float weight = difference / stepSize;

            return androidx.activity.result.ThemeBackgrounds.e(values[position + 1], values[position], weight, values[position]);
        }
    }
}
