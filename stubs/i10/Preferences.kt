// Stand-in for the Airship SDK (com.urbanairship, not served here) under its obfuscated names, as
// app/account/SwitchFunction.kt reads them: z_2 a row of its preferences table (its _id and value),
// c_2 a handler the app registers for deep links.
package i10

class z_2(val preferenceId: String, val value: String?)

interface c_2
