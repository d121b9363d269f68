/*
 * Fetches the external phone for a return and, when it has at least 12 characters, rewrites it
 * into a grouped display form.
 */
package ru.renlero.seller.returns.detail.master.domain.usecases

import ru.renlero.seller.returns.common.data.ReturnRepository

class GetExternalPhoneUseCase(
    private val returnRepository: ReturnRepository
) {
    /**
     * Возвращает внешний телефон; номер длиной от 12 символов форматируется.
     */
    suspend fun execute(id: String, deliverySchema: String): String {
        val phone = returnRepository.getExternalPhone(id, deliverySchema)
        // For example, "+71234567890" becomes "+7 (123) 456-78-90"; any characters after the
        // twelfth are dropped, and shorter strings pass through unchanged.
        return if (phone.length >= 12) {
            "${phone.substring(0, 2)} " +
                "(${phone.substring(2, 5)}) " +
                "${phone.substring(5, 8)}-" +
                "${phone.substring(8, 10)}-" +
                phone.substring(10, 12)
        } else {
            phone
        }
    }
}
