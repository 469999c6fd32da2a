// Stand-in for Airship's channel registration listener (Airship is not served here).
package app.channels

interface ChannelListener
