/*
 * Orders elements by their x value after casting each one to BarItem.
 */
package app.ui.dashboard

import ru.renlero.seller.dashboard.master.presentation.view.BarItem

internal class BarItemComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues((a as BarItem).x, (b as BarItem).x)
}
