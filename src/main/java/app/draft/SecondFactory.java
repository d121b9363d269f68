/*
 * A Factory whose get builds a new InfoDraft on every call, while SecondHolder keeps one shared
 * factory instance.
 */
package app.draft;

import dagger.internal.Factory;

public final class SecondFactory
    implements Factory {

    public static final class SecondHolder {
        public static final SecondFactory INSTANCE = new SecondFactory();
    }

    @Override
    public final Object get() {
        return new InfoDraft();
    }
}
