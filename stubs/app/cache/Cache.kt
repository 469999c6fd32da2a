// Stand-in for the Airship SDK's cache table (not served here; app/dispatch4/DispatchLambda.kt cases 9
// and 10 read it): a cached item and the DAO's Room insert adapter.
package app.cache

import androidx.room.EntityInsertAdapter
import com.urbanairship.json.JsonValue

class CacheItem(val key: String, val appVersion: String, val sdkVersion: String, val expireOn: Long, val data: JsonValue)

class CacheItemDao(val insertAdapter: EntityInsertAdapter<CacheItem>)
