package ru.renlero.android.messenger.blocks.rateoperator.bottomsheet;

import app.data.reviews.ReviewsRepository;
import app.presentation.mapper.AnswerMapper;
import app.presentation.mapper.ReviewStarsMapper;
import app.reviews.GetReviewStarsUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;
import presentation.reviews.ReviewItemProvider;
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository;
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases.SendAnswerUseCase;
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.domain.usecase.GetReviewDetailsUseCase;

/**
 * Builds the use case selected by id from two providers; a new instance on every get(). Only the ids
 * the reviews and questions component asks for are wired (24: the stored star filter, 25: sending a question's answer, 26: a
 * review's details); any other id is a wiring fault.
 */
public final class RateOperatorFactory implements Factory {
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public RateOperatorFactory(Provider firstProvider, Provider secondProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 24:
                return new GetReviewStarsUseCase((ReviewsRepository) firstProvider.get(), (ReviewStarsMapper) secondProvider.get());
            case 25:
                return new SendAnswerUseCase((QuestionsRepository) firstProvider.get(), (AnswerMapper) secondProvider.get());
            case 26:
                return new GetReviewDetailsUseCase((ReviewsRepository) firstProvider.get(), (ReviewItemProvider) secondProvider.get());
            default:
                throw new AssertionError(this.id);
        }
    }
}
