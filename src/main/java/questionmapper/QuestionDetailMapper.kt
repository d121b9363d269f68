package questionmapper

/**
 * The question detail mapper that GetQuestionDetailInfoUseCase is given; the use case maps the
 * question's fields itself and calls nothing on it.
 */
class QuestionDetailMapper
