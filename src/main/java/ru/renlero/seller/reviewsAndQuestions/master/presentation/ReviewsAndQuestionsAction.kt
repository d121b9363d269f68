package ru.renlero.seller.reviewsAndQuestions.master.presentation

/**
 * The fragment and the shared list widgets name the screen's actions ReviewsAndQuestionsAction;
 * they are the actions of ReviewsAction, which the view model handles.
 */
typealias ReviewsAndQuestionsAction = ReviewsAction
