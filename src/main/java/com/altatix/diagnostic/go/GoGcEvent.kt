package com.altatix.diagnostic.go

/**
 * One GC cycle.
 *
 * Units: [atSeconds] seconds, [stwSweepMs] / [concurrentMarkMs] / [stwMarkTermMs] / [totalStwMs]
 * milliseconds, [heapBeforeMb] / [heapAfterMb] / [heapLiveMb] / [goalMb] megabytes.
 */
data class GoGcEvent(
    val cycle: Int,
    val atSeconds: Double,
    val cpuPercent: Int,
    val stwSweepMs: Double,
    val concurrentMarkMs: Double,
    val stwMarkTermMs: Double,
    val totalStwMs: Double,
    val heapBeforeMb: Int,
    val heapAfterMb: Int,
    val heapLiveMb: Int,
    val goalMb: Int,
)
