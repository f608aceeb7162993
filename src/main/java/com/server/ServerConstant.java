package com.server;

import java.util.ArrayList;

/** Server-wide values: the live profile, reconnect limits, leaderboard ids and the host setting. */
public final class ServerConstant {
	public static final UserProfile USER_PROFILE = new UserProfile();
	public static String COUNTRY_CODE = "";
	public static int RECONNECT_COUNT = 0;
	public static int MAX_RECONNECT_COUNT = 3;
	public static boolean isWIN;
	public static boolean isDraw;
	public static int user_runs;
	// one leaderboard per challenge match, one per quick-play overs setting, one for trophies
	public static final int[] leaderboard_id_production = new int[128];
	public static final int[] over_leaderboard_id_production = new int[16];
	public static int multiplayer_leadborad_id = 1;
	public static ArrayList storages_arrayList = new ArrayList();

	static {
		for (int i = 0; i < leaderboard_id_production.length; i++) {
			leaderboard_id_production[i] = 100 + i;
		}
		for (int i = 0; i < over_leaderboard_id_production.length; i++) {
			over_leaderboard_id_production[i] = 10 + i;
		}
	}

	/**
	 * The server the placeholder hosts stand for: the system property "woc.server" (or the
	 * environment variable WOC_SERVER), e.g. "http://127.0.0.1:8080". Without a setting the
	 * placeholder host is kept.
	 */
	public static String host(String placeholderHost) {
		String server = System.getProperty("woc.server");
		if (server == null || server.length() == 0) {
			server = System.getenv("WOC_SERVER");
		}
		if (server == null || server.length() == 0) {
			return placeholderHost;
		}
		return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
	}

	/** A full address on a placeholder host (*.example) moved to the configured server. */
	public static String url(String address) {
		java.net.URI uri = java.net.URI.create(address);
		if (uri.getHost() == null || !uri.getHost().endsWith(".example")) {
			return address;
		}
		String server = host(uri.getScheme() + "://" + uri.getHost());
		String authority = uri.getRawAuthority();
		return server + address.substring(address.indexOf(authority, address.indexOf("//") + 2) + authority.length());
	}

	/**
	 * The real-time relay: the system property "woc.realtime" (or WOC_REALTIME), else the relay
	 * beside the configured server (its port + 1, path /realtime).
	 */
	public static String realtimeUrl() {
		String url = System.getProperty("woc.realtime");
		if (url == null || url.length() == 0) {
			url = System.getenv("WOC_REALTIME");
		}
		if (url != null && url.length() > 0) {
			return url;
		}
		java.net.URI server = java.net.URI.create(host("https://realtime.example"));
		int port = server.getPort() != -1 ? server.getPort() + 1 : -1;
		return (server.getScheme().equals("https") ? "wss://" : "ws://") + server.getHost() + (port != -1 ? ":" + port : "") + "/realtime";
	}
}
