package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO

/**
 * Each user event of the first step is one subtype. Because the class is sealed, a when over these
 * actions can be exhaustive without an else branch.
 */
sealed class CreateAlnoNorFirstStepAction {
    object OnSubmitClick : CreateAlnoNorFirstStepAction()

    /** Повторный запрос данных с сервера */
    object OnRetryClick : CreateAlnoNorFirstStepAction()

    /** Назад */
    object OnNavigationBackClick : CreateAlnoNorFirstStepAction()

    /** Отмена создания */
    object OnCancelClick : CreateAlnoNorFirstStepAction()

    /** Продолжить */
    object OnContinueClick : CreateAlnoNorFirstStepAction()


    /** Кнопка соохранить */
    object OnSaveClick : CreateAlnoNorFirstStepAction()

    /** Информационное сообщение */
    object OnInfoClick : CreateAlnoNorFirstStepAction()

    /** Действие выбора компании */
    object OnSelectCompanyClick : CreateAlnoNorFirstStepAction()

    /** Изменение минимальной цены */
    data class OnChangeMinPrice(val price: String) : CreateAlnoNorFirstStepAction()

    /** Изменение максимальной цены*/
    data class OnChangeMaxPrice(val price: String) : CreateAlnoNorFirstStepAction()

    /** Нажатие на кнопку добавления товара */
    object OnAddProductClick : CreateAlnoNorFirstStepAction()

    /** Создание рк */
    object OnCreateClick : CreateAlnoNorFirstStepAction()

    /** Тап на кнопку открытия пикера в цене */
    object OnOpenPriceClick: CreateAlnoNorFirstStepAction()

    /** Действие выбора метода оплаты */
    data class OnPaymentTypeSelected(val paymentMethodTypeVO: PaymentMethodTypeVO) :
        CreateAlnoNorFirstStepAction()

    /** Действие ввода имени рк */
    data class ChangeAlnoNorName(val name: String) : CreateAlnoNorFirstStepAction()

    /** Действие принятия предложения замени имени рк */
    data class OnDefaultCampaignNameTaken(val campaignName: String) : CreateAlnoNorFirstStepAction()

    /**
     * Both flags carry the checkbox value reported with the tap, not a toggle request.
     */
    data class OnAddNewProductsAutomaticallyClick(val isChecked: Boolean) : CreateAlnoNorFirstStepAction()
    data class OnNoInOtherCompaniesClick(val isChecked: Boolean) : CreateAlnoNorFirstStepAction()
}
