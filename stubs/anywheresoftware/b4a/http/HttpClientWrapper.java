// Stand-in for the B4A HTTP library (on java.net.HttpURLConnection): written for this app from its callers; not the original library.
package anywheresoftware.b4a.http;

import anywheresoftware.b4a.BA;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Execute runs the request on a background thread (the JVM's http.proxy* and https.proxy* settings apply), reads the
 * whole body, then raises "<event>_responsesuccess"(response, taskId) for 2xx or
 * "<event>_responseerror"(response, reason, statusCode, taskId) otherwise (statusCode -1 when no answer came)
 * on the given BA through the main looper.
 */
public class HttpClientWrapper {
	/** Background jobs (requests and GetAsynchronously copies) whose event is not posted yet; tests wait for 0 and an idle main looper. */
	public static final AtomicInteger running = new AtomicInteger();
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public boolean Execute(final BA ba, final HttpUriRequestWrapper request, final int taskId) {
		final String ev = eventName;
		running.incrementAndGet();
		new Thread(() -> {
			HttpResponeWrapper res = new HttpResponeWrapper();
			String reason;
			try {
				HttpURLConnection con = (HttpURLConnection) new URL(request.url).openConnection();
				try {
					con.setConnectTimeout(request.timeout);
					con.setReadTimeout(request.timeout);
					con.setRequestMethod(request.body == null ? "GET" : "POST");
					for (java.util.Map.Entry<String, String> h : request.headers.entrySet()) con.setRequestProperty(h.getKey(), h.getValue());
					if (request.body != null) {
						if (con.getRequestProperty("Content-Type") == null) con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
						con.setDoOutput(true);
						try (OutputStream out = con.getOutputStream()) {
							out.write(request.body);
						}
					}
					res.statusCode = con.getResponseCode();
					InputStream in = res.statusCode >= 400 ? con.getErrorStream() : con.getInputStream();
					res.body = in == null ? new byte[0] : readAll(in);
					reason = con.getResponseMessage();
				} finally {
					con.disconnect();
				}
			} catch (Exception e) {
				reason = String.valueOf(e);
				if (res.statusCode / 100 == 2) res.statusCode = -1;
			}
			try {
				if (res.statusCode >= 200 && res.statusCode < 300)
					ba.raiseEventFromDifferentThread(this, null, taskId, ev + "_responsesuccess", false, new Object[] {res, taskId});
				else {
					if (res.body != null && res.body.length > 0) reason = new String(res.body, StandardCharsets.UTF_8);
					ba.raiseEventFromDifferentThread(this, null, taskId, ev + "_responseerror", false, new Object[] {res, reason, res.statusCode, taskId});
				}
			} finally {
				running.decrementAndGet();
			}
		}, "http-" + taskId).start();
		return true;
	}

	static byte[] readAll(InputStream in) throws IOException {
		try (InputStream i = in) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = i.read(buf)) > 0;) b.write(buf, 0, n);
			return b.toByteArray();
		}
	}

	public static class HttpUriRequestWrapper {
		String url;
		byte[] body;
		int timeout = 30000;
		final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();

		public void InitializeGet(String url) {
			this.url = url;
			body = null;
			headers.clear();
		}

		public void InitializePost2(String url, byte[] data) {
			this.url = url;
			body = data;
			headers.clear();
		}

		public void SetHeader(String name, String value) {
			headers.put(name, value);
		}

		public void setTimeout(int ms) {
			timeout = ms;
		}
	}

	public static class HttpResponeWrapper {
		int statusCode = -1;
		byte[] body;

		/** Writes the body to out on a background thread, then raises "<eventName>_streamfinish"(success, taskId) on ba. */
		public boolean GetAsynchronously(final BA ba, String eventName, final OutputStream out, final boolean closeOutput, final int taskId) {
			final String ev = eventName.toLowerCase(BA.cul) + "_streamfinish";
			running.incrementAndGet();
			new Thread(() -> {
				boolean ok = false;
				try {
					out.write(body);
					out.flush();
					ok = true;
				} catch (IOException e) {
					BA.LogError(String.valueOf(e));
				}
				try {
					if (closeOutput) out.close();
				} catch (IOException e) {
					ok = false;
				}
				try {
					ba.raiseEventFromDifferentThread(this, null, taskId, ev, false, new Object[] {ok, taskId});
				} finally {
					running.decrementAndGet();
				}
			}, "http-stream-" + taskId).start();
			return true;
		}
	}
}
