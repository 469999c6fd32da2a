package base

/** A screen of the app: it shares app.state.BaseFragment's behaviour. */
open class BaseScreenFragment : app.state.BaseFragment()
