package app.color2

// A colour's collections and families as its details list them (their names).
typealias Collection2 = String
typealias ColorFamilyChip = String
