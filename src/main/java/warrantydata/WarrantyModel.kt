package warrantydata

/** A product's warranty as the cart shows it: its title and terms. */
data class WarrantyModel(val title: String, val terms: String)
