/*
 * Opens capture sessions and can make a session wait until its first capture starts. When
 * cameraInfo.c(CaptureSessionQuirk.class) is true, openFuture is built through
 * CallbackToFutureAdapter with e1_2. Otherwise openFuture is already complete. The capture
 * callback completes whatever completer is stored on the first onCaptureStarted, or cancels it on
 * onCaptureSequenceAborted. Both paths read the shared completer field and then clear it, so later
 * callbacks find it null. openCaptureSession is separate: it collects j() from each capture config
 * and chains a CaptureSessionStep after them.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.e0_2;
import androidx.camera.camera2.internal.e1_2;
import androidx.camera.camera2.internal.x1_2;
import androidx.camera.core.impl.v0_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import futures.FutureChain;
import futures.Futures;
import futures.ListFuture;
import quirk.CaptureSessionQuirk;
import session.SessionConfig;

public final class CaptureSessionOpener {
    public final boolean supported;
    public final ListenableFuture<Void> openFuture;

    public final Object lock = new Object();

    @Nullable
    public CallbackToFutureAdapter.Completer<Void> completer;
    public boolean captureStarted;
    @SuppressWarnings({"WeakerAccess", "unused"}) public final CameraCaptureSession.CaptureCallback captureCallback =
            new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureSequenceAborted(@NonNull CameraCaptureSession session,
                                                     int sequenceId) {
                    CallbackToFutureAdapter.Completer completer = CaptureSessionOpener.this.completer;
                    // A null completer means nothing is waiting or the wait was already resolved,
                    // so a late abort does nothing.
                    if (completer != null) {
                        // cancel the pending future and release the completer's references
                        completer.d = true;
                        CallbackToFutureAdapter.SafeFuture future = completer.b;
                        // The completer's own references are cleared only when cancelling the
                        // future succeeds. The field is cleared either way, so a later
                        // onCaptureStarted cannot complete it.
                        if (future != null && future.u.cancel(true)) {
                            completer.a = null;
                            completer.b = null;
                            completer.c = null;
                        }
                        CaptureSessionOpener.this.completer = null;
                    }
                }

                @Override
                public void onCaptureStarted(@NonNull CameraCaptureSession session,
                                             @NonNull CaptureRequest request, long timestamp, long frameNumber) {
                    CallbackToFutureAdapter.Completer<Void> completer = CaptureSessionOpener.this.completer;
                    // Only the first started capture completes the future; clearing the field
                    // makes every later frame skip this block.
                    if (completer != null) {
                        completer.a(null);
                        CaptureSessionOpener.this.completer = null;
                    }
                }
            };

    public CaptureSessionOpener(@NonNull v0_2 cameraInfo) {
        supported = cameraInfo.c(CaptureSessionQuirk.class);

        if (this.supported) {
            openFuture = CallbackToFutureAdapter.a(new e1_2(2, this));
        } else {
            openFuture = Futures.immediateFuture(null);
        }

    }

    /**
     * Wraps the collected values in a ListFuture created with false. Once it resolves,
     * CaptureSessionStep runs; UiHelpers.M() is passed as the last argument to both calls.
     */
    public static FutureChain openCaptureSession(
            @NonNull CameraDevice cameraDevice,
            @NonNull SessionConfig sessionConfiguration,
            @NonNull e0_2 captureSessionHolder,
            @NonNull List outputConfigs,
            @NonNull ArrayList<x1_2> captureConfigs) {
        // Copied into a fresh ArrayList before wrapping, so the ListFuture holds its own list
        // rather than this local one.
        ArrayList deferrableSurfaces = new ArrayList<>();
        for (x1_2 config : captureConfigs) {
            deferrableSurfaces.add(config.j());
        }
        return FutureChain
                .from(new ListFuture<>(new ArrayList<>(deferrableSurfaces),
                                false,
                                com.google.android.play.core.appupdate.UiHelpers.M()))
                .transformAsync(new CaptureSessionStep(captureSessionHolder,
                                cameraDevice, sessionConfiguration,
                                outputConfigs),
                        com.google.android.play.core.appupdate.UiHelpers.M());

    }

    @FunctionalInterface
    public interface Listener {

    }
}
