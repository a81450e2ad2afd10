// Stand-in server routes for the stream part (see StandInServer): the stream SDK credentials
// (the Zego stand-in accepts any), the key config archive (a key/mouse and a joypad preset per game
// the PCs hold, one JSON file each under the game's id, as GameKeyConfigProvider reads them) and an
// empty key style archive.
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StreamRoutes {
    public static void register() {
        StandInServer.route("rcmnq/auth", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("appid", 1L);
            d.put("appsign", "stand-in");
            return StandInServer.ok(d);
        });
        StandInServer.route("rcmnq/pcZipConf", r -> StandInServer.ok(presetArchive()));
        StandInServer.route("rcmnq/gameIconZipConf", r -> StandInServer.ok(archive()));
        StandInServer.route("rcmnq/pcZipConfList", r -> StandInServer.ok(Collections.singletonList(presetArchive())));
        StandInServer.route("keyconf/presets.zip", r -> presets());
    }

    /** The presets' archive descriptor: its download address and the archive's MD5. */
    private static Map<String, Object> presetArchive() throws Exception {
        Map<String, Object> d = archive();
        d.put("configKey", StandInServer.baseUrl() + "keyconf/presets.zip");
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(presets())) md5.append(String.format("%02x", b));
        d.put("configValue", md5.toString());
        return d;
    }

    /**
     * A zip with <gameId>/preset.json for each game a PC holds: W A S D keys, the crosshair if the
     * game aims; and <gameId>/pad.json, its joypad preset: pad A, B, X, Y and the d-pad (up, down,
     * left, right) press Space, K, J, L and W, S, A, D.
     */
    static byte[] presets() throws Exception {
        Map<Integer, DeviceRoutes.Game> games = new TreeMap<>();
        for (List<DeviceRoutes.Pc> list : DeviceRoutes.pcs.values()) {
            for (DeviceRoutes.Pc pc : list) for (DeviceRoutes.Game g : pc.games) games.put(g.id, g);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (DeviceRoutes.Game g : games.values()) {
                Map<String, Object> config = new LinkedHashMap<>();
                config.put("keyConfigId", g.id + "_preset");
                config.put("configName", g.name);
                config.put("configModel", 0);
                config.put("showCrossHair", g.aims);
                List<Object> keys = new ArrayList<>();
                for (char c : "WASD".toCharArray()) {
                    Map<String, Object> key = new LinkedHashMap<>();
                    key.put("keyCode", (int) c);
                    key.put("keyName", String.valueOf(c));
                    key.put("position", Map.of("posX", 0.1f + 0.2f * keys.size(), "posY", 0.8f));
                    keys.add(key);
                }
                config.put("keyList", keys);
                ZipEntry entry = new ZipEntry(g.id + "/preset.json");
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write(StandInServer.GSON.toJson(config).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                Map<String, Object> pad = new LinkedHashMap<>();
                pad.put("keyConfigId", g.id + "_pad");
                pad.put("configName", g.name + " pad");
                pad.put("configModel", 1);
                List<Object> padKeys = new ArrayList<>();
                int[] buttons = {0x1000, 0x2000, 0x4000, 0x8000, 0x1, 0x2, 0x4, 0x8};
                String[] names = {"A", "B", "X", "Y", "Up", "Down", "Left", "Right"};
                String presses = " KJLWSAD";
                for (int i = 0; i < buttons.length; i++) {
                    Map<String, Object> key = new LinkedHashMap<>();
                    key.put("keyCode", buttons[i]);
                    key.put("keyName", names[i]);
                    key.put("combineKeyList", List.of(Map.of("keyCode", (int) presses.charAt(i))));
                    padKeys.add(key);
                }
                pad.put("keyList", padKeys);
                entry = new ZipEntry(g.id + "/pad.json");
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write(StandInServer.GSON.toJson(pad).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /** An archive descriptor whose MD5 matches "no file", so the app downloads nothing. */
    private static Map<String, Object> archive() {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("configKey", "");
        d.put("configValue", "");
        d.put("language", "");
        return d;
    }
}
