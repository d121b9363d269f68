/*
 * Warehouse types a posting view can distinguish: FBO or FBS.
 */
package ru.renlero.seller.postings.postings.common.presentation.vo

enum class WarehouseTypeVO { FBO, FBS }
