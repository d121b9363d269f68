package ru.renlero.seller.dashboard.master.domain.mappers

/**
 * Заглушка для маппера
 */
class BarItemMapper
