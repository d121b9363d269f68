/*
 * Checks a picked media Uri against the upload limits for its item type and returns either a
 * converted file or the reason it was rejected. validate branches on ItemType and checks in a
 * fixed order: the MIME type first, then whether the asset can be opened, then its size in
 * megabytes. For videos it then decodes a preview bitmap, and for images it checks the longer side
 * against width bounds. The Uri is converted to a File through MediaFileConverter only after the
 * size check passes. Oversize and out-of-range rejections also send a message to Analytics.
 */
package ru.renlero.seller.products.editCreate.media.domain

import android.graphics.Bitmap
import android.net.Uri
import analytics.Analytics
import app.core.time.UiText
import app.media.ImageResolver
import kotlinx.coroutines.coroutineScope
import ru.renlero.seller.products.editCreate.media.domain.MediaUploadValidator.ValidationResult.InvalidType
import ru.renlero.seller.products.editCreate.media.domain.MediaUploadValidator.ValidationResult.InvalidWeight
import ru.renlero.seller.products.editCreate.media.domain.MediaUploadValidator.ValidationResult.InvalidWidth
import ru.renlero.seller.products.editCreate.media.presentation.MediaFileConverter
import ru.renlero.seller.products.editCreate.media.presentation.model.ItemType
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaValidationAttrsVO
import java.io.File

/**
 * ImageResolver supplies the MIME type, name, bounds, descriptor and preview bitmap for a Uri, and
 * MediaFileConverter turns an accepted Uri into a File.
 */
class MediaUploadValidator(
    private val uriRepository: ImageResolver,
    private val mediaFileConverter: MediaFileConverter,
) {
    /**
     * Every outcome carries isVideo and isVideoCover, so the caller can tell which slot the Uri
     * was picked for even when it was rejected.
     */
    sealed class ValidationResult {
        abstract val isVideo: Boolean

        abstract val isVideoCover: Boolean

        sealed class FileResult : ValidationResult() {
            abstract val file: File?

            data class Photo(override val file: File?) : FileResult() {
                override val isVideo: Boolean get() = false
                override val isVideoCover: Boolean get() = false
            }

            /**
             * Both the video branch and the video cover branch produce this, so both flags are
             * true whichever branch built it.
             */
            data class Video(override val file: File?, val preview: Bitmap, val name: String?) : FileResult() {
                override val isVideo = true
                override val isVideoCover = true
            }
        }

        /**
         * Only the image branch builds this, so the flags keep their false defaults there.
         */
        data class InvalidWidth(
            val fileName: String?,
            val minWidth: Int,
            val maxWidth: Int,
            override val isVideo: Boolean = false,
            override val isVideoCover: Boolean = false
        ) : ValidationResult()

        /**
         * Every field has a default, so an instance can be built with no arguments.
         */
        data class InvalidHeight(
            val fileName: String? = null,
            val minHeight: Int = 0,
            val maxHeight: Int = 0,
            override val isVideo: Boolean = false,
            override val isVideoCover: Boolean = false
        ) : ValidationResult()

        /**
         * maxFileSize is in megabytes. The image branch also returns this when the asset
         * descriptor cannot be opened, not only when the file is too large.
         */
        data class InvalidWeight(
            val fileName: String?,
            val maxFileSize: Long,
            val formattedMaxFileSize: UiText,
            override val isVideo: Boolean,
            override val isVideoCover: Boolean
        ) : ValidationResult()

        /**
         * Returned when the resolved MIME type fails the check, or in the video branches when no
         * preview bitmap can be decoded.
         */
        data class InvalidType(
            val fileName: String?,
            override val isVideo: Boolean,
            override val isVideoCover: Boolean
        ) : ValidationResult()
    }

    /**
     * The first failing check decides the result, so a file of the wrong type is never opened or
     * measured.
     */
    suspend fun validate(uri: Uri, type: ItemType, attrs: MediaValidationAttrsVO): ValidationResult = coroutineScope {
        when (type) {
            is ItemType.VideoCoverType -> {
                // If openAssetFile returns null, the Elvis fallback below reports InvalidWeight
                // with the cover limits.
                when {
                    // Despite its name, hasFileExtension compares MIME strings and never looks at
                    // an extension in the Uri.
                    !uri.hasFileExtension(type) -> InvalidType(
                        fileName = getFileName(uri),
                        isVideo = false,
                        isVideoCover = true,
                    )

                    else -> uriRepository.openAssetFile(uri)?.use { descriptor ->
                        // size in megabytes
                        val sizeMb = descriptor.length / 1048576f
                        // The size is divided by 1048576 (1024 × 1024). For example, 5,242,880
                        // bytes gives 5.0 MB, and because the test is a strict >, a file exactly
                        // at the limit passes.
                        when {
                            // The Long limit is narrowed to Int here, and createFileTooLarge
                            // widens it back to Long for the result.
                            sizeMb > attrs.maxVideoCoverFileSize -> createFileTooLarge(
                                uri,
                                sizeMb,
                                isVideo = false,
                                isVideoCover = true,
                                attrs.maxVideoCoverFileSize.toInt(),
                                attrs.formattedMaxVideoCoverFileSize
                            )

                            else -> {
                                // convert runs before decodeBitmap, so a file is produced even
                                // when the bitmap then fails and InvalidType is returned. The
                                // descriptor is closed by use when this block ends.
                                val file = mediaFileConverter.convert(uri)
                                // A null bitmap is treated as a wrong type rather than as a size
                                // problem.
                                uriRepository.decodeBitmap(uri)?.let { bitmap ->
                                    ValidationResult.FileResult.Video(file, bitmap, getFileName(uri))
                                } ?: InvalidType(
                                    fileName = getFileName(uri),
                                    isVideo = false,
                                    isVideoCover = true,
                                )
                            }
                        }
                    } ?: InvalidWeight(
                        fileName = getFileName(uri),
                        maxFileSize = attrs.maxVideoCoverFileSize,
                        formattedMaxFileSize = attrs.formattedMaxVideoCoverFileSize,
                        isVideo = false,
                        isVideoCover = true
                    )
                }
            }

            is ItemType.VideoType -> {
                // Same steps as the cover branch, but it uses the video limits and sets isVideo
                // true and isVideoCover false on rejections.
                when {
                    // Rejections here are marked as video, not as cover.
                    !uri.hasFileExtension(type) -> InvalidType(
                        fileName = getFileName(uri),
                        isVideo = true,
                        isVideoCover = false,
                    )

                    else -> uriRepository.openAssetFile(uri)?.use { descriptor ->
                        // size in megabytes
                        val sizeMb = descriptor.length / 1048576f
                        when {
                            // Uses maxVideoFileSize with the same megabyte arithmetic and strict
                            // comparison as the cover branch.
                            sizeMb > attrs.maxVideoFileSize -> createFileTooLarge(
                                uri,
                                sizeMb,
                                isVideo = true,
                                isVideoCover = false,
                                attrs.maxVideoFileSize.toInt(),
                                attrs.formattedMaxVideoFileSize
                            )

                            else -> {
                                // As in the cover branch, the file is produced before the preview
                                // bitmap is decoded.
                                val file = mediaFileConverter.convert(uri)
                                uriRepository.decodeBitmap(uri)?.let { bitmap ->
                                    ValidationResult.FileResult.Video(file, bitmap, getFileName(uri))
                                } ?: InvalidType(
                                    fileName = getFileName(uri),
                                    isVideo = true,
                                    isVideoCover = false,
                                )
                            }
                        }
                    } ?: InvalidWeight(
                        fileName = getFileName(uri),
                        maxFileSize = attrs.maxVideoFileSize,
                        formattedMaxFileSize = attrs.formattedMaxVideoFileSize,
                        isVideo = true,
                        isVideoCover = false
                    )
                }
            }

            is ItemType.PhotoType,
            is ItemType.ColorSampleType,
                -> {
                // Photos and color samples share one path with the image size and width limits.
                when {
                    !uri.hasFileExtension(type) -> InvalidType(
                        fileName = getFileName(uri),
                        isVideo = false,
                        isVideoCover = false,
                    )

                    else -> {
                        // Bounds are read before the descriptor is opened, and their values are
                        // used only after the descriptor null check.
                        val imageBounds = uriRepository.getBounds(uri)
                        val descriptor = uriRepository.openAssetFile(uri)
                        when {
                            // maxImageFileSize is an Int and is widened to Long for InvalidWeight.
                            descriptor == null -> InvalidWeight(
                                fileName = getFileName(uri),
                                maxFileSize = attrs.maxImageFileSize.toLong(),
                                formattedMaxFileSize = attrs.formattedMaxImageFileSize,
                                isVideo = false,
                                isVideoCover = false
                            )

                            else -> {
                                // Takes the longer side, whatever its orientation. For example, an
                                // 800×1200 image yields 1200, and that is compared with the width
                                // limits.
                                val height = maxOf(imageBounds.outWidth, imageBounds.outHeight)
                                // size in megabytes
                                val size = descriptor.length / 1048576f
                                // Here the descriptor is closed by hand rather than by use, once
                                // its length has been read and before any result is built.
                                descriptor.close()
                                when {
                                    // Size is checked before dimensions, so an oversized image
                                    // never reaches the width check or its log.
                                    size > attrs.maxImageFileSize -> createFileTooLarge(uri, size, false, false, attrs.maxImageFileSize, attrs.formattedMaxImageFileSize)

                                    // Both bounds are inclusive. With minImageWidth 500 and
                                    // maxImageWidth 2000, a longer side of 500 or 2000 passes and
                                    // 2001 fails.
                                    height > attrs.maxImageWidth || height < attrs.minImageWidth -> {
                                        // Logs the measured longer side and the allowed range
                                        // before rejecting.
                                        Analytics.instance.logScreen(
                                            """EditMediaUploadPhotoValidator: Ширина файла ${height}px, ширина должна находиться в диапазоне
                | от ${attrs.minImageWidth}px до${attrs.maxImageWidth}px
            """.trimMargin()
                                        )
                                        // The isVideo and isVideoCover flags are left at their
                                        // false defaults.
                                        InvalidWidth(
                                            fileName = getFileName(uri),
                                            maxWidth = attrs.maxImageWidth,
                                            minWidth = attrs.minImageWidth
                                        )
                                    }

                                    else -> ValidationResult.FileResult.Photo(mediaFileConverter.convert(uri))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * All file names come from ImageResolver, which can return null.
     */
    private fun getFileName(uri: Uri) = uriRepository.getFileName(uri)

    /**
     * Passes when the type's MIME string ends with the resolved type. A null resolved type becomes
     * the string "null" through toString.
     */
    private fun Uri.hasFileExtension(type: ItemType) =
        type.toMimeTypeString().endsWith(uriRepository.getType(this).toString())

    /**
     * Logs the measured size and the limit, then wraps the limit as a Long in InvalidWeight
     * together with the caller's video flags.
     */
    private fun createFileTooLarge(uri: Uri, sizeMb: Float, isVideo: Boolean, isVideoCover: Boolean, maxFileSize: Int, formattedMaxFileSize: UiText): InvalidWeight {
        Analytics.instance
            .logScreen(
                """EditMediaUploadPhotoValidator: Размер файла $sizeMb mb, максимальный размер файла $maxFileSize mb"""
            )

        // The name is looked up only after logging, and it may be null.
        val fileName = getFileName(uri)
        return InvalidWeight(
            fileName = fileName,
            maxFileSize = maxFileSize.toLong(),
            formattedMaxFileSize = formattedMaxFileSize,
            isVideo,
            isVideoCover
        )
    }

}
