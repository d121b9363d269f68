/*
 * A bound Android service that uploads a file and reports the outcome as events tagged with the
 * caller's id. upload emits Loading, runs UploadMediaUseCase, then emits Success with the returned
 * media id or Error with the throwable. Dependencies are built in the initializer, so
 * AppComponentHolder.appComponent must already hold an AppComponentImpl when the service is
 * created.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.upload_media

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.AppComponentHolder
import di.AppComponentImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import model.MediaResource
import java.io.File
import ru.renlero.seller_app.products.data.ProductsRepository
import ru.renlero.seller_app.products.domain.UploadMediaUseCase
import ru.renlero.seller_app.products.domain.mappers.MediaMapper

class UploadMediaService : Service(), UploadMediaTarget {

    /**
     * There is no replay, so a collector that subscribes late misses earlier events. Up to three
     * events are buffered before emit suspends for slow collectors.
     */
    private val events: MutableSharedFlow<UploadMediaEvent> = MutableSharedFlow(
        extraBufferCapacity = 3
    )

    override val uploadTargetEvents: SharedFlow<UploadMediaEvent> = events

    lateinit var uploadMediaUseCase: UploadMediaUseCase

    init {
        // If the component is some other implementation, this cast throws ClassCastException while
        // the service is being created.
        val component = AppComponentHolder.appComponent as AppComponentImpl
        uploadMediaUseCase = UploadMediaUseCase(
            ProductsRepository(component.productsApiProvider.get(), component.productsDaoProvider.get()),
            MediaMapper()
        )
    }

    override suspend fun upload(id: String, filename: File) {
        events.emit(UploadMediaEvent.Loading(id))
        onNext(id, filename)
    }

    private suspend fun onNext(id: String, filename: File) {
        // Only a Result returned by execute is mapped here; a failure becomes an Error event
        // carrying the same id.
        uploadMediaUseCase.execute(filename).fold(
            onSuccess = { result: MediaResource ->
                events.emit(UploadMediaEvent.Success(id, result.medialId))
            },
            onFailure = { t: Throwable ->
                events.emit(UploadMediaEvent.Error(id, t))
            })
    }

    /**
     * Each bind gets a new LocalBinder that declares no members of its own.
     */
    override fun onBind(intent: Intent?): IBinder {
        return LocalBinder()
    }

    inner class LocalBinder : Binder()

}
