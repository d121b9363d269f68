/*
 * Renders the square, rounded tiles of a product's media grid: videos, video covers, photos,
 * colour samples and an add-new tile. Every media variant goes through MediaItem. MediaItem sizes
 * the tile from the enclosing BoxWithConstraints width and stacks a cropped preview, a full-size
 * overlay, an optional play icon and a corner slot for badges. It also forwards taps to the
 * caller. The video variants turn a VideoStatus and preview URL into the isReady and isPending
 * flags that pick the icon and its tint, while photos and colour samples turn the icon off.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.common.api.presentation.model.VideoStatus
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailMediaContentItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImageBasic

// ============================================================================
// ===  Видео  ================================================================
// ============================================================================

@Composable
internal fun BoxWithConstraintsScope.VideoItem(
    modifier: Modifier,
    video: ProductDetailMediaContentItem.VIDEOS.VIDEO,
    status: VideoStatus,
    onClick: () -> Unit
) {
    // The preview URL is passed through only on SUCCESS. isReady and isPending both require
    // SUCCESS and split on whether previewUrl is empty, so at most one is true, and any other
    // status leaves both false. For example, SUCCESS with an empty previewUrl gives isPending
    // true, so MediaItem shows the circle-play icon in the action tint; FAILED also puts the error
    // badge in the corner slot.
    MediaItem(
        modifier = modifier,
        url = if (status == VideoStatus.SUCCESS) video.previewUrl else "",
        isReady = status == VideoStatus.SUCCESS && video.previewUrl.isNotEmpty(),
        isPending = status == VideoStatus.SUCCESS && video.previewUrl.isEmpty(),
        onClick = onClick,
        showPlayIcon = true,
        content = { if (status == VideoStatus.FAILED) ErrorBadge() }
    )
}

/**
 * Uses the same status-to-flag mapping as VideoItem, but the corner slot always carries a badge:
 * the error badge on FAILED, otherwise a circle-play badge in the alert accent, so a cover is
 * marked whatever its status.
 */
@Composable
internal fun BoxWithConstraintsScope.VideoCoverItem(
    modifier: Modifier,
    videoCover: ProductDetailMediaContentItem.VIDEOS.VIDEO_COVER,
    status: VideoStatus,
    onClick: () -> Unit
) {
    // The flags are derived exactly as in VideoItem, so a cover and a video with the same status
    // and URL get the same centre icon and tint.
    MediaItem(
        modifier = modifier,
        url = if (status == VideoStatus.SUCCESS) videoCover.previewUrl else "",
        isReady = status == VideoStatus.SUCCESS && videoCover.previewUrl.isNotEmpty(),
        isPending = status == VideoStatus.SUCCESS && videoCover.previewUrl.isEmpty(),
        onClick = onClick,
        showPlayIcon = true,
        content = {
            if (status == VideoStatus.FAILED) ErrorBadge()
            else Badge(OzonTheme.colors.ozAccentAlert, painterResource(R.drawable.ic_s_circle_play))
        }
    )
}

// ============================================================================
// ===  Фотографии  ===========================================================
// ============================================================================

@Composable
internal fun BoxWithConstraintsScope.PhotoItem(
    modifier: Modifier = Modifier,
    photo: ProductDetailMediaContentItem.PHOTO,
    onClick: () -> Unit
) = MediaItem(
    modifier = modifier,
    url = photo.previewUrl,
    isReady = false,
    isPending = false,
    showPlayIcon = false,
    onClick = onClick,
    content = { if (photo.isPrimary) Badge(OzonTheme.colors.ozTextPositive, painterResource(R.drawable.ic_s_star)) }
)

// ============================================================================
// ===  Цвета  ================================================================
// ============================================================================

@Composable
internal fun BoxWithConstraintsScope.ColorSampleItem(
    modifier: Modifier = Modifier,
    colorSample: ProductDetailMediaContentItem.COLOR_SAMPLE,
    onClick: () -> Unit
) = MediaItem(
    modifier = modifier,
    url = colorSample.previewUrl,
    isReady = false,
    isPending = false,
    showPlayIcon = false,
    onClick = onClick,
    content = {}
)

// ============================================================================
// ===  Добавление элемента  ==================================================
// ============================================================================

@Composable
internal fun BoxWithConstraintsScope.MediaEmptyItem(modifier: Modifier = Modifier, onClick: () -> Unit) = Box(
    modifier
        .width(maxWidth / 3 - 16.dp)
        .aspectRatio(1f)
        .background(OzonTheme.colors.ozAccentPrimaryPale, RoundedCornerShape(12.dp))
        .clip(RoundedCornerShape(12.dp))
        .clickable(onClick = onClick),
    contentAlignment = Alignment.TopStart
) {
    // The add icon is centred, tinted with the primary accent and has no content description. The
    // tile uses the same width formula and 12dp rounding as MediaItem, so it lines up with the
    // media tiles.
    Icon(
        painterResource(R.drawable.ic_m_photo_add),
        null,
        Modifier.align(Alignment.Center),
        OzonTheme.colors.ozAccentPrimary
    )
}

// ============================================================================
// ===  Заготовка виджета  ====================================================
// ============================================================================

@Composable
internal fun BoxWithConstraintsScope.MediaItem(
    modifier: Modifier = Modifier,
    url: String,
    isReady: Boolean,
    isPending: Boolean,
    showPlayIcon: Boolean,
    content: @Composable BoxScope.() -> Unit = {},
    onClick: () -> Unit
) = Box(
    modifier
        .width(maxWidth / 3 - 16.dp)
        .aspectRatio(1f)
        .clip(RoundedCornerShape(12.dp))
        .clickable(onClick = onClick),
    contentAlignment = Alignment.TopStart
) {

    // Children are drawn in declaration order: image at the bottom, then overlay, icon and badge
    // slot on top. The tile is maxWidth / 3 - 16.dp wide and kept square by aspectRatio(1f), so a
    // 360dp container gives 104dp tiles. Clip comes before clickable so the press indication stays
    // inside the rounded corners.
    AsyncImageBasic(Modifier.align(Alignment.Center), url, ContentScale.Crop)

    // A full-size overlay in the theme's ozParandja colour covers every preview, photos and colour
    // samples included, with the same 12dp rounding as the clip.
    Box(Modifier.fillMaxSize().background(OzonTheme.colors.ozParandja, RoundedCornerShape(12.dp)))

    // The filled play sign appears only when isReady is true and isPending false. Any other
    // combination, such as a FAILED video with both flags false, gets the circle-play icon. The
    // tint is checked in order: quaternary when ready, action when pending, secondary otherwise.
    if (showPlayIcon) Icon(
        painter = painterResource(if (isReady && !isPending) R.drawable.ic_l_play_sign_filled else R.drawable.ic_m_circle_play),
        contentDescription = null,
        Modifier.align(Alignment.Center),
        if (isReady) OzonTheme.colors.ozTextQuaternary
        else if (isPending) OzonTheme.colors.ozTextAction
        else OzonTheme.colors.ozTextSecondary
    )

    // The caller's badge content is laid out last, so it draws above the icon. It sits in the
    // top-start corner, inset by 4dp, and an empty lambda leaves the slot blank.
    Box(
        Modifier.padding(4.dp),
        contentAlignment = Alignment.TopStart,
        content = content
    )

}
