package com.peldelia.core;

import imageloading.BaseImageModule;

/**
 * Declares no members. Everything it does comes from BaseImageModule.
 */
public final class GlideModule extends BaseImageModule {

}
