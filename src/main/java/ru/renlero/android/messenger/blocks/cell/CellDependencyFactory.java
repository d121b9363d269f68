package ru.renlero.android.messenger.blocks.cell;

import app.data.reviews.ReviewsRepository;
import app.presentation.mapper.AnswerMapper;
import app.presentation.mapper.ReviewStatusMapper;
import app.reviews.SetReviewStatusUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository;
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases.GetQuestionAnswersUseCase;

/**
 * Builds the use case selected by id from two providers; a new instance on every get(). Only the ids
 * the reviews and questions component's built view models ask for are wired (23: storing the
 * review status filter, 24: a question's answers); any other id is a wiring fault.
 */
public final class CellDependencyFactory implements Factory {
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public CellDependencyFactory(Provider firstProvider, Provider secondProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 23:
                return new SetReviewStatusUseCase((ReviewsRepository) firstProvider.get(), (ReviewStatusMapper) secondProvider.get());
            case 24:
                return new GetQuestionAnswersUseCase((QuestionsRepository) firstProvider.get(), (AnswerMapper) secondProvider.get());
            default:
                throw new AssertionError(this.id);
        }
    }
}
