package app.di.provider;

import dagger.internal.Factory;

/**
 * Each get returns a new ParamUtils; Holder keeps one shared factory.
 */
public final class NodeProviderFactory implements Factory<ParamUtils> {

    @Override
    public final ParamUtils get() {
        return new ParamUtils();
    }

    public static final class Holder {

        public static final NodeProviderFactory INSTANCE = new NodeProviderFactory();
    }
}
