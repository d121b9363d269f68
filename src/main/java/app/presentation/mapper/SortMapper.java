package app.presentation.mapper;

import dagger.internal.d_2;

/** Returns the AnswerMapper object (its INSTANCE) on every call. */
public final class SortMapper implements d_2 {

    public static final class InstanceHolder {
        public static final SortMapper INSTANCE = new SortMapper();
    }

    @Override
    public final AnswerMapper get() {
        return AnswerMapper.INSTANCE;
    }
}
