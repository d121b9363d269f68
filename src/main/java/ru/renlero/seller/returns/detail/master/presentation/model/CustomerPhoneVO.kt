/*
 * The defaults give a hidden, idle button with no phone number.
 */
package ru.renlero.seller.returns.detail.master.presentation.model

data class CustomerPhoneVO(
    val isButtonVisible: Boolean = false,
    val isButtonLoading: Boolean = false,
    val phoneNumber: String? = null,
)
