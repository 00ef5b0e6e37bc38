package com.evvenex.mgsorigins;

/**
 * Has no members; MGSOriginsMod still constructs and registers an instance.
 */
public final class MGSVisualEngine {}
