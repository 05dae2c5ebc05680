package androidx.arch.core.internal;

import collection.LinkedEntry;

import java.util.Iterator;

/**
 * Walks a LinkedEntry chain from c to the end entry b; c(entry) steps forward, b(entry) back.
 * supportRemove keeps the walk going when an entry is unlinked under it.
 */
public abstract class a_2 implements Iterator<LinkedEntry> {
    public LinkedEntry b;
    public LinkedEntry c;

    public abstract LinkedEntry b(LinkedEntry entry);

    public abstract LinkedEntry c(LinkedEntry entry);

    @Override
    public boolean hasNext() {
        return c != null;
    }

    @Override
    public LinkedEntry next() {
        LinkedEntry result = c;
        c = nextNode();
        return result;
    }

    public void supportRemove(LinkedEntry entry) {
        if (b == entry && entry == c) {
            c = null;
            b = null;
        }
        if (b == entry) {
            b = b(b);
        }
        if (c == entry) {
            c = nextNode();
        }
    }

    private LinkedEntry nextNode() {
        if (c == b || b == null) {
            return null;
        }
        return c(c);
    }
}
