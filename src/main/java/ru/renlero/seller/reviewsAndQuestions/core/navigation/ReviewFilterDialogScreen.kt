/*
 * Route key for the review filter dialog, which takes no arguments.
 */
package ru.renlero.seller.reviewsAndQuestions.core.navigation

import screens.Screen

internal object ReviewFilterDialogScreen : Screen("reviewFilterDialog")
