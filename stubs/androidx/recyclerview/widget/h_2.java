// Stand-in for RecyclerView's main-thread tile callback (h_2).
package androidx.recyclerview.widget;

public interface h_2 {
}
