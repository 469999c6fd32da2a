// Stand-in for the Airship SDK's in-app display scheduler (Airship is not served here) under the
// renamed name app/holder2/ObjectHolder.kt makes: messages may show while the feed says so.
package schedulers

import feeds.MessageFeed

class DisplayScheduler(private val feed: MessageFeed) {
    fun canDisplay(): Boolean = feed.state.value
}
