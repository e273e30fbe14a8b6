/*
 * Parses Go benchmark text output into per-name averages and compares two runs. parseSamples keeps
 * matching lines, strips a trailing -<digits> suffix, and groups repeated runs by name in
 * first-seen order before averaging them. compare runs parseSamples on both inputs, pairs
 * benchmarks by name, and computes percent changes and a verdict.
 */
package com.altatix.diagnostic.go

import kotlin.math.abs

object GoBenchmarkDiff {
  /**
   * The whole trimmed line must match; MB/s, B/op and allocs/op are optional but only in that order.
   */
  private val benchLineRegex = Regex("""^(Benchmark\S+)\s+(\d+)\s+([\d.]+)\s+ns/op(?:\s+[\d.]+\s+MB/s)?(?:\s+([\d.]+)\s+B/op)?(?:\s+([\d.]+)\s+allocs/op)?.*$""")
  // Strips a trailing "-<digits>" suffix from benchmark names
  private val cpuSuffixRegex = Regex("""-\d+$""")

  /**
   * Lines that fail the regex, or whose ns value won't parse, are skipped; bytes and allocs are
   * averaged only over the lines that report them, so a name with none gets null.
   */
  fun parseSamples(text: String): List<GoBenchmarkSample> {
    data class Row(val ns: Double, val bytes: Double?, val allocs: Double?)

    val grouped = linkedMapOf<String, MutableList<Row>>()
    text.lineSequence().forEach { line ->
      val match = benchLineRegex.matchEntire(line.trim()) ?: return@forEach
      /**
       * Example: BenchmarkParse-8 and BenchmarkParse-4 both become BenchmarkParse, so their lines
       * share one group.
       */
      val name = cpuSuffixRegex.replace(match.groupValues[1], "")
      val ns = match.groupValues[3].toDoubleOrNull() ?: return@forEach
      val bytes = match.groupValues[4].takeIf { it.isNotEmpty() }?.toDoubleOrNull()
      val allocs = match.groupValues[5].takeIf { it.isNotEmpty() }?.toDoubleOrNull()
      grouped.getOrPut(name) { mutableListOf() } += Row(ns, bytes, allocs)
    }

    // Each group holds at least one row, so the ns average is always defined; e.g. 100 and 110
    // give nsPerOp 105 with samples 2.
    return grouped.map { (name, rows) ->
      GoBenchmarkSample(
        name = name,
        samples = rows.size,
        nsPerOp = rows.map { it.ns }.average(),
        bytesPerOp = rows.mapNotNull { it.bytes }.takeIf { it.isNotEmpty() }?.average(),
        allocsPerOp = rows.mapNotNull { it.allocs }.takeIf { it.isNotEmpty() }?.average(),
      )
    }
  }

  fun compare(oldOutput: String, newOutput: String): List<GoBenchmarkDelta> {
    val old = parseSamples(oldOutput).associateBy { it.name }
    return parseSamples(newOutput).mapNotNull { current ->
      val before = old[current.name] ?: return@mapNotNull null
      val nsDeltaPct = percentChange(before.nsPerOp, current.nsPerOp)
      GoBenchmarkDelta(
        name = current.name,
        beforeNs = before.nsPerOp,
        afterNs = current.nsPerOp,
        nsDeltaPct = nsDeltaPct,
        beforeBytes = before.bytesPerOp,
        afterBytes = current.bytesPerOp,
        bytesDeltaPct = before.bytesPerOp?.let { b -> current.bytesPerOp?.let { percentChange(b, it) } },
        beforeAllocs = before.allocsPerOp,
        afterAllocs = current.allocsPerOp,
        allocsDeltaPct = before.allocsPerOp?.let { b -> current.allocsPerOp?.let { percentChange(b, it) } },
        verdict = when {
          // Changes within 2% either way count as same; e.g. 100 to 97 ns is -3%, so the result is
          // faster.
          nsDeltaPct <= -2.0 -> "faster"
          nsDeltaPct >= 2.0 -> "slower"
          else -> "same"
        },
      )
    }
  }

  // A zero baseline yields 0% if the new value is also zero, otherwise 100%
  private fun percentChange(before: Double, after: Double): Double {
    // Anything under 1e-9 counts as zero; otherwise 200 to 150 gives (150-200)/200*100 = -25.
    if (abs(before) < 1e-9) return if (abs(after) < 1e-9) 0.0 else 100.0
    return ((after - before) / before) * 100.0
  }
}
