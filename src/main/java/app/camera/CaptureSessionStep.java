/*
 * One asynchronous step in the session-opening chain. It stores the holder, camera device, session
 * configuration and output configs when constructed. When the preceding future resolves, it
 * ignores that input and returns the future from c2_2.v, called with the holder's u field cast to
 * c2_2 plus the stored values.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.c2_2;
import androidx.camera.camera2.internal.e0_2;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import futures.AsyncFunction;
import session.SessionConfig;

public final class CaptureSessionStep implements AsyncFunction {
    public final CaptureSessionOpener.Listener captureSessionHolder;

    public final CameraDevice cameraDevice;
    public final SessionConfig sessionConfiguration;
    public final List outputConfigs;

    public CaptureSessionStep(e0_2 captureSessionHolder, CameraDevice cameraDevice, SessionConfig sessionConfiguration, List list) {
        this.captureSessionHolder = captureSessionHolder;
        this.cameraDevice = cameraDevice;
        this.sessionConfiguration = sessionConfiguration;
        this.outputConfigs = list;
    }

    @Override
    @NonNull
    public ListenableFuture apply(Object input) {
        // The holder is stored under the Listener type but cast back to e0_2 here. Only e0_2
        // instances may be passed in, as the constructor's parameter type already requires.
        c2_2 captureSession = (c2_2) ((e0_2) this.captureSessionHolder).u;
        return c2_2.v(captureSession,
                        this.cameraDevice,
                        this.sessionConfiguration,
                        this.outputConfigs);
    }
}
