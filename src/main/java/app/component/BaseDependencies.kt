package app.component

/**
 * What a feature's component gets from the app: each *Dependencies interface extends this, and the
 * root component (which implements them all) is published under each of their classes through
 * ComponentMap.dependencies.
 */
interface BaseDependencies
