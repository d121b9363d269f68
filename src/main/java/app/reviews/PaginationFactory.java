package app.reviews;

import app.data.reviews.ReviewsRepository;
import app.presentation.mapper.ReviewStarsMapper;
import dagger.internal.Factory;
import dagger.internal.Provider;
import presentation.reviews.ReviewCommentMapper;
import questionmapper.QuestionDetailMapper;
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository;
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases.GetQuestionDetailInfoUseCase;
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.domain.usecase.GetReviewCommentItemsUseCase;

/**
 * Builds the use case selected by id from two providers; a new instance on every get(). Only the ids
 * the reviews and questions component's built view models ask for are wired (0: storing the star filter, 1: a question's detail,
 * 2: a review's comments); any other id is a wiring fault.
 */
public final class PaginationFactory implements Factory {
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public PaginationFactory(Provider firstProvider, Provider secondProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return new SetReviewStarsUseCase((ReviewsRepository) firstProvider.get(), (ReviewStarsMapper) secondProvider.get());
            case 1:
                return new GetQuestionDetailInfoUseCase((QuestionDetailMapper) firstProvider.get(), (QuestionsRepository) secondProvider.get());
            case 2:
                return new GetReviewCommentItemsUseCase((ReviewsRepository) firstProvider.get(), (ReviewCommentMapper) secondProvider.get());
            default:
                throw new AssertionError(this.id);
        }
    }
}
