// Stand-in for RecyclerView's MessageThreadUtil.SyncQueueItem (Y_2).
package androidx.recyclerview.widget;

public final class Y_2 {
	public static Y_2 a(int what, int arg1, int arg2, int arg3, int arg4, int arg5, Object data) {
		return new Y_2();
	}
}
