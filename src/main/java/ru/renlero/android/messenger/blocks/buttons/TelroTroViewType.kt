/*
 * Lists the two button view types; ButtonVO stores TEXT's ordinal 0 or ORDER's ordinal 1.
 */
package ru.renlero.android.messenger.blocks.buttons

internal enum class TelroTroViewType {

    TEXT, ORDER
}
