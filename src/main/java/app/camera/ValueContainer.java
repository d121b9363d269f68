/*
 * A tagged container: kind records which shape data holds, and each method assumes one shape. Kind
 * 8 holds an ArrayList for the list helpers. Kind 2 holds an array of SortableBuffer rows read and
 * written as floats. Kind 7 holds a CompositeTimer over a TaskImpl that complete() resolves, and
 * kind 9 holds a String returned by toString. encode instead reads data as a b_2 and copies an
 * InputStream into a file through a byte array obtained from it.
 */
package app.camera;

import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import codec.EncodeOptions;
import codec.Encoder;

import core.datastructs.SortableBuffer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import tasks.TaskImpl;

public final class ValueContainer implements Encoder {
    public int kind;
    public Object data;

    public ValueContainer() {
        this(10, 1, 0);
    }

    /**
     * Any obj other than 8 is forced to kind 1 with a SparseArray; only 8 keeps its kind and gets
     * an ArrayList. The default constructor therefore gives kind 1 with capacity 10.
     */
    public ValueContainer(int capacity, int obj, int j) {
        this.kind = obj;
        if (obj != 8) {
            this.kind = 1;
            this.data = new SparseArray(capacity);
        } else {
            this.data = new ArrayList(capacity);
        }
    }

    /**
     * Builds one SortableBuffer per row, each created with itemWidth and 0. For example, capacity
     * 3 and width 4 give three buffers.
     */
    public ValueContainer(int capacity, int itemWidth) {
        this.kind = 2;
        SortableBuffer[] buffers = new SortableBuffer[capacity];
        for (int loop = 0; loop < capacity; ++loop) {
            buffers[loop] = new SortableBuffer(itemWidth, 0);
        }
        this.data = buffers;
    }

    public ValueContainer(int kind) {
        this.kind = kind;
        // Only kind 7 gets data here; every other kind leaves data null.
        if (kind != 7) {
            return;
        }
        this.data = new CompositeTimer(4);
    }

    public ValueContainer(int kind, @Nullable Object obj) {
        this.kind = kind;
        this.data = obj;
    }

    public ValueContainer(String str) {
        this.kind = 9;
        this.data = str;
    }

    @Override
    public boolean encode(@NonNull Object data, @NonNull File file, @NonNull EncodeOptions options) {
        InputStream stream = (InputStream) data;
        // g is asked for a byte[] of size 65536, and the same array is passed to f in the finally
        // block on success and failure alike.
        byte[] bArr = ((com.bumptech.glide.load.engine.bitmap_recycle.b_2) this.data).g(65536, byte[].class);
        io.sentry.instrumentation.file.g_2 out = null;
        boolean z = false;
        try {
            out = io.sentry.instrumentation.file.g_2.a_2.a(new FileOutputStream(file), file);
            int read;
            // Each write copies only the count actually read, so a final short read writes exactly
            // its bytes.
            while ((read = stream.read(bArr)) != -1) {
                out.write(bArr, 0, read);
            }
            // Closing inside try makes a close failure count as an encode failure. The finally
            // block then closes again and ignores any exception from that second close.
            out.close();
            z = true;
        } catch (IOException throwable) {
            // Failures return false and are logged only when debug level (3) is enabled for the
            // StreamEncoder tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", throwable);
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException exception) {
                }
            }
            ((com.bumptech.glide.load.engine.bitmap_recycle.b_2) this.data).f(bArr);
        }
        return z;
    }

    public SortableBuffer getItemAt(int index) {
        return ((SortableBuffer[]) data)[index];
    }

    public float getFloatAt(int i, int j) {
        return ((Float[]) ((SortableBuffer[]) this.data)[i].data)[j];
    }

    public void setFloatAt(float value, int i, int j) {
        ((Float[]) ((SortableBuffer[]) this.data)[i].data)[j] = value;
    }

    public void addAll2(@Nullable Object obj) {
        if (obj == null) return;
        // Tried in order: array, Collection, other Iterable, Iterator. A Collection uses addAll, a
        // plain Iterable is walked, and any other type throws; null was already ignored.
        if (obj instanceof Object[]) {
            Object[] objArr = (Object[]) obj;
            // An empty array adds nothing. Otherwise capacity grows once before the elements are
            // copied in.
            if (objArr.length > 0) {
                ((ArrayList) this.data).ensureCapacity(((ArrayList) this.data).size() + objArr.length);
                Collections.addAll((ArrayList) this.data, objArr);
            }
        } else if (obj instanceof Collection) {
            ((ArrayList) this.data).addAll((Collection) obj);
        } else if (obj instanceof Iterable) {
            for (Object obj2 : (Iterable) obj) {
                ((ArrayList) this.data).add(obj2);
            }
        } else if (obj instanceof Iterator) {
            Iterator it = (Iterator) obj;
            while (it.hasNext()) {
                ((ArrayList) this.data).add(it.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + obj.getClass());
        }
    }

    public void add2(Object item) {
        ((ArrayList) this.data).add(item);
    }

    public int size2() {
        return ((ArrayList) this.data).size();
    }

    public Object[] toArray2(Object[] array) {
        return ((ArrayList) this.data).toArray(array);
    }

    @Override // java.lang.Object
    @NonNull
    public String toString() {
        // Only kind 9 returns its stored string; every other kind uses Object's default text.
        switch (this.kind) {
            case 9:
                return (String) this.data;
            default:
                return super.toString();
        }
    }

    public void complete() {
        TaskImpl task;
        task = (TaskImpl) ((CompositeTimer) this.data).delegate;
        // Setting done under the task's lock lets only the first call store the null result; later
        // calls return without notifying again.
        synchronized (task.lock) {
            if (!task.done) {
                task.done = true;
                task.result = null;
            } else return;
        }
        // Listeners are flushed outside the lock, after done and result are set.
        task.listeners.flush(task);
    }
}
