package ru.renlero.seller.products.editCreate.media.domain

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.renlero.seller.products.editCreate.media.domain.useCase.MediaValidationState
import ru.renlero.seller.products.editCreate.media.domain.useCase.UploadPhotoUseCase
import ru.renlero.seller.products.editCreate.media.domain.useCase.UploadVideoUseCase
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaLoadResult
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaVO

/**
 * Turns photo and video uploads into a stream of MediaValidationState events keyed by each item's
 * id. Collectors of eventFlow see Loading, then a result or Failure per item, and finally Idle
 * once the whole batch has ended.
 */
class UploadMediaManager(
    private val uploadPhotoUseCase: UploadPhotoUseCase,
    private val uploadVideoUseCase: UploadVideoUseCase,
) {
    /**
     * With extraBufferCapacity 3, up to three events can wait for slow collectors before emit
     * suspends. With no replay, events emitted while nobody collects are lost.
     */
    private val events = MutableSharedFlow<MediaValidationState>(extraBufferCapacity = 3)
    val eventFlow = events.asSharedFlow()

    suspend fun uploadPhoto(photoList: List<MediaVO.PhotoVO>) {
        coroutineScope {
            val jobs = mutableListOf<Deferred<Result<MediaLoadResult>>>()
            photoList.forEach { photo ->
                val id = photo.id
                // Loading is emitted just before each upload is started in async, so photos are
                // marked loading one after another while their uploads run concurrently.
                events.emit(MediaValidationState.Loading(id))
                jobs.add(
                    async {
                        // A successful Result can still carry FailedLoad, which becomes
                        // ValidateFailure with its validation error and message. A failed Result
                        // becomes Failure with the throwable, and any other MediaLoadResult emits
                        // nothing.
                        uploadPhotoUseCase.execute(photo.file).apply {
                            onSuccess { result ->
                                when (result) {
                                    is MediaLoadResult.SuccessLoad -> events.emit(
                                        MediaValidationState.ValidateResult.ValidateComplete(
                                            id,
                                            result.url,
                                            false
                                        )
                                    )

                                    is MediaLoadResult.FailedLoad -> events.emit(
                                        MediaValidationState.ValidateResult.ValidateFailure(
                                            id,
                                            result.validationError,
                                            result.message
                                        )
                                    )

                                    else -> {
                                        // do nothing
                                    }
                                }
                            }
                            onFailure {
                                events.emit(MediaValidationState.Failure(id, it))
                            }
                        }
                    }
                )
            }
            // Waiting for every photo's Deferred here ensures Idle is emitted only after all
            // per-photo events.
            jobs.awaitAll()
            // Idle marks the end of the batch and is emitted even for an empty list.
            events.emit(MediaValidationState.Idle)
        }
    }

    /**
     * Each video is marked Pause up front, then gets Loading only when its turn comes, so waiting
     * items stay distinguishable from the one being uploaded.
     */
    suspend fun uploadVideo(videoList: List<MediaVO.VideoVO>) {
        coroutineScope {
            // ставим все видео на паузу перед загрузкой
            videoList.forEach { video ->
                events.emit(MediaValidationState.Pause(video.id))
            }
            // загружаем видео по одному
            videoList.forEach { video ->
                events.emit(MediaValidationState.Loading(video.id))
                // Calling join right after async makes each video wait for the previous one, so
                // uploads are sequential despite async.
                async {
                    uploadVideoUseCase.execute(video.file, video.name).apply {
                        onSuccess {
                            // Videos report completion with the third argument true, while photos
                            // pass false.
                            events.emit(
                                MediaValidationState.ValidateResult.ValidateComplete(
                                    video.id,
                                    it.url,
                                    true
                                )
                            )
                        }
                        // A failed video emits Failure and the loop moves on to the next video.
                        onFailure {
                            events.emit(MediaValidationState.Failure(video.id, it))
                        }
                    }
                }.join()
            }
            // Idle follows the last video and is also emitted when the list is empty.
            events.emit(MediaValidationState.Idle)
        }
    }
}
