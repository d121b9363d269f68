/*
 * Calls a() on every surface in a list and then logs a close message, but only when at least one
 * of three quirk flags is set. The flags come from c checks on two info objects. The no-argument
 * constructor leaves all three false, which makes forceCloseSurfaces a no-op.
 */
package app.camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.v0_2;
import androidx.camera.core.r0_2;

import java.util.List;

import quirk.CaptureCloseQuirk;
import quirk.ImageCloseQuirk;
import quirk.PreviewCloseQuirk;

public class DeferrableSurfaceCloser {
    public boolean previewQuirk;
    public boolean imageQuirk;
    public boolean captureQuirk;

    public DeferrableSurfaceCloser() {
        this.previewQuirk = false;
        this.imageQuirk = false;
        this.captureQuirk = false;
    }

    /**
     * The preview flag comes from the second argument, while the image and capture flags both come
     * from the first.
     */
    public DeferrableSurfaceCloser(@NonNull v0_2 imageInfo, @NonNull v0_2 previewInfo) {
        this.previewQuirk = previewInfo.c(PreviewCloseQuirk.class);
        this.imageQuirk = imageInfo.c(ImageCloseQuirk.class);
        this.captureQuirk = imageInfo.c(CaptureCloseQuirk.class);
    }

    public final void forceCloseSurfaces(@Nullable List deferrableSurfaces) {
        // no action needed if quirk does not apply
        if (!previewQuirk && !imageQuirk && !captureQuirk) {
            return;
        }
        // A null list is accepted and skipped; an empty list still reaches the log line.
        if (deferrableSurfaces == null) {
            return;
        }
        for (DeferrableSurface deferrableSurface : (List<DeferrableSurface>) deferrableSurfaces) {
            deferrableSurface.a();
        }
        r0_2.a("ForceCloseDeferrableSurface", "deferrableSurface closed");
    }
}
