// Stands in for the app's content server (server_url http://localhost:8311, push socket on 8312),
// which cannot be had here: it answers every request the app makes from the data files in
// stubs/server/data and keeps users, orders, shares and submissions in memory.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The content server's replacement: one handler for every path, answering JSON whose keys are the
 * app's field names. The state lives in the system properties, so that each class loader that
 * loads this class (Robolectric gives each sandbox its own) sees the one running server's state.
 */
public final class ContentServer implements HttpHandler {
	public static final int PORT = 8311, PUSH_PORT = 8312;
	static final File DATA = new File(System.getProperty("stub.data", "stubs/server/data"));

	/** Every request received, as path and query. */
	public static final List<String> requests = shared("requests", Collections.synchronizedList(new ArrayList<String>()));
	/** Form submissions: field -> value; a file part is "file:<filename>:<byte count>". */
	public static final List<Map<String, String>> submissions = shared("submissions", Collections.synchronizedList(new ArrayList<Map<String, String>>()));
	/** Shares: the share request's parameters. */
	public static final List<Map<String, String>> shares = shared("shares", Collections.synchronizedList(new ArrayList<Map<String, String>>()));
	/** Orders made by PayGet: its parameters plus orderNo and signKey. */
	public static final List<Map<String, String>> orders = shared("orders", Collections.synchronizedList(new ArrayList<Map<String, String>>()));
	/** The Url of each page record. */
	public static final List<String> pageRecords = shared("pageRecords", Collections.synchronizedList(new ArrayList<String>()));
	/** Push tokens bound by /apns/Bind, by login string. */
	public static final Map<String, String> tokens = shared("tokens", new ConcurrentHashMap<String, String>());

	static final Map<String, String> passwords = shared("passwords", new ConcurrentHashMap<String, String>());
	static final Map<String, String> logins = shared("logins", new ConcurrentHashMap<String, String>());
	static final List<String> newContent = shared("newContent", Collections.synchronizedList(new ArrayList<String>()));
	static final List<Writer> pushClients = shared("pushClients", Collections.synchronizedList(new ArrayList<Writer>()));
	static final AtomicInteger counter = shared("counter", new AtomicInteger(1000));
	static final AtomicBoolean started = shared("started", new AtomicBoolean());

	@SuppressWarnings("unchecked")
	private static <T> T shared(String key, T value) {
		Object old = System.getProperties().putIfAbsent("stub.ContentServer." + key, value);
		return old != null ? (T) old : value;
	}

	/** Starts the HTTP server and the push socket once. */
	public static synchronized void start() {
		if (!started.compareAndSet(false, true)) {
			return;
		}
		try {
			HttpServer server = HttpServer.create(new InetSocketAddress("localhost", PORT), 50);
			server.createContext("/", new ContentServer());
			server.setExecutor(Executors.newCachedThreadPool(r -> daemon(r, "content-server")));
			server.start();
			ServerSocket push = new ServerSocket();
			push.bind(new InetSocketAddress("localhost", PUSH_PORT));
			daemon(() -> acceptPush(push), "push-server").start();
		} catch (IOException e) {
			started.set(false);
			throw new UncheckedIOException(e);
		}
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("Content server on http://localhost:" + PORT + ", push on " + PUSH_PORT + ", data in " + DATA.getAbsolutePath());
		Thread.currentThread().join();
	}

	/** The decoded query of the newest request whose path contains pathPart (empty when none). */
	public static Map<String, String> lastParams(String pathPart) {
		synchronized (requests) {
			for (int i = requests.size() - 1; i >= 0; i--) {
				String r = requests.get(i);
				int q = r.indexOf('?');
				if ((q < 0 ? r : r.substring(0, q)).contains(pathPart)) {
					return parse(q < 0 ? null : r.substring(q + 1));
				}
			}
		}
		return new LinkedHashMap<String, String>();
	}

	/** Adds a new-content item for NewCheck, pointing at the article detail/2; returns its id. */
	public static long addNewContent(String content) {
		synchronized (newContent) {
			newContent.add(content);
			JSONArray items = newItems();
			return items.optJSONObject(items.length() - 1).optLong("id");
		}
	}

	/** Sends "PUSH content" to every connected push client. */
	public static void push(String content) {
		synchronized (pushClients) {
			for (Iterator<Writer> it = pushClients.iterator(); it.hasNext();) {
				Writer w = it.next();
				try {
					w.write("PUSH " + content + "\n");
					w.flush();
				} catch (IOException e) {
					it.remove();
				}
			}
		}
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		requests.add(ex.getRequestURI().toString());
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
		try {
			if (path.startsWith("/images/") || path.startsWith("/phonegap/")) {
				String dir = path.substring(1, path.indexOf('/', 1));
				File f = new File(DATA, dir + "/" + path.substring(path.lastIndexOf('/') + 1));
				if (f.isFile()) {
					send(ex, 200, dir.equals("images") ? "image/png" : "text/html; charset=utf-8", Files.readAllBytes(f.toPath()));
				} else {
					send(ex, 404, "text/plain", ("No such file: " + path).getBytes(StandardCharsets.UTF_8));
				}
				return;
			}
			String name = path.substring(path.lastIndexOf('/') + 1);
			name = name.indexOf('.') < 0 ? name : name.substring(0, name.indexOf('.'));
			JSONObject out = answer(name, q, ex);
			if (!out.has("status")) {
				out.put("status", status(true, ""));
			}
			send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static JSONObject answer(String name, Map<String, String> q, HttpExchange ex) throws Exception {
		String user;
		switch (name) {
			case "Home":
				return read(new File(DATA, "home.json"));
			case "UserRegAuto": {
				String password = String.valueOf(100000 + (int) (Math.random() * 900000));
				do {
					user = "user" + counter.incrementAndGet();
				} while (passwords.putIfAbsent(user, password) != null);
				JSONObject ok = status(true, "Registered as " + user);
				return new JSONObject().put("status", ok).put("result", ok).put("loginString", newLogin(user))
						.put("userName", user).put("password", password);
			}
			case "UserReg":
				user = p(q, "UserName");
				if (user.isEmpty()) {
					return fail("Please enter a user name");
				}
				if (passwords.putIfAbsent(user, p(q, "PassWord")) != null) {
					return fail("The name " + user + " is taken");
				}
				return loggedIn("Registered as " + user, user);
			case "UserLogin":
				user = p(q, "u");
				if (!passwords.containsKey(user)) {
					return fail("No such user: " + user);
				}
				if (!passwords.get(user).equals(p(q, "p"))) {
					return fail("Wrong password");
				}
				return loggedIn("Welcome, " + user, user);
			case "UserNameEdit": {
				user = logins.get(p(q, "LoginStr"));
				String newName = p(q, "NewUserName");
				if (user == null) {
					return fail("Please log in first");
				}
				if (!passwords.get(user).equals(p(q, "PassWord"))) {
					return fail("Wrong password");
				}
				if (newName.isEmpty() || passwords.putIfAbsent(newName, passwords.get(user)) != null) {
					return fail("The name " + newName + " is taken");
				}
				passwords.remove(user);
				logins.values().removeIf(user::equals);
				return loggedIn("Your name is now " + newName, newName);
			}
			case "UserPswEdit":
				readBody(ex, q);
				user = logins.get(p(q, "LoginStr"));
				if (user == null) {
					return fail("Please log in first");
				}
				if (!passwords.get(user).equals(p(q, "OldPassWord"))) {
					return fail("Wrong password");
				}
				passwords.put(user, p(q, "NewPassWord"));
				return new JSONObject().put("status", status(true, "Password changed"));
			case "NewCheck":
				return newCheck(q);
			case "Bind":
				tokens.put(p(q, "LoginStr"), p(q, "TOKEN"));
				return new JSONObject().put("status", status(true, "Bound"));
			case "Update": {
				JSONObject update = read(new File(DATA, "update.json"));
				boolean newer = newer(update.optString("latestVersion"), p(q, "Version"));
				return update.put("status", status(newer, newer ? "Version " + update.optString("latestVersion") + " is out" : "Already the newest version"));
			}
			case "PayGet": {
				if (!new File(DATA, "paylist/" + p(q, "ActionID") + ".json").isFile()) {
					return fail("No such action: " + p(q, "ActionID"));
				}
				Map<String, String> order = new LinkedHashMap<String, String>(q);
				order.put("orderNo", "NO" + System.currentTimeMillis() + counter.incrementAndGet());
				order.put("signKey", UUID.randomUUID().toString().replace("-", ""));
				orders.add(order);
				return new JSONObject().put("status", status(true, "Order " + order.get("orderNo")))
						.put("orderNo", order.get("orderNo")).put("signKey", order.get("signKey"));
			}
			case "share2aiidnew": {
				shares.add(q);
				File form = new File(DATA, "form/share.json");
				return form.isFile() ? read(form) : new JSONObject().put("status", status(true, "Shared"));
			}
			case "Submit": {
				Map<String, String> fields = new LinkedHashMap<String, String>(q);
				readBody(ex, fields);
				submissions.add(fields);
				JSONObject ok = status(true, "Received " + fields.size() + " fields");
				// A form's "answers" are the pages of actions its submit answers with.
				File form = new File(DATA, "form/" + p(fields, "ActionID") + ".json");
				JSONArray answers = form.isFile() ? read(form).optJSONArray("answers") : null;
				int page = Math.max(1, number(p(fields, "Page"), 1));
				if (answers != null && page <= answers.length()) {
					ok.put("actions", answers.get(page - 1)).put("noMore", page == answers.length());
				}
				return new JSONObject().put("status", ok).put("result", ok);
			}
			case "PageRecord":
				pageRecords.add(p(q, "Url"));
				return new JSONObject().put("status", status(true, "Recorded"));
			case "ImageFetch":
				// A viewer opened on one image sends only its URL, and that image is its newest picture.
				if (p(q, "ActionID").isEmpty()) {
					return new JSONObject().put("html", "<html><body style=\"margin:0;background:#000\"><img src=\"" + p(q, "SourceID") + "\" alt=\"newest\" style=\"width:100%\"></body></html>");
				}
				return fromFile(name, q);
			default:
				return fromFile(name, q);
		}
	}

	/** data/<name>/<ActionID>.json; lists keep the items holding Keyword and are cut into pages, details pick their page. */
	private static JSONObject fromFile(String name, Map<String, String> q) throws Exception {
		String dir = name.toLowerCase(), id = p(q, "ActionID");
		File f = new File(DATA, dir + "/" + id + ".json");
		File byParam = new File(DATA, dir + "/" + id + "-" + p(q, "ParamID") + ".json");
		if (dir.equals("list") && !p(q, "ParamID").isEmpty() && byParam.isFile()) {
			f = byParam;
		}
		if (id.isEmpty() || !f.isFile()) {
			return fail("No such action: " + id);
		}
		JSONObject out = read(f);
		int page = Math.max(1, number(p(q, "Page"), 1));
		if (dir.equals("list")) {
			int size = number(p(q, "PageSize"), 0) <= 0 ? 50 : number(p(q, "PageSize"), 0);
			int rows = 0;
			String keyword = p(q, "Keyword");
			for (String key : new String[] { "items", "extraItems" }) {
				JSONArray all = out.optJSONArray(key);
				if (all != null) {
					for (int i = all.length() - 1; i >= 0 && !keyword.isEmpty(); i--) {
						JSONObject item = all.getJSONObject(i);
						if (!(item.optString("title") + " " + item.optString("summary")).contains(keyword)) {
							all.remove(i);
						}
					}
					rows = Math.max(rows, all.length());
					JSONArray cut = new JSONArray();
					for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++) {
						cut.put(all.get(i));
					}
					out.put(key, cut);
				}
			}
			out.put("paging", new JSONObject().put("pageIndex", page).put("pageCount", (rows + size - 1) / size));
			if (!keyword.isEmpty() && rows == 0) {
				out.put("status", status(true, "No item holds \"" + keyword + "\""));
			}
		} else if (dir.equals("detail") && out.opt("pages") instanceof JSONArray) {
			JSONArray pages = (JSONArray) out.remove("pages");
			if (pages.length() > 0) {
				JSONObject one = pages.getJSONObject(Math.min(page, pages.length()) - 1);
				for (Iterator<String> keys = one.keys(); keys.hasNext();) {
					String key = keys.next();
					out.put(key, one.get(key));
				}
			}
		}
		return out;
	}

	/** Counts the new-content items newer than LastID and answers the newest one. */
	private static JSONObject newCheck(Map<String, String> q) throws Exception {
		long last = number(p(q, "LastID"), 0);
		JSONArray items = newItems();
		JSONObject newest = null;
		int count = 0;
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			if (item.optLong("id") > last) {
				count++;
				newest = newest == null || item.optLong("id") > newest.optLong("id") ? item : newest;
			}
		}
		return new JSONObject().put("status", status(true, count + " new")).put("newCount", count)
				.put("lastId", newest == null ? "0" : String.valueOf(newest.optLong("id")))
				.put("content", newest == null ? "" : newest.optString("content"))
				.put("zhuiType", newest == null ? 0 : newest.optInt("zhuiType"))
				.put("zhuiId", newest == null ? 0 : newest.optInt("zhuiId"));
	}

	/** The items of data/newcheck.json followed by those added, which get the next ids. */
	private static JSONArray newItems() {
		try {
			File f = new File(DATA, "newcheck.json");
			JSONArray items = f.isFile() ? read(f).getJSONArray("items") : new JSONArray();
			long max = 0;
			for (int i = 0; i < items.length(); i++) {
				max = Math.max(max, items.getJSONObject(i).optLong("id"));
			}
			synchronized (newContent) {
				for (String content : newContent) {
					items.put(new JSONObject().put("id", ++max).put("content", content).put("zhuiType", 10).put("zhuiId", 2));
				}
			}
			return items;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** True when version a is newer than version b, comparing the numbers part by part. */
	static boolean newer(String a, String b) {
		String[] x = a.split("\\D+"), y = b.split("\\D+");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long m = i < x.length ? number(x[i], 0) : 0, n = i < y.length ? number(y[i], 0) : 0;
			if (m != n) {
				return m > n;
			}
		}
		return false;
	}

	private static String newLogin(String user) {
		String login = UUID.randomUUID().toString().replace("-", "");
		logins.put(login, user);
		return login;
	}

	private static JSONObject loggedIn(String message, String user) throws Exception {
		String login = newLogin(user);
		return new JSONObject().put("status", status(true, message)).put("data", login);
	}

	private static JSONObject status(boolean success, String message) throws Exception {
		return new JSONObject().put("success", success).put("message", message);
	}

	private static JSONObject fail(String message) throws Exception {
		JSONObject failed = status(false, message).put("returnCode", message);
		return new JSONObject().put("status", failed).put("result", failed);
	}

	private static JSONObject read(File f) throws Exception {
		return new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
	}

	private static String p(Map<String, String> q, String key) {
		String v = q.get(key);
		return v == null ? "" : v;
	}

	private static int number(String s, int otherwise) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	static Map<String, String> parse(String query) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		for (String kv : query == null ? new String[0] : query.split("&")) {
			int i = kv.indexOf('=');
			if (!kv.isEmpty()) {
				m.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
			}
		}
		return m;
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	/** Adds a POST body's fields: multipart/form-data parts (files as "file:name:size") or a query. */
	private static void readBody(HttpExchange ex, Map<String, String> fields) throws IOException {
		String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		int b = type.indexOf("boundary=");
		if (b < 0) {
			fields.putAll(parse(text.trim()));
			return;
		}
		String boundary = "--" + type.substring(b + 9).split(";")[0].replace("\"", "").trim();
		for (String part : text.split(Pattern.quote(boundary))) {
			int h = part.indexOf("\r\n\r\n");
			String name = attr(part, "name"), file = attr(part, "filename");
			if (h < 0 || name == null) {
				continue;
			}
			String value = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
			fields.put(name, file != null ? "file:" + file + ":" + value.length()
					: new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
		}
	}

	private static String attr(String part, String key) {
		int h = part.indexOf("\r\n\r\n");
		Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(h < 0 ? part : part.substring(0, h));
		return m.find() ? m.group(1) : null;
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	/** Push clients send "HELLO <token>", get "OK", then a "PUSH <content>" line per push. */
	private static void acceptPush(ServerSocket server) {
		while (true) {
			try {
				Socket socket = server.accept();
				daemon(() -> servePush(socket), "push-client").start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private static void servePush(Socket socket) {
		Writer w = null;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			String hello = in.readLine();
			if (hello != null && hello.startsWith("HELLO")) {
				w = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
				w.write("OK\n");
				w.flush();
				pushClients.add(w);
				while (in.readLine() != null) {
				}
			}
		} catch (IOException e) {
		} finally {
			pushClients.remove(w);
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	private static Thread daemon(Runnable r, String name) {
		Thread t = new Thread(r, name);
		t.setDaemon(true);
		return t;
	}
}
