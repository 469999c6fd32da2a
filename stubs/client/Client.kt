// Stand-ins for an outside SDK's client setup (not served here): the settings a client is built from
// (ClientConfig), its HTTP client, its payload serializer and the session that holds them with the
// executor its work runs on, as app/util5/AppUtils.kt's buildClient puts them together.
package client

import android.content.Context
import java.util.concurrent.ExecutorService

class ClientConfig(
    val clientContext: Context,
    val clientKey: String,
    val clientOptions: Map<String, String>,
    val settings: Map<String, String>,
    val serializerConfig: Map<String, String>,
    val serializerFormat: String,
    val serializerModules: List<String>,
    val appGroup: String,
    val crashlytics: Boolean,
)

class HttpClient(val context: Context, val clientKey: String, val options: Map<String, String>, val settings: Map<String, String>)

class PayloadSerializer(val config: Map<String, String>, val format: String, val modules: List<String>)

class ClientSession(
    val client: HttpClient,
    val appGroup: String,
    val serializer: PayloadSerializer,
    val crashlytics: Boolean,
    val settings: Map<String, String>,
    val executor: ExecutorService,
)
