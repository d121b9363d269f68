package ru.renlero.seller.products.editCreate.attrs.presentation

/**
 * Текущий статус загрузки атрибутов
 */
sealed class AttrsLoadStatus {
    // Атрибуты загружаются
    object Loading : AttrsLoadStatus()

    // Атрибуты загружены
    object Ready : AttrsLoadStatus()

    /**
     * AttrsViewModelErrorHandler chooses NetworkErrorStatus only for a NetworkException. Any other
     * failure becomes UnknownErrorStatus.
     */
    sealed class ErrorStatus : AttrsLoadStatus() {
        // Атрибуты загружены с ошибкой
        object UnknownErrorStatus : ErrorStatus()

        // Атрибуты загружены с сетевой ошибкой
        object NetworkErrorStatus : ErrorStatus()
    }
}
