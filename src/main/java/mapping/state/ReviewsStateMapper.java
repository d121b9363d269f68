package mapping.state;

import dagger.internal.Factory;
import questionmapper.QuestionDetailMapper;

/** Hands out a new question detail mapper on every call. */
public final class ReviewsStateMapper implements Factory {

    public static final class InstanceHolder {
        public static final ReviewsStateMapper INSTANCE = new ReviewsStateMapper();
    }

    @Override
    public final QuestionDetailMapper get() {
        return new QuestionDetailMapper();
    }
}
