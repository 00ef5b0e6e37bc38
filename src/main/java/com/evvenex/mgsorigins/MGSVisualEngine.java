package com.evvenex.mgsorigins;

/**
 * Has no members; MGSOriginsMod still constructs an instance.
 */
public final class MGSVisualEngine {}
