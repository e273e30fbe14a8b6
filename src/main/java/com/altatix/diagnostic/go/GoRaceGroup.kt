/*
 * Describes one section of a Go race report and its stack frames.
 */
package com.altatix.diagnostic.go

data class GoRaceGroup(
    val role: String,
    val title: String,
    val goroutine: Int? = null,
    val address: String? = null,
    val sizeBytes: Int? = null,
    val frames: List<GoStackFrame> = emptyList(),
)
