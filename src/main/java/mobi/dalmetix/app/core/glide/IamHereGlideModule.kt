/*
 * Registers an app-level Glide module, so Glide's annotation processor generates the app's Glide
 * API.
 */
package mobi.dalmetix.app.core.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class IamHereGlideModule : AppGlideModule()
