/*
 * One Go stack frame; file and line may be null, and offset and system have defaults.
 */
package com.altatix.diagnostic.go

data class GoStackFrame(
    val function: String,
    val file: String?,
    val line: Int?,
    val offset: String? = null,
    val system: Boolean = false,
)
