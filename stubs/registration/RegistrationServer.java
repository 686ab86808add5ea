// Stand-in for the registration server (www.registration.example), which can't be had here.
// A small HTTP server on 127.0.0.1 that answers phoneIMEI.php and always refuses: it issues no
// reply numbers. A challenge number that fails its check digits gets error 6 (wrong challenge),
// any other is refused as used (error 5). Runs reach it through the JVM's http.proxyHost and
// http.proxyPort, so the app's URL stays as written.
package registration;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class RegistrationServer {

	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String challenge = "";
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				if (pair.startsWith("challengeno="))
					challenge = URLDecoder.decode(pair.substring(12), StandardCharsets.ISO_8859_1);
			}
			byte[] body = ("<response><error>" + (wellFormed(challenge) ? "5" : "6") + "</error>")
					.getBytes(StandardCharsets.ISO_8859_1);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	// 14 digits, the last two being (sum of the first twelve * 101) % 97
	static boolean wellFormed(String challenge) {
		if (!challenge.matches("\\d{14}"))
			return false;
		int sum = 0;
		for (int i = 0; i < 12; i++)
			sum += challenge.charAt(i) - '0';
		return (sum * 101) % 97 == Integer.parseInt(challenge.substring(12));
	}

}
