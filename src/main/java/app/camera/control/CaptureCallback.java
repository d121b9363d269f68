/*
 * Receives capture results for one CameraControlState and completes its pending completer when a
 * result matches it.
 */
package app.camera.control;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.p_2;
import androidx.camera.core.impl.c1_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureCallback implements p_2.c_2 {
    public final CameraControlState state;

    public CaptureCallback(CameraControlState state) {
        this.state = state;
    }

    // Completes the pending completer once the capture result tagged with its hash arrives
    @Override
    public final boolean a(TotalCaptureResult result) {
        Object tag;
        Integer num;
        CallbackToFutureAdapter.a_2<Void> c = null;
        CameraControlState session = this.state;
        CallbackToFutureAdapter.a_2<Void> completer = session.completer;
        // The request tag must be a c1_2 whose Camera2CameraControl entry is an Integer equal to
        // the completer's hash code; a missing or different tag leaves the completer pending.
        if (completer != null && (tag = result.getRequest().getTag()) != null && (tag instanceof c1_2) && (num = (Integer) ((c1_2) tag).a("Camera2CameraControl")) != null && num.equals(completer.hashCode())) {
            c = session.completer;
            // Cleared before completing, so a later result with the same tag cannot complete it a
            // second time.
            session.completer = null;
        }
        if (c != null) {
            c.a(null);
        }
        return false;
    }
}
