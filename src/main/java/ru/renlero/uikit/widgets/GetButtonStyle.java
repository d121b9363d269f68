/*
 * Declares four constants, Primary, Secondary, SecondaryWhite and Disabled, naming the available
 * button styles.
 */
package ru.renlero.uikit.widgets;

public enum GetButtonStyle {
    Primary, Secondary, SecondaryWhite, Disabled
}
