/*
 * Route key for the review sort dialog, which takes no arguments.
 */
package ru.renlero.seller.reviewsAndQuestions.core.navigation

import screens.Screen

internal object ReviewSortDialogScreen : Screen("reviewSortDialog")
