// Stand-in for RecyclerView's ThreadUtil.
package androidx.recyclerview.widget;

public interface ThreadUtil<T> {
	interface MainThreadCallback<T> {
		void updateItemCount(int generation, int itemCount);

		void addTile(int generation, TileList.Tile<T> tile);

		void removeTile(int generation, int position);
	}
}
