package app.presentation.mapper;

import dagger.internal.Factory;

/** Returns the ReviewStatusMapper object (its INSTANCE) on every call. */
public final class ModuleProvider implements Factory {

    public static final class InstanceHolder {
        public static final ModuleProvider INSTANCE = new ModuleProvider();
    }

    @Override
    public final ReviewStatusMapper get() {
        return ReviewStatusMapper.INSTANCE;
    }
}
