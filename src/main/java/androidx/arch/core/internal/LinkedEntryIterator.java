package androidx.arch.core.internal;

import collection.LinkedEntry;

import java.util.Iterator;

/**
 * Walks a LinkedEntry chain from nextEntry to the end entry expectedEnd; forward(entry) steps
 * forward, backward(entry) back. supportRemove keeps the walk going when an entry is unlinked
 * under it.
 */
public abstract class LinkedEntryIterator implements Iterator<LinkedEntry> {
    public LinkedEntry expectedEnd;
    public LinkedEntry nextEntry;

    public abstract LinkedEntry backward(LinkedEntry entry);

    public abstract LinkedEntry forward(LinkedEntry entry);

    @Override
    public boolean hasNext() {
        return nextEntry != null;
    }

    @Override
    public LinkedEntry next() {
        LinkedEntry result = nextEntry;
        nextEntry = nextNode();
        return result;
    }

    /**
     * If the removed entry is both the next and the last one, the walk ends. A removed end steps
     * back one entry, and a removed next entry is skipped by stepping forward.
     */
    public void supportRemove(LinkedEntry entry) {
        if (expectedEnd == entry && entry == nextEntry) {
            nextEntry = null;
            expectedEnd = null;
        }
        if (expectedEnd == entry) {
            expectedEnd = backward(expectedEnd);
        }
        if (nextEntry == entry) {
            nextEntry = nextNode();
        }
    }

    private LinkedEntry nextNode() {
        // A null end also ends the walk; supportRemove sets it when it clears the walk.
        if (nextEntry == expectedEnd || expectedEnd == null) {
            return null;
        }
        return forward(nextEntry);
    }
}
