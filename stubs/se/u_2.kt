// Stand-in for a renamed Airship name (com.urbanairship, not served here): b reads a JSON object of tag
// groups, each an array of tags, as app/util3/AppHelpers.kt's parseChangeList takes it (strings only;
// anything else, or no object, gives no tags).
package se

import json.JsonValue

open class u_2 {
    companion object {
        @JvmStatic
        fun b(json: JsonValue): Map<String, Set<String>> =
            json.entries().mapValues { (_, tags) -> tags.optArray().orEmpty().mapNotNull { it.unwrap() as? String }.toSet() }

        /** The intent that opens the app's page in the platform's store (app/account/SwitchFunction.kt). */
        @JvmStatic
        fun h(context: android.content.Context, platform: platforms.Platform, @Suppress("UNUSED_PARAMETER") options: com.urbanairship.AirshipConfigOptions): android.content.Intent =
            android.content.Intent(
                android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse(
                    if (platform == platforms.Platform.AMAZON) "amzn://apps/android?p=" + context.packageName
                    else "market://details?id=" + context.packageName
                )
            )
    }
}
