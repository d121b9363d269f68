/*
 * Adds a new HitchItemDecoration to each instance during construction, passing it through h. The
 * view uses recyclerViewStyle as its default style attribute.
 */
package ru.renlero.seller_app.common.presentation.hitch

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import ru.renlero.seller_app.R

class HitchRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, R.attr.recyclerViewStyle) {

    init {
        h(HitchItemDecoration())
    }
}
