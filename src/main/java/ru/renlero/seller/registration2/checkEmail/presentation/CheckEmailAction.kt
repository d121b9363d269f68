/*
 * Lists the two user actions the check-email screen sends its view model.
 */
package ru.renlero.seller.registration2.checkEmail.presentation

sealed class CheckEmailAction {
    object Close : CheckEmailAction()
    object EmailClick : CheckEmailAction()
}
