package text.selection
