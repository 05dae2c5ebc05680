/*
 * Immutable key/value pair with next and prev links, so that entries can be chained and walked in
 * either direction. equals accepts only other LinkedEntry objects and compares key and value with
 * equals; hashCode XORs their hash codes; setValue always throws.
 */
package collection;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
    public final Object key;
    public LinkedEntry next;
    public LinkedEntry prev;
    public final Object value;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override // java.util.Map.Entry
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LinkedEntry) {
            LinkedEntry entry = (LinkedEntry) obj;
            // Key and value are expected to be non-null; a null one throws NullPointerException
            // here and in hashCode.
            return this.key.equals(entry.key) && this.value.equals(entry.value);
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override // java.util.Map.Entry
    public Object setValue(Object newValue) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    public String toString() {
        return this.key + "=" + this.value;
    }
}
