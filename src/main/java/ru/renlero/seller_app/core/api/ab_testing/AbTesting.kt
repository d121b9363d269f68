package ru.renlero.seller_app.core.api.ab_testing

/** The app's A/B testing client, under the name the gate's holder gives it. */
typealias AbTesting = app.abtesting.ExperimentsGate
