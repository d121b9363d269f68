/*
 * Gives DialogView a close-button click handler that does nothing when invoked.
 */
package ru.renlero.android.component.dialog

internal val DialogView.closeButtonClickListener: () -> Unit
    get() = {}
