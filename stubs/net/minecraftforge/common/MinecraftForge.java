// Stands in for Forge, which loads this mod; it holds only what the mod and the launcher call.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.IEventBus;

public final class MinecraftForge {

    /** What was registered on the bus, in order, so a run can show it. */
    public static final List<Object> REGISTERED = new ArrayList<>();

    public static final IEventBus EVENT_BUS = REGISTERED::add;

    private MinecraftForge() {}
}
