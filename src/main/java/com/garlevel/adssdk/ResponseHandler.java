package com.garlevel.adssdk;

import com.garlevel.multiplyer.MultiplayerHandler;
import com.server.ServerConstant;

/**
 * Runs when a real-time socket session fails or is closed by the other end
 * (1 = friends room, 2 = random match, 3 = reconnect attempt, which counts toward
 * ServerConstant.MAX_RECONNECT_COUNT).
 */
public final class ResponseHandler implements Runnable {
	public final int classId;

	public ResponseHandler(int i) {
		classId = i;
	}

	@Override
	public final void run() {
		if (classId == 3) {
			ServerConstant.RECONNECT_COUNT++;
		}
		MultiplayerHandler.getInstance().ConnectionError();
	}
}
