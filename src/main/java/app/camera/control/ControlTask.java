/*
 * Runs one of two actions on its target, chosen by kind. Kind 0 treats the target as a
 * CameraControlState and switches its active flag: activating flushes an update left pending by
 * setCompleter, and deactivating fails and clears the current completer. Every other kind passes
 * enabled to the b.q call of an ExoPlayer audio a_3 target.
 */
package app.camera.control;

import androidx.camera.camera2.internal.p_2;
import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.media.MediaUtil;

public final class ControlTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public ControlTask(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean enabled = this.enabled;
        Object target = this.target;
        // kind selects which action this runnable performs
        switch (kind) {
            case 0:
                CameraControlState captureSession = (CameraControlState) target;
                // Nothing happens when the flag already has the requested value, so a repeated
                // call neither dispatches again nor cancels again.
                if (captureSession.active != enabled) {
                    captureSession.active = enabled;
                    if (enabled) {
                        if (captureSession.updatePending) {
                            p_2 camera = captureSession.camera;
                            camera.getClass();
                            androidx.activity.b_2 runnable = new androidx.activity.b_2(3, camera);
                            camera.c.execute(runnable);
                            captureSession.updatePending = false;
                        }
                    } else {
                        CallbackToFutureAdapter.a_2<Void> c = captureSession.completer;
                        if (c != null) {
                            c.b(new CameraControl.OperationCanceledException("The camera control has became inactive."));
                            // Cleared after cancelling, so CaptureCallback finds no completer and
                            // cannot complete the cancelled one later.
                            captureSession.completer = null;
                        }
                    }
                }
                return;
            // A target of another type throws ClassCastException here, and a null target throws
            // NullPointerException at getClass.
            default:
                com.google.android.exoplayer2.audio.a_2.a_3 audioTrack = (com.google.android.exoplayer2.audio.a_2.a_3) target;
                audioTrack.getClass();
                int i = MediaUtil.VERSION;
                audioTrack.b.q(enabled);
                return;
        }
    }
}
