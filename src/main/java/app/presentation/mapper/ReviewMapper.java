package app.presentation.mapper;

import dagger.internal.Factory;

/** Returns the ReviewStarsMapper object (its INSTANCE) on every call. */
public final class ReviewMapper implements Factory {

    public static final class InstanceHolder {
        public static final ReviewMapper INSTANCE = new ReviewMapper();
    }

    @Override
    public final ReviewStarsMapper get() {
        return ReviewStarsMapper.INSTANCE;
    }
}
