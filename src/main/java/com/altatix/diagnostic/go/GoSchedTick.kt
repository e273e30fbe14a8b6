package com.altatix.diagnostic.go

/**
 * One scheduler sample.
 */
data class GoSchedTick(
    val atMs: Long,
    val gomaxprocs: Int,
    /** Idle processors at sample time. */
    val idleProcs: Int,
    /** Total OS threads owned by Go. */
    val threads: Int,
    /** Threads in spinning state (busy-waiting for work). */
    val spinningThreads: Int,
    val idleThreads: Int,
    val runQueue: Int,
)
