/*
 * Pairs the split posting state with SplitDialogMapper, like SplitDialogArgs.
 */
package splitdialog.di

import app.posting.SplitPostingState
import di.provider.SplitDialogMapper

class SplitDialogDependencies(
    val cache: SplitPostingState,
    val splitDialogMapper: SplitDialogMapper
)
