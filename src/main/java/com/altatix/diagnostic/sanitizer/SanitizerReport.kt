/*
 * One sanitizer finding: tool, kind, summary, optional address and grouped stacks.
 */
package com.altatix.diagnostic.sanitizer

data class SanitizerReport(
    val tool: String,
    val kind: String,
    val summary: String,
    val address: String? = null,
    val groups: List<SanitizerStackGroup> = emptyList(),
)
