/*
 * A single shared instance of v_2 that adds no members of its own.
 */
package app.scheduler

import androidx.fragment.app.v_2

object EmptyFragment : v_2()
