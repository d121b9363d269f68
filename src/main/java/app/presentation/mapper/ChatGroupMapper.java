package app.presentation.mapper;

import dagger.internal.d_2;

/** Returns the QuestionStatusMapper object (its INSTANCE) on every call. */
public final class ChatGroupMapper implements d_2 {

    public static final class InstanceHolder {
        public static final ChatGroupMapper INSTANCE = new ChatGroupMapper();
    }

    @Override
    public final QuestionStatusMapper get() {
        return QuestionStatusMapper.INSTANCE;
    }
}
