/*
 * The four commands a debug panel row can send: fill category, fill info, fill both, or reset.
 */
package ru.renlero.seller.products.editCreate.create.presentation.debugPanel

sealed class DebugPanelAction {
    object FillAllAction : DebugPanelAction()
    object FillCategoryAction : DebugPanelAction()
    object FillInfoAction : DebugPanelAction()
    object ResetAction : DebugPanelAction()
}
