/*
 * Immutable record for one goroutine group; as a data class, equality and copy() cover every
 * field, including both lists.
 */
package com.altatix.diagnostic.go

data class GoGoroutineCluster(
    val signature: String,
    val state: String,
    val category: String,
    val count: Int,
    val maxWaitMinutes: Int,
    val suspectLeak: Boolean,
    val goroutineIds: List<Int>,
    val sampleFrames: List<GoStackFrame>,
    // Frame that created these goroutines, if known.
    val createdBy: GoStackFrame? = null,
)
