/*
 * Route key for the answer deletion dialog, which takes no arguments.
 */
package ru.renlero.seller.reviewsAndQuestions.core.navigation

import screens.Screen

internal object AnswerDeleteDialogScreen : Screen("answerDeleteDialog")
