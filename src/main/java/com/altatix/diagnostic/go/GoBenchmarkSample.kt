/*
 * Averaged per-op results for one benchmark name across its sample lines.
 */
package com.altatix.diagnostic.go

data class GoBenchmarkSample(
    val name: String,
    val samples: Int,
    val nsPerOp: Double,
    val bytesPerOp: Double? = null,
    val allocsPerOp: Double? = null,
)
