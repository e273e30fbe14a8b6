/*
 * One entry of a DistilledTemplateError's notes: a source location, a message and a library flag.
 */
package com.altatix.diagnostic.cpp

data class TemplateNote(
    val path: String,
    val line: Int,
    val column: Int,
    val message: String,
    val library: Boolean
)
