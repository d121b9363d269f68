/*
 * Defines the topic picker dialog route by its fixed name.
 */
package app.navigation.routes

import navigation.base.Screen

object TopicPickDialogScreen : Screen("topicPickDialog")
