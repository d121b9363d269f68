/*
 * Calls onNext on its stored emitter with the shared x_2.a object on every a call, whatever tables
 * it is given.
 */
package androidx.room;

import java.util.Set;

public final class t_2 extends l_2.c_2 {

    public final hc.m_2 b;

    public t_2(String[] tables, hc.m_2 emitter) {
        super(tables);
        this.b = emitter;
    }

    @Override
    public final void a(Set<String> tables) {
        this.b.onNext(x_2.a);
    }
}
