package mapping.state;

import dagger.internal.d_2;
import questionmapper.QuestionDetailMapper;

/** Hands out a new question detail mapper on every call. */
public final class ReviewsStateMapper implements d_2 {

    public static final class InstanceHolder {
        public static final ReviewsStateMapper INSTANCE = new ReviewsStateMapper();
    }

    @Override
    public final QuestionDetailMapper get() {
        return new QuestionDetailMapper();
    }
}
