/*
 * Presenter for the image picker that keeps the Context, the ImageLoader view, a cached thread
 * pool and a Handler bound to the main looper. getCameraModule creates a DefaultCameraModule on
 * its first call and returns that same module afterwards. runOnMainThread posts a k_2 task, built
 * from this presenter, the value 7 and the given runnable, to the main thread's message queue.
 */
package app.picker.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.picker.data.ImageLoader;

import com.esafirm.imagepicker.features.camera.DefaultCameraModule;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImagePickerPresenter extends com.google.mlkit.common.sdkinternal.b_2 {
    public DefaultCameraModule cameraModule;
    public final Context context;
    public final ExecutorService executor;
    public final Handler mainHandler;
    public final ImageLoader view;

    public ImagePickerPresenter(final Context context, final ImageLoader view) {
        super(4);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.executor = Executors.newCachedThreadPool();
        this.view = view;
        this.context = context;
    }

    public final DefaultCameraModule getCameraModule() {
        if (this.cameraModule == null) {
            this.cameraModule = new DefaultCameraModule();
        }
        return this.cameraModule;
    }

    public final void runOnMainThread(final Runnable runnable) {
        this.mainHandler.post(new androidx.camera.camera2.internal.k_2(this, 7, runnable));
    }
}
