// Stand-in for Minecraft.
package net.minecraft.server.packs;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;

public class Resources {
    public static boolean exists(String path) { return Resources.class.getClassLoader().getResource(path) != null; }

    public static JsonElement json(String path) {
        try (InputStream in = Resources.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
