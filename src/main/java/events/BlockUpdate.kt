package events

/**
 * Updates of a screen's blocks sent through the blocks' dispatcher.
 */
sealed class BlockUpdate {
    /** The screen's blocks are dropped (its view is made anew). */
    object ClearBlocks : BlockUpdate()
}
