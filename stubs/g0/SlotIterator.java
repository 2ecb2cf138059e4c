// Stand-in for Compose runtime's slot iterator (SlotWriter.groupSlots) under the minified package g0:
// walks the writer's slots from start up to end.
package g0;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class SlotIterator implements Iterator<Object> {
    private int current;
    private final int end;
    private final SlotWriter writer;

    public SlotIterator(int start, int end, SlotWriter writer) {
        this.current = start;
        this.end = end;
        this.writer = writer;
    }

    @Override
    public boolean hasNext() {
        return current < end;
    }

    @Override
    public Object next() {
        if (current >= end) {
            throw new NoSuchElementException();
        }
        return writer.slots[current++];
    }
}
