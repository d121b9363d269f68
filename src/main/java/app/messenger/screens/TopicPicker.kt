/*
 * Declares the topic picker screen by name only, with no arguments or deep links.
 */
package app.messenger.screens

import screen.Screen

object TopicPicker : Screen("topicPicker")
