/*
 * Implementations scan one line of text for diagnostics; overriding the default is optional, as it
 * returns none.
 */
package app.diagnostics;

import com.altatix.diagnostic.Diagnostic;

import java.util.List;

import kotlin.collections.CollectionsKt;

public interface DiagnosticProvider {

  List<Diagnostic> findDiagnostics(String line);

  default List<Diagnostic> defaultDiagnostics() {
    // Kotlin's empty list is read-only, so callers must copy it before adding entries.
    return CollectionsKt.emptyList();
  }
}
