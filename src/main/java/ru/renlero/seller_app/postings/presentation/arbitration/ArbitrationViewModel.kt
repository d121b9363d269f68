/*
 * Holds the arbitration screen state and runs attachment uploads. The fragment first passes the
 * navigation arguments, then reports each picked Uri. An accepted file is appended as an Uploading
 * row with a fresh id. Two subscriptions then follow that file: one feeds upload progress and one
 * the server result, and each passes the id to updateAttachment. Every change replaces viewState
 * with a new ArbitrationState, which is tied to viewStateLiveData through ViewStateDelegate.
 */
package ru.renlero.seller_app.postings.presentation.arbitration

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.internal.vision.f0_2

import ids.IdGenerator

import io.reactivex.rxkotlin.subscribeBy

import okhttp3.MultipartBody

import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.SchedulersFactory
import ru.renlero.seller_app.common.data.api.UserApi
import ru.renlero.seller_app.common.data.model.ProgressRequestBody
import ru.renlero.seller_app.common.property_delegates.ViewStateDelegate
import ru.renlero.seller_app.core.base.BaseViewModel
import ru.renlero.seller_app.postings.data.model.PostingArbitrationDetails

class ArbitrationViewModel(
    private val context: Context,
    private val userApi: UserApi,
    private val schedulersFactory: SchedulersFactory
) : BaseViewModel() {

    override val tag = "ArbitrationViewModel"

    override val screenName = "posting_arbitration"

    /**
     * Null until the fragment calls initializePostingsDetails from onCreate.
     */
    private var postingDetails: List<PostingArbitrationDetails>? = null

    val viewStateLiveData = MutableLiveData(
        ArbitrationState(listOf(ArbitrationAttachment(attachmentStatus = ArbitrationUploadStatus.None)), false)
    )
    /**
     * The setter is internal, so other code in the module, such as NextButtonErrorHandler, can
     * replace the state; the delegate and the live data start from the same single None
     * attachment.
     */
    var viewState: ArbitrationState by ViewStateDelegate(
        viewStateLiveData,
        ArbitrationState(listOf(ArbitrationAttachment(attachmentStatus = ArbitrationUploadStatus.None)), false)
    )
        internal set

    /**
     * Wraps the three navigation arguments in one PostingArbitrationDetails; a repeated call
     * replaces the list rather than adding to it.
     */
    fun initializePostingsDetails(arguments: ArbitrationFragmentArgs) {
        postingDetails = listOf(
            PostingArbitrationDetails(
                orderId = arguments.paramOrderId,
                orderNumber = arguments.paramOrderNumber,
                postingNumber = arguments.paramPostingNumber
            )
        )
    }

    fun onFileSelected(uri: Uri?) {
        if (uri == null) return

        // Attachments are limited to 10 MB, at most 5 of them keep a free slot
        val fileSize = f0_2.g(uri, context) ?: 0
        // An oversized file only produces a message; no row is added and no upload starts.
        if (fileSize > 10485760) {
            val message = context.getString(R.string.chat_attachment_too_large, 10)
            showMessage(message)
        } else {
            val filename = f0_2.f(uri, context) ?: "file"
            // This id links the new row to every later progress and result update made in
            // uploadFile.
            val id = IdGenerator.nextId()
            val item = ArbitrationAttachment(
                progress = 0.0,
                attachmentStatus = ArbitrationUploadStatus.Uploading,
                fileName = filename,
                id = id
            )
            // The flag given to addAttachment depends on the row count before this file is added:
            // with 4 rows it is true, with 5 or more it is false.
            viewState = if (viewState.listImages.size < 5) {
                viewState.addAttachment(item, true)
            } else {
                viewState.addAttachment(item, false)
            }
            // The row is put into state before the upload starts, so the first progress update
            // already has a row with this id.
            uploadFile(uri, id)
        }
    }

    /**
     * Each update below passes this id together with the Uri and file name, so the id should
     * belong to a row already in viewState.
     */
    fun uploadFile(uri: Uri?, id: Long) {
        if (uri == null) return

        val filename = f0_2.f(uri, context) ?: "file"
        // The same ProgressRequestBody serves as the multipart body and as the progress source, so
        // the reported progress belongs to this upload.
        val part = ProgressRequestBody(context, uri)

        // Progress events keep the status at Uploading and are applied on the main scheduler; both
        // subscriptions are registered through addDisposable.
        addDisposable(
            part.progress.subscribeOn(schedulersFactory.getIoScheduler())
                .observeOn(schedulersFactory.getMainThreadScheduler())
                .subscribeBy { progress ->
                    viewState = viewState.updateAttachment(
                        progress = progress,
                        attachmentStatus = ArbitrationUploadStatus.Uploading,
                        fileName = filename,
                        uri = uri,
                        id = id
                    )
                }
        )

        // On error the row becomes Failed under its file name; on success it becomes Finished and
        // holds the returned fileUpload.
        addDisposable(
            userApi.uploadFile(MultipartBody.Part.createFormData("file", filename, part))
                .subscribeOn(schedulersFactory.getIoScheduler())
                .observeOn(schedulersFactory.getMainThreadScheduler())
                .subscribeBy(
                    onError = {
                        viewState = viewState.updateAttachment(
                            attachmentStatus = ArbitrationUploadStatus.Failed,
                            fileName = filename,
                            uri = uri,
                            id = id
                        )
                    },
                    onSuccess = { fileUpload ->
                        viewState = viewState.updateAttachment(
                            attachmentStatus = ArbitrationUploadStatus.Finished,
                            uri = uri,
                            fileUpload = fileUpload,
                            id = id
                        )
                    }
                )
        )
    }
}
