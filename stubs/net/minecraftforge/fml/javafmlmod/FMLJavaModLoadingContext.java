// Stands in for Forge, which hands an instance to the mod's constructor.
package net.minecraftforge.fml.javafmlmod;

public final class FMLJavaModLoadingContext {}
