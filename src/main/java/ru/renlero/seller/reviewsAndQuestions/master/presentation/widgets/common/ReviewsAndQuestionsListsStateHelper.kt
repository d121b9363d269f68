/*
 * Helpers that each add one list item showing an error block with an image, a title and a second
 * line of text. Two of them show a refresh action that calls the caller's callback, and the
 * no-results one shows no action.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common

import androidx.annotation.StringRes
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction

/**
 * This differs from addDataError only in its title and image, and both use the same connection
 * hint and refresh label.
 */
fun LazyListScope.addNoInternetError(onRefresh: () -> Unit) {
    item {
        ErrorMessageWithAction(
            modifier = AppUtils.paddingSides(Modifier, 0.dp, 32.dp),
            messageStringId = R.string.error_no_connection_title,
            drawableId = R.drawable.errors,
            messageStringIdSecond = R.string.error_check_connection_and_refresh,
            actionStringId = R.string.reviews_refresh_label,
            onActionClick = { onRefresh() }
        )
    }
}

fun LazyListScope.addDataError(onRefresh: () -> Unit) {
    item {
        ErrorMessageWithAction(
            modifier = AppUtils.paddingSides(Modifier, 0.dp, 32.dp),
            messageStringId = R.string.error_load_data,
            drawableId = R.drawable.errors_i,
            messageStringIdSecond = R.string.error_check_connection_and_refresh,
            actionStringId = R.string.reviews_refresh_label,
            onActionClick = { onRefresh() }
        )
    }
}

/**
 * The title is fixed and messageSS fills only the second line. It has to be a string resource id,
 * and no action is passed, so the user cannot retry from here.
 */
fun LazyListScope.addNoResultsError(@StringRes messageSS: Int) {
    item {
        ErrorMessageWithAction(
            modifier = AppUtils.paddingSides(Modifier, 0.dp, 32.dp),
            messageStringId = R.string.error_search_failed_title,
            drawableId = R.drawable.ic_empty_search,
            messageStringIdSecond = messageSS
        )
    }
}
