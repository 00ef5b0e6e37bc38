// Stands in for Forge, which loads this mod; it holds only what the mod calls.
package net.minecraftforge.eventbus.api;

public interface IEventBus {

    void register(Object target);
}
