package collection;

/*
 * Mode 0 steps from an entry to its prev link in b() and to its next link in c();
 * any other mode swaps the two directions.
 */
public final class DirectionalIterator extends androidx.arch.core.internal.a_2 {
    public final int mode;

    /**
     * Any direction other than 0 reverses both steps; the head goes to b and the starting entry to
     * c.
     */
    public DirectionalIterator(LinkedEntry entry, LinkedEntry head, int direction) {
        super();
        this.mode = direction;
        b = head;
        c = entry;
    }

    @Override // androidx.arch.core.internal.a_2
    public final LinkedEntry b(LinkedEntry current) {
        switch (this.mode) {
            case 0:
                return current.prev;
            default:
                return current.next;
        }
    }

    @Override // androidx.arch.core.internal.a_2
    public final LinkedEntry c(LinkedEntry current) {
        switch (this.mode) {
            case 0:
                return current.next;
            default:
                return current.prev;
        }
    }
}
