// Stand-in for the remote ad-switch server: serves one switch JSON on 127.0.0.1 for any switch
// and channel, on a free port. Used by the start and the tests through the switch.url property.
package com.bradetra.switchserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class SwitchServer {
  private final HttpServer server;

  public SwitchServer(String json) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      byte[] body = json.getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json");
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/switch";
  }

  public void stop() {
    server.stop(0);
  }
}
