package ru.renlero.seller.postings;

import android.graphics.Rect;
import android.media.Image;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.concurrent.Executor;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The camera and ML Kit's barcode model, which can't run here: the analyzer a scanner screen sets on CameraX's
 * image analysis is kept, and a frame handed to it (as CameraX hands each one) decodes to the code in front of
 * the camera. Test classes that scan list both shadows in their config.
 */
public final class CameraStandIns {
    private CameraStandIns() {
    }

    /** The code in front of the camera: what the barcode client reads from any frame. */
    static volatile String code;

    /** Keeps the analyzer the screen's camera view sets (CameraX delivers no frames here). */
    @Implements(value = ImageAnalysis.class, isInAndroidSdk = false)
    public static class ShadowImageAnalysis {
        static volatile ImageAnalysis.Analyzer analyzer;

        @Implementation
        protected void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
            ShadowImageAnalysis.analyzer = analyzer;
        }
    }

    /** ML Kit's barcode client: every frame decodes to {@link #code}, as the model's result for a frame showing it. */
    @Implements(value = BarcodeScanning.class, isInAndroidSdk = false)
    public static class ShadowBarcodeScanning {
        @Implementation
        protected static BarcodeScanner getClient(BarcodeScannerOptions options) {
            return proxy(BarcodeScanner.class, (method, args) -> {
                if (!method.getName().equals("process")) return null;
                String seen = code;
                BarcodeSource source = proxy(BarcodeSource.class, (m, a) ->
                        m.getName().equals("getRawValue") || m.getName().equals("getDisplayValue") ? seen : null);
                return Tasks.forResult(seen == null ? Collections.emptyList() : Collections.singletonList(new Barcode(source)));
            });
        }
    }

    /** Hands the screen's analyzer a camera frame (a YUV image, as CameraX gives) in which [seen] is in view. */
    static void showCode(String seen) {
        // ML Kit set up as its init provider (in the manifest) does as a device starts the app; Robolectric starts none.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
        code = seen;
        ByteBuffer pixels = ByteBuffer.allocate(16);
        Image.Plane plane = new Image.Plane() {
            @Override public int getRowStride() { return 4; }
            @Override public int getPixelStride() { return 1; }
            @Override public ByteBuffer getBuffer() { return pixels; }
        };
        Image image = new Image() {
            @Override public int getFormat() { return 35; }
            @Override public int getWidth() { return 4; }
            @Override public int getHeight() { return 4; }
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Image.Plane[] getPlanes() { return new Image.Plane[]{plane, plane, plane}; }
            @Override public void close() { }
        };
        ImageInfo info = proxy(ImageInfo.class, (m, a) -> null);
        ImageProxy frame = proxy(ImageProxy.class, (m, a) -> {
            switch (m.getName()) {
                case "getImage": return image;
                case "getImageInfo": return info;
                case "getFormat": return 35;
                case "getWidth":
                case "getHeight": return 4;
                case "getCropRect": return new Rect(0, 0, 4, 4);
                default: return null;
            }
        });
        ShadowImageAnalysis.analyzer.analyze(frame);
    }

    private interface Answer {
        Object answer(Method method, Object[] args);
    }

    /** An object of [type] whose methods return what [answer] gives (a primitive's zero where it gives null). */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Answer answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return self == args[0];
                    case "hashCode": return System.identityHashCode(self);
                    default: return type.getSimpleName();
                }
            }
            Object value = answer.answer(method, args);
            Class<?> returned = method.getReturnType();
            if (value != null || !returned.isPrimitive() || returned == void.class) return value;
            return Array.get(Array.newInstance(returned, 1), 0);
        });
    }
}
