// Stand-in for the Airship SDK's privacy manager (renamed): the features the app enabled.
package components

enum class Feature { REGISTRATION }

class PrivacyManager(private val enabled: Set<Feature>) {
    fun isEnabled(feature: Feature) = feature in enabled
}
