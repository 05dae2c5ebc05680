package collection;

/*
 * Mode 0 steps from an entry to its prev link in backward() and to its next link in forward();
 * any other mode swaps the two directions.
 */
public final class DirectionalIterator extends androidx.arch.core.internal.LinkedEntryIterator {
    public final int mode;

    /**
     * Any direction other than 0 reverses both steps; the head goes to expectedEnd and the starting
     * entry to nextEntry.
     */
    public DirectionalIterator(LinkedEntry entry, LinkedEntry head, int direction) {
        super();
        this.mode = direction;
        expectedEnd = head;
        nextEntry = entry;
    }

    @Override // androidx.arch.core.internal.LinkedEntryIterator
    public final LinkedEntry backward(LinkedEntry current) {
        switch (this.mode) {
            case 0:
                return current.prev;
            default:
                return current.next;
        }
    }

    @Override // androidx.arch.core.internal.LinkedEntryIterator
    public final LinkedEntry forward(LinkedEntry current) {
        switch (this.mode) {
            case 0:
                return current.next;
            default:
                return current.prev;
        }
    }
}
