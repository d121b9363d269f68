/*
 * Dagger factory whose get returns a new UpdateBarcodesHelper on each call; Holder keeps one
 * shared factory.
 */
package app.di.factory;

import dagger.internal.Factory;

public final class ExecutorFactory implements Factory<UpdateBarcodesHelper> {

    @Override
    public final UpdateBarcodesHelper get() {
        return new UpdateBarcodesHelper();
    }

    public static final class Holder {

        public static final ExecutorFactory INSTANCE = new ExecutorFactory();
    }
}
