/*
 * Feeds javac and Maven compiler lines to JavacReader one at a time and checks which reports come
 * back and when.
 */
package com.altatix.diagnostic.reader

import app.diagnostics.DiagnosticProvider
import com.altatix.diagnostic.Diagnostic
import com.altatix.diagnostic.Severity
import kotlin.test.Test
import kotlin.test.assertEquals

class JavacReaderTest {
    /**
     * Only findDiagnostics is called, so a report still open after the last line is left out.
     */
    private fun read(reader: DiagnosticProvider, vararg lines: String) = lines.flatMap { reader.findDiagnostics(it) }

    @Test
    fun reportsClosedByNextHeaderAndByNonDetailLine() {
        // The caret after 16 spaces gives column 17. The trimmed symbol and location lines join
        // the message, but the source line does not, and "2 errors" closes the warning.
        val found = read(
            JavacReader(),
            "A.java:3: error: cannot find symbol",
            "        int y = x + 1;",
            "                ^",
            "  symbol:   variable x",
            "  location: class A",
            "A.java:4: warning: [cast] redundant cast",
            "        int z = (int) 1;",
            "                ^",
            "2 errors",
        )
        assertEquals(
            listOf(
                Diagnostic("A.java", 3, 17, Severity.ERROR, "cannot find symbol\nsymbol:   variable x\nlocation: class A"),
                Diagnostic("A.java", 4, 17, Severity.WARNING, "[cast] redundant cast"),
            ),
            found,
        )
    }

    @Test
    fun openReportComesFromDefaultDiagnosticsOnce() {
        val reader = JavacReader()
        // Nothing closes this report, so it stays open; defaultDiagnostics returns it once, with
        // the caret at index 2 giving column 3, then returns nothing.
        assertEquals(emptyList(), read(reader, "A.java:3: error: oops", "  a;", "  ^", "  symbol: a"))
        assertEquals(listOf(Diagnostic("A.java", 3, 3, Severity.ERROR, "oops\nsymbol: a")), reader.defaultDiagnostics())
        assertEquals(emptyList(), reader.defaultDiagnostics())
    }

    @Test
    fun sourceLineHoldingCaretIsNotTheCaretLine() {
        // A line holding ^ among other text is neither caret nor detail, so the column stays null.
        val found = read(JavacReader(), "A.java:5: error: bad", "  int a = b ^ c;", "  int a = b ^ c;")
        assertEquals(listOf(Diagnostic("A.java", 5, null, Severity.ERROR, "bad")), found)
    }

    @Test
    fun mavenLinesComeBehindPendingJavacReport() {
        // A [WARNING] or [ERROR] line with path:[line,col] first closes the open javac report,
        // which therefore comes out ahead.
        val found = read(
            JavacReader(),
            "A.java:3: error: oops",
            "  a;",
            "  ^",
            "[WARNING] /src/B.java:[7,13] unchecked call",
            "[ERROR] /src/C.java:[2,5] cannot find symbol",
        )
        assertEquals(
            listOf(
                Diagnostic("A.java", 3, 3, Severity.ERROR, "oops"),
                Diagnostic("/src/B.java", 7, 13, Severity.WARNING, "unchecked call"),
                Diagnostic("/src/C.java", 2, 5, Severity.ERROR, "cannot find symbol"),
            ),
            found,
        )
    }
}
