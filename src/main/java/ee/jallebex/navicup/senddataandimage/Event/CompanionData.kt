/*
 * Stores one CompanionEntity as JSON under a single string key in the app's preferences DataStore
 * and reads it back as a flow. The suspend save and delete functions write through DataStore's
 * edit. Each FromJava variant launches its suspend counterpart on an IO coroutine and returns at
 * once, so the caller cannot wait for the write to finish. Reading goes through a callback that
 * runs on every emission of the flow.
 */
package ee.jallebex.navicup.senddataandimage.Event

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CompanionData(private val context: Context) {

    private val gson = Gson()

    private val companionEntity: Flow<CompanionEntity?> = context.dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                // A read IOException becomes empty preferences, so the flow yields null instead of
                // failing; other errors still propagate.
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            val eventJson = preferences[COMPANION_KEY]
            // A missing key maps to null instead of a parsed entity.
            eventJson?.let { gson.fromJson(it, CompanionEntity::class.java) }
        }

    suspend fun deleteCompanionEntity() {
        context.dataStore.edit { preferences ->
            preferences.remove(COMPANION_KEY)
        }
    }

    fun deleteCompanionEntityFromJava() {
        CoroutineScope(Dispatchers.IO).launch {
            deleteCompanionEntity()
        }
    }

    fun getCompanionEntity(callback: (CompanionEntity?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // The DataStore data flow does not complete, so the callback gets the current value
            // and runs again, on an IO thread, after each later save or delete.
            companionEntity.collect {
                callback(it)
            }
        }
    }

    suspend fun saveCompanionEntity(companionEntity: CompanionEntity) {
        val companionJson = gson.toJson(companionEntity)
        context.dataStore.edit { preferences ->
            preferences[COMPANION_KEY] = companionJson
        }
    }

    fun saveCompanionEntityFromJava(companionEntity: CompanionEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            saveCompanionEntity(companionEntity)
        }
    }

    companion object {
        private val COMPANION_KEY = stringPreferencesKey("companion")
    }
}
