/*
 * Shows the posting side-effect notifications in Compose previews. Five private lists collect
 * SideEffectVO values, mostly built by PostingSideEffectFactory, and each preview function hands
 * one list to BasicNotificationPreview, which draws every entry as a notification row inside the
 * app theme. The lists are top-level properties, so they are built once when the file is
 * initialised, and only the preview functions below read them.
 */
@file:JvmName("PostingSideEffectFactoryKt")

package ru.renlero.seller.postings.postings.common.domain

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.core.time.ColorSpec
import app.core.time.UiText
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.NotificationWithButton
import ui.sideeffect.SideEffectVO

/**
 * The first group covers assembly results and the delivering, last-mile and delivered transitions;
 * the assembly error is created with a null argument, so the preview shows that call's null case.
 */
private val sideEffectsFirst = PostingSideEffectFactory.let {
    listOf(
        it.createAssemblyPostingError(null),
        it.createAssemblyPostingSuccess(),
        it.createNonIntToDeliveringError(),
        it.createNonIntToLastMileError(),
        it.createNonIntToDeliveredError(),
        it.createNonIntToDeliveringSuccess(),
        it.createLastMileSuccess(),
        it.createNonIntToDeliveredSuccess(),
    )
}

private val sideEffectsSecond = PostingSideEffectFactory.let {
    listOf(
        it.createCancelPostingError(),
        it.createCancelPostingSuccess(),
        it.createConnectionError(),
        it.createAddToDeliveringError(),
        it.createAddToDeliveringSuccess(),
        it.createArbitrationFileLoadingError(),
        it.createArbitrationSuccess(),
        it.createUnknownError(),
    )
}

private val sideEffectsThird = PostingSideEffectFactory.let {
    listOf(
        it.createCameraPermissionDeniedError(),
        it.createPartialCancelError(),
        it.createPartialCancelSuccess(),
        it.createPostingIdCopied(),
        it.createPhoneNumberCopiedMessage(),
        it.createNoWarehousesLoadedError(),
        it.createNoPostingLoadedError(),
    )
}

private val sideEffectsFourth = PostingSideEffectFactory.let {
    listOf(
        it.createNoPostingLoadedWithActionError(),
        it.createNoCarriagesLoadedError(),
        it.createDownloadMarksError(),
        it.createCarriageFormingError(),
        it.createDownloadDigitalCarriageError(),
        it.createDownloadCarriageError(),
        it.createApproveCarriageError(),
        it.createDownloadWaybillDocumentError(),
    )
}

/**
 * Mixes factory results with one SideEffectVO built in place, with an icon, a colour taken from
 * the theme's st_background and a string resource, instead of through a factory method.
 */
private val sideEffectsAssembly = PostingSideEffectFactory.let {
    listOf(
        it.createCancelCarriageError(),
        it.createPostingIdsCopied(),
        it.createAssemblyPostingErrorNew(null),
        SideEffectVO(
            iconId = R.drawable.ic_m_confirmed,
            iconColor = ColorSpec.ThemedColor { colors -> colors.st_background },
            message = UiText.ResourceText(R.string.posting_assembly_success_popup_title)
        ),
        it.createSetSoldaRenError(),
        it.createLoadSoldaRenError(),
        it.createSetCountryError(),
        it.createCheckStatusError()
    )
}

/**
 * Any list works here; an empty list gives an empty column.
 */
@Composable
private fun BasicNotificationPreview(items: List<SideEffectVO>) {
    OzonTheme {
        // LazyColumn composes rows on demand, so long groups can be scrolled in the preview.
        LazyColumn {
            items(items) { item ->
                val buttonText = item.buttonTextLabel
                val iconColor = item.iconColor
                val text = item.message
                // The button variant is used only when both the label and the action are set; an
                // item with a label but a null action falls back to the plain notification and its
                // label is not shown.
                if (buttonText != null && item.action != null) {
                    // The trailing click lambda is empty, so pressing the button in a preview does
                    // nothing.
                    NotificationWithButton(
                        iconId = item.iconId,
                        iconColor = iconColor.resolve(),
                        text = text.resolveCompose(),
                        buttonText = buttonText.resolveCompose()
                    ) {}
                } else {
                    Notification(iconId = item.iconId, iconColor = iconColor.resolve(), text = text.resolveCompose())
                }
            }
        }
    }
}

/**
 * showSystemUi draws the device frame around the list.
 */
@Preview(showSystemUi = true)
@Composable
private fun PostingSideEffectFactory1Preview() {
    BasicNotificationPreview(sideEffectsFirst)
}

@Preview(showSystemUi = true)
@Composable
private fun PostingSideEffectFactory2Preview() {
    BasicNotificationPreview(sideEffectsSecond)
}

@Preview(showSystemUi = true)
@Composable
private fun PostingSideEffectFactory3Preview() {
    BasicNotificationPreview(sideEffectsThird)
}

@Preview(showSystemUi = true)
@Composable
private fun PostingSideEffectFactory4Preview() {
    BasicNotificationPreview(sideEffectsFourth)
}

@Preview(showSystemUi = true)
@Composable
private fun PostingSideEffectFactory5Preview() {
    BasicNotificationPreview(sideEffectsAssembly)
}
