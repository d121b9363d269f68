/*
 * Ignores every CarriageAction it receives; the second screen sample uses it as its handler.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.widgets

import carriage.CarriageAction

object CarriageDetailScreenLambda2 : Function1<CarriageAction, Unit> {
    override operator fun invoke(p1: CarriageAction) {
    }
}
