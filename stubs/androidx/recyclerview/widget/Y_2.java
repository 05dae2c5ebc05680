// Stand-in for RecyclerView's MessageThreadUtil.SyncQueueItem (Y_2).
package androidx.recyclerview.widget;

public final class Y_2 {
	public int what;
	public int arg1;
	public int arg2;
	public int arg3;
	public int arg4;
	public int arg5;
	public Object data;
	public Y_2 next;

	public static Y_2 a(int what, int arg1, int arg2, int arg3, int arg4, int arg5, Object data) {
		Y_2 item = new Y_2();
		item.what = what;
		item.arg1 = arg1;
		item.arg2 = arg2;
		item.arg3 = arg3;
		item.arg4 = arg4;
		item.arg5 = arg5;
		item.data = data;
		return item;
	}
}
