/*
 * Pairs a race summary and optional address with its list of groups.
 */
package com.altatix.diagnostic.go

data class GoRaceReport(
    val summary: String,
    val address: String? = null,
    val groups: List<GoRaceGroup> = emptyList(),
)
