/*
 * Gives holders direct access to the shared split posting state.
 */
package split.posting

import app.posting.SplitPostingState

internal class SplitPostingCacheHolder(val cache: SplitPostingState)
