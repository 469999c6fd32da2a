package account

/** A section's header: its title. */
data class HeaderModel(val title: String)
