package server;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/** The server stand-in started on a free port, with the game's server setting pointed at it; close() undoes both. */
public final class ServerStandIn {

	public final LocalGameServer server = new LocalGameServer();
	/** REST on this port, the relay on the next one. */
	public final int port;

	public ServerStandIn() throws Exception {
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		server.start(port);
		System.setProperty("woc.server", "http://127.0.0.1:" + port);
		// the relay binds on its own thread: wait until it takes connections
		for (int i = 0; i < 100; i++) {
			try (Socket relay = new Socket("127.0.0.1", port + 1)) {
				return;
			} catch (IOException notYet) {
				Thread.sleep(50);
			}
		}
	}

	public void close() throws Exception {
		System.clearProperty("woc.server");
		server.stop();
	}
}
