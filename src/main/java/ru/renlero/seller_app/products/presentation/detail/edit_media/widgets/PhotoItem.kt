/*
 * Draws one tile of the media editing grid: a square card a third of the row wide that shows a
 * photo from a local file or from a URL, with animated badges on top. The photo's upload state and
 * the isMain and isFavorite flags decide which badges appear. A tap on the card reaches errorClick
 * with the photo id only when the upload has failed, and the corner cross button sends the same id
 * to deleteClick. Two loading cues can show: a spinner while a remote image downloads and a dark
 * layer while an upload is in progress.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.widgets

import android.graphics.BitmapFactory
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import photo.PhotoVO
import photo.UploadState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.SemanticColors
import ru.renlero.uikit.widgets.AsyncImage
import ru.renlero.uikit.widgets.AsyncImageState

/**
 * The isMain flag gates the star badge, and isFavorite picks which star variant shows and whether
 * the delete button appears.
 */
@Composable
fun PhotoItem(
    photoVO: PhotoVO,
    isMain: Boolean,
    isFavorite: Boolean,
    errorClick: (String) -> Unit,
    deleteClick: (String) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(fraction = 0.333f)
            .aspectRatio(1f)
            .padding(start = 4.dp, end = 4.dp, bottom = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable {
                if (photoVO.state is UploadState.Error || photoVO.state is UploadState.Failed) {
                    errorClick(photoVO.id)
                }
            }
            .background(SemanticColors.current.backgroundPrimary, RoundedCornerShape(12.dp))
    ) {
        // The state is read once, so every overlay below reacts to the same upload state during a
        // given composition.
        val state = photoVO.state

        when (photoVO) {
            is PhotoVO.Local -> photoVO.file?.let {
                // decodeFile returns null for a missing or unreadable file, and return@let then
                // leaves the tile showing only its background.
                val bitmap = BitmapFactory.decodeFile(it.path) ?: return@let
                Image(
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.Center),
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null
                )
            }

            is PhotoVO.Remote ->
                photoVO.url?.let {
                    // This flag belongs to this tile alone, and AsyncImage's onState callback
                    // updates it. It is true only while the image state is Loading, so both a
                    // finished load and a failed one hide the spinner.
                    var isLoading by remember { mutableStateOf(false) }
                    AsyncImage(
                        modifier = Modifier
                            .padding(8.dp)
                            .align(Alignment.Center),
                        url = it,
                        contentScale = ContentScale.Fit,
                        onState = { imageLoadState -> isLoading = imageLoadState is AsyncImageState.Loading }
                    )
                    AnimatedVisibility(
                        modifier = Modifier.align(Alignment.Center),
                        visible = isLoading,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) { LoadingIndicator() }
                }
        }
        // While the upload is in progress, a 30% black rectangle fills the whole tile and dims the
        // photo beneath it.
        AnimatedVisibility(
            visible = state == UploadState.Loading,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut()
        ) { Canvas(Modifier.fillMaxSize()) { drawRect(Color.Black.copy(alpha = 0.3f)) } }

        AnimatedVisibility(
            modifier = Modifier
                .padding(start = 4.dp, top = 4.dp),
            visible = state == UploadState.Success && isMain,
            enter = scaleIn() + fadeIn(),
            exit = scaleOut() + fadeOut()
        ) {
            // The two inner blocks have opposite conditions, so exactly one star is visible, and
            // toggling isFavorite swaps them with a scale and fade.
            AnimatedVisibility(
                visible = isFavorite,
                enter = scaleIn() + fadeIn(),
                exit = scaleOut() + fadeOut()
            ) {
                Icon(
                    painter = painterResource(R.drawable.vd_star),
                    contentDescription = null
                )
            }
            AnimatedVisibility(
                visible = !isFavorite,
                enter = scaleIn() + fadeIn(),
                exit = scaleOut() + fadeOut()
            ) {
                Icon(
                    painter = painterResource(R.drawable.vd_star),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
        // This badge has no alignment, so it sits at the top start like the star. The two never
        // overlap, because the star needs Success and this badge needs Error or Failed.
        AnimatedVisibility(
            modifier = Modifier
                .padding(top = 8.dp, start = 8.dp),
            enter = scaleIn() + fadeIn(),
            exit = scaleOut() + fadeOut(),
            visible = state is UploadState.Error || state is UploadState.Failed
        ) {
            Icon(
                painter = painterResource(R.drawable.vd_exclamation),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
        // The delete button sits in the top-end corner and is shown only while isFavorite is true.
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 4.dp, end = 4.dp),
            visible = isFavorite,
            enter = scaleIn() + fadeIn(),
            exit = scaleOut() + fadeOut()
        ) {
            Box(
                Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .clickable { deleteClick(photoVO.id) }
                    .background(SemanticColors.current.backgroundSecondary, RoundedCornerShape(10.dp))
            ) {
                Icon(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(4.dp),
                    painter = painterResource(R.drawable.ic_s_cross_compact),
                    contentDescription = null,
                    tint = SemanticColors.current.iconPrimary
                )
            }
        }

    }
}
