package componentholder

/** The root component holder, as the host fragment names it. */
typealias AppComponentHolder = holder.AppComponentHolder
