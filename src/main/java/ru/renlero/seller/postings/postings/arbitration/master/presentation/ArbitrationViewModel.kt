/*
 * Drives the arbitration request screen: it turns user events into new view states, takes attached
 * files from content URIs, and sends the request. Every handler reads currentState() and writes a
 * changed copy through setViewState, so later steps in one handler see the earlier writes.
 * Attached files live in a list of FileVO items whose mode starts as LOADING or ERROR. LOADING
 * items get a background handleUri call, and removed items are dropped from the list, the cached
 * media directory and the upload cache maps. Submitting checks files and reason first, and only
 * then shows a fullscreen loader and runs createIssue in the background.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.pdf.PdfRenderer
import android.media.MediaMetadataRetriever
import android.provider.MediaStore

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

import analytics.Analytics
import app.posting.screen.ArbitrationPostingListScreen
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.UUID
import screen.ScreenBuilder
import okhttp3.m_2
import platform.SdkVersion
import preview.MediaPreview
import ru.renlero.seller.postings.postings.arbitration.master.domain.ChangeToArbitrationUseCase
import ru.renlero.seller.postings.postings.arbitration.master.domain.GetArbitrationPostingsUseCase
import ru.renlero.seller.postings.postings.arbitration.master.domain.IssuePostingsUseCase
import ru.renlero.seller.postings.postings.arbitration.master.domain.usecase.CacheMediaUseCase
import ru.renlero.seller.postings.postings.arbitration.master.domain.usecase.ConvertMediaUseCase
import ru.renlero.seller.postings.postings.arbitration.master.domain.usecase.ParseAndMapMediaUseCase
import ru.renlero.seller.postings.postings.arbitration.master.domain.usecase.ParseMediaUseCase
import ru.renlero.seller.postings.postings.arbitration.master.domain.usecase.UploadFileUseCase
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.FileModeVO
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.FileVO
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.data.PostingsCache
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import app.core.time.UiText

/**
 * Several constructor dependencies are used only for the context or cache they expose.
 * hasValidSizeUseCase and saveFileMetaUseCase supply the content resolver, and
 * removeAllFilesInDirUseCase and removeLoadedFileUseCase supply the cache directory and file-name
 * maps.
 */
class ArbitrationViewModel(
    internal val cache: PostingsCache,
    internal val changeToArbitrationUseCase: ChangeToArbitrationUseCase,
    internal val createIssueUseCase: IssuePostingsUseCase,
    private val getArbitrationPostingListUseCase: GetArbitrationPostingsUseCase,
    private val hasValidSizeUseCase: ParseMediaUseCase,
    internal val postingInMemoryStorage: PostingInMemoryStorage,
    private val removeAllFilesInDirUseCase: ConvertMediaUseCase,
    private val removeLoadedFileUseCase: CacheMediaUseCase,
    internal val router: ScreenRouter,
    private val saveFileMetaUseCase: ParseAndMapMediaUseCase,
    internal val uploadFileUseCase: UploadFileUseCase,
) : FlowViewModel<ArbitrationViewState, ArbitrationEvent>(ArbitrationViewState()) {

    /**
     * Also passed as the request id to both exception handlers below.
     */
    override val screenName: String = "arbitration"

    public override fun onCleared() {
        super.onCleared()

        // Deletes the same cache_downloaded_media directory that OnRemoveLoadedFile deletes single
        // files from, so cached files do not outlive the view model. deleteRecursively reports
        // failure by returning false rather than throwing, and that result is ignored.
        File(removeAllFilesInDirUseCase.mediaFileConverter.context.cacheDir, "cache_downloaded_media")
            .deleteRecursively()
    }

    /**
     * Each branch updates state synchronously on the caller's thread. Only the upload and the
     * issue creation are handed to launchIoCoroutineWithContext.
     */
    override fun handleAction(action: ArbitrationEvent) {
        when (action) {
            is ArbitrationEvent.OnReasonEntered -> {
                setViewState(
                    currentState().copy(
                        reasonMessage = action.reason.let {
                            // Over-long input is cut rather than rejected: a 5003-character reason
                            // keeps its first 5000 characters. Any new input also clears the error
                            // flag that a failed submit sets.
                            if (it.length > MAX_REASON_LENGTH) {
                                it.substring(0 until MAX_REASON_LENGTH)
                            } else {
                                it
                            }
                        },
                        isReasonMessageError = false
                    )
                )
            }

            is ArbitrationEvent.HandleUri -> {
                // A missing or unreadable URI yields null instead of an exception, and the size
                // check below then treats it as invalid.
                val descriptor = try {
                    hasValidSizeUseCase.parser.uriHandler.context.contentResolver
                        .openAssetFileDescriptor(action.uri, "r")
                } catch (e: FileNotFoundException) {
                    null
                }
                // file size in megabytes, -1 when the file can't be opened
                val size = if (descriptor == null) -1f else descriptor.length / 1_048_576f
                // The descriptor is closed as soon as its length is known, because nothing else
                // here reads through it.
                descriptor?.close()

                // The range is inclusive: 5,242,880 bytes give 5.0 and pass, 10,485,760 bytes give
                // exactly 10.0 and pass, and 11,534,336 bytes give 11.0 and fail. An unopenable
                // file gives -1, and an AssetFileDescriptor of unknown length (-1 bytes) gives a
                // slightly negative value. Both land here with a snackbar, and the file is never
                // added to the list.
                if (size !in START_SIZE..MAX_SIZE_IN_MB) {
                    setViewState(
                        currentState()
                            .withSnackbar(PostingSideEffectFactory.createArbitrationFileLoadingError())
                    )
                } else {
                    val context = saveFileMetaUseCase.parser.uriHandler.context
                    // getType can return null; then no preview branch matches and the preview
                    // stays null.
                    val type = context.contentResolver.getType(action.uri)

                    // preview bitmap for images, videos and the first page of a pdf
                    val preview: Bitmap? = if (
                        type in listOf(
                            "image/bmp", "image/jpeg", "image/png",
                            "image/webp", "image/heif", "image/heic", "image/gif"
                        )
                    ) {
                        // Any decoding failure leaves the preview null instead of failing the
                        // attachment, so the file is still added.
                        try {
                            // ImageDecoder is used only where SdkVersion reports support;
                            // otherwise the older MediaStore bitmap call is used.
                            if (SdkVersion.supportsImageDecoder()) {
                                ImageDecoder.decodeBitmap(
                                    ImageDecoder.createSource(context.contentResolver, action.uri)
                                )
                            } else {
                                MediaStore.Images.Media.getBitmap(context.contentResolver, action.uri)
                            }
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        try {
                            when {
                                type != null && type.startsWith("video/") -> {
                                    val retriever = MediaMetadataRetriever()
                                    // release runs in finally, so the retriever is freed even when
                                    // setDataSource throws. A null frameAtTime simply means no
                                    // preview.
                                    try {
                                        retriever.setDataSource(context, action.uri)
                                        retriever.frameAtTime
                                    } finally {
                                        retriever.release()
                                    }
                                }

                                type != null && type.startsWith("application/pdf") -> {
                                    // A null descriptor gives a null preview. If the PdfRenderer
                                    // constructor throws, the descriptor is closed before
                                    // rethrowing, since no renderer exists to close it. The outer
                                    // catch then turns the error into a null preview.
                                    context.contentResolver.openFileDescriptor(action.uri, "r")?.let { fileDescriptor ->
                                        val renderer = try {
                                            PdfRenderer(fileDescriptor)
                                        } catch (e: Exception) {
                                            fileDescriptor.close()
                                            throw e
                                        }
                                        // Only page 0 is rendered, into an ARGB_8888 bitmap sized
                                        // to the page's width and height. The page is closed
                                        // before its renderer.
                                        val page = renderer.openPage(0)
                                        val bitmap = Bitmap.createBitmap(
                                            page.width,
                                            page.height,
                                            Bitmap.Config.ARGB_8888
                                        )
                                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                        page.close()
                                        renderer.close()
                                        bitmap
                                    }
                                }

                                else -> null
                            }
                        } catch (e: Exception) {
                            null
                        }
                    }

                    // A null result from m_2.f, or from m_2.e after m_2.f succeeded, makes an
                    // ErrorDetails. Every branch gets a fresh random UUID, which becomes the
                    // FileVO id that removal and the cache maps are keyed by.
                    val fileName = m_2.f(context, action.uri)
                    val savedFilePreview = if (fileName == null) {
                        MediaPreview.ErrorDetails(UUID.randomUUID().toString(), preview, null)
                    } else {
                        val mediaType = m_2.e(context, action.uri)
                        if (mediaType == null) {
                            MediaPreview.ErrorDetails(UUID.randomUUID().toString(), preview, fileName)
                        } else {
                            MediaPreview.Details(UUID.randomUUID().toString(), preview, fileName, mediaType)
                        }
                    }

                    // Details becomes a LOADING item carrying its media type. ErrorDetails becomes
                    // an ERROR item with no media type, falling back to a string resource when no
                    // name is known.
                    val newFile = when (savedFilePreview) {
                        is MediaPreview.Details -> {
                            FileVO(
                                id = savedFilePreview.id,
                                fileName = UiText.PlainText(savedFilePreview.fileName),
                                preview = savedFilePreview.preview,
                                mode = FileModeVO.LOADING,
                                mediaType = savedFilePreview.mediaType
                            )
                        }
                        is MediaPreview.ErrorDetails -> {
                            FileVO(
                                id = savedFilePreview.id,
                                fileName = savedFilePreview.fileName?.let { UiText.PlainText(it) }
                                    ?: UiText.ResourceText(R.string.posting_arbitration_file_loading_empty_name),
                                preview = savedFilePreview.preview,
                                mode = FileModeVO.ERROR
                            )
                        }
                    }

                    // The item is appended even in ERROR mode, so the failed attachment shows and
                    // can be removed. updateButtonEnabled recomputes the button flag from the new
                    // list.
                    setViewState(
                        currentState().copy(
                            fileList = currentState().fileList.toMutableList().apply {
                                add(newFile)
                            }
                        ).updateButtonEnabled()
                    )

                    // Only LOADING items start handleUri. The FileExceptionHandler is built around
                    // this item, so an exception thrown while handling it reaches a handler that
                    // knows which file it was.
                    if (newFile.mode == FileModeVO.LOADING) {
                        val handler = FileExceptionHandler(
                            requestId = screenName,
                            viewModel = this,
                            file = newFile
                        )

                        setViewState(
                            currentState().copy(
                                isButtonEnabled = false
                            )
                        )
                        // handleUri gets both the view item and the original URI, since the URI is
                        // not stored in FileVO.
                        launchIoCoroutineWithContext(handler) {
                            handleUri(newFile, action.uri)
                        }
                        setViewState(
                            currentState().copy(
                                isButtonEnabled = true
                            )
                        )
                    }
                }
            }

            is ArbitrationEvent.OnRemoveLoadedFile -> {
                // The visible item goes first, then its cached copy and cache entries. removeIf
                // changes nothing for an unknown id, for example after a repeated remove event.
                setViewState(
                        currentState()
                            .copy(
                                fileList = currentState().fileList.toMutableList().apply {
                                    removeIf { it.id == action.id }
                                }
                            )
                            .updateButtonEnabled()
                )

                // valuesByKey maps a FileVO id to a file name inside cache_downloaded_media.
                // Without an entry no file is deleted, but both map removals below still run and
                // simply find nothing.
                val fileNames = removeLoadedFileUseCase.cache.valuesByKey
                val fileName = fileNames[action.id]
                if (fileName != null) {
                    val cacheDir = File(
                        removeLoadedFileUseCase.mediaFileConverter.context.cacheDir,
                        "cache_downloaded_media"
                    )
                    File(cacheDir, fileName).delete()
                }
                fileNames.remove(action.id)
                removeLoadedFileUseCase.cache.uploadedFiles.remove(action.id)
            }

            is ArbitrationEvent.OnBackClicked -> {
                // Leaving the screen clears the cached file names, uploaded files and postings
                // before closing. uploadedFiles is replaced with a new HashMap rather than
                // cleared.
                cache.valuesByKey.clear()
                cache.uploadedFiles = HashMap()
                cache.postingsById.clear()
                router.close()
            }

            is ArbitrationEvent.OnCancelClicked -> {
                // Dismisses the disclaimer by setting it to null.
                setViewState(
                        currentState()
                                .copy(
                                        arbitrationDisclaimer = null
                                )
                )
            }

            is ArbitrationEvent.OnDisclaimerShown -> {
                // build() is called only for its effect on the builder; its return value is
                // ignored, and the builder itself goes to the router.
                val screenBuilder = ScreenBuilder(ArbitrationPostingListScreen)
                screenBuilder.build()
                router.navigateTo(screenBuilder)
            }

            is ArbitrationEvent.OnRetryClicked -> {
                // Retry only hides the snackbar; it repeats no upload or submit.
                setViewState(
                        currentState()
                                .copy(
                                        snackbar = null
                                )
                )
            }

            is ArbitrationEvent.OnSubmitClicked -> {
                // Logged on every tap, before any validation.
                AppUtils.logButtonClick(Analytics, "posting_arbitration")

                // at least one successfully loaded file is required
                val stateWithoutLoading = with(currentState()) {
                    // At least one file must be in a mode other than ERROR or LOADING. [LOADING,
                    // ERROR] sets the warning; any list holding one item of another mode clears
                    // it.
                    when {
                        fileList.isEmpty() -> copy(isFileRequireWarning = true)
                        fileList.all {
                            it.mode == FileModeVO.ERROR || it.mode == FileModeVO.LOADING
                        } -> copy(isFileRequireWarning = true)
                        else -> copy(isFileRequireWarning = false)
                    }
                }

                // Both checks are applied before either one is acted on, so one tap can flag a
                // missing file and a blank reason together. A reason made only of spaces counts as
                // blank.
                setViewState(
                    if (stateWithoutLoading.reasonMessage.isNullOrBlank()) {
                        stateWithoutLoading.copy(isReasonMessageError = true)
                    } else {
                        stateWithoutLoading.copy(isReasonMessageError = false)
                    }
                )

                // The request starts only when both flags are false. The fullscreen loader is set
                // before launching, and errors from createIssue go to ArbitrationExceptionHandler.
                if (!currentState().isFileRequireWarning && !currentState().isReasonMessageError) {
                    setViewState(
                        currentState()
                            .withFullscreenLoading(true)
                    )
                    launchIoCoroutineWithContext(
                        ArbitrationExceptionHandler(screenName, this)
                    ) {
                        createIssue()
                    }
                }
            }
        }
    }

    override fun markScreenReady() {
        super.markScreenReady()

        // After the base class marks the screen ready, the use case's arbitration models are
        // stored in the state once, synchronously.
        val postingList = getArbitrationPostingListUseCase.toArbitrationModels()

        setViewState(
                currentState()
                        .copy(arbitrationPostingList = postingList)
        )
    }

    /**
     * MAX_REASON_LENGTH counts characters. The size bounds are in megabytes of 1,048,576 bytes and
     * form an inclusive range.
     */
    companion object {
        const val MAX_REASON_LENGTH = 5000
        private const val START_SIZE = 0f
        private const val MAX_SIZE_IN_MB = 10f
    }

}
