// Stand-in for the Airship SDK's pager accessibility action callback (renamed, kind 24): the pager
// and its state that a page's accessibility action is run against.
package accessibility

import app.form.PagerState
import models.PagerModel

class AccessibilityActionCallback(val kind: Int, val pager: PagerModel, val pagerState: PagerState)
