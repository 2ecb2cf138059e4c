// Stand-in for androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback under its minified name
// (app/network2/DataHolder): e is told each result code and its data.
package y2;

public interface l_2 {
    void e(int code, Object data);
}
