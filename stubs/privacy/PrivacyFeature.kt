// Stand-in for the Airship SDK's privacy features (not served here).
package privacy

enum class PrivacyFeature {
    PUSH,
}
