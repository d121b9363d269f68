package chatbindings

/** The view binding of the same layout, under the name these callers import: [binding.ChatInfoMessageBinding]. */
typealias ChatInfoMessageBinding = binding.ChatInfoMessageBinding
