/*
 * Holds the state of a camera control: whether it is active, whether an options update still waits
 * to be dispatched, the completer of the latest update, and a builder of capture options.
 * setCompleter installs a new completer, dispatches the update through the camera's c executor
 * when active, and cancels the completer it replaced. getOptions works under the lock and stores
 * the current completer's hash code under CameraConfig.TAG_OPTION, the value CaptureCallback
 * compares results against.
 */
package app.camera.control;

import androidx.camera.camera2.internal.p_2;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.r0_2;
import androidx.camera.core.impl.utils.executor.SequentialExecutor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.camera.options.CameraConfig;

import java.util.concurrent.Executor;

public final class CameraControlState {
    public final p_2 camera;
    public final Executor executor;
    public boolean active;
    public boolean updatePending;
    public CallbackToFutureAdapter.a_2<Void> completer;
    public final Object lock;
    public CameraConfig.Builder options;
    public final CaptureCallback captureCallback;

    public CameraControlState(p_2 camera, SequentialExecutor executor) {
        this.active = false;
        this.updatePending = false;
        this.lock = new Object();
        this.options = new CameraConfig.Builder();
        this.captureCallback = new CaptureCallback(this);
        this.camera = camera;
        this.executor = executor;
    }

    public final CameraConfig getOptions() {
        synchronized (this.lock) {
            CallbackToFutureAdapter.a_2<Void> c = this.completer;
            if (c != null) {
                this.options.mutableConfig.F(CameraConfig.TAG_OPTION, Integer.valueOf(c.hashCode()));
            }
            return new CameraConfig(r0_2.B(this.options.mutableConfig));
        }
    }

    public final void setCompleter(CallbackToFutureAdapter.a_2<Void> c) {
        // Marked pending first and cleared only if dispatched here; otherwise ControlTask
        // dispatches it when the state becomes active.
        this.updatePending = true;
        CallbackToFutureAdapter.a_2<Void> c2 = this.completer;
        if (c2 == null) {
            c2 = null;
        }
        this.completer = c;
        if (this.active) {
            p_2 captureSession = this.camera;
            captureSession.getClass();
            androidx.activity.b_2 runnable = new androidx.activity.b_2(3, captureSession);
            captureSession.c.execute(runnable);
            this.updatePending = false;
        }
        // The replaced completer is failed only after the new one is installed, so its future ends
        // with OperationCanceledException.
        if (c2 != null) {
            c2.b(new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options."));
        }
    }
}
