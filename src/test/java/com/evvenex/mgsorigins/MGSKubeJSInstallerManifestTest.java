/*
 * Initializes MGSEngine in a separate class loader that finds a test-written bundle first, then
 * checks which manifest entries reached the game folder; the separate loader gives the mod's
 * classes fresh static state.
 */
package com.evvenex.mgsorigins;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The manifest's rules, with a manifest this test writes, read in a class loader of its own. */
final class MGSKubeJSInstallerManifestTest {

    @Test
    void skipsMalformedEscapingAndMissingEntriesAndInstallsTheRest(@TempDir Path dir) throws Exception {
        Path bundle = dir.resolve("jar");
        Path gameDir = dir.resolve("game");
        Files.createDirectories(bundle.resolve("mgs-kubejs"));
        // Sits beside mgs-kubejs, so ../escape.js names a real file and its absence later means it
        // was refused, not that its source was missing.
        Files.writeString(bundle.resolve("escape.js"), "// outside kubejs");
        Files.writeString(bundle.resolve("mgs-kubejs/_manifest.txt"), String.join("\n",
                "# a comment", "", "nospace", "update ../escape.js", "update missing.js",
                "update startup_scripts/mgsorigins.js"));

        URL classes = MGSKubeJSInstaller.class.getProtectionDomain().getCodeSource().getLocation();
        // The bundle URL comes before the compiled classes, so its manifest is found first.
        try (URLClassLoader jar = new URLClassLoader(new URL[] {bundle.toUri().toURL(), classes},
                ClassLoader.getPlatformClassLoader())) {
            Class<?> paths = Class.forName("net.minecraftforge.fml.loading.FMLPaths", true, jar);
            // This loader's FMLPaths is a different class from the test's own, so GAMEDIR is set
            // by reflection on it.
            paths.getMethod("set", Path.class).invoke(paths.getField("GAMEDIR").get(null), gameDir);
            Class.forName(MGSEngine.class.getName(), true, jar);
        }

        // The entries before it are skipped one by one, so the last one is still installed.
        assertTrue(Files.exists(gameDir.resolve("kubejs/startup_scripts/mgsorigins.js")));
        // Resolved from the kubejs folder, ../escape.js would land at gameDir/escape.js.
        assertFalse(Files.exists(gameDir.resolve("escape.js")));
    }
}
