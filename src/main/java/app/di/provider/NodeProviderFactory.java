package app.di.provider;

import dagger.internal.Factory;

/**
 * Each get returns the ParamUtils object (its INSTANCE); Holder keeps one shared factory.
 */
public final class NodeProviderFactory implements Factory<ParamUtils> {

    @Override
    public final ParamUtils get() {
        return ParamUtils.INSTANCE;
    }

    public static final class Holder {

        public static final NodeProviderFactory INSTANCE = new NodeProviderFactory();
    }
}
