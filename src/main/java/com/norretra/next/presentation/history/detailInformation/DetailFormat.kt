package com.norretra.next.presentation.history.detailInformation

/**
 * File types a statement can be ordered in; the lower-cased name is sent as file_type.
 */
enum class DetailFormat {
    /**
     * Renaming a constant changes the file_type value that is sent.
     */
    PDF,
    XLS
}
