/*
 * Abstract supplier of a selected config, plus the attribute key to find it.
 */
package app.bootstrap;

public abstract class ConfigSelectorAttr {

    public static final AttributeKey CONFIG_SELECTOR_KEY = new AttributeKey("internal:io.grpc.config-selector");

    public abstract l9.SelectedConfig get();

}
