// Stand-in for kotlin-reflect's source element: where a descriptor comes from; NO_SOURCE for
// one read from metadata.
package core;

public interface SourceElement {
    SourceElement NO_SOURCE = new SourceElement() {};
}
