/*
 * Holds the immutable state of the carriage detail screen. Each with* method returns a changed
 * copy, so callers can chain them and publish the result. The defaults describe a loading screen
 * with no data. withDisclaimerStatus works out a disclaimer from the carriage status, the act
 * type, a feature flag and the caller's sign flag. It then hands off to withDisclaimer, which
 * writes that disclaimer into the nested header.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

import android.net.Uri
import androidx.annotation.DrawableRes
import app.postings.ui.BottomButtonState
import carriage.CarriageBarcodeVO
import carriage.CarriageDetailPostingItem
import carriage.CarriageDetailVO
import featureflags.isFeatureEnabled
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.postings.carriages.common.data.model.response.ActTypeVO
import ru.renlero.seller.postings.carriages.detail.master.presentation.model.CarriageDetailDisclaimerStatus
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.DisclaimerPreset
import ui.sideeffect.SideEffectVO
import app.core.time.UiText

data class CarriageDetailViewState(
    val title: UiText = UiText.EMPTY,
    val carriageDetailVO: CarriageDetailVO? = null,
    val barcode: CarriageBarcodeVO? = null,
    val postings: List<CarriageDetailPostingItem> = listOf(),
    val bottomButtonState: BottomButtonState? = null,
    val isDigitalActFound: Boolean = true,
    val isRefreshing: Boolean = false,
    val isSwitchVisible: Boolean = false,
    val snackbar: SideEffectVO? = null,
    val switchCheck: Boolean = false,
    val errorPostingIds: String = "",
    val mode: Mode = Mode.Loading,
    val uri: Uri? = null
) {
    /**
     * Mode selects which screen variant is shown, and the state starts in Loading.
     */
    enum class Mode {
        NoInternetError,
        Loading,
        Error,
        Content
    }

    /**
     * This changes nothing when bottomButtonState is null, because the safe call keeps it null.
     */
    fun withBottomButtonLoading(isLoading: Boolean) = copy(
        bottomButtonState = bottomButtonState?.copy(
            isLoading = isLoading
        )
    )

    /**
     * If carriageDetailVO has not been loaded, the safe call leaves it null and the disclaimer is
     * dropped.
     */
    fun withDisclaimer(
        type: DisclaimerPreset,
        text: UiText.ResourceText,
        @DrawableRes icon: Int
    ): CarriageDetailViewState = copy(
        carriageDetailVO = carriageDetailVO?.copy(
            carriageDetailHeaderVO = carriageDetailVO.carriageDetailHeaderVO.copy(
                disclaimerType = type,
                disclaimerText = text,
                disclaimerIcon = icon
            )
        )
    )

    fun withSnackbar(effect: SideEffectVO): CarriageDetailViewState = copy(
        snackbar = effect
    )

    /**
     * Storing a uri also clears the button's loading flag, so the spinner stops once a result
     * arrives. A null uri clears it too.
     */
    fun withUri(uri: Uri?) = copy(bottomButtonState = bottomButtonState?.copy(isLoading = false), uri = uri)

    fun withDisclaimerStatus(isSignedByDigital: Boolean): CarriageDetailViewState {
        // A null anywhere in these chains counts as false, so details that have not loaded yield
        // no disclaimer.
        val isShipped = carriageDetailVO?.carriageStatus?.isShipped() == true
        val isPrinted = carriageDetailVO?.actTypeVO == ActTypeVO.PRINTED
        val isOzonDigital = carriageDetailVO?.actTypeVO?.isOzonDigital == true
        val isBarcodeEnabled = isFeatureEnabled(OperationsFeatureFlags.CARRIAGE_BARCODE)

        // The first match wins. For example, a shipped carriage with isSignedByDigital true and
        // the barcode flag on gets DIGITAL_SIGN_FAILED, even when its act is printed. With the
        // flag off, only a shipped printed act gets a disclaimer.
        val status = when {
            isShipped && isSignedByDigital && isBarcodeEnabled -> CarriageDetailDisclaimerStatus.DIGITAL_SIGN_FAILED
            isShipped && isOzonDigital && isBarcodeEnabled -> CarriageDetailDisclaimerStatus.DIGITAL_APPROVED
            isShipped && isPrinted -> CarriageDetailDisclaimerStatus.PRINTED_APPROVED
            else -> null
        }

        // A null status returns this unchanged, so any disclaimer set earlier is kept.
        return when (status) {
            CarriageDetailDisclaimerStatus.DIGITAL_SIGN_FAILED -> withDisclaimer(
                type = DisclaimerPreset.NEGATIVE,
                text = UiText.ResourceText(R.string.carriage_detail_disclaimer_digital_sign_failed),
                icon = R.drawable.ic_m_exclamation
            )

            CarriageDetailDisclaimerStatus.DIGITAL_APPROVED -> withDisclaimer(
                type = DisclaimerPreset.POSITIVE,
                text = UiText.ResourceText(R.string.carriage_detail_disclaimer_digital_approved),
                icon = R.drawable.ic_m_confirmed
            )

            CarriageDetailDisclaimerStatus.PRINTED_APPROVED -> withDisclaimer(
                type = DisclaimerPreset.POSITIVE,
                text = UiText.ResourceText(R.string.carriage_detail_disclaimer_paper),
                icon = R.drawable.ic_m_confirmed
            )

            else -> this
        }
    }
}
