/*
 * Swipe-to-refresh container that colors its spinner with the theme accent and keeps the spinner
 * showing after each refresh gesture.
 */
package ru.renlero.seller_app.common.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.sentry.ViewTextHelpers
import ru.renlero.seller_app.R

class ColoredSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : SwipeRefreshLayout(context, attrs) {

    init {
        setColorSchemeColors(ViewTextHelpers.themeColor(this, R.attr.colorAccent))
        // Adds one pixel to the top padding taken from XML.
        setPadding(paddingLeft, paddingTop + 1, paddingRight, paddingBottom)
    }

    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        super.setOnRefreshListener {
            listener?.onRefresh()
            // This is set after the listener returns. A listener that clears isRefreshing
            // synchronously is therefore overridden, and the spinner stays on until cleared later.
            isRefreshing = true
        }
    }
}
