package holder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list row's holder that keeps the row's view binding. */
class BindingHolder<VIEW_BINDING : ViewBinding>(val binding: VIEW_BINDING) : RecyclerView.ViewHolder(binding.root)
