/*
 * An Action that, when run, passes its stored observer to c on the e field of the source's
 * database. It captures the v_2 and the observer at construction.
 */
package androidx.room;

import io.reactivex.functions.Action;

public final class u_2 implements Action {

    public final v_2 u;
    public final l_2.c_2 t;

    public u_2(v_2 source, t_2 observer) {
        this.u = source;
        this.t = observer;
    }

    @Override
    public final void run() throws Exception {
        v_2 source = this.u;
        RoomDatabase roomDatabase = source.b;
        l_2.c_2 invalidationObserver = this.t;
        roomDatabase.e.c(invalidationObserver);
    }
}
