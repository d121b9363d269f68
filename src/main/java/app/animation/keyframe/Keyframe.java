/*
 * Describes one animation segment: a start and end value, the frames where it starts and ends, and
 * up to three interpolators. getStartProgress turns startFrame into a fraction of the
 * composition's j..k range and caches it. getEndProgress calls getStartProgress and adds the
 * segment's frame length as a fraction of that same range. Both caches use Float.MIN_VALUE to mean
 * not yet computed, and a keyframe without a composition always reports 0 to 1.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe<T> {

    public final com.airbnb.lottie.b_2 composition;
    /**
     * Null when the segment has no end frame; getEndProgress then reports 1.0 instead of computing
     * a fraction.
     */
    public Float endFrame;
    /**
     * Cached by getEndProgress and not recomputed afterwards, so a later change to endFrame does
     * not change it.
     */
    public float endProgress;
    public T endValue;
    public final Interpolator endInterpolator;
    public float startProgress;
    public final Interpolator startInterpolator;
    public PointF startPoint;
    public PointF endPoint;
    public final Interpolator spatialInterpolator;
    public final float startFrame;
    public float endProgressRaw;
    public final T startValue;
    public float startProgressRaw;
    public int endFrameRaw;
    public int startFrameRaw;

    /**
     * Single-interpolator form: the interpolator is stored as startInterpolator, and the end and
     * spatial interpolators stay null.
     */
    public Keyframe(com.airbnb.lottie.b_2 composition, T startValue, T endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.startProgressRaw = -3987645.8F;
        this.endProgressRaw = -3987645.8F;
        this.startFrameRaw = 784923401;
        this.endFrameRaw = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = interpolator;
        this.endInterpolator = null;
        this.spatialInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Point-valued form with separate start, end and spatial interpolators; the PointF values are
     * cast to T unchecked, so reading them as another type fails with ClassCastException where
     * they are used.
     */
    public Keyframe(com.airbnb.lottie.b_2 composition, PointF startValue, PointF endValue,
                    Interpolator startInterpolator, Interpolator endInterpolator,
                    Interpolator spatialInterpolator, float startFrame, Float endFrame) {
        this.startProgressRaw = -3987645.8F;
        this.endProgressRaw = -3987645.8F;
        this.startFrameRaw = 784923401;
        this.endFrameRaw = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = endInterpolator;
        this.spatialInterpolator = spatialInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * No end frame and no start interpolator are stored, so getEndProgress reports 1.0.
     */
    public Keyframe(com.airbnb.lottie.b_2 composition, Object startValue, Object endValue,
                    Interpolator endInterpolator, Interpolator spatialInterpolator, float startFrame) {
        this.startProgressRaw = -3987645.8F;
        this.endProgressRaw = -3987645.8F;
        this.startFrameRaw = 784923401;
        this.endFrameRaw = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.startInterpolator = null;
        this.endInterpolator = endInterpolator;
        this.spatialInterpolator = spatialInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Constant keyframe: both ends hold the same value, and with no composition and no
     * interpolator, progress runs 0 to 1 and isStatic is true.
     */
    public Keyframe(T value) {
        this.startProgressRaw = -3987645.8F;
        this.endProgressRaw = -3987645.8F;
        this.startFrameRaw = 784923401;
        this.endFrameRaw = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.startInterpolator = null;
        this.endInterpolator = null;
        this.spatialInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getEndProgress() {
        // Without a composition there is no frame range to divide by, so the segment ends at full
        // progress.
        if (this.composition == null) {
            return 1.0F;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0F;
            } else {
                float f = this.getStartProgress();
                // Example: j=0, k=100, startFrame=25 and endFrame=50 give a start of 0.25 plus
                // 25/100, so an end progress of 0.5.
                float f2 = this.endFrame - this.startFrame;
                float f3 = this.composition.k - this.composition.j;
                this.endProgress = f + f2 / f3;
            }
        }
        return this.endProgress;
    }

    public final float getStartProgress() {
        float f;
        com.airbnb.lottie.b_2 c = this.composition;
        if (c == null) {
            return 0.0F;
        } else {
            if (this.startProgress == Float.MIN_VALUE) {
                // Offset from j divided by the j..k span; with j=0, k=100 and startFrame=25 this
                // is 0.25. A zero span gives infinity or NaN.
                float f2 = this.startFrame - c.j;
                f = c.k - c.j;
                this.startProgress = f2 / f;
            }

            return this.startProgress;
        }
    }

    public final boolean isStatic() {
        // True only when all three interpolators are null, as the single-value constructor leaves
        // them.
        return this.startInterpolator == null && this.endInterpolator == null && this.spatialInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.startInterpolator + '}';
    }
}
