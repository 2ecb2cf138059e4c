// Stand-in for an endpoint's default-port lookup (minified; app/bridge2/TaggedHolder implements it).
package ports;

public interface PortProvider {
    int defaultPort();
}
