package consult

/**
 * ConsultFragment's data helper (injected by the fragment; whether the device is online comes
 * through ConsultViewModel's repository).
 */
class ConsultRepository
