/*
 * Loads the mod once into an empty temporary game folder, checks both bundled scripts were copied,
 * then expects a second engine in the same JVM not to copy again.
 */
package com.evvenex.mgsorigins;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The first load in a fresh JVM (Surefire gives each test class its own), with an empty game folder. */
final class MGSOriginsModTest {

    @TempDir
    static Path gameDir;

    @BeforeAll
    static void load() {
        FMLPaths.GAMEDIR.set(gameDir);
        new MGSOriginsMod(new FMLJavaModLoadingContext());
    }

    @Test
    void installsTheBundledFilesOncePerJvm() throws Exception {
        for (String file : List.of("startup_scripts/mgsorigins.js", "server_scripts/mgsorigins_custom.js")) {
            assertArrayEquals(MGSOriginsModTest.class.getResourceAsStream("/mgs-kubejs/" + file).readAllBytes(),
                    Files.readAllBytes(gameDir.resolve("kubejs").resolve(file)));
        }

        // After the installed file is deleted and MGSEngine is constructed again, the test expects
        // the file to stay gone, since installing happens once per JVM.
        Path startup = gameDir.resolve("kubejs/startup_scripts/mgsorigins.js");
        Files.delete(startup);
        new MGSEngine();
        assertFalse(Files.exists(startup));
    }
}
