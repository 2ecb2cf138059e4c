// Stand-in for a one-argument function interface (minified; app/bridge2/TaggedHolder implements it
// for its sorting kind): the value in, the result out.
package functions;

public interface Transform {
    Object apply(Object o);
}
