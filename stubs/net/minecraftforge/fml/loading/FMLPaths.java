// Stands in for Forge, which loads this mod; it holds only what the mod and the launcher call.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR;

    private Path path;

    public Path get() {
        return path;
    }

    /** The launcher sets the game folder here before it constructs the mod, as Forge does at start. */
    public void set(Path path) {
        this.path = path;
    }
}
