/*
 * Fetches the remote config from the vendor API and saves each top-level field as a key/value row
 * in the local config table before emitting it as a Flow. When the API returns no data, or the
 * call still fails after retryWithPolicy, the config is rebuilt from those rows instead. Values
 * are stored as strings and read back as string properties of one JSON object handed to Gson.
 */
package com.g3.community_core.repository

import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.local.ConfigData
import com.g3.community_core.data.local.G3Database
import com.g3.community_core.data.remote.G3VendorApi
import com.g3.community_core.util.network.retryWithPolicy
import com.g3.community_core.util.remoteconfig.RemoteConfigResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ConfigRepository @Inject constructor(
    private val vendorApi: G3VendorApi,
    private val database: G3Database,
    private val gson: Gson
) {

    private suspend fun fetchConfigFromDb(): RemoteConfigResponse? {
        val json = JsonObject()
        withContext(Dispatchers.IO) {
            // Rows with a blank key or value are skipped, so those fields are absent from the JSON
            // given to Gson; a null result from getAll yields an empty object.
            database.getConfigDao().getAll()?.forEach { configData ->
                val key = configData.key
                val value = configData.value
                if (key.isNotBlank() && value.isNotBlank()) {
                    json.addProperty(key, value)
                }
            }
        }
        return gson.fromJson(json, RemoteConfigResponse::class.java)
    }

    private suspend fun updateRemoteConfigInDB(remoteConfigResponse: RemoteConfigResponse?) {
        if (remoteConfigResponse == null) return
        val g3CommunityCore = G3CommunityCore.instance
        val logger = g3CommunityCore.logger
        try {
            val json = gson.toJsonTree(remoteConfigResponse).asJsonObject
            // Only top-level fields are walked; a nested object or array makes getAsJsonPrimitive
            // throw, and the inner catch logs and skips just that key.
            json.keySet().forEach { field ->
                try {
                    val value = json.getAsJsonPrimitive(field).run {
                        try {
                            asString
                        } catch (e: Throwable) {
                            this.toString()
                        }
                    }
                    ConfigData(field, value).apply {
                        g3CommunityCore.logger.debug(" Remote Config Key [${field}] Saved To Database")
                        // The insert is launched on the lifecycleObserver scope and not awaited,
                        // so this method returns before the rows are written.
                        g3CommunityCore.lifecycleObserver.launch(Dispatchers.IO) {
                            database.getConfigDao().insert(this@apply)
                        }
                    }
                } catch (e: Throwable) {
                    logger.error("Remote Config Key [${field}] Parsing Error")
                }
            }
        } catch (e: Throwable) {
            logger.error("Remote Config Data Parse Error", e)
        }
    }

    suspend fun fetchConfig(): Flow<RemoteConfigResponse?> {
        return flow {
            var config = vendorApi.getRemoteConfig().data
            // Saving runs before the null check; a null config is dropped by the early return in
            // updateRemoteConfigInDB.
            updateRemoteConfigInDB(config)
            // Fall back to the cached config when the API returns no data
            if (config == null) {
                config = fetchConfigFromDb()
            }
            emit(config)
        }.retryWithPolicy().catch {
            emit(fetchConfigFromDb())
        }.flowOn(Dispatchers.IO)
    }
}
