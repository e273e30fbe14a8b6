/*
 * Pairs one benchmark's averaged before and after figures with their percent changes; byte and
 * alloc deltas stay null unless both runs report them.
 */
package com.altatix.diagnostic.go

data class GoBenchmarkDelta(
    val name: String,
    val beforeNs: Double,
    val afterNs: Double,
    val nsDeltaPct: Double,
    val beforeBytes: Double? = null,
    val afterBytes: Double? = null,
    val bytesDeltaPct: Double? = null,
    val beforeAllocs: Double? = null,
    val afterAllocs: Double? = null,
    val allocsDeltaPct: Double? = null,
    val verdict: String,
)
