// A plain relay client that stands in for the second player when only one copy of the game runs:
// it joins the relay, answers the pairing with a profile frame and prints the frames it gets.
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Usage: RelayPeer ws://127.0.0.1:8081/realtime [room|-] [seconds]. Joins a random opponent (or
 * the named room), sends the "32" profile frame of a player "Rival" once paired (the form
 * MultiplayerHandler.recieveMethod reads: bytes + 129 as chars) and logs every frame.
 */
public final class RelayPeer {

	static String encode(byte[] in) {
		StringBuilder out = new StringBuilder();
		for (byte b : in) {
			out.append((char) (b + 129));
		}
		return out.toString();
	}

	/** The "32" profile frame of the player "Rival" (340 trophies), as this peer sends it once paired. */
	public static String profileFrame() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeUTF("");
		out.writeUTF("Rival");
		out.writeInt(12);
		out.writeInt(7);
		out.writeInt(340);
		out.writeInt(3);
		out.writeInt(88);
		out.writeUTF("1.0");
		out.writeBoolean(false);
		out.writeInt(1);
		out.writeInt(2);
		out.writeInt(0);
		return "32 " + encode(bytes.toByteArray());
	}

	public static void main(String[] args) throws Exception {
		final String room = args.length > 1 && !args[1].equals("-") ? args[1] : null;
		long seconds = args.length > 2 ? Long.parseLong(args[2]) : 120;
		WebSocketClient ws = new WebSocketClient(new URI(args.length > 0 ? args[0] : "ws://127.0.0.1:8081/realtime")) {
			@Override
			public void onOpen(ServerHandshake handshake) {
				send("@JOIN peer" + System.nanoTime() + (room != null ? " " + room : ""));
			}

			@Override
			public void onMessage(String message) {
				System.out.println("<- " + (message.startsWith("@") ? message : message.substring(0, Math.min(3, message.length())) + "... (" + message.length() + " chars)"));
				if (message.startsWith("@PAIRED")) {
					try {
						send(profileFrame());
						System.out.println("-> 32 profile of Rival");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onClose(int code, String reason, boolean remote) {
				System.out.println("closed " + code + " " + reason);
			}

			@Override
			public void onError(Exception ex) {
				ex.printStackTrace();
			}
		};
		ws.connectBlocking();
		Thread.sleep(seconds * 1000L);
		ws.closeBlocking();
	}
}
