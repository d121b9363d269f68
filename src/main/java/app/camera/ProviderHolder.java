/*
 * Keeps the ProviderQuirk returned by cameraInfo.d, or null when that lookup returns null.
 */
package app.camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.v0_2;

import quirk.ProviderQuirk;

public final class ProviderHolder {
    @Nullable
    public final ProviderQuirk provider;

    public ProviderHolder(@NonNull v0_2 cameraInfo) {
        provider = (ProviderQuirk) cameraInfo
                .d(ProviderQuirk.class);
    }
}
