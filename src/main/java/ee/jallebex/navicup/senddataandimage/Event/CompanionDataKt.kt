@file:JvmName("CompanionDataKt")

package ee.jallebex.navicup.senddataandimage.Event

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Gives every Context one preferences DataStore file named "event", which CompanionData uses. Its
 * JvmName fixes the class name that Java callers see.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "event")
