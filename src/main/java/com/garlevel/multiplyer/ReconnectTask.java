package com.garlevel.multiplyer;

import com.garlevel.billing.AppOnBillingActivity;

/**
 * Socket session tasks of MultiplayerHandler. mode 1: waits in the background until the network is
 * back and the game resumed, then tries the reconnect again. The other modes run when the socket
 * opens and ask the relay for a room: 0 = the room of the running match (reconnect), 2 = the
 * friends room, 6 = a random opponent.
 */
public final class ReconnectTask implements Runnable {
	public final int connectType;
	public final int mode;
	public final MultiplayerHandler handler;

	public ReconnectTask(int connectType, int mode, MultiplayerHandler handler) {
		this.connectType = connectType;
		this.mode = mode;
		this.handler = handler;
	}

	@Override
	public final void run() {
		switch (mode) {
		case 1:
			while (!AppOnBillingActivity.checkInternetConnection() || !handler.gameresumed) {
				if (!handler.isReconnectGame()) {
					return;
				}
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					return;
				}
			}
			handler.connectToSocketAgainInternetConnectionLost(connectType);
			return;
		case 0:
			handler.isInsideProcess = false;
			WebSocketClientHelper.getInst().joinRoom(handler.uniqueRoomNameStr != null ? handler.uniqueRoomNameStr
					: WebSocketClientHelper.currentPlayingRoomName);
			return;
		case 2:
			handler.isInsideProcess = false;
			WebSocketClientHelper.getInst().joinRoom(handler.friendsRoomName);
			return;
		default:
			handler.isInsideProcess = false;
			WebSocketClientHelper.getInst().joinRoom(null);
			return;
		}
	}
}
