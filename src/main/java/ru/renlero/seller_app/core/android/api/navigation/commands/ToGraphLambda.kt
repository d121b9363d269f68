/*
 * A shared one-argument function over ScreenHolder whose invoke runs an empty block on the holder
 * and returns Unit.
 */
package ru.renlero.seller_app.core.android.api.navigation.commands

import kotlin.jvm.internal.Lambda
import screen.ScreenHolder

object ToGraphLambda : Lambda<Unit>(1), Function1<ScreenHolder, Unit> {

    override fun invoke(screenHolder: ScreenHolder) = kotlin.run {
        with(screenHolder) { }
    }
}
