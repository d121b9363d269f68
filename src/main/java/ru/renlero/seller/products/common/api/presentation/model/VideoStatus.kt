/*
 * Three processing states of a video: pending, success or failed.
 */
package ru.renlero.seller.products.common.api.presentation.model

enum class VideoStatus {
    PENDING, SUCCESS, FAILED
}
