/*
 * One stack frame in a sanitizer report, with optional address and source location.
 */
package com.altatix.diagnostic.sanitizer

data class SanitizerFrame(
    val index: Int,
    val address: String?,
    val function: String,
    val file: String?,
    val line: Int?,
    val column: Int? = null,
    val system: Boolean = false,
)
