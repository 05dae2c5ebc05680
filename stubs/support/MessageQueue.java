// Stand-in for RecyclerView's MessageThreadUtil.MessageQueue (renamed); the thread that reads it is not rebuilt.
package support;

import androidx.recyclerview.widget.Y_2;

public final class MessageQueue {
	public MessageQueue(int id) {
	}

	public void enqueue(Y_2 item) {
	}
}
