/*
 * Prepares a game folder with a player-edited custom script and an outdated startup script, loads
 * the mod once, and checks which of the two it overwrote.
 */
package com.evvenex.mgsorigins;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A load in a fresh JVM over a kubejs folder that an earlier load and the player have changed. */
final class MGSKubeJSInstallerReloadTest {

    @Test
    void keepsThePlayersCreateFileAndReplacesAStaleCopy(@TempDir Path gameDir) throws Exception {
        Path custom = gameDir.resolve("kubejs/server_scripts/mgsorigins_custom.js");
        Path startup = gameDir.resolve("kubejs/startup_scripts/mgsorigins.js");
        Files.createDirectories(custom.getParent());
        Files.createDirectories(startup.getParent());
        Files.writeString(custom, "// the player's own script");
        Files.writeString(startup, "// an older copy");

        // Must be set before the mod is constructed, as the launcher does.
        FMLPaths.GAMEDIR.set(gameDir);
        new MGSOriginsMod(new FMLJavaModLoadingContext());

        // The custom script still holds the player's text.
        assertEquals("// the player's own script", Files.readString(custom));
        // The stale startup copy must now equal the bundled resource byte for byte.
        assertArrayEquals(getClass().getResourceAsStream("/mgs-kubejs/startup_scripts/mgsorigins.js").readAllBytes(),
                Files.readAllBytes(startup));
    }
}
