package com.peldelia.core;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares no members. Everything it does comes from AppGlideModule.
 */
public final class GlideModule extends AppGlideModule {

}
