/*
 * Copies KubeJS files bundled as classpath resources into the game directory's kubejs folder,
 * following a bundled manifest. install allows one attempt per class load and turns any failure
 * into a log line. run resolves each manifest entry to a target, skips unsafe or unchanged ones,
 * and writes the rest through a temporary sibling file. gameDir supplies the base folder, and read
 * loads resources, returning null when one is absent.
 */
package com.evvenex.mgsorigins;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

final class MGSKubeJSInstaller {

    private static final String ROOT = "/mgs-kubejs/";
    private static boolean done;

    private MGSKubeJSInstaller() {}

    static synchronized void install() {
        if (done) {
            return;
        }
        // The flag is set before run, so a failed attempt is not retried on later calls.
        done = true;

        try {
            run();
        } catch (Throwable throwable) {
            // Catching Throwable means no exception or error from the install escapes to the
            // caller.
            log("Could not install KubeJS files automatically: " + throwable);
        }
    }

    private static void run() throws Exception {
        byte[] manifest = read(ROOT + "_manifest.txt");

        if (manifest == null) {
            log("No bundled KubeJS files found in this jar.");
            return;
        }

        Path kubeDir = gameDir().resolve("kubejs");
        int installed = 0;
        int alreadyCurrent = 0;
        int userKept = 0;

        String manifestText = new String(manifest, StandardCharsets.UTF_8);

        // Each manifest line is "<mode> <relative path>"; "create" entries never overwrite existing files.
        for (String line : manifestText.split("\\R")) {
            String entry = line.trim();

            if (entry.isEmpty() || entry.startsWith("#")) {
                continue;
            }

            int separator = entry.indexOf(' ');
            if (separator < 0) {
                continue;
            }

            String mode = entry.substring(0, separator);
            String relativePath = entry.substring(separator + 1).trim();

            // Any path containing two dots is rejected, even a file name like a..js.
            if (relativePath.contains("..")) {
                continue;
            }

            byte[] bundled = read(ROOT + relativePath);
            if (bundled == null) {
                log("Missing bundled file: " + relativePath);
                continue;
            }

            Path target = kubeDir.resolve(relativePath).normalize();
            // Second guard: an absolute path in the manifest resolves outside kubeDir and fails
            // this check.
            if (!target.startsWith(kubeDir)) {
                continue;
            }

            if (Files.exists(target)) {
                if ("create".equals(mode)) {
                    userKept++;
                    continue;
                }

                byte[] current = Files.readAllBytes(target);
                // Identical content is left alone, so an up-to-date file is not rewritten.
                if (Arrays.equals(current, bundled)) {
                    alreadyCurrent++;
                    continue;
                }
            }

            Files.createDirectories(target.getParent());

            // For scripts/a.js the temp file is scripts/a.js.mgs-tmp, so the target is only
            // replaced once the full content is on disk.
            Path temp = target.resolveSibling(target.getFileName() + ".mgs-tmp");
            Files.write(temp, bundled);
            Files.move(temp, target, StandardCopyOption.REPLACE_EXISTING);

            installed++;
        }

        log("KubeJS files: " + installed + " installed/updated, "
                + alreadyCurrent + " already up to date, "
                + userKept + " user configs kept (" + kubeDir + ")");

        if (installed > 0) {
            log("If KubeJS had already started loading, restart the game once so the MGS signature effects register.");
        }
    }

    private static Path gameDir() {
        try {
            // Forge's game directory is looked up reflectively; any failure falls back to the
            // process working directory.
            Class<?> paths = Class.forName("net.minecraftforge.fml.loading.FMLPaths");
            Object value = paths.getField("GAMEDIR").get(null);
            return (Path) paths.getMethod("get").invoke(value);
        } catch (Throwable ignored) {
            return Paths.get("").toAbsolutePath();
        }
    }

    private static byte[] read(String resource) throws Exception {
        try (InputStream input = MGSKubeJSInstaller.class.getResourceAsStream(resource)) {
            // A missing resource yields null, which callers treat as absent rather than as an
            // error.
            if (input == null) {
                return null;
            }

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;

            // read returns -1 at the end of the stream, which ends the loop.
            while ((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }

            return output.toByteArray();
        }
    }

    private static void log(String message) {
        System.out.println("[MGS Origins] " + message);
    }
}
