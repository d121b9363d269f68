/*
 * Declares three constants, Primary, Secondary and Disabled, naming the states a large button can
 * take.
 */
package ru.renlero.uikit.widgets;

public enum LargeButtonState {
    Primary, Secondary, Disabled
}
