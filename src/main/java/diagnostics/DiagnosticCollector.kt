package diagnostics

import com.altatix.diagnostic.Diagnostic

/**
 * Holds the one report that a javac header opened, with its detail lines, until it is closed.
 */
class DiagnosticCollector {
    private var open: Diagnostic? = null
    private val details = mutableListOf<String>()

    // Closes the open report and opens the given one.
    fun collect(diagnostic: Diagnostic): List<Diagnostic> {
        val closed = pending()
        open = diagnostic
        return closed
    }

    fun update(transform: (Diagnostic) -> Diagnostic) {
        open = open?.let(transform)
    }

    fun addDetail(detail: String) {
        details += detail
    }

    // A Diagnostic has no field for details, so each goes on its own line after the message.
    fun pending(): List<Diagnostic> {
        val diagnostic = open ?: return emptyList()
        open = null
        val message = (listOf(diagnostic.message) + details).joinToString("\n")
        details.clear()
        return listOf(diagnostic.copy(message = message))
    }
}
