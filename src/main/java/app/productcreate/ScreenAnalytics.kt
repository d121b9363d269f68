/*
 * Picks the name reported for a creation-flow screen and passes it to the default analytics
 * instance.
 */
package app.productcreate

import analytics2.AnalyticsApi
import app.common.ModerationConstants

fun trackScreen(
   isNew: Boolean,
   currentScreen: CreateScreen,
   screenName: String,
   setupUserId: Boolean
) {
   var name = screenName
   // The caller's screenName is kept only when isNew is true and setupUserId is false; in every
   // other case the fixed create_v1 name for the current screen replaces it.
   if (!isNew || setupUserId) {
       name = when (currentScreen) {
           is CreateScreen.CategoryScreen -> {
               "create_v1_category"
           }
           is CreateScreen.InfoScreen -> {
               "create_v1_info"
           }
           is CreateScreen.AttrsScreen -> {
               "create_v1_attrs"
           }
           is CreateScreen.MediaScreen -> {
               "create_v1_media"
           }
       }
   }
   if (setupUserId) {
       AnalyticsApi.DEFAULT.logEvent(name, HashMap<String?, Any?>(ModerationConstants.defaultParams))
   } else {
       AnalyticsApi.DEFAULT.setUserId(name)
   }
}
