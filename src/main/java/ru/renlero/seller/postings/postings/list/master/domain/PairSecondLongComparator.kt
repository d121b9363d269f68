/*
 * Orders pairs by their Long second value in ascending order; the first component plays no part in
 * the comparison.
 */
package ru.renlero.seller.postings.postings.list.master.domain

import kotlin.Pair

class PairSecondLongComparator<T> : Comparator<Pair<T, Long>> {
    override fun compare(o1: Pair<T, Long>, o2: Pair<T, Long>): Int {
        return compareValues(o1.second, o2.second)
    }
}
