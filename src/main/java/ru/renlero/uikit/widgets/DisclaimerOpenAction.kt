/*
 * Disclaimer button action marker for opening; it holds no data.
 */
package ru.renlero.uikit.widgets

class DisclaimerOpenAction : DisclaimerButtonAction
