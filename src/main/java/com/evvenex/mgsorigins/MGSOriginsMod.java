package com.evvenex.mgsorigins;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(MGSOriginsMod.MODID)
public final class MGSOriginsMod {

    public static final String MODID = "mgsorigins";

    public MGSOriginsMod(FMLJavaModLoadingContext context) {
        // Constructing MGSEngine here is what runs the KubeJS installer. Neither object is
        // registered on the event bus: neither has a listener method, and the bus refuses those.
        new MGSEngine();
        new MGSVisualEngine();
    }
}
