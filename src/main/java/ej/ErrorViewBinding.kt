package ej

/** The view binding of the same layout, under the name these callers import: [databinding.ErrorViewBinding]. */
typealias ErrorViewBinding = databinding.ErrorViewBinding
