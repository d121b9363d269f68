package app.messenger.di

import app.component.BaseDependencies

/** Key under which the root component is published to the feature code (App.dependencies). */
interface MessengerDependencies : BaseDependencies
