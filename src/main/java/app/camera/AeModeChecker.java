package app.camera;

import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import quirk.AutoFlashQuirk;
import quirk.DeviceQuirks;

public final class AeModeChecker {

    public final boolean aeModeControlAvailable =
            ((AutoFlashQuirk) DeviceQuirks.get(AutoFlashQuirk.class)) != null;

    /**
     * Returns true if the {@link AutoFlashQuirk} quirk is present, {@code hasAutoFlash} is set
     * and a request uses AE mode on auto flash or on always flash.
     */
    @SuppressWarnings("RedundantIfStatement")
    public final boolean hasAutoFlashRequest(@NonNull ArrayList requests, boolean hasAutoFlash) {
        // Return false if the quirk is not present
        if (!aeModeControlAvailable) {
            return false;
        }
        // With hasAutoFlash false, no request is inspected.
        if (hasAutoFlash) {
            for (CaptureRequest captureRequest : (ArrayList<CaptureRequest>) requests) {
                // Each request must carry CONTROL_AE_MODE, because the value is unboxed to int.
                int aeMode = captureRequest.get(CaptureRequest.CONTROL_AE_MODE);
                // The first request on auto or always flash decides. Other AE modes, plain on
                // included, are passed over.
                switch (aeMode) {
                    case CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH:
                    case CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH:
                        return true;
                }
            }
        }
        return false;
    }
}
