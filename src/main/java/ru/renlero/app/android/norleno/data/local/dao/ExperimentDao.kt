/*
 * Adds listing of all stored experiments to the generic upsert DAO base.
 */
package ru.renlero.app.android.norleno.data.local.dao

import abtest.ExperimentEntity

abstract class ExperimentDao : BaseDao<ExperimentEntity>() {
    abstract fun getItems(): ArrayList<ExperimentEntity>
}
