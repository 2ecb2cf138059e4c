// Stand-in for the minified class of kotlin.jvm.internal.f0_2's static field a (what it stands for
// is not known from this tree): only its no-argument constructor is called.
package support;

public final class DefaultFactory {
    public DefaultFactory() {}
}
