package profile

import app.component.BaseDependencies

/** Key under which the root component is published to the feature code (App.dependencies). */
interface ProfileDependencies : BaseDependencies
