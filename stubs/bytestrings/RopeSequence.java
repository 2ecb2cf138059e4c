// Stand-in for protobuf's RopeByteString (package-private in protobuf-javalite) as the copied
// app/bridge2/TaggedHolder's rope balancer builds and reads it: the concatenation of two sequences.
package bytestrings;

import java.util.ArrayList;
import java.util.List;

public final class RopeSequence extends ByteSequence {
    /** The minimum length of a balanced rope of each depth: the Fibonacci numbers, then Integer.MAX_VALUE. */
    public static final int[] minLengthByDepth;

    static {
        List<Integer> lengths = new ArrayList<>();
        int f1 = 1;
        int f2 = 1;
        lengths.add(f1);
        while (f2 > 0) {
            lengths.add(f2);
            int next = f1 + f2;
            f1 = f2;
            f2 = next;
        }
        lengths.add(Integer.MAX_VALUE);
        minLengthByDepth = new int[lengths.size()];
        for (int i = 0; i < minLengthByDepth.length; i++) minLengthByDepth[i] = lengths.get(i);
    }

    public final ByteSequence left;
    public final ByteSequence right;
    public final int totalLength;
    private final int depth;

    public RopeSequence(ByteSequence left, ByteSequence right) {
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
        this.depth = Math.max(left.treeDepth(), right.treeDepth()) + 1;
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public boolean isBalanced() {
        return totalLength >= (depth < minLengthByDepth.length ? minLengthByDepth[depth] : Integer.MAX_VALUE);
    }

    @Override
    protected int treeDepth() {
        return depth;
    }
}
