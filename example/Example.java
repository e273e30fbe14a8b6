import app.diagnostics.DiagnosticProvider;
import com.altatix.diagnostic.Diagnostic;
import com.altatix.diagnostic.go.GoBenchmarkDelta;
import com.altatix.diagnostic.go.GoBenchmarkDiff;
import com.altatix.diagnostic.reader.JavacReader;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * No arguments: reads compiler output from standard input and prints its diagnostics.
 * Two arguments: files with the old and the new go test -bench output; prints their deltas.
 */
public class Example {
  public static void main(String[] args) throws Exception {
    if (args.length == 2) {
      for (GoBenchmarkDelta delta : GoBenchmarkDiff.INSTANCE.compare(
          Files.readString(Path.of(args[0])), Files.readString(Path.of(args[1])))) {
        System.out.println(delta);
      }
      return;
    }
    DiagnosticProvider provider = new JavacReader();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      for (Diagnostic diagnostic : provider.findDiagnostics(line)) {
        System.out.println(diagnostic);
      }
    }
    for (Diagnostic diagnostic : provider.defaultDiagnostics()) {
      System.out.println(diagnostic);
    }
  }
}
