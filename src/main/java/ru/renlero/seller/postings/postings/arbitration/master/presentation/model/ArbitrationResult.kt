/*
 * Defines three arbitration outcomes: all failed, several failed, or success.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation.model

enum class ArbitrationResult {

    ALL_FAILS,

    SEVERAL_FAILS,

    SUCCESS
}
