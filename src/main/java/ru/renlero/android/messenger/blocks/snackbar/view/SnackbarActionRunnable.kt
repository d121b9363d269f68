/*
 * Adapts a no-argument Kotlin function to Runnable, so each call to run invokes the wrapped
 * function once and then returns.
 */
package ru.renlero.android.messenger.blocks.snackbar.view

internal class SnackbarActionRunnable(
    public val kind: Int,
    public val children: () -> Unit
) : Runnable {

    // Every kind runs the wrapped action.
    public override fun run() {
        when (this.kind) {
            0 -> {
                this.children.invoke()
                return
            }
            else -> {
                this.children.invoke()
                return
            }
        }
    }
}
