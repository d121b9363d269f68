/*
 * A Function that ignores its input and always returns the value it was given at construction.
 */
package androidx.room;

import hc.g_2;
import io.reactivex.internal.operators.maybe.a_2;
import io.reactivex.functions.Function;

public final class w_2 implements Function {

    public final g_2 t;

    public w_2(a_2 value) {
        this.t = value;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        return this.t;
    }
}
