/*
 * Lists the user actions the return info screen can send.
 */
package ru.renlero.seller.returns.detail.returnInfo.presentation

sealed class ReturnInfoAction {
    object BackClick : ReturnInfoAction()
}
