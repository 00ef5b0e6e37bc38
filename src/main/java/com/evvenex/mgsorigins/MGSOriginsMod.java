package com.evvenex.mgsorigins;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("mgsorigins")
public final class MGSOriginsMod {

    public static final String MODID = "mgsorigins";

    public MGSOriginsMod(FMLJavaModLoadingContext context) {
        // Constructing MGSEngine here is what runs the KubeJS installer, before either object is
        // registered on the bus.
        IEventBus eventBus = MinecraftForge.EVENT_BUS;
        eventBus.register(new MGSEngine());
        eventBus.register(new MGSVisualEngine());
    }
}
