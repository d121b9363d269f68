/*
 * Holds the assembly button's title resource and whether the button is shown.
 */
package posting.split.buttons

data class AssemblyButtonState(
  val title: Int,
  val isVisible: Boolean,
)
