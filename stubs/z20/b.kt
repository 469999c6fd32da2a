// Stand-in for a renamed Airship name (com.urbanairship, not served here): a compound audience, the
// selector app/util3/AppHelpers.kt's parseSelector reads.
package z20

import app.invalidation.SelectorFactory

data class b(val selector: SelectorFactory)
