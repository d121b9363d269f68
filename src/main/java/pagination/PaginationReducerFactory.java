package pagination;

import dagger.internal.Factory;

/** Hands out a new pagination reducer on every call; the view model factories share this one instance. */
public final class PaginationReducerFactory implements Factory {

    public static final class InstanceHolder {
        public static final PaginationReducerFactory INSTANCE = new PaginationReducerFactory();
    }

    @Override
    public final PaginationReducer get() {
        return new PaginationReducer();
    }
}
