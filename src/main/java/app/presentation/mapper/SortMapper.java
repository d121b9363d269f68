package app.presentation.mapper;

import dagger.internal.Factory;

/** Returns the AnswerMapper object (its INSTANCE) on every call. */
public final class SortMapper implements Factory {

    public static final class InstanceHolder {
        public static final SortMapper INSTANCE = new SortMapper();
    }

    @Override
    public final AnswerMapper get() {
        return AnswerMapper.INSTANCE;
    }
}
