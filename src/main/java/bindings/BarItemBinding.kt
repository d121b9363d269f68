package bindings

/** The view binding of the same layout, under the name these callers import: [databinding.BarItemBinding]. */
typealias BarItemBinding = databinding.BarItemBinding
