/*
 * Stores the boolean from cameraInfo.c(ZslQuirk.class), fixed at construction.
 */
package app.camera;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.v0_2;

import quirk.ZslQuirk;

public final class ZslSupport {
    public final boolean zslSupported;

    public ZslSupport(@NonNull v0_2 cameraInfo) {
        zslSupported = cameraInfo.c(ZslQuirk.class);
    }
}
