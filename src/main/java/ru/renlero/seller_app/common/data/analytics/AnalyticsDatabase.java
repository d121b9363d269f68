/*
 * Abstract Room database whose only declared member hands out the AnalyticsDao for analytics
 * storage.
 */
package ru.renlero.seller_app.common.data.analytics;

import analytics.AnalyticsDao;

import androidx.room.RoomDatabase;

public abstract class AnalyticsDatabase extends RoomDatabase {
    public abstract AnalyticsDao analyticsDao();
}
