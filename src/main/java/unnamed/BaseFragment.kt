package unnamed

/** A screen of the app: it shares app.state.BaseFragment's behaviour. */
open class BaseFragment : app.state.BaseFragment()
