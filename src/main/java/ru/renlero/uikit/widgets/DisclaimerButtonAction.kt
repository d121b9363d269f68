/*
 * Marker type for actions that a disclaimer button can carry.
 */
package ru.renlero.uikit.widgets

interface DisclaimerButtonAction
