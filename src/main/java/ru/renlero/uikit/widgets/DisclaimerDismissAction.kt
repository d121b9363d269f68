/*
 * Disclaimer button action marker for dismissing; it holds no data.
 */
package ru.renlero.uikit.widgets

class DisclaimerDismissAction : DisclaimerButtonAction
