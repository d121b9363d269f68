/*
 * Base row holder for features: it inflates the given layout without attaching it to the parent,
 * and keeps the last bound feature in item so subclass click and text listeners can read it.
 */
package renmevan.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import abtest.FeatureEntity

abstract class BaseToggleHolder(@LayoutRes layout: Int, root: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(root.context).inflate(layout, root, false)) {

    var item: FeatureEntity? = null

    open fun bind(feature: FeatureEntity) {
        item = feature
    }
}
