// Stand-in for protobuf's ByteString as the copied app/bridge2/TaggedHolder's rope balancer reads it
// (protobuf-javalite keeps isBalanced and its rope class package-private): a byte sequence's size
// and whether it is balanced.
package bytestrings;

public abstract class ByteSequence {
    public abstract int size();

    /** True for a leaf, or a rope at least as long as its depth requires. */
    public abstract boolean isBalanced();

    /** The depth of the rope tree (0 for a leaf). */
    protected int treeDepth() {
        return 0;
    }
}
