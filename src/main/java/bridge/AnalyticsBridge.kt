package bridge

/** The colour tools' analytics as the visualizer's bridge reports them. */
interface AnalyticsBridge
