/*
 * Declares the sealed base type for list dialog actions, with no members.
 */
package ru.renlero.seller_app.common.dialogs.list.presentation

sealed class CommonListDialogAction {
}
