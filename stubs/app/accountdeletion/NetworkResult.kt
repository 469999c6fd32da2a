// Stand-in for Airship's remote-data refresh result (Airship is not served here).
package app.accountdeletion

class NetworkResult
