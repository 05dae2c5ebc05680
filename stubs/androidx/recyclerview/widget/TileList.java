// Stand-in for RecyclerView's TileList.
package androidx.recyclerview.widget;

public class TileList<T> {
	public static class Tile<T> {
	}
}
