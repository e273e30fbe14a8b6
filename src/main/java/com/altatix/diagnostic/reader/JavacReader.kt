/*
 * Turns compiler output into Diagnostic values one line per call, carrying a small state machine
 * between calls. A javac header line starts a diagnostic in the collector, and the caret and
 * indented detail lines after it add a column and details. Maven-style lines carry their own
 * column, reset the state and come back with collector.pending(). Any other line after a report
 * ends it, and defaultDiagnostics hands back whatever is still pending.
 */
package com.altatix.diagnostic.reader

import com.altatix.diagnostic.Diagnostic
import com.altatix.diagnostic.Severity
import diagnostics.DiagnosticCollector
import app.diagnostics.DiagnosticProvider

class JavacReader : DiagnosticProvider {
    private val collector: DiagnosticCollector = DiagnosticCollector()
    private var state = State.IDLE

    // Position within a javac report: header line, source line, caret line, then detail lines.
    private enum class State {
        IDLE,
        SOURCE,
        CARET,
        DETAILS,
    }

    override fun findDiagnostics(line: String): List<Diagnostic> {
        // A header such as "A.java:12: error: msg" has no column yet, so null is passed until a
        // caret line supplies one.
        javacPattern.matchEntire(line)?.destructured?.let { (file, lineNumber, severity, message) ->
            state = State.SOURCE
            return collector.collect(
                Diagnostic(file, lineNumber.toInt(), null, severity.toSeverity(), message)
            )
        }

        // A line such as "[ERROR] A.java:[12,5] msg" is complete by itself, so it is appended
        // after the collector's pending diagnostics.
        mavenPattern.matchEntire(line)?.destructured?.let { (severity, file, lineNumber, column, message) ->
            state = State.IDLE
            return collector.pending() + Diagnostic(
                file,
                lineNumber.toInt(),
                column.toInt(),
                severity.toSeverity(),
                message,
            )
        }

        when (state) {
            State.IDLE -> Unit
            // The first line after a header is the echoed source line and is skipped.
            State.SOURCE -> state = State.CARET
            State.CARET -> {
                // The index is zero-based and withColumn adds one, so "    ^" gives column 5; a
                // line that is not purely a caret is read as a detail instead.
                val col = line.indexOf('^')
                if (col >= 0 && line.isCaretLine('^')) {
                    collector.update { withColumn(col, it) }
                    state = State.DETAILS
                } else {
                    return parseDetail(line)
                }
            }
            State.DETAILS -> return parseDetail(line)
        }

        return emptyList()
    }

    /**
     * Resets to IDLE so that the next header line starts a fresh report.
     */
    override fun defaultDiagnostics(): List<Diagnostic> {
        val diagnostics = collector.pending()
        state = State.IDLE
        return diagnostics
    }

    private fun parseDetail(line: String): List<Diagnostic> {
        // An indented "name: value" line such as "  symbol: foo" counts as a detail, and any other
        // line ends the report.
        if (line.matches(detailPattern)) {
            collector.addDetail(line.trim())
            state = State.DETAILS
            return emptyList()
        }

        state = State.IDLE
        return collector.pending()
    }

    // True when the line holds only the caret character and whitespace.
    private fun String.isCaretLine(caret: Char): Boolean {
        return all { it == caret || it.isWhitespace() }
    }

    private fun String.toSeverity(): Severity {
        // Any value other than "error", in any case, maps to WARNING.
        return if (equals("error", ignoreCase = true)) Severity.ERROR else Severity.WARNING
    }

    private companion object {
        private val javacPattern = Regex("""^(\S.*?\.java):(\d+): (error|warning): (.+)$""")
        private val mavenPattern = Regex("""^\[(ERROR|WARNING)\] (\S.*?\.java):\[(\d+),(\d+)\] (.+)$""")
        private val detailPattern = Regex("""^\s+\w[\w ]*:\s.*$""")

        private fun withColumn(caretIndex: Int, diagnostic: Diagnostic): Diagnostic {
            return diagnostic.copy(column = caretIndex + 1)
        }
    }
}
