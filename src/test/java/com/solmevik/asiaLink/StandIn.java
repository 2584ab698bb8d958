package com.solmevik.asiaLink;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the stand-in trading server (stubs/server) in its own process on free ports, once per test
 * JVM, and points the app's base URL at it.
 */
public final class StandIn {
    private static Process process;
    private static int httpPort;

    private StandIn() {
    }

    public static synchronized int start() {
        if (process == null) {
            try {
                String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
                ProcessBuilder builder = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                        "standin.TradingServer", "0");
                builder.redirectErrorStream(true);
                process = builder.start();
                BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
                Pattern ready = Pattern.compile("STAND-IN LISTENING http=(\\d+) socket=(\\d+)");
                String line;
                while ((line = out.readLine()) != null) {
                    Matcher m = ready.matcher(line);
                    if (m.find()) {
                        httpPort = Integer.parseInt(m.group(1));
                        break;
                    }
                }
                if (httpPort == 0) {
                    throw new IllegalStateException("stand-in server did not start");
                }
                Thread drain = new Thread(() -> {
                    try {
                        String l;
                        while ((l = out.readLine()) != null) {
                            System.out.println("[stand-in] " + l);
                        }
                    } catch (IOException ignored) {
                    }
                });
                drain.setDaemon(true);
                drain.start();
                Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("asiaLink.baseUrl", "http://127.0.0.1:" + httpPort + "/api/");
        return httpPort;
    }
}
