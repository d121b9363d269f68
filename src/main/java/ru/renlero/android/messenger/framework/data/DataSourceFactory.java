package ru.renlero.android.messenger.framework.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import presentation.reviews.ReviewItemProvider;
import presentationmapper.ReviewItemsMapper;
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository;
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases.QuestionsRepositoryHolder;

/**
 * Builds the object selected by id from one provider; a new instance on every get(). Only the ids
 * the reviews and questions component asks for are wired (28: the question detail's repository
 * holder, 29: the review item provider); any other id is a wiring fault.
 */
public final class DataSourceFactory implements Factory {
    public final int id;
    public final Provider provider;

    public DataSourceFactory(Provider provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 28:
                return new QuestionsRepositoryHolder((QuestionsRepository) provider.get());
            case 29:
                return new ReviewItemProvider((ReviewItemsMapper) provider.get());
            default:
                throw new AssertionError(this.id);
        }
    }
}
