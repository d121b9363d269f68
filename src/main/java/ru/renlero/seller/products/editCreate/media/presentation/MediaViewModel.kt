package ru.renlero.seller.products.editCreate.media.presentation

import ru.renlero.seller.products.editCreate.common.MediaElementType
import ru.renlero.seller.products.editCreate.media.presentation.model.PickMediaScreenType
import app.editcreate.MediaView
import permissions.PermissionRequester
import product.edit.args.EditSource
import products.view.ProductAttributesView
import ru.renlero.seller.products.editCreate.attrs.domain.useCase.GetMediaHintsUseCase
import ru.renlero.seller.products.editCreate.common.EditCreateEventBus
import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups
import ru.renlero.seller.products.editCreate.create.presentation.model.ScreenType
import ru.renlero.seller.products.editCreate.media.domain.MediaUploadValidator
import ru.renlero.seller.products.editCreate.media.domain.MediaUploadValidator.ValidationResult
import ru.renlero.seller.products.editCreate.media.domain.UploadMediaManager
import ru.renlero.seller.products.editCreate.media.domain.useCase.GetProductMediaByIdUseCase
import ru.renlero.seller.products.editCreate.media.domain.useCase.UpdateMediaUseCaseV2
import ru.renlero.seller.products.editCreate.media.domain.useCase.UploadMediaFromYandexUseCase
import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample
import ru.renlero.seller.products.editCreate.media.presentation.model.ItemType
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaDefaults
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import app.product.view.VatRatesAware
import app.screens.PickFromYandexScreen
import ru.renlero.seller.products.editCreate.media.presentation.model.ItemYandex
import ru.renlero.seller.products.editCreate.media.presentation.model.PickFromYandexScreenType
import screen.ScreenBuilder
import slots.WarehouseSlot
import app.screens.EditMediaHintScreen
import ru.renlero.seller.products.common.api.presentation.model.VideoType
import ru.renlero.seller.products.editCreate.media.presentation.model.EditRichContentScreenType
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaState
import ru.renlero.seller.products.editCreate.media.presentation.model.YouTubeLinkForMedia
import screen2.HintAttrsArgs
import java.io.File

/**
 * The media step of the create flow and the product card's media editor: photos, videos, the
 * video cover, the colour sample and rich content. Its state is the shared create screen's media
 * part ([MediaView]); actions come from the screen and, for the create flow, over [eventBus].
 */
internal class MediaViewModel(
    private val copyMediaArgsRamCache: WarehouseSlot,
    val eventBus: EditCreateEventBus,
    private val editMediaArgsRamCache: VatRatesAware,
    val getMediaHintsUseCase: GetMediaHintsUseCase,
    val getProductMediaById: GetProductMediaByIdUseCase,
    val mediaUploadValidator: MediaUploadValidator,
    val permissionsRepository: PermissionRequester,
    val productStorage: ProductAttributesView,
    val screenRouter: ScreenRouter,
    private val updateMediaUseCase: UpdateMediaUseCaseV2,
    val uploadMediaFromYandexUseCase: UploadMediaFromYandexUseCase,
    val uploadMediaManager: UploadMediaManager,
    val viewStateHolder: MediaView,
    private val appRouter: ExternalRouter,
) : FlowViewModel<MediaViewState, MediaAction>(viewStateHolder.mediaState) {

    val analytics by lazy(AnalyticsLambda())

    /** The product being edited (the card's edit media); null while creating. */
    var productArgs: EditSource? = null

    /** The media as last saved, restored when an edit is dropped. */
    var lastSavedPhotos: List<ColorSample> = emptyList()
    var lastSavedVideos: List<ColorSample> = emptyList()
    var lastSavedImages: ColorSample? = null
    var lastSavedColorSample: ColorSample? = null

    var selectedMediaId: String = ""
    var pendingCameraFile: File? = null

    /** The state as loaded, to tell whether anything was edited. */
    var initialState: MediaViewState = viewState

    /** The same state, under the name the upload handlers read. */
    val viewState2: MediaViewState
        get() = viewState

    fun stateOf(): MediaViewState = viewState

    fun stateOf(model: MediaViewModel): MediaViewState = model.viewState

    init {
        launchIoCoroutineWithContext(ErrorLogHandler(TAG)) { emitStateChanges() }
        launchIoCoroutineWithContext(ErrorLogHandler(TAG)) { SubscribeToActionsCoroutine(this@MediaViewModel).run() }
        launchIoCoroutineWithContext(ErrorLogHandler(TAG)) { SubscribeToPhotoUploadEventsCoroutine(this@MediaViewModel).run() }
        // The pick menu's cloud-disk choice (the media kind) opens the link dialog, whose files come back as an ItemYandex.
        screenRouter.onResult<String>("pick_yandex_click") { type ->
            val screenType = if (productArgs != null) PickFromYandexScreenType.EDIT_PRODUCT else PickFromYandexScreenType.CREATE_PRODUCT
            screenRouter.navigateTo(
                ScreenBuilder(PickFromYandexScreen).put(PickFromYandexScreen.screenTypeNameArg, screenType.name)
                    .put(PickFromYandexScreen.typeArg, type).put(PickFromYandexScreen.keyArg, "pick_yandex_done")
            )
        }
        screenRouter.onResult<ItemYandex>("pick_yandex_done") { item ->
            val itemType = viewState.currentMediaItemType ?: return@onResult
            launchIoCoroutineWithContext(YandexErrorHandler(TAG, item, this)) { PickYandexDoneCoroutine(this@MediaViewModel, itemType, item).run() }
        }
        // The pick menu's YouTube choice opens the link dialog, whose checked links come back as the product's new videos.
        screenRouter.onSignal("pick_youtube_click") { PickYouTubeClickFunction(this).invoke() }
        screenRouter.onResult<YouTubeLinkForMedia>("pick_youtube_done") { result ->
            setViewState(viewState.addVideos(result.urls.map { ColorSample.UrlVideoItem(url = it, videoUrl = it, videoType = VideoType.YouTubeUrl, isPrimary = false) }))
        }
    }

    override fun onAction(action: MediaAction) {
        when (action) {
            is MediaAction.OnScreenInit -> onScreenInit(action.screenType)
            is MediaAction.LoadMediaHints -> loadMediaHints(action.categoryId, action.descriptionCategoryId, action.descriptionTypeId)
            is MediaAction.OnRichContentInput -> changedRichContent(action.richContent)
            is MediaAction.RichContentToError -> setViewState(viewState.withRichContentError(action.error))
            is MediaAction.DeleteClick -> deleteMedia(action.id)
            is MediaAction.OnPhotoItemMoved -> setViewState(viewState.withPhotoList(viewState.photoList.moved(action.from, action.to)))
            is MediaAction.OnVideoItemMoved -> setViewState(viewState.withVideoList(viewState.videoList.moved(action.from, action.to)))
            // The editor's bottom button: while editing it ends the edit keeping the changes, else it saves and leaves.
            is MediaAction.EditMedia -> stopEdit()
            is MediaAction.AddMedia -> saveMedia(finish = true)
            is MediaAction.UploadMedia -> launchIoCoroutineWithContext(NetworkErrorHandler(TAG, this)) { uploadMedia() }
            is MediaAction.SaveClick -> { stopEdit(); saveMedia() }
            is MediaAction.BackClick -> if (viewState.mediaInEdit) {
                ConfirmStopEditFunction(this).invoke()
                setViewState(viewState.copy(photoInEdit = false, videoInEdit = false))
            } else ConfirmExitFunction(this).invoke()
            // The title button beside photos or videos (the same action for both) turns on the edit of the blocks
            // that hold media (reorder, delete), the lists as they stand kept to go back to; pressed again it ends it.
            is MediaAction.TitleButtonClick -> if (viewState.mediaInEdit) stopEdit() else {
                commitReorder()
                val state = viewState
                setViewState(state.copy(
                    photoInEdit = state.photoList.isNotEmpty() || state.colorSample != null,
                    videoInEdit = state.videoList.isNotEmpty() || state.videoCover != null,
                ))
            }
            // A tile in error offers to load another in its place (the popup's button: ErrorPopupButtonClicked).
            is MediaAction.MediaContentAndErrorClick -> action.photoVO.takeIf { it.state is MediaState.ErrorState }?.let { item ->
                selectedMediaId = item.id
                val type = when (item.id) {
                    viewState.colorSample?.id -> ItemType.ColorSampleType(PHOTO_MIME_TYPES)
                    viewState.videoCover?.id -> ItemType.VideoCoverType(VIDEO_MIME_TYPES)
                    in viewState.videoList.map { it.id } -> ItemType.VideoType(VIDEO_MIME_TYPES)
                    else -> ItemType.PhotoType(PHOTO_MIME_TYPES)
                }
                setViewState(viewState.withItemType(type))
                viewStateHolder.showPopups(EditCreatePopups.MediaPopup.MediaItemErrorPopup(type))
            }
            is MediaAction.OnRequirementsBlockClick -> screenRouter.navigateTo(
                ScreenBuilder(EditMediaHintScreen).put(EditMediaHintScreen.isVideoArgument, action.isVideo)
                    .put(EditMediaHintScreen.screenTypeNameArgument, richContentScreenType().name)
            )
            is MediaAction.OnRichContentHintClick -> screenRouter.navigateTo(HintAttrsArgs.create(action.title, viewState.richContentHint))
            is MediaAction.PermissionDeniedButtonClicked -> appRouter.openAppSettings()
            is MediaAction.MediaPickerEvent -> onImagesPickClick()
            is MediaAction.CloseClick -> ConfirmExitFunction(this).invoke()
            is MediaAction.AddVideoClick -> onVideoPickClick()
            is MediaAction.AddPhotoClick -> onImagesPickClick()
            is MediaAction.AddCover -> onVideoCoverPickClick()
            is MediaAction.OnPickFromCameraClick ->
                launchIoCoroutineWithContext(ErrorLogHandler(TAG)) { onPickFromCameraClick(action.context) }
            is MediaAction.OnPickFromGallery -> {
                // One file comes back as the result's data, several (a multiple pick) as its clip data.
                val data = action.result.data
                val clip = data?.clipData
                val uris = clip?.let { (0 until it.itemCount).map { i -> it.getItemAt(i).uri } } ?: listOfNotNull(data?.data)
                val itemType = viewState.currentMediaItemType ?: return
                launchIoCoroutineWithContext(ErrorLogHandler(TAG)) { onPickFromGalleryResults(uris, clip == null, itemType) }
            }
            // The camera wrote its photo into the file prepared for it.
            is MediaAction.OnCameraResult -> pendingCameraFile?.let { file ->
                launchIoCoroutineWithContext(ErrorLogHandler(TAG)) { applyUploadResults(listOf(ValidationResult.FileResult.Photo(file)), true) }
            }
            is MediaAction.ErrorPopupButtonClicked -> OnLoadOtherMediaFunction(this).invoke()
            is MediaAction.DismissError, MediaAction.Retry, MediaAction.RefreshMedia -> onScreenInit(screenType)
            is MediaAction.ScrollToErrors -> setViewState(viewState.withScrollEffect())
            else -> Unit
        }
    }

    private var screenType: ScreenType = ScreenType.Create

    private fun richContentScreenType(): EditRichContentScreenType = when (screenType) {
        ScreenType.Edit -> EditRichContentScreenType.EDIT_PRODUCT
        ScreenType.Copy -> EditRichContentScreenType.COPY_PRODUCT
        ScreenType.Create -> EditRichContentScreenType.CREATE_PRODUCT
    }

    /** Ends the edit of the photos and videos, their order and deletions kept. */
    private fun stopEdit() {
        commitReorder()
        setViewState(viewState.copy(photoInEdit = false, videoInEdit = false))
    }

    private fun onScreenInit(type: ScreenType) {
        screenType = type
        when (type) {
            ScreenType.Copy -> loadCopyData(copyMediaArgsRamCache.value)
            ScreenType.Edit -> {
                productArgs = editMediaArgsRamCache.vatRates ?: productArgs
                productArgs?.productId?.let { productId ->
                    launchIoCoroutineWithContext(LoadErrorHandler(TAG, this)) { loadProductById(productId) }
                }
            }
            ScreenType.Create -> Unit
        }
    }

    /** Loads the category's media limits and hints (the copy and the product's own categories). */
    fun loadMediaHints(categoryId: String?, descriptionCategoryId: String?, descriptionTypeId: String?) {
        launchIoCoroutineWithContext(LoadErrorHandler(TAG, this)) {
            fetchMediaHints(categoryId, descriptionCategoryId, descriptionTypeId)
        }
    }

    fun changedRichContent(richContent: String) {
        setViewState(viewState.withRichContent(richContent).withRichContentError(""))
    }

    /** Drops the item with [mediaId] wherever it stands: colour sample, cover, photos or videos. */
    fun deleteMedia(mediaId: String) {
        val state = viewState
        setViewState(
            state.copy(
                colorSample = state.colorSample?.takeIf { it.id != mediaId },
                videoCover = state.videoCover?.takeIf { it.id != mediaId },
                photoList = state.photoList.filter { it.id != mediaId },
                videoList = state.videoList.filter { it.id != mediaId },
            )
        )
    }

    /** Keeps the edited lists as the saved ones. */
    fun commitReorder() {
        lastSavedPhotos = viewState.photoList
        lastSavedVideos = viewState.videoList
        lastSavedImages = viewState.videoCover
        lastSavedColorSample = viewState.colorSample
    }

    /** How many items of [itemType] may still be added. */
    fun getMaxCount(itemType: ItemType): Int = when (itemType) {
        is ItemType.PhotoType -> viewState.photoSlotsLeft
        is ItemType.VideoType -> viewState.videoSlotsLeft
        is ItemType.VideoCoverType, is ItemType.ColorSampleType -> 1
    }

    fun onImagesPickClick() = openPickMedia(ItemType.PhotoType(PHOTO_MIME_TYPES))

    fun onVideoPickClick() = PickYouTubeClickFunction(this).invoke()

    fun onVideoCoverPickClick() = openPickMedia(ItemType.VideoCoverType(VIDEO_MIME_TYPES))

    fun onColorSamplePickClick() = openPickMedia(ItemType.ColorSampleType(PHOTO_MIME_TYPES))

    private fun openPickMedia(type: ItemType) {
        setViewState(viewState.withItemType(type))
        // The source menu takes the screen (for its analytics names) and the kind of media picked.
        val pickScreen = when (screenType) {
            ScreenType.Edit -> if (type is ItemType.VideoCoverType) PickMediaScreenType.EDIT_PRODUCT_VIDEO_COVER else PickMediaScreenType.EDIT_PRODUCT_PHOTO
            ScreenType.Copy -> PickMediaScreenType.COPY_MEDIA_UPLOAD
            ScreenType.Create -> PickMediaScreenType.CREATE_V1_MEDIA_UPLOAD
        }
        val element = when (type) {
            is ItemType.PhotoType -> MediaElementType.IMAGES
            is ItemType.VideoType -> MediaElementType.VIDEO
            is ItemType.VideoCoverType -> MediaElementType.VIDEO_COVER
            is ItemType.ColorSampleType -> MediaElementType.COLOR_SAMPLE
        }
        screenRouter.navigateTo(app.screens.PickMediaScreen.createRoute(false, pickScreen.name, element.name))
    }

    /**
     * Saves the product's media (the card's media editor): the photos' and videos' urls and the rich content; with
     * [finish] the editor then closes, telling the products list (when opened from it) which product changed.
     */
    private fun saveMedia(finish: Boolean = false) {
        val productId = productArgs?.productId ?: return
        val state = viewState
        launchIoCoroutineWithContext(PopupErrorHandler(TAG, this)) {
            val errors = updateMediaUseCase.execute(
                productId = productId,
                requestId = state.colorSample?.url.orEmpty(),
                images = state.photoList.mapNotNull { it.url },
                richContent = state.richContent,
                videoCover = state.videoCover,
                videoSamples = state.videoList,
            )
            if (errors.isEmpty()) {
                commitReorder()
                initialState = viewState
                setViewState(viewState.withModeDefault())
                if (finish) {
                    if (productArgs is EditSource.FromList) screenRouter.sendResult(productId, "product_updated")
                    screenRouter.emitSignal("back_edit_media")
                    productStorage.clear()
                }
            } else {
                viewStateHolder.showPopups(EditCreatePopups.MediaPopup.MediaSaveErrorPopup())
            }
        }
    }

    private fun <T> List<T>.moved(from: Int, to: Int): List<T> =
        toMutableList().apply { add(to, removeAt(from)) }

    companion object {
        private const val TAG = "MediaViewModel"
        private val PHOTO_MIME_TYPES = listOf("jpeg", "png")
        private val VIDEO_MIME_TYPES = listOf("mp4", "quicktime")
    }
}
