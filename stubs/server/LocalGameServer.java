// Stand-in for the game's own servers (profile, config, rooms and leaderboard REST services, the
// real-time match relay and the stadium-pack downloads). A plain local server for this machine only;
// see stubs/server/README.md for the command that starts it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * HTTP on the given port (default 8080): POST {@code .../<Name>.php} with a JSON body answers
 * CreateProfile, GetProfile, UpdateProfile, GetConfig, JoinOrCreateRoom, LeaveRoom, LeaveGame,
 * UpdateAndGetLeaderboard and GetSocialLeaderboard (both path styles, /api/client/... and
 * /com/garlevel/api/client/...); GET of any path ending in .zip answers a placeholder stadium pack (the stadium's pitch images).
 * The WebSocket relay (RealtimeRelay) listens on port + 1.
 */
public final class LocalGameServer {
	/** The leaderboard that holds trophies: it keeps the latest value; the others keep the best. */
	static final int TROPHY_BOARD = 1;

	final Map<Long, Map<String, Object>> profiles = new HashMap<>();
	final Map<Integer, Map<Long, Integer>> boards = new HashMap<>();
	final Map<String, Long> roomsByName = new HashMap<>();
	long nextId = 1000;
	HttpServer http;
	RealtimeRelay relay;

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		LocalGameServer server = new LocalGameServer();
		server.start(port);
		// "drop=S": S seconds after each room is paired the relay cuts the host's socket once (a lost connection)
		if (args.length > 1 && args[1].startsWith("drop=")) {
			server.relay.dropAfterMs = Long.parseLong(args[1].substring(5)) * 1000L;
		}
		System.out.println("REST on http://127.0.0.1:" + port + ", relay on ws://127.0.0.1:" + (port + 1) + "/realtime");
	}

	public void start(int port) throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
		relay = new RealtimeRelay(new InetSocketAddress("127.0.0.1", port + 1));
		relay.start();
	}

	public void stop() throws Exception {
		http.stop(0);
		relay.stop(1000);
	}

	private void handle(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			if (path.endsWith(".zip")) {
				System.out.println(exchange.getRequestMethod() + " " + path + " -> placeholder pack");
				send(exchange, 200, "application/zip", stadiumPack(path.substring(path.lastIndexOf('/') + 1)));
				return;
			}
			String name = path.substring(path.lastIndexOf('/') + 1).replace(".php", "");
			byte[] body = readAll(exchange.getRequestBody());
			Object parsed = body.length == 0 ? new HashMap<String, Object>() : Json.parse(new String(body, StandardCharsets.UTF_8));
			@SuppressWarnings("unchecked")
			Map<String, Object> request = parsed instanceof Map ? (Map<String, Object>) parsed : new HashMap<>();
			Map<String, Object> answer = answer(name, request);
			System.out.println(exchange.getRequestMethod() + " " + path + " -> " + (answer == null ? "404" : Json.write(answer)));
			if (answer == null) {
				send(exchange, 404, "application/json", "{\"Result\":\"Error\"}".getBytes(StandardCharsets.UTF_8));
			} else {
				send(exchange, 200, "application/json", Json.write(answer).getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				send(exchange, 500, "application/json", "{\"Result\":\"Error\"}".getBytes(StandardCharsets.UTF_8));
			} catch (Exception ignored) {
			}
		}
	}

	/** The JSON answer of one REST call, or null for an unknown call. */
	public synchronized Map<String, Object> answer(String call, Map<String, Object> request) {
		Map<String, Object> out = new LinkedHashMap<>();
		out.put("Result", "Ok");
		long deviceId = number(request.get("deviceid"), -1);
		switch (call) {
		case "CreateProfile": {
			long id = nextId++;
			Map<String, Object> profile = new HashMap<>(request);
			// The secretKey field is dropped here, and no later call checks it.
			profile.remove("secretKey");
			profile.put("deviceid", id);
			profiles.put(id, profile);
			out.put("deviceid", id);
			return out;
		}
		case "GetProfile": {
			Map<String, Object> profile = profiles.get(deviceId);
			if (profile == null) {
				out.put("Result", "Error");
			} else {
				out.put("profile", profile);
			}
			return out;
		}
		case "UpdateProfile": {
			// An unknown deviceid gets a new profile instead of an error, and only the five listed
			// fields are copied from the request.
			Map<String, Object> profile = profiles.computeIfAbsent(deviceId, k -> new HashMap<>());
			for (String key : new String[] { "name", "fbid", "googleid", "picture_url", "versionNo" }) {
				if (request.get(key) != null) {
					profile.put(key, request.get(key));
				}
			}
			profile.put("deviceid", deviceId);
			return out;
		}
		case "GetConfig": {
			// The config list is fixed: maintenance is always off and the multiplayer version is
			// always 1.
			List<Object> configs = new ArrayList<>();
			configs.add(config("SERVER_MAINTAINCE", false));
			configs.add(config("MULTIPLAYER_VERSION", 1));
			out.put("configs", configs);
			return out;
		}
		case "JoinOrCreateRoom": {
			String room = String.valueOf(request.get("name"));
			// Only the first device to name a room is recorded, and the answer just echoes the
			// name back.
			roomsByName.putIfAbsent(room, deviceId);
			out.put("name", room);
			return out;
		}
		// Leaving a room or a game is acknowledged with Ok and changes no state.
		case "LeaveRoom":
		case "LeaveGame":
			return out;
		case "UpdateAndGetLeaderboard":
			return leaderboard(request, deviceId, out, false);
		case "GetSocialLeaderboard":
			return leaderboard(request, deviceId, out, true);
		default:
			return null;
		}
	}

	private Map<String, Object> leaderboard(Map<String, Object> request, long deviceId, Map<String, Object> out, boolean social) {
		int boardId = (int) number(request.get("leaderboard_id"), 0);
		int score = (int) number(request.get("Score"), 0);
		Map<Long, Integer> board = boards.computeIfAbsent(boardId, k -> new HashMap<>());
		Map<String, Object> profile = profiles.computeIfAbsent(deviceId, k -> new HashMap<>());
		if (request.get("name") != null) {
			profile.put("name", request.get("name"));
		}
		if (request.get("picture_url") != null) {
			profile.put("picture_url", request.get("picture_url"));
		}
		// both calls carry the player's current score
		Integer old = board.get(deviceId);
		board.put(deviceId, boardId == TROPHY_BOARD || old == null ? score : Math.max(old, score));
		List<Map.Entry<Long, Integer>> ranked = new ArrayList<>(board.entrySet());
		ranked.sort((a, b) -> b.getValue() != a.getValue().intValue() ? Integer.compare(b.getValue(), a.getValue()) : Long.compare(a.getKey(), b.getKey()));
		int mine = -1;
		for (int i = 0; i < ranked.size(); i++) {
			if (ranked.get(i).getKey() == deviceId) {
				mine = i;
			}
		}
		Map<String, Object> mineRow = new LinkedHashMap<>();
		mineRow.put("rank", mine + 1);
		mineRow.put("value", mine >= 0 ? ranked.get(mine).getValue() : 0);
		mineRow.put("picture_url", String.valueOf(profile.getOrDefault("picture_url", "")));
		out.put("mine", mineRow);
		// The social answer ranks every player on this board, whatever else the request carries,
		// and caps the list at the top 50.
		if (social) {
			List<Object> friends = new ArrayList<>();
			for (int i = 0; i < ranked.size() && i < 50; i++) {
				Map<String, Object> row = row(ranked, i);
				row.put("userId", ranked.get(i).getKey());
				friends.add(row);
			}
			out.put("friends", friends);
		} else {
			List<Object> higher = new ArrayList<>();
			List<Object> lower = new ArrayList<>();
			for (int i = Math.max(0, mine - 5); i < mine; i++) {
				higher.add(row(ranked, i));
			}
			for (int i = mine + 1; i < ranked.size() && i <= mine + 5; i++) {
				lower.add(row(ranked, i));
			}
			out.put("higher", higher);
			out.put("lower", lower);
		}
		return out;
	}

	private Map<String, Object> row(List<Map.Entry<Long, Integer>> ranked, int i) {
		Map<String, Object> profile = profiles.getOrDefault(ranked.get(i).getKey(), Collections.emptyMap());
		Map<String, Object> row = new LinkedHashMap<>();
		row.put("rank", i + 1);
		row.put("value", ranked.get(i).getValue());
		row.put("name", String.valueOf(profile.getOrDefault("name", "Anonymous")));
		row.put("picture_url", String.valueOf(profile.getOrDefault("picture_url", "")));
		return row;
	}

	private static Map<String, Object> config(String key, Object value) {
		Map<String, Object> config = new LinkedHashMap<>();
		config.put("cfg_key", key);
		config.put("cfg_data", value);
		return config;
	}

	private static long number(Object value, long otherwise) {
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		try {
			return Long.parseLong(String.valueOf(value));
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	/**
	 * A placeholder stadium pack: the stadium's four pitch images (STADIUM_2 = Kolkata, "pitchN_2.jpg";
	 * STADIUM_3 = Melbourne, "pitchN_3.jpg"; the names MenuHandler.loadEngineImages draws), 1280 x 800 in one
	 * solid colour per stadium, as flat entries (the game unzips them into its files folder by name).
	 */
	static byte[] stadiumPack(String name) throws Exception {
		// Any pack name that does not start with STADIUM_3 gets the _2 images, and all four
		// entries hold the same JPEG bytes.
		String suffix = name.startsWith("STADIUM_3") ? "_3" : "_2";
		BufferedImage pitch = new BufferedImage(1280, 800, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = pitch.createGraphics();
		g.setColor(new Color(suffix.equals("_3") ? 0x7A3FB0 : 0xE0702A));
		g.fillRect(0, 0, 1280, 800);
		g.dispose();
		ByteArrayOutputStream jpg = new ByteArrayOutputStream();
		ImageIO.write(pitch, "jpg", jpg);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			for (int i = 1; i <= 4; i++) {
				zip.putNextEntry(new ZipEntry("pitch" + i + suffix + ".jpg"));
				zip.write(jpg.toByteArray());
				zip.closeEntry();
			}
		}
		return bytes.toByteArray();
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			bytes.write(buf, 0, n);
		}
		return bytes.toByteArray();
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws Exception {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
