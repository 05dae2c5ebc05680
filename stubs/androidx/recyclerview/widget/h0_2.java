// Stand-in for RecyclerView's MessageThreadUtil main-thread runnable (h0_2).
package androidx.recyclerview.widget;

public final class h0_2 implements Runnable {
	public h0_2(Object owner, int kind) {
	}

	@Override
	public void run() {
	}
}
