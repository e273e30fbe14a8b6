package com.altatix.diagnostic.go

/**
 * Totals and maxima are stored as given, not computed from gcEvents or schedTicks.
 */
data class GoTraceReport(
    val gcEvents: List<GoGcEvent>,
    val schedTicks: List<GoSchedTick>,
    /** Total Stop-The-World pause time across all GC cycles. */
    val totalStwMs: Double,
    val maxStwMs: Double,
    /** Peak heap size observed (MB). */
    val peakHeapMb: Int,
    /** Longest run queue observed across the scheduler ticks. */
    val maxRunQueue: Int,
)
