// Stand-in for the Airship SDK (com.urbanairship, not served here) under its obfuscated name: a push
// listener that app/account/SwitchFunction.kt hands to the push manager (Airship.b().e(listener)).
package m10

interface o_2
