/*
 * Records whether cameraInfo.d returned a non-null OptionalFeatureQuirk; enabled is a separate
 * mutable flag that starts false.
 */
package app.camera;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.v0_2;

import quirk.OptionalFeatureQuirk;

public final class OptionalFeature {

    /**
     * Whether the quirk is present.
     */
    public final boolean supported;

    public boolean enabled = false;

    public OptionalFeature(@NonNull v0_2 cameraInfo) {
        supported = cameraInfo
                .d(OptionalFeatureQuirk.class) != null;
    }
}
