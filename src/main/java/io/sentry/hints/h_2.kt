package io.sentry.hints

/** A supertype the app's merged helper `okhttp3.m_2` names; nothing is called through it. */
interface h_2
