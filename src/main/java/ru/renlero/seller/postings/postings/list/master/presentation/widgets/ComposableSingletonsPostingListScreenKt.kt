/*
 * Stores ten composable lambdas: one draws the selection-mode icon with 6dp of horizontal padding,
 * and the other nine render PostingListScreen with a different preview state and an empty callback
 * each. The states come from previewState, alternativePreviewState and defaultPreviewState. The
 * two factory functions are switched into refreshing, error or loading variants through named
 * flags.
 */
package ru.renlero.seller.postings.postings.list.master.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.postings.list.master.presentation.alternativePreviewState
import ru.renlero.seller.postings.postings.list.master.presentation.defaultPreviewState
import ru.renlero.seller.postings.postings.list.master.presentation.previewState
import ru.renlero.seller_app.R

object ComposableSingletonsPostingListScreenKt {
    /**
     * The content description is null, so accessibility services treat the icon as decorative and
     * announce nothing for it.
     */
    public val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_m_selection_mode),
            null,
            Modifier.padding(horizontal = 6.dp)
        )
    }

    /**
     * Called without arguments, previewState and alternativePreviewState give the base states.
     * Lambdas 4 to 7, 9 and 10 each pass exactly one named flag to one of them.
     */
    public val `lambda-2`: @Composable () -> Unit = {
        PostingListScreen(previewState(), {})
    }

    public val `lambda-3`: @Composable () -> Unit = {
        PostingListScreen(alternativePreviewState(), {})
    }

    public val `lambda-4`: @Composable () -> Unit = {
        PostingListScreen(alternativePreviewState(isRefreshing = true), {})
    }

    public val `lambda-5`: @Composable () -> Unit = {
        PostingListScreen(alternativePreviewState(isError = true), {})
    }

    public val `lambda-6`: @Composable () -> Unit = {
        PostingListScreen(previewState(isRefreshing = true), {})
    }

    public val `lambda-7`: @Composable () -> Unit = {
        PostingListScreen(previewState(isError = true), {})
    }

    /**
     * defaultPreviewState is read as a property rather than called, so no flags can be set for
     * this variant.
     */
    public val `lambda-8`: @Composable () -> Unit = {
        PostingListScreen(defaultPreviewState, {})
    }

    public val `lambda-9`: @Composable () -> Unit = {
        PostingListScreen(alternativePreviewState(isLoading = true), {})
    }

    public val `lambda-10`: @Composable () -> Unit = {
        PostingListScreen(previewState(isLoading = true), {})
    }
}
