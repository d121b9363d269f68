package ru.renlero.android.messenger.framework.data;

import app.data.reviews.ReviewsRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.domain.usecase.ReviewRepositoryHolder;

/**
 * Builds the object selected by id from one provider; a new instance on every get(). Only the id
 * the reviews and questions component asks for is wired (28: the review detail's comment
 * repository holder); any other id is a wiring fault.
 */
public final class DataSourceProvider implements Factory {
    public final int id;
    public final Provider provider;

    public DataSourceProvider(Provider provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 28:
                return new ReviewRepositoryHolder((ReviewsRepository) provider.get());
            default:
                throw new AssertionError(this.id);
        }
    }
}
