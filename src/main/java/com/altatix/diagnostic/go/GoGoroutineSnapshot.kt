package com.altatix.diagnostic.go

/**
 * Goroutine counts together with the goroutines grouped into clusters.
 */
data class GoGoroutineSnapshot(
    val total: Int,
    val blocked: Int,
    val suspectLeaks: Int,
    val clusters: List<GoGoroutineCluster>,
)
