package com.solmevik.asiaLink;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the stand-in trading server (stubs/server) in its own process on free ports, once per test
 * JVM, and points the app's base URL at it.
 */
public final class StandIn {
    private static final List<String> LINES = new ArrayList<>();
    private static Process process;
    private static int httpPort;

    private StandIn() {
    }

    public static synchronized int start() {
        deliverRepliesOnTheMainThread();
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
                            synchronized (LINES) {
                                LINES.add(l);
                            }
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

    /** The lines the stand-in has printed since it started: one per request, the codes it sends, socket events. */
    public static List<String> lines() {
        synchronized (LINES) {
            return new ArrayList<>(LINES);
        }
    }

    /** How many of the stand-in's lines contain the text. */
    public static int count(String part) {
        int n = 0;
        for (String line : lines()) {
            if (line.contains(part)) {
                n++;
            }
        }
        return n;
    }

    /**
     * On a device Retrofit sees the Dalvik VM and hands each reply to the main thread; on the JVM it
     * would call back on OkHttp's threads. Retrofit picks its platform once, from java.vm.name, so
     * let it pick Android's before the app builds its client.
     */
    private static void deliverRepliesOnTheMainThread() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, StandIn.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
