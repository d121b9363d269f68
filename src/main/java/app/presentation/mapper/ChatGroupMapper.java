package app.presentation.mapper;

import dagger.internal.Factory;

/** Returns the QuestionStatusMapper object (its INSTANCE) on every call. */
public final class ChatGroupMapper implements Factory {

    public static final class InstanceHolder {
        public static final ChatGroupMapper INSTANCE = new ChatGroupMapper();
    }

    @Override
    public final QuestionStatusMapper get() {
        return QuestionStatusMapper.INSTANCE;
    }
}
