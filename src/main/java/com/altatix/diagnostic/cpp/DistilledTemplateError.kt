package com.altatix.diagnostic.cpp

/**
 * A template-instantiation error together with its notes.
 *
 * @property reason an explanation of the error, or null when there is none.
 */
data class DistilledTemplateError(
    val path: String,
    val line: Int,
    val column: Int,
    val message: String,
    val code: String?,
    val reason: String?,
    val hiddenLibraryFrames: Int,
    val notes: List<TemplateNote>
)
