// Stand-in for gRPC's Attributes.Key: a named key (app/bootstrap/ConfigSelectorAttr).
package app.bootstrap;

public final class AttributeKey {
    public final String name;

    public AttributeKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
