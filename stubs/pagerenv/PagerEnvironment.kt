// Stand-in for the Airship SDK's pager environment (renamed): where its accessibility actions are kept.
package pagerenv

class PagerEnvironment(val accessibilityStore: Any)
