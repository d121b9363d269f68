/*
 * A single shared Object instance that t_2 passes to onNext.
 */
package androidx.room;

public final class x_2 {
    public static final Object a = new Object();
}
