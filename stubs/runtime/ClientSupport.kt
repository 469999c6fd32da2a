// Stand-in for the LaunchDarkly Android client (not served here): the services a data source is
// handed (connectivity, timers); no member is called.
package runtime

interface ClientSupport
