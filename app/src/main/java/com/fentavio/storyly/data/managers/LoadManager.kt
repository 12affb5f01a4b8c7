package com.fentavio.storyly.data.managers

import android.os.Handler
import android.os.Looper
import com.fentavio.storyly.StorylyInit
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Fetches the story groups of a token from the stories service, off the main thread, and answers
 * on the main thread.
 */
internal class LoadManager {
    companion object {
        /** The stories service; settable so a run or a test can point it elsewhere. */
        @Volatile
        var storiesUrl: String = "https://api.fentavio.com/sdk/v2/story-groups"

        /**
         * The system property naming the stories host (e.g. http://127.0.0.1:8080), as the API host
         * is named: when set, the service is that host's "sdk/v2/story-groups".
         */
        const val STORIES_HOST_PROPERTY = "ixdaro.stories.host"
    }

    fun load(storylyInit: StorylyInit, onSuccess: (String) -> Unit, onFailure: (String) -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        Thread {
            val result = runCatching {
                val segments = storylyInit.storylySegmentation.segments?.joinToString(",")
                val query = "token=" + URLEncoder.encode(storylyInit.storylyId, "UTF-8") +
                    (segments?.let { "&segments=" + URLEncoder.encode(it, "UTF-8") } ?: "")
                val service = System.getProperty(STORIES_HOST_PROPERTY)?.let { "$it/sdk/v2/story-groups" } ?: storiesUrl
                val connection = URL("$service?$query").openConnection() as HttpURLConnection
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                try {
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                        throw IllegalStateException("Stories service answered ${connection.responseCode}")
                    }
                    connection.inputStream.bufferedReader().use { it.readText() }
                } finally {
                    connection.disconnect()
                }
            }
            handler.post {
                result.fold(onSuccess, { onFailure(it.message ?: it.toString()) })
            }
        }.start()
    }
}
