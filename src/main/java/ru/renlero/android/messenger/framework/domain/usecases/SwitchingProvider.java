package ru.renlero.android.messenger.framework.domain.usecases;

import app.data.reviews.ReviewsRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.ReviewsRepositoryHolder;

/**
 * Builds the object selected by id from one provider; a new instance on every get(). Only the id
 * the reviews and questions component asks for is wired (22: the reviews repository holder that
 * changes a review's status); any other id is a wiring fault.
 */
public final class SwitchingProvider implements Factory {
    public final int id;
    public final Provider provider;

    public SwitchingProvider(Provider provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 22:
                return new ReviewsRepositoryHolder((ReviewsRepository) provider.get());
            default:
                throw new AssertionError(this.id);
        }
    }
}
