// Stand-in for Compose runtime's SlotWriter under the minified package g0: a plain slot table without a
// gap buffer. Each group takes two ints in groups (its size in groups, itself included, and the index of
// its first slot); a group's address is its index.
package g0;

public class SlotWriter {
    public int[] groups;
    public int groupCount;
    public Object[] slots;
    public int slotsCount;
    public int currentGroup;

    public SlotWriter(int[] groups, int groupCount, Object[] slots, int slotsCount) {
        this.groups = groups;
        this.groupCount = groupCount;
        this.slots = slots;
        this.slotsCount = slotsCount;
    }

    public int groupAddress(int index) {
        return index;
    }

    public int groupSize(int index) {
        return groups[groupAddress(index) * 2];
    }

    /** The first slot of the group at address; the address past the last group gives the slot count. */
    public int slotIndex(int[] groups, int address) {
        return address >= groupCount ? slotsCount : groups[address * 2 + 1];
    }

    /** Removes the current group with its children and slots; enclosing groups shrink by its size. */
    public void removeGroup() {
        int group = currentGroup;
        int size = groupSize(group);
        int start = slotIndex(groups, group);
        int end = slotIndex(groups, group + size);
        int removedSlots = end - start;
        System.arraycopy(groups, (group + size) * 2, groups, group * 2, (groupCount - group - size) * 2);
        groupCount -= size;
        System.arraycopy(slots, end, slots, start, slotsCount - end);
        for (int i = slotsCount - removedSlots; i < slotsCount; i++) {
            slots[i] = null;
        }
        slotsCount -= removedSlots;
        for (int i = group; i < groupCount; i++) {
            groups[i * 2 + 1] -= removedSlots;
        }
        for (int i = 0; i < group; i++) {
            if (i + groups[i * 2] > group) {
                groups[i * 2] -= size;
            }
        }
    }
}
