package coredeps

import app.component.BaseDependencies

/** The host's core dependencies, found in the dependency map of a fragment's host. */
interface CoreDependencies : BaseDependencies
