/*
 * Defines the closed set of actions that the media step's view model receives: clicks, lifecycle
 * signals, picker and camera results, list reorders and text input. Events with no payload are
 * singleton objects. Events that carry data are data classes holding positions, ids, a Context, an
 * ActivityResult or strings. Every action is also a notification and disclaimer button action, so
 * the same values can be attached to those widgets.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import android.content.Context
import androidx.activity.result.ActivityResult
import ru.renlero.seller.products.editCreate.create.presentation.model.ScreenType
import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample
import ru.renlero.seller.products.editCreate.media.presentation.model.ItemType
import ru.renlero.uikit.widgets.DisclaimerButtonAction
import ru.renlero.uikit.widgets.NotificationButtonAction

/**
 * Because the class is sealed, a when over MediaAction is checked for exhaustiveness, so adding a
 * subclass forces each exhaustive when to handle it.
 */
sealed class MediaAction: NotificationButtonAction, DisclaimerButtonAction {

    object AddVideoClick: MediaAction()

    object EditMedia: MediaAction()

    object OpenCameraClick: MediaAction()

    object OpenGalleryClick: MediaAction()

    object ScreenResumed: MediaAction()

    object DismissError: MediaAction()

    object HideHints: MediaAction()

    object UploadMedia: MediaAction()

    object ShowRequirements: MediaAction()

    object TitleButtonClick: MediaAction()

    object RefreshMedia: MediaAction()

    object Retry: MediaAction()

    object CloseClick: MediaAction()

    object ResetMediaEvent: MediaAction()

    object AddCover: MediaAction()

    object ValidateMedia: MediaAction()

    object AddMedia: MediaAction()

    object BackClick: MediaAction()

    object SaveClick: MediaAction()

    object AddPhotoClick: MediaAction()

    object MediaPickerEvent: MediaAction()

    /** The permission-denied popup's button. */
    object PermissionDeniedButtonClicked: MediaAction()

    /** Scrolls the media step to its errors (a failed save of the created product). */
    object ScrollToErrors: MediaAction()

    /**
     * Data classes compare by value, so two moves with the same from and to are equal.
     */
    data class OnPhotoItemMoved(val from: Int, val to: Int): MediaAction()

    data class MediaContentAndErrorClick(val photoVO: ColorSample): MediaAction()

    data class DeleteClick(val id: String) : MediaAction()

    data class OnPickFromCameraClick(val context: Context): MediaAction()

    data class OnPickFromGallery(val result: ActivityResult): MediaAction()

    /** The camera returned; the photo is in the file the view model prepared for it. */
    object OnCameraResult: MediaAction()

    data class OnScreenInit(val screenType: ScreenType): MediaAction()

    data class OnVideoItemMoved(val from: Int, val to: Int): MediaAction()

    data class OnRequirementsBlockClick(val isVideo: Boolean): MediaAction()

    data class OnRichContentHintClick(val title: String) : MediaAction()

    data class OnRichContentInput(val richContent: String) : MediaAction()

    data class ShowValidationErrorList(val itemType: ItemType) : MediaAction()

    /** The button of a failed item's popup: the kind of item that failed. */
    data class ErrorPopupButtonClicked(val type: ItemType) : MediaAction()

    data class RichContentToError(val error: String) : MediaAction()

    /**
     * Any of the three ids may be null, and the action carries them as given without checking
     * them.
     */
    data class LoadMediaHints(
        val categoryId: String?,
        val descriptionCategoryId: String?,
        val descriptionTypeId: String?,
    ) : MediaAction()
}
