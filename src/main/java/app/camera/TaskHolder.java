/*
 * Wraps one untyped value, and each method expects a different runtime type. execute reads it as
 * an Uploader and schedules every active transport context with the argument 1, then returns null.
 * get reads it as a g_2 and builds an n_2 from that object's context. graphicsValue returns it as
 * a b_2. The int constructor picks the value's type.
 */
package app.camera;

import android.content.Context;
import android.graphics.Rect;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import dagger.internal.Provider;
import sync.Guard;
import transport.TransportContext;
import upload.Uploader;

public class TaskHolder implements Guard.CriticalSection, Provider {
    public Object value;

    public TaskHolder(Object value) {
        this.value = value;
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) value;
        for (TransportContext context : uploader.store.activeContexts()) {
            uploader.scheduler.schedule(context, 1);
        }
        return null;
    }

    @Override
    public Object get() {
        com.google.android.play.core.appupdate.g_2 provider =
                (com.google.android.play.core.appupdate.g_2) ((Provider) value);
        Context context = (Context) provider.t.t;
        // A missing context fails at once with a NullPointerException instead of passing null on
        // to n_2.
        if (context == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return new com.google.android.play.core.appupdate.n_2(context);
    }

    public final androidx.compose.ui.graphics.b_2 graphicsValue() {
        return (androidx.compose.ui.graphics.b_2) value;
    }

    /**
     * Kind 3 gives a HashMap, 8 an AtomicInteger, 9 a Rect, and any other kind a new b_2.
     */
    public TaskHolder(int kind) {
        if (kind != 3) {
            if (kind != 8) {
                if (kind != 9) {
                    value = new androidx.compose.ui.graphics.b_2();
                    return;
                }
                value = new Rect();
                return;
            }
            value = new AtomicInteger();
            return;
        }
        value = new HashMap<>();
    }
}
