package app.presentation.mapper;

import dagger.internal.d_2;

/** Returns the ReviewStatusMapper object (its INSTANCE) on every call. */
public final class ModuleProvider implements d_2 {

    public static final class InstanceHolder {
        public static final ModuleProvider INSTANCE = new ModuleProvider();
    }

    @Override
    public final ReviewStatusMapper get() {
        return ReviewStatusMapper.INSTANCE;
    }
}
