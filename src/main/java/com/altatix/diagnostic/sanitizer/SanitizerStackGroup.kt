/*
 * A labelled stack in a sanitizer report, with an optional thread and the mutexes involved.
 */
package com.altatix.diagnostic.sanitizer

data class SanitizerStackGroup(
    val role: String,
    val title: String,
    val thread: String? = null,
    val mutexes: List<String> = emptyList(),
    val frames: List<SanitizerFrame> = emptyList(),
)
