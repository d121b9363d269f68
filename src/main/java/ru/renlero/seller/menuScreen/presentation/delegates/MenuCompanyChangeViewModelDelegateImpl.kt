package ru.renlero.seller.menuScreen.presentation.delegates

import auth.state.AccountRepository
import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import io.sentry.ViewTextHelpers
import kotlinx.coroutines.launch
import printing.LabelPrinter
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogData
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickItem
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.viewmodel_delegate.ViewModelDelegate
import ru.renlero.uikit.theme.OzonSemanticColors
import screens.PickDialogScreen
import settings.SettingsStore
import strings.concatStrings
import app.core.time.ColorSpec
import app.core.time.UiText
import unsupported.UnsupportedReasonType

class MenuCompanyChangeViewModelDelegateImpl(
    private val userRepository: AccountRepository,
    private val mainEventBus: ViewEventBus,
    private val changeCurrentCompanyAndAccountUseCase: SettingsStore,
    private val setDataForPickDialogUseCase: LabelPrinter,
    private val screenRouter: ScreenRouter,
) : ViewModelDelegate() {

    /** Told when the company and account changed, so the screen reloads its content. */
    var onContentAction: ((ScreenContentAction) -> Unit)? = null

    /**
     * Открытие общей pick-dialog, чтобы менять компанию и аккаунт, выбор которого доступен для переключения
     */
    fun onOpenCompanyPickDialogClicked() {
        AppUtils.logButtonClick(Analytics, "menu_company_change")

        val authData = userRepository.getCompanies()
        // Each account of each company gives one item, so a company with no accounts does not
        // appear.
        val pickItems: List<PickItem> = authData.flatMap { company ->
            company.accounts.map { account ->
                val (drawableRes, colorSpec) = if (ViewTextHelpers.isSupported(company)) {
                    R.drawable.ic_m_hotel to OzonSemanticColors::ozTextSecondary
                } else {
                    R.drawable.ic_m_danger to OzonSemanticColors::ozYellowBrand
                }

                val currentCompany = userRepository.getCurrentCompany()
                val currentAccount = userRepository.getAccount()
                val companyId = company.companyId
                val accountId = account.id

                PickItem(
                    key = concatStrings(companyId, "|", accountId), // ключ = companyId|accountId, чтобы однозначно идентифицировать выбор
                    title = PickItem.TextData(
                        text = UiText.PlainText(company.name),
                        color = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary),
                    ),
                    icon = drawableRes,
                    iconTint = ColorSpec.ThemedColor(colorSpec),
                    subtitle = PickItem.TextData(
                        text = UiText.PlainText(account.email),
                        color = ColorSpec.ThemedColor(OzonSemanticColors::ozTextSecondary),
                    ),
                    isChecked = companyId == currentCompany?.companyId && accountId == currentAccount?.id,
                )
            }
        }
        // When no company has any account, the dialog is not opened at all.
        if (pickItems.isNotEmpty()) {
            val dialogData = PickDialogData(
                screenName = "company_select",
                optionsList = pickItems,
                title = UiText.ResourceText(R.string.menu_pick_company_dialog_title),
            )
            // The options are stored before the dialog screen is opened.
            setDataForPickDialogUseCase.setData(dialogData)
            val pickDialogScreen = screens.PickDialogScreen.show()
            screenRouter.navigateTo(pickDialogScreen)
        }
    }

    /**
     * Реализация переключения компании и аккаунта после нажатия на один элемент в списке
     */
    fun subscribePickCompanyResult() {
        // Ловит результат PickDialog и извлекает выбранный ключ
        screenRouter.onResult<Any>("PICKED_ITEM_KEY_RESULT") { data ->
            val selected = data as String
            // The key is the one built above as companyId|accountId, and only its first two parts
            // are used. A key with no "|" throws here.
            val (companyId, accountId) = selected.split("|")

            /**
             * Если найденная компания не поддерживается и есть причина, то пробрасываем причину дальше,
             * иначе переключаем компанию и аккаунт
             */
            val company = userRepository.findCompany(companyId)

            // If no company matches the id, nothing happens.
            if (company != null) {
                // The switch goes ahead when ViewTextHelpers.isSupported(company) is true, even if an unsupported
                // reason is set.
                if (ViewTextHelpers.isSupported(company) || company.unsupportedReason == null) {
                    viewModelScope.launch(CoroutineErrorLogger(javaClass.simpleName)) {
                        changeCurrentCompanyAndAccountUseCase.changeCompanyAndAccount(companyId, accountId)
                        // The screen is told to update only after changeCompanyAndAccount returns.
                        // If it throws, no update is sent.
                        onContentAction?.invoke(
                            ScreenContentAction.UpdateScreenContent(
                                companyId = companyId,
                                accountId = accountId,
                            )
                        )
                    }
                } else {
                    // unsupportedReason cannot be null here, because this branch runs only when
                    // the check above found it set and ViewTextHelpers.isSupported(company) was false.
                    viewModelScope.launch(CoroutineErrorReporter(javaClass.simpleName)) {
                        mainEventBus.emit(
                            key = "unsupported_company",
                            value = UnsupportedReasonType.UnsupportedCompanies(
                                company.unsupportedReason!!.main,
                            ),
                        )
                    }
                }
            }
        }
    }
}
