/*
 * Record of one goroutine; every field except id and state has a default.
 */
package com.altatix.diagnostic.go

data class GoGoroutineEntry(
    val id: Int,
    val state: String,
    val waitMinutes: Int = 0,
    val lockedToThread: Boolean = false,
    val frames: List<GoStackFrame> = emptyList(),
    val createdBy: GoStackFrame? = null,
)
