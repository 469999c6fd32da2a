package palette

/** The address validation's mapper that the checkout's shipping step is handed. */
class ValidationMapper
