/*
 * Holds a database and its table names, and u_2 reads the database back from field b.
 */
package androidx.room;

import hc.n_2;

public final class v_2 implements n_2<Object> {

    public final String[] a;
    public final RoomDatabase b;

    public v_2(RoomDatabase database, String[] tableNames) {
        this.a = tableNames;
        this.b = database;
    }
}
