/*
 * Extends ImageLoader without adding behaviour; the protected constructor lets only subclasses and
 * same-package code construct it.
 */
package com.dradera.mobile.core.image;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片加载器。
 * HImageLoader.getInstance() is the inherited ImageLoader.getInstance(), so the app, core and
 * ImageLoader callers all share the one instance that the application initialises.
 */
public class HImageLoader extends ImageLoader {

    protected HImageLoader() {
    }
}
