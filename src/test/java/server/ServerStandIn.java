package server;

import java.net.ServerSocket;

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
	}

	public void close() throws Exception {
		System.clearProperty("woc.server");
		server.stop();
	}
}
