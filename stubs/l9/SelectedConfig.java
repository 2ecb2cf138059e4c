// Stand-in for gRPC's InternalConfigSelector.Result, which app/bootstrap/ConfigSelectorAttr names.
package l9;

public class SelectedConfig {
}
