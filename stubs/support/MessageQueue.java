// Stand-in for RecyclerView's MessageThreadUtil.MessageQueue (renamed).
package support;

import androidx.recyclerview.widget.Y_2;

public final class MessageQueue {
	private Y_2 root;

	public MessageQueue(int id) {
	}

	public synchronized void enqueue(Y_2 item) {
		if (root == null) {
			root = item;
			return;
		}
		Y_2 last = root;
		while (last.next != null) {
			last = last.next;
		}
		last.next = item;
	}
}
