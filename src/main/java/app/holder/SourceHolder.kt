/*
 * Wraps a PreferencesStore and exposes it as a public read-only property.
 */
package app.holder

import dashboard.settings.storage.PreferencesStore

class SourceHolder(val source: PreferencesStore)
