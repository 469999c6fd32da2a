// Stand-in for the Airship SDK's push job latch (renamed in app/core2/ServiceHelper.kt): counted down as
// each part of processing a push finishes.
package unnamed

import java.util.concurrent.CountDownLatch

class CompletionCounter(count: Int) : CountDownLatch(count)
