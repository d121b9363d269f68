/*
 * Singleton function object that builds a new FbsWarehouseView from a Context, for use as a view
 * factory.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import android.content.Context
import ru.renlero.seller_app.dashboard.master.presentation.view.FbsWarehouseView

object FbsWarehouseViewFactory : (Context) -> FbsWarehouseView {

    override fun invoke(context: Context) = FbsWarehouseView(context)
}
