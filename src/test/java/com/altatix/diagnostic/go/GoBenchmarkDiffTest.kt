/*
 * Checks GoBenchmarkDiff on go test -bench text: parseSamples turns benchmark lines into one
 * sample per name, and compare pairs old and new samples into deltas with a verdict and percentage
 * changes.
 */
package com.altatix.diagnostic.go

import kotlin.test.Test
import kotlin.test.assertEquals

class GoBenchmarkDiffTest {
    @Test
    fun parseSamplesMergesCpuSuffixesAndAveragesReportedMemory() {
        // The -8 and -16 suffixes merge into one BenchmarkParse, while the 1.2.3 line and the goos
        // and PASS lines give no sample, so the count is 2.
        val samples = GoBenchmarkDiff.parseSamples(
            """
            goos: linux
            BenchmarkParse-8    1000    1200 ns/op    256 B/op    4 allocs/op
            BenchmarkParse-16   1000    1000 ns/op
            BenchmarkParse-8    1000    1.2.3 ns/op
            BenchmarkWrite      500     2000 ns/op
            BenchmarkHash-8     500     300 ns/op     512.00 MB/s    64 B/op    2 allocs/op
            PASS
            """.trimIndent()
        )
        // Expected ns/op is (1200 + 1000) / 2 = 1100, and the MB/s column on BenchmarkHash leaves
        // its B/op and allocs/op intact.
        assertEquals(
            listOf(
                GoBenchmarkSample("BenchmarkParse", 2, 1100.0, 256.0, 4.0),
                GoBenchmarkSample("BenchmarkWrite", 1, 2000.0),
                GoBenchmarkSample("BenchmarkHash", 1, 300.0, 64.0, 2.0),
            ),
            samples,
        )
    }

    @Test
    fun compareGivesVerdictsAtTwoPercentEdges() {
        // Deltas follow old-input order, and BenchmarkNew gets none. 98 is -2% faster, 102 is +2%
        // slower and 101.9 stays the same, so 2% is the edge; Z rising from 0 shows 100%.
        val deltas = GoBenchmarkDiff.compare(
            "BenchmarkA 1 100 ns/op 10 B/op\nBenchmarkB 1 100 ns/op\nBenchmarkC 1 100 ns/op\nBenchmarkZ 1 0 ns/op\nBenchmarkY 1 0 ns/op",
            "BenchmarkA 1 98 ns/op 15 B/op\nBenchmarkB 1 102 ns/op\nBenchmarkC 1 101.9 ns/op\nBenchmarkZ 1 5 ns/op\nBenchmarkY 1 0 ns/op\nBenchmarkNew 1 5 ns/op",
        )
        assertEquals(listOf("A", "B", "C", "Z", "Y").map { "Benchmark$it" }, deltas.map { it.name })
        assertEquals(listOf("faster", "slower", "same", "slower", "same"), deltas.map { it.verdict })
        assertEquals(listOf(-2.0, 2.0, 100.0, 0.0), deltas.map { it.nsDeltaPct }.filterIndexed { i, _ -> i != 2 })
        assertEquals(50.0, deltas[0].bytesDeltaPct)
        assertEquals(null, deltas[1].bytesDeltaPct)
    }
}
