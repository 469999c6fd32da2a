package base

/** A screen of the app: it shares app.state.BaseFragment's behaviour. */
open class BaseComposeFragment : app.state.BaseFragment()
