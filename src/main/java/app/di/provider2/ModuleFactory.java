/*
 * Dagger factory returning a new PushSettingsMapper on every get; Holder keeps one shared factory
 * instance.
 */
package app.di.provider2;

import dagger.internal.Factory;

public final class ModuleFactory implements Factory<PushSettingsMapper> {

    @Override
    public final PushSettingsMapper get() {
        return new PushSettingsMapper();
    }

    public static final class Holder {

        public static final ModuleFactory INSTANCE = new ModuleFactory();
    }
}
