// Stands in for Forge's start: it loads the mod in the game folder given as the one argument.
package launch;

import com.evvenex.mgsorigins.MGSOriginsMod;
import java.nio.file.Paths;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

public final class ForgeLauncher {

    private ForgeLauncher() {}

    public static void main(String[] args) {
        // Forge hands the mod an absolute, normalized game folder; the installer relies on that.
        FMLPaths.GAMEDIR.set(Paths.get(args[0]).toAbsolutePath().normalize());
        new MGSOriginsMod(new FMLJavaModLoadingContext());
    }
}
