// Stand-in for the game's real-time match server: a WebSocket relay (Java-WebSocket) run by
// LocalGameServer on this machine.
package server;

import java.net.InetSocketAddress;
import java.util.HashMap;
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
 * joiner; two clients paired before keep their roles). When a paired client drops, the other stays
 * connected and is told "@LEFT room" (the opponent left: the game waits for it in engine state 51
 * and, when the reconnect window passes, ends the match as won); the dropped client's place in the
 * room stays open, and its "@JOIN" with the same clientId (any room name, as the game rejoins) puts
 * it back: both are sent "@PAIRED" again and exchange their reconnect frames. When both have gone,
 * the room closes; they can still meet again in the named room agreed in the match (opcode 27).
 */
public final class RealtimeRelay extends WebSocketServer {
	static final class Room {
		final String name;
		final WebSocket[] peers = new WebSocket[2];
		final String[] clientIds = new String[2];
		boolean paired;

		Room(String name) {
			this.name = name;
		}
	}

	private final Map<String, Room> rooms = new HashMap<>();
	private final Map<WebSocket, Room> roomOf = new HashMap<>();
	/** Whether each client paired before was the host. */
	private final Map<String, Boolean> wasHost = new HashMap<>();
	private final Timer timer = new Timer(true);
	private Room waitingRandom;
	/** When > 0, this long after the next room is paired its host's socket is cut once (no close handshake). */
	long dropAfterMs;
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
		for (Room open : rooms.values()) {
			int slot = open.paired && open.peers[0] == null ? 0 : open.paired && open.peers[1] == null ? 1 : -1;
			if (slot != -1 && clientId.equals(open.clientIds[slot])) {
				open.peers[slot] = conn;
				roomOf.put(conn, open);
				System.out.println("WS rejoin " + clientId + " room " + open.name + " slot " + slot);
				announce(open);
				return;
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
			if (dropAfterMs > 0) {
				final WebSocket host = room.peers[0];
				final String roomName = room.name;
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						System.out.println("WS " + roomName + " dropping the host's connection");
						host.closeConnection(1006, "dropped by the stand-in");
					}
				}, dropAfterMs);
				dropAfterMs = 0;
			}
		}
	}

	private void announce(Room room) {
		int host = Boolean.TRUE.equals(wasHost.get(room.clientIds[1])) && Boolean.FALSE.equals(wasHost.get(room.clientIds[0])) ? 1 : 0;
		for (int i = 0; i < 2; i++) {
			wasHost.put(room.clientIds[i], i == host);
			room.peers[i].send("@PAIRED " + (i == host ? 1 : 0) + " " + room.name);
		}
	}

	@Override
	public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
		Room room = roomOf.remove(conn);
		if (room == null) {
			return;
		}
		int slot = room.peers[0] == conn ? 0 : 1;
		room.peers[slot] = null;
		WebSocket other = room.peers[1 - slot];
		if (!room.paired || other == null) {
			rooms.remove(room.name, room);
			if (waitingRandom == room) {
				waitingRandom = null;
			}
			return;
		}
		System.out.println("WS " + room.name + " " + (slot == 0 ? "host" : "guest") + " left");
		other.send("@LEFT " + room.name);
	}

	@Override
	public void onError(WebSocket conn, Exception ex) {
		ex.printStackTrace();
	}

	@Override
	public void onStart() {
	}
}
