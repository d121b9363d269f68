/*
 * Lists the two sides, START and END, for placing a button's icon. IconLabelButtonDTO defaults to
 * END.
 */
package ru.renlero.app.android.atoms.data.controls.button

enum class IconSide { START, END }
