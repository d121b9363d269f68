package ru.renlero.android.messenger.blocks.alert;

import app.presentation.mapper.QuestionStatusMapper;
import app.reviews.GetQuestionStatusUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository;

/**
 * Builds the use case selected by id from two providers; a new instance on every get(). Only the id
 * the reviews and questions component asks for is wired (29: the stored question status filter);
 * any other id is a wiring fault.
 */
public final class AlertDependencyFactory implements Factory {
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public AlertDependencyFactory(Provider firstProvider, Provider secondProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 29:
                return new GetQuestionStatusUseCase((QuestionsRepository) firstProvider.get(), (QuestionStatusMapper) secondProvider.get());
            default:
                throw new AssertionError(this.id);
        }
    }
}
