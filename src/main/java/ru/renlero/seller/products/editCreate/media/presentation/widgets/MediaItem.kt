/*
 * Draws one square, rounded, clickable tile of a product media gallery and stacks status overlays
 * on it. MediaItem picks the preview from the ColorSample subtype: a local file, a photo or video
 * URL, or, for DetailedMediaItem, only a play icon. It then draws a full-size tint layer, and
 * PhotoCommonElements adds the badges in the same BoxScope. Each overlay reads mediaVO.state on
 * its own, so one state change animates several badges in or out together. Children of the Box
 * draw in call order, so the preview sits under the tint and the badges sit above both.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImageBasic

/**
 * The whole tile calls onClick, while the delete button calls deleteClick with mediaVO.id.
 * showColorSample and showVideoCover only gate their badges, and isPrimary only matters while the
 * state is Initial.
 */
@Composable
internal fun MediaItem(
    modifier: Modifier = Modifier,
    mediaVO: ColorSample,
    showColorSample: Boolean = false,
    showVideoCover: Boolean = false,
    isPrimary: Boolean,
    showDelete: Boolean,
    deleteClick: (String) -> Unit,
    onClick: () -> Unit,
) {
    // aspectRatio(1f) makes the height equal the width. The clip comes before clickable, so the
    // touch ripple stays inside the rounded corners.
    Box(
        modifier = modifier
            .aspectRatio(ratio = 1f)
            .clip(shape = RoundedCornerShape(12.dp))
            .clickable(onClick = { onClick() }),
    ) {
        when (mediaVO) {
            is ColorSample.ShortMediaItem -> {
                // Copying file into a local val lets the null check smart-cast it. A null file
                // draws no preview, and only the tint and overlays appear.
                val photoFile = mediaVO.file
                if (photoFile != null) {
                    // Alpha drops to 0.1 while the state is Loading and is 1 otherwise, so the
                    // progress spinner shows over a faint image.
                    AsyncImageBasic(
                        model = photoFile,
                        modifier = Modifier
                            .fillMaxSize()
                            .align(alignment = Alignment.Center)
                            .clip(shape = RoundedCornerShape(8.dp)),
                        alpha = if (mediaVO.state is MediaState.Loading) 0.1f else 1f,
                    )
                }
            }

            is ColorSample.UrlPhotoItem, is ColorSample.UrlVideoItem -> {
                // url is read the same way for both URL subtypes. A null url skips the preview and
                // the play icon.
                val imageLink = mediaVO.url

                if (imageLink != null) {
                    // While the state is Initial, a video item loads videoUrl as the image model,
                    // and every other state loads url. For example, a UrlVideoItem in Initial
                    // shows the videoUrl frame, and once it is Loading it switches to url.
                    val firstRun = mediaVO.state is MediaState.Initial
                    AsyncImageBasic(
                        modifier = Modifier.align(alignment = Alignment.Center),
                        contentScale = ContentScale.Crop,
                        model = if (mediaVO is ColorSample.UrlVideoItem && firstRun) mediaVO.videoUrl else imageLink,
                        alpha = if (mediaVO.state is MediaState.Loading) 0.1f else 1f,
                    )
                    // This is true for every state except Loading and Ready, so Initial, Empty and
                    // ErrorState all show the play icon for video items.
                    val isLoadingFinishedOrErrorState =
                        !(mediaVO.state is MediaState.Loading || mediaVO.state is MediaState.Ready)
                    // isEmpty is true when videoUrl is empty. In Initial this gives the circle
                    // icon with the action tint instead of the filled sign.
                    if (mediaVO is ColorSample.UrlVideoItem && isLoadingFinishedOrErrorState) {
                        PlayIcon(
                            mediaVO = mediaVO,
                            isEmpty = mediaVO.videoUrl.isEmpty(),
                        )
                    }
                }
            }

            is ColorSample.DetailedMediaItem -> {
                // DetailedMediaItem draws no image, only the play icon, and only in Initial, Empty
                // or ErrorState. Because isEmpty is false here, Initial gives the filled play sign
                // and the other two states give the secondary-tinted circle.
                if (mediaVO.state is MediaState.Initial || mediaVO.state is MediaState.Empty || mediaVO.state is MediaState.ErrorState) {
                    PlayIcon(mediaVO = mediaVO, isEmpty = false)
                }
            }

            else -> Unit
        }
        // This is drawn after the preview and before the badges, so the theme overlay color covers
        // the whole image but none of the overlays.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = OzonTheme.colors.ozParandja),
        )
        PhotoCommonElements(
            mediaVO = mediaVO,
            isPrimary = isPrimary,
            showColorSample = showColorSample,
            showVideoCover = showVideoCover,
            showDelete = showDelete,
            deleteClick = deleteClick,
        )
    }
}

/**
 * The call order sets the z-order. ErrorBadge, PrimaryBadge, ColorSampleBadge and VideoCoverBadge
 * all align TopStart with the same 4dp padding, so when several are visible the later ones draw
 * over the earlier ones.
 */
@Composable
private fun BoxScope.PhotoCommonElements(
    mediaVO: ColorSample,
    isPrimary: Boolean,
    showColorSample: Boolean,
    showVideoCover: Boolean,
    showDelete: Boolean,
    deleteClick: (String) -> Unit,
) {
    ProgressIndicator(mediaVO = mediaVO)
    // Video items never get the primary badge from this path.
    if (mediaVO !is ColorSample.UrlVideoItem) {
        PrimaryBadge(mediaVO = mediaVO, isPrimary = isPrimary)
    }
    ErrorBadge(mediaVO = mediaVO)
    DeleteButton(
        mediaVO = mediaVO,
        visible = showDelete,
        deleteClick = deleteClick,
    )
    PausedIcon(mediaVO = mediaVO)
    if (showColorSample) {
        ColorSampleBadge(mediaVO = mediaVO)
    }
    if (showVideoCover) {
        VideoCoverBadge(mediaVO = mediaVO)
    }
}

/**
 * The state and isEmpty choose both the icon and its tint. Initial with a non-empty video gives
 * the filled sign with the quaternary tint. Initial with an empty video gives the circle with the
 * action tint. Every other state gives the circle with the secondary tint.
 */
@Composable
private fun BoxScope.PlayIcon(
    mediaVO: ColorSample,
    isEmpty: Boolean,
) {
    Icon(
        painter = painterResource(
            id = if (mediaVO.state is MediaState.Initial && !isEmpty) {
                R.drawable.ic_l_play_sign_filled
            } else {
                R.drawable.ic_m_circle_play
            },
        ),
        contentDescription = null,
        modifier = Modifier.align(alignment = Alignment.Center),
        tint = when {
            mediaVO.state is MediaState.Initial && !isEmpty -> OzonTheme.colors.ozTextQuaternary
            mediaVO.state is MediaState.Initial && isEmpty -> OzonTheme.colors.ozTextAction
            else -> OzonTheme.colors.ozTextSecondary
        },
    )
}

@Composable
private fun BoxScope.ProgressIndicator(
    mediaVO: ColorSample,
) {
    // The spinner shows only while the state is Loading and fades in and out. Its 24dp colored
    // square and 24dp progress ring are both children of the animated content, so they overlap at
    // the center.
    AnimatedVisibility(
        modifier = Modifier.align(alignment = Alignment.Center),
        visible = mediaVO.state == MediaState.Loading,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Box(
            modifier = Modifier
                .background(
                    color = OzonTheme.colors.ozOzBlue,
                    RectangleShape,
                )
                .size(size = 24.dp),
        )
        CircularProgressIndicator(
            modifier = Modifier.size(size = 24.dp),
        )
    }
}

@Composable
private fun BoxScope.PausedIcon(
    mediaVO: ColorSample,
) {
    // This shows only in the Ready state. It stacks a 40dp half-transparent square, a 28dp
    // translucent circle and a play-fill icon, all tinted from the primary background color.
    AnimatedVisibility(
        modifier = Modifier.align(alignment = Alignment.Center),
        visible = mediaVO.state is MediaState.Ready,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Box(
            modifier = Modifier
                .background(
                    color = OzonTheme.colors.ozBackgroundPrimary.copy(alpha = 0.5f),
                    RectangleShape,
                )
                .size(size = 40.dp),
        )
        Box(
            modifier = Modifier
                .size(size = 28.dp)
                .background(
                    color = OzonTheme.colors.ozBackgroundPrimary.copy(alpha = 0.4f),
                    CircleShape,
                ),
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_l_play_fill),
            contentDescription = null,
            tint = OzonTheme.colors.ozBackgroundPrimary,
        )
    }
}

@Composable
private fun BoxScope.ErrorBadge(
    mediaVO: ColorSample,
) {
    // The error label appears only in ErrorState and scales and fades at the top-start corner. It
    // shares that spot with the primary badge, but the two states never match at once, so they
    // don't collide.
    AnimatedVisibility(
        modifier = Modifier
            .align(alignment = Alignment.TopStart)
            .padding(start = 4.dp, top = 4.dp),
        visible = mediaVO.state is MediaState.ErrorState,
        enter = scaleIn() + fadeIn(),
        exit = scaleOut() + fadeOut(),
    ) {
        Row(
            modifier = Modifier
                .background(color = OzonTheme.colors.ozAlarm, MaterialTheme.shapes.medium)
                .padding(all = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(space = 4.dp, alignment = Alignment.CenterHorizontally),
        ) {
            Text(
                text = stringResource(id = R.string.product_edit_error_photo_upload),
                color = OzonTheme.colors.ozTextPrimaryNegative,
                style = OzonTheme.typography.footnote12,
            )
        }
    }
}

@Composable
private fun BoxScope.PrimaryBadge(
    mediaVO: ColorSample,
    isPrimary: Boolean,
) {
    // This is visible only when the state is Initial and isPrimary is true. The background color
    // and the icon both switch on UrlVideoItem: sale color with the video icon, or positive color
    // with a star.
    AnimatedVisibility(
        modifier = Modifier.align(
            alignment = Alignment.TopStart,
        ).padding(start = 4.dp, top = 4.dp),
        visible = mediaVO.state == MediaState.Initial && isPrimary,
        enter = scaleIn() + fadeIn(),
        exit = scaleOut() + fadeOut(),
    ) {
        Box(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(8.dp))
                .background(
                    if (mediaVO is ColorSample.UrlVideoItem) {
                        OzonTheme.colors.ozTextSale
                    } else {
                        OzonTheme.colors.ozTextPositive
                    },
                    RoundedCornerShape(8.dp),
                ),
        ) {
            Icon(
                painter = painterResource(
                    id = when (mediaVO) {
                        is ColorSample.UrlVideoItem -> R.drawable.ic_primary_video
                        else -> R.drawable.ic_s_star
                    },
                ),
                contentDescription = null,
                modifier = Modifier.padding(all = 8.dp),
                tint = OzonTheme.colors.ozTextPrimaryNegative,
            )
        }
    }
}

@Composable
private fun BoxScope.VideoCoverBadge(
    mediaVO: ColorSample,
) {
    // The cover label is hidden only in ErrorState, so it also stays visible during Loading and
    // Ready. Hiding it on error lets ErrorBadge take the same corner alone.
    AnimatedVisibility(
        modifier = Modifier
            .align(alignment = Alignment.TopStart)
            .padding(start = 4.dp, top = 4.dp),
        visible = mediaVO.state !is MediaState.ErrorState,
        enter = scaleIn() + fadeIn(),
        exit = scaleOut() + fadeOut(),
    ) {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.SELLER_APP_mscs_cover),
                color = OzonTheme.colors.ozTextPrimaryNegative,
                style = OzonTheme.typography.footnote12.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Medium),
                modifier = Modifier
                    .background(
                        color = OzonTheme.colors.ozBgTertiary,
                        shape = RectangleShape,
                    )
                    .padding(
                        start = 3.dp,
                        end = 3.dp,
                        bottom = 4.dp,
                        top = 4.dp,
                    ),
            )
        }
    }
}

@Composable
private fun BoxScope.DeleteButton(
    mediaVO: ColorSample,
    visible: Boolean,
    deleteClick: (String) -> Unit,
) {
    // Visibility comes only from the caller's flag, not from the media state, so the button can
    // show even while an upload is loading. It sits top-end, away from the top-start badges.
    AnimatedVisibility(
        modifier = Modifier.align(alignment = Alignment.TopEnd)
            .padding(top = 4.dp, end = 4.dp),
        visible = visible,
        enter = scaleIn() + fadeIn(),
        exit = scaleOut() + fadeOut(),
    ) {
        // The clip and clickable come before the background, so the tap area and ripple match the
        // rounded 8dp square. The test tag lets UI tests find the button.
        Box(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(8.dp))
                .clickable(onClick = { deleteClick(mediaVO.id) })
                .background(
                    color = OzonTheme.colors.ozTextPrimaryNegative,
                    RoundedCornerShape(8.dp),
                )
                .testTag(tag = "products_edit_create_media_delete_photos_button"),
        ) {
            Icon(
                painter = painterResource(id = ru.renlero.seller_app.R.drawable.ic_s_cross_compact),
                contentDescription = null,
                modifier = Modifier
                    .align(alignment = Alignment.Center)
                    .padding(all = 8.dp),
                tint = OzonTheme.colors.ozTextPrimary,
            )
        }
    }
}

@Composable
private fun BoxScope.ColorSampleBadge(
    mediaVO: ColorSample,
) {
    // This shows only in the Initial state. If isPrimary and showColorSample are both set, it
    // overlaps PrimaryBadge at the same corner and draws on top of it.
    AnimatedVisibility(
        modifier = Modifier.align(alignment = Alignment.TopStart).padding(start = 4.dp, top = 4.dp),
        visible = mediaVO.state is MediaState.Initial,
        enter = scaleIn() + fadeIn(),
        exit = scaleOut() + fadeOut(),
    ) {
        Row(
            modifier = Modifier
                .background(color = OzonTheme.colors.ozBgTertiary, MaterialTheme.shapes.medium)
                .padding(all = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp, alignment = Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // maxLines = 1 keeps the label from growing the badge taller than one line inside the
            // small tile.
            Text(
                text = stringResource(id = R.string.product_edit_color_sample),
                color = OzonTheme.colors.ozTextPrimaryNegative,
                style = OzonTheme.typography.footnote12.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Medium),
                maxLines = 1,
            )
        }
    }
}
