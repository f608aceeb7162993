package com.garlevel.multiplyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garlevel.adssdk.ResponseHandler;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.RelayPeer;
import server.ServerStandIn;

/** The real-time match rules of MultiplayerHandler: framing, CRC, resends, pairing and an opponent leaving. */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerHandlerTest {
	private final List<String> sent = new ArrayList<>();
	private MultiplayerHandler handler;

	@Before
	public void setUp() throws Exception {
		// the game touches its activity class on the main thread first (its handler binds to that looper)
		CricketGameActivity.instance = null;
		MultiplayerHandler.instance = null;
		handler = MultiplayerHandler.getInstance();
		MultiplayerHandler.multiplayer_mode = true;
		Packets.idGenerator = 0;
		Packets.lastReadId = -1;
		WebSocketClientHelper.getInst().ws = new WebSocketClient(new URI("ws://unused")) {
			@Override
			public void send(String text) {
				sent.add(text);
			}

			@Override
			public void onOpen(ServerHandshake handshake) {
			}

			@Override
			public void onMessage(String message) {
			}

			@Override
			public void onClose(int code, String reason, boolean remote) {
			}

			@Override
			public void onError(Exception ex) {
			}
		};
	}

	/** Sends one "ball thrown" packet (opcode 26) and returns its frame. */
	private String sendBallThrown() {
		handler.sendDataActual(handler.encode(new byte[] { 26 }));
		return sent.get(sent.size() - 1);
	}

	@Test
	public void frameIsAppliedAndChangedFrameFailsCrcAndAsksForResend() {
		String frame = sendBallThrown();
		assertEquals('\u0001', frame.charAt(0));

		handler.recieveMethod(frame);
		assertTrue(handler.isBallThrown);

		handler.isBallThrown = false;
		Packets.lastReadId = -1;
		String changed = frame.substring(0, frame.length() - 1) + (char) (27 + 129);
		handler.recieveMethod(changed);
		assertFalse(handler.isBallThrown);
		assertEquals("22 0", handler.allEvents.dequeue());
	}

	@Test
	public void frameOutOfOrderAsksForResendFromTheMissingId() {
		sendBallThrown();
		String second = sendBallThrown();
		handler.timerToResendTheData = 0;

		handler.recieveMethod(second);
		assertFalse(handler.isBallThrown);
		assertEquals("22 0", handler.allEvents.dequeue());
	}

	@Test
	public void resendRequestReemitsStoredPacketsFromThatIdAndTheyApplyOutOfOrder() {
		sendBallThrown();
		String second = sendBallThrown();
		String third = sendBallThrown();

		handler.recieveMethod("22 1");
		assertEquals(2, handler.allEvents.N);
		String resent = (String) handler.allEvents.dequeue();
		assertEquals('\u0004' + second.substring(1), resent);
		assertEquals('\u0004' + third.substring(1), handler.allEvents.dequeue());

		Packets.lastReadId = 7;
		handler.recieveMethod(resent);
		assertTrue(handler.isBallThrown);
	}

	@Test
	public void pairingThroughTheRelayDeliversTheOpponentsProfile() throws Exception {
		ServerStandIn standIn = new ServerStandIn();
		try {
			MultiplayerHandler.state = 1;
			PlayerProfileConstant.playerName = "Me";
			WebSocketClientHelper.getInst().ws = null;
			WebSocketClientHelper.currentPlayingRoomName = null;
			WebSocketClientHelper.getInst().start(new ReconnectTask(0, 6, handler), new ResponseHandler(2));

			BlockingQueue<String> opponentInbox = new LinkedBlockingQueue<>();
			WebSocketClient opponent = relayClient(standIn, opponentInbox);
			// this side waits in its room first (the relay's "@WAIT"), so the rival joins as the guest
			for (int i = 0; i < 100 && WebSocketClientHelper.currentPlayingRoomName == null; i++) {
				Thread.sleep(50);
			}
			opponent.send("@JOIN rival");
			assertEquals("@PAIRED 0", opponentInbox.poll(5, TimeUnit.SECONDS).substring(0, 9));
			assertTrue(opponentInbox.poll(5, TimeUnit.SECONDS).startsWith("32 "));
			opponent.send(RelayPeer.profileFrame());

			for (int i = 0; i < 50 && MultiplayerHandler.state != 3; i++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertTrue(handler.isHost);
			assertEquals("Rival", PlayerProfileConstant.opponent_playerName);
			assertEquals(340, PlayerProfileConstant.TOTAL_TROPHY_OPPONENT);
			assertEquals(3, MultiplayerHandler.state);
			opponent.closeBlocking();
		} finally {
			WebSocketClientHelper.getInst().disconnect();
			standIn.close();
		}
	}
	/** A plain relay client standing in for the opponent; its inbox gets every frame the relay sends it. */
	private static WebSocketClient relayClient(ServerStandIn standIn, BlockingQueue<String> inbox) throws Exception {
		WebSocketClient client = new WebSocketClient(new URI("ws://127.0.0.1:" + (standIn.port + 1) + "/realtime")) {
			@Override
			public void onOpen(ServerHandshake handshake) {
			}

			@Override
			public void onMessage(String message) {
				inbox.add(message);
			}

			@Override
			public void onClose(int code, String reason, boolean remote) {
			}

			@Override
			public void onError(Exception ex) {
			}
		};
		client.connectBlocking(5, TimeUnit.SECONDS);
		return client;
	}

	/** The first frame starting with prefix (a "@WAIT" before it, when the rival joins first, is skipped). */
	private static String next(BlockingQueue<String> inbox, String prefix) throws InterruptedException {
		String message = inbox.poll(5, TimeUnit.SECONDS);
		while (message != null && !message.startsWith(prefix)) {
			message = inbox.poll(5, TimeUnit.SECONDS);
		}
		return message == null ? "" : message;
	}

	@Test
	public void anOpponentWhoLeavesIsAwaitedWithoutBlamingTheStayerAndTheRejoinSendsOpcode28() throws Exception {
		ServerStandIn standIn = new ServerStandIn();
		try {
			MultiplayerHandler.state = 1;
			WebSocketClientHelper.getInst().ws = null;
			WebSocketClientHelper.getInst().start(new ReconnectTask(0, 6, handler), new ResponseHandler(2));
			BlockingQueue<String> inbox = new LinkedBlockingQueue<>();
			WebSocketClient opponent = relayClient(standIn, inbox);
			opponent.send("@JOIN rival");
			assertTrue(next(inbox, "@PAIRED").startsWith("@PAIRED"));
			assertTrue(inbox.poll(5, TimeUnit.SECONDS).startsWith("32 "));
			// a match under way: the room name of opcode 27 agreed, both sides loaded
			handler.uniqueRoomNameStr = "ABCDEF";
			MultiplayerHandler.willTryToreconnect = true;
			handler.isOwnLoadingCompleted = true;
			handler.isOpponenetLoadingCompleted = true;
			MultiplayerHandler.isGameRunningFine = true;
			WorldOfCricketEngine.worldOfCricketEngineState = 28;

			opponent.closeBlocking();
			for (int i = 0; i < 100 && WorldOfCricketEngine.worldOfCricketEngineState != 51; i++) {
				Thread.sleep(100);
			}
			assertEquals(51, WorldOfCricketEngine.worldOfCricketEngineState);
			assertTrue(MultiplayerHandler.isOpponenetLeftTheGame);
			assertFalse(handler.isCulPit);
			assertTrue(WebSocketClientHelper.getInst().ws.isOpen());

			// the opponent comes back (same client id): paired again, the profiles cross and the stayer sends 28
			opponent = relayClient(standIn, inbox);
			opponent.send("@JOIN rival ABCDEF");
			assertTrue(next(inbox, "@PAIRED").startsWith("@PAIRED"));
			assertTrue(inbox.poll(5, TimeUnit.SECONDS).startsWith("32 "));
			opponent.send(RelayPeer.profileFrame());
			String frame = null;
			for (int i = 0; i < 100 && frame == null; i++) {
				// the game loop's send pump
				synchronized (WebSocketClientHelper.gameLock()) {
					handler.updateMultiplayer();
				}
				frame = inbox.poll(100, TimeUnit.MILLISECONDS);
			}
			// a data frame: kind, packet id, CRC, then the opcode
			assertEquals(28, (byte) (frame.charAt(11) - 129));
			opponent.closeBlocking();
		} finally {
			WebSocketClientHelper.getInst().disconnect();
			standIn.close();
			WorldOfCricketEngine.worldOfCricketEngineState = 0;
			MultiplayerHandler.isOpponenetLeftTheGame = false;
			MultiplayerHandler.willTryToreconnect = false;
			MultiplayerHandler.isGameRunningFine = false;
		}
	}
}
