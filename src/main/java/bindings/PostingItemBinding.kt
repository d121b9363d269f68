package bindings

/** The view binding of the same layout, under the name these callers import: [databinding.PostingItemBinding]. */
typealias PostingItemBinding = databinding.PostingItemBinding
