package collection;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DirectionalIteratorTest {
    /**
     * Entries k0 to k3 are linked both ways; k0 has no prev and k3 has no next.
     */
    private final LinkedEntry[] entries = new LinkedEntry[4];

    public DirectionalIteratorTest() {
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new LinkedEntry("k" + i, i);
            if (i > 0) {
                entries[i - 1].next = entries[i];
                entries[i].prev = entries[i - 1];
            }
        }
    }

    private static String rest(DirectionalIterator it) {
        List<Object> keys = new ArrayList<>();
        while (it.hasNext()) {
            keys.add(it.next().getKey());
        }
        return keys.toString();
    }

    /** L5: kind 0 walks the chain forward, any other kind backward. */
    @Test
    public void walksAscendingAndDescending() {
        // Both end entries are returned, in either direction.
        assertEquals("[k0, k1, k2, k3]", rest(new DirectionalIterator(entries[0], entries[3], 0)));
        assertEquals("[k3, k2, k1, k0]", rest(new DirectionalIterator(entries[3], entries[0], 1)));
    }

    /** Removing the next entry or the end entry under the walk keeps it going over what remains. */
    @Test
    public void keepsGoingWhenEntriesAreRemoved() {
        DirectionalIterator it = new DirectionalIterator(entries[0], entries[3], 0);
        assertEquals("k0", it.next().getKey());
        // supportRemove is called while the entry is still linked; the links are rewired by hand
        // only afterwards.
        it.supportRemove(entries[1]);
        entries[0].next = entries[2];
        entries[2].prev = entries[0];
        // With k3 removed as the end entry, k2 becomes the last entry returned.
        it.supportRemove(entries[3]);
        entries[2].next = null;
        assertEquals("[k2]", rest(it));
    }
}
