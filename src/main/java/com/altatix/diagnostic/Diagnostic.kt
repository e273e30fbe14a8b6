/*
 * An immutable record of one reported problem; the path, column, code and end position may be
 * null.
 */
package com.altatix.diagnostic

data class Diagnostic(
    val path: String?,
    val line: Int,
    val column: Int? = null,
    val severity: Severity,
    val message: String,
    val code: String? = null,
    val endLine: Int? = null,
    val endColumn: Int? = null
)
