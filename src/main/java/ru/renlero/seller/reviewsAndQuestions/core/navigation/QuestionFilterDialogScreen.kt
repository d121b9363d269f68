/*
 * Route key for the question filter dialog, which takes no arguments.
 */
package ru.renlero.seller.reviewsAndQuestions.core.navigation

import screens.Screen

internal object QuestionFilterDialogScreen : Screen("questionFilterDialog")
