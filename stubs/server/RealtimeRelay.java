// Stand-in for the game's real-time match server: a WebSocket relay (Java-WebSocket) run by
// LocalGameServer on this machine.
package server;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Pairs two clients and forwards every other text frame to the peer unchanged.
 * Client -> relay: "@JOIN clientId" (random opponent) or "@JOIN clientId room" (named room).
 * Relay -> client: "@WAIT room" while alone, "@PAIRED host room" once paired (host 1 = first
 * joiner). A client that drops keeps its place for KEEP_MS: the same clientId joining again takes
 * it back, gets the frames sent to it meanwhile, and both get "@PAIRED" again.
 */
public final class RealtimeRelay extends WebSocketServer {
	static final long KEEP_MS = 30000L;

	static final class Room {
		final String name;
		final WebSocket[] peers = new WebSocket[2];
		final String[] clientIds = new String[2];
		final List<String> pending = new ArrayList<>();
		boolean paired;

		Room(String name) {
			this.name = name;
		}
	}

	private final Map<String, Room> rooms = new HashMap<>();
	private final Map<WebSocket, Room> roomOf = new HashMap<>();
	private final Timer timer = new Timer(true);
	private Room waitingRandom;
	private int roomCounter;

	public RealtimeRelay(InetSocketAddress address) {
		super(address);
		setReuseAddr(true);
		setConnectionLostTimeout(2);
	}

	@Override
	public void onOpen(WebSocket conn, ClientHandshake handshake) {
	}

	@Override
	public synchronized void onMessage(WebSocket conn, String message) {
		if (message.startsWith("@JOIN ")) {
			String[] parts = message.split(" ");
			join(conn, parts[1], parts.length > 2 ? parts[2] : null);
			return;
		}
		Room room = roomOf.get(conn);
		if (room == null || !room.paired) {
			return;
		}
		int other = room.peers[0] == conn ? 1 : 0;
		System.out.println("WS " + room.name + " " + (other == 1 ? "host->guest " : "guest->host ") + describe(message));
		if (room.peers[other] != null) {
			room.peers[other].send(message);
		} else {
			room.pending.add(message);
		}
	}

	/** One log word per frame: a data frame's opcode (payload byte 0, after the id and CRC), or a control frame's code. */
	static String describe(String message) {
		char kind = message.charAt(0);
		if ((kind == '\u0001' || kind == '\u0004') && message.length() > 11) {
			return (kind == '\u0004' ? "resent op " : "op ") + (byte) (message.charAt(11) - 129);
		}
		return message.startsWith("32 ") ? "profile" : message.substring(0, Math.min(message.length(), 8));
	}

	private void join(WebSocket conn, String clientId, String name) {
		// a dropped member takes its place back
		for (Room room : rooms.values()) {
			for (int i = 0; i < 2; i++) {
				if (room.paired && room.peers[i] == null && clientId.equals(room.clientIds[i])) {
					room.peers[i] = conn;
					roomOf.put(conn, room);
					announce(room);
					for (String frame : room.pending) {
						conn.send(frame);
					}
					room.pending.clear();
					return;
				}
			}
		}
		Room room;
		if (name == null) {
			if (waitingRandom != null && waitingRandom.peers[0] != null) {
				room = waitingRandom;
				waitingRandom = null;
			} else {
				room = new Room("R" + (++roomCounter));
				rooms.put(room.name, room);
				waitingRandom = room;
			}
		} else {
			room = rooms.get(name);
			if (room == null || room.paired) {
				if (room != null) {
					rooms.remove(name);
				}
				room = new Room(name);
				rooms.put(name, room);
			}
		}
		int slot = room.peers[0] == null ? 0 : 1;
		room.peers[slot] = conn;
		room.clientIds[slot] = clientId;
		roomOf.put(conn, room);
		System.out.println("WS join " + clientId + " room " + room.name + " slot " + slot);
		if (slot == 0) {
			conn.send("@WAIT " + room.name);
		} else {
			room.paired = true;
			announce(room);
		}
	}

	private void announce(Room room) {
		for (int i = 0; i < 2; i++) {
			if (room.peers[i] != null) {
				room.peers[i].send("@PAIRED " + (i == 0 ? 1 : 0) + " " + room.name);
			}
		}
	}

	@Override
	public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
		final Room room = roomOf.remove(conn);
		if (room == null) {
			return;
		}
		final int slot = room.peers[0] == conn ? 0 : 1;
		room.peers[slot] = null;
		if (!room.paired) {
			rooms.remove(room.name);
			if (waitingRandom == room) {
				waitingRandom = null;
			}
			return;
		}
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				synchronized (RealtimeRelay.this) {
					if (room.peers[slot] == null) {
						rooms.remove(room.name, room);
						WebSocket other = room.peers[1 - slot];
						if (other != null) {
							roomOf.remove(other);
							other.close(1001, "opponent left");
						}
					}
				}
			}
		}, KEEP_MS);
	}

	@Override
	public void onError(WebSocket conn, Exception ex) {
		ex.printStackTrace();
	}

	@Override
	public void onStart() {
	}
}
