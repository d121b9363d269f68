/*
 * A Factory whose get builds a new FormDraft on every call, while FirstHolder keeps one shared
 * factory instance.
 */
package app.draft;

import dagger.internal.Factory;

public final class FirstFactory
    implements Factory {

    public static final class FirstHolder {
        public static final FirstFactory INSTANCE = new FirstFactory();
    }

    @Override
    public final Object get() {
        return new FormDraft();
    }
}
