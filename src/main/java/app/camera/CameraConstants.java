/*
 * Shared camera values: a fixed 320x240 preview size, one b_2 built with false, and a
 * FeatureSetQuirk fetched from DeviceQuirks for each instance.
 */
package app.camera;

import android.util.Size;

import quirk.DeviceQuirks;
import quirk.FeatureSetQuirk;

public final class CameraConstants {
    public static final Size PREVIEW_SIZE = new Size(320, 240);
    public static final androidx.camera.core.impl.utils.b_2 NO_OP_HELPER =
            new androidx.camera.core.impl.utils.b_2(false);

    public final FeatureSetQuirk featureSet = DeviceQuirks.get(FeatureSetQuirk.class);

}
