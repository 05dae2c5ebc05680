// Stand-in for RecyclerView's MessageThreadUtil main-thread runnable (h0_2).
package androidx.recyclerview.widget;

public final class h0_2 implements Runnable {
	public final Object owner;
	public final int kind;

	public h0_2(Object owner, int kind) {
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public void run() {
	}
}
