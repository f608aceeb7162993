package com.garlevel.adssdk;

/** FIFO linked list of outgoing multiplayer messages. */
public final class Queue {

	/** One list entry: the queued item and the entry after it. */
	public static final class Node {
		public Object item;
		public Node next;
	}

	public Node first;
	public Node last;
	public int N;

	public void enqueue(Object item) {
		Node oldLast = last;
		last = new Node();
		last.item = item;
		if (first == null) {
			first = last;
		} else {
			oldLast.next = last;
		}
		N++;
	}

	/** Returns null when the queue is empty. */
	public Object dequeue() {
		if (first == null) {
			return null;
		}
		Object item = first.item;
		first = first.next;
		N--;
		if (first == null) {
			last = null;
		}
		return item;
	}
}
