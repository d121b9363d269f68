/*
 * Declares an empty class that implements DisclaimerButtonAction and adds no members of its own.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common

import ru.renlero.uikit.widgets.DisclaimerButtonAction

class CommonWidget : DisclaimerButtonAction
