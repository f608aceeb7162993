package com.garlevel.multiplyer;

import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.server.ServerConstant;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.URI;
import java.util.Random;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * The real-time match socket (text frames) to the relay at ServerConstant.realtimeUrl(). Frames
 * starting with '@' are the relay's own: "@WAIT room" (waiting for an opponent) and
 * "@PAIRED host room" (paired; host is 1 or 0), answered with the own profile frame "32", and
 * "@LEFT room" (the opponent's connection is gone; it may come back within the reconnect window).
 * Every other frame goes to MultiplayerHandler.recieveMethod.
 */
public final class WebSocketClientHelper {
	public static final String REAL_TIME_CLIENT_ID = Long.toString(Math.abs(new Random().nextLong()), 36);
	public static String currentPlayingRoomName;
	private static WebSocketClientHelper inst;

	public WebSocketClient ws;

	public static WebSocketClientHelper getInst() {
		if (inst == null) {
			inst = new WebSocketClientHelper();
		}
		return inst;
	}

	/** Opens a new session; onOpen runs once it is open, onFail when it fails or the relay closes it. */
	public final synchronized void start(final Runnable onOpen, final Runnable onFail) {
		disconnect();
		ws = new WebSocketClient(URI.create(ServerConstant.realtimeUrl())) {
			@Override
			public void onOpen(ServerHandshake handshake) {
				MultiplayerHandler.getInstance().ConnectionDone();
				if (onOpen != null) {
					onOpen.run();
				}
			}

			@Override
			public void onMessage(String message) {
				// frames change the match state: taken like a touch, under the lock a frame is drawn and updated in
				synchronized (gameLock()) {
					if (message.startsWith("@")) {
						relayMessage(message);
					} else {
						MultiplayerHandler.getInstance().recieveMethod(message);
					}
				}
			}

			@Override
			public void onClose(int code, String reason, boolean remote) {
				// a session closed by disconnect() is no longer the current one
				if (ws == this && onFail != null) {
					onFail.run();
				}
			}

			@Override
			public void onError(Exception ex) {
				ex.printStackTrace();
			}
		};
		// a silent drop is noticed within a few seconds, inside the 8 s reconnect window
		ws.setConnectionLostTimeout(2);
		ws.connect();
	}

	/** The canvas's lckObject (held while the game thread draws and updates a frame), this class without a game. */
	static Object gameLock() {
		CricketGameActivity activity = CricketGameActivity.instance;
		if (activity != null && activity.canvas != null && activity.canvas.canvas instanceof WorldOfCricketCanvas) {
			return ((WorldOfCricketCanvas) activity.canvas.canvas).lckObject;
		}
		return WebSocketClientHelper.class;
	}

	public final synchronized void disconnect() {
		WebSocketClient old = ws;
		if (old != null) {
			ws = null;
			old.close();
		}
	}

	/** Asks the relay for the named room, or for a random opponent when room is null. */
	public final void joinRoom(String room) {
		ws.send("@JOIN " + REAL_TIME_CLIENT_ID + (room != null && room.length() > 0 ? " " + room : ""));
	}

	private void relayMessage(String message) {
		String[] parts = message.split(" ");
		if (parts[0].equals("@WAIT") && parts.length > 1) {
			currentPlayingRoomName = parts[1];
		} else if (parts[0].equals("@PAIRED") && parts.length > 2) {
			MultiplayerHandler handler = MultiplayerHandler.getInstance();
			handler.isHost = parts[1].equals("1");
			currentPlayingRoomName = parts[2];
			// paired again inside a running match (the opponent came back): this side's profile exchange ends in its 28
			if (handler.uniqueRoomNameStr != null) {
				handler.isReConnecting = true;
			}
			ws.send(profileFrame());
		} else if (parts[0].equals("@LEFT")) {
			// the opponent left: wait for it to reconnect (engine 51) as on a drop, without this side being the culprit
			MultiplayerHandler.isOpponenetLeftTheGame = true;
			MultiplayerHandler.getInstance().connectingClosing();
		}
	}

	/** The own profile as the "32" frame MultiplayerHandler.recieveMethod reads. */
	public static String profileFrame() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		String version = "1.0";
		try {
			version = CricketGameActivity.getInstance().getPackageManager()
					.getPackageInfo(CricketGameActivity.getInstance().getPackageName(), 0).versionName;
		} catch (Throwable e) {
		}
		try {
			dos.writeUTF(PlayerProfileConstant.playerPicUrl == null ? "" : PlayerProfileConstant.playerPicUrl);
			dos.writeUTF(PlayerProfileConstant.playerName == null ? "" : PlayerProfileConstant.playerName);
			dos.writeInt(PlayerProfileConstant.TOTAL_MATCHES);
			dos.writeInt(PlayerProfileConstant.TOTAL_WINS);
			dos.writeInt(PlayerProfileConstant.TROPHIES.getValue());
			dos.writeInt(PlayerProfileConstant.flagID);
			dos.writeInt(PlayerProfileConstant.MAX_SCORE);
			dos.writeUTF(version == null ? "1.0" : version);
			dos.writeBoolean(PlayerProfileConstant.isFirstMatch);
			dos.writeInt(PlayerProfileConstant.battingCompleted);
			dos.writeInt(PlayerProfileConstant.bowlingCompleted);
			dos.writeInt(0);
			dos.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "32 " + MultiplayerHandler.getInstance().encode(bos.toByteArray());
	}
}
