package presentation.reviews;

import dagger.internal.Factory;

/** Returns the ReviewCommentMapper object (its INSTANCE) on every call. */
public final class ReviewsPresentationMapper implements Factory {

    public static final class InstanceHolder {
        public static final ReviewsPresentationMapper INSTANCE = new ReviewsPresentationMapper();
    }

    @Override
    public final ReviewCommentMapper get() {
        return ReviewCommentMapper.INSTANCE;
    }
}
