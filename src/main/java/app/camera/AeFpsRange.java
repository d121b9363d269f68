/*
 * Holds an optional frame-rate range taken from the AeFpsRangeQuirk that cameraInfo.d returns.
 * mRange stays null when that lookup gives null, so callers must null-check it.
 */
package app.camera;

import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.v0_2;

import quirk.AeFpsRangeQuirk;

public final class AeFpsRange {
    @Nullable
    public final Range<Integer> mRange;

    public AeFpsRange(@NonNull v0_2 cameraInfo) {
        AeFpsRangeQuirk fpsRangeQuirk =
                (AeFpsRangeQuirk) cameraInfo.d(AeFpsRangeQuirk.class);
        if (fpsRangeQuirk == null) {
            mRange = null;
        } else {
            mRange = fpsRangeQuirk.range;
        }
    }

}
