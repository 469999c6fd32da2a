package consult

/**
 * ConsultFragment's analytics helper (injected by the fragment; the screen's views are tracked
 * through ConsultViewModel's tracker).
 */
class ConsultAnalytics
