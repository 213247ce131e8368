package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

/**
 * Stand-in for com.zhihu.matisse.internal.entity.SelectionSpec (Matisse 0.5.3, not served), the shared
 * picker settings read by com.zhihu.matisse.ui.MatisseActivity. filters, captureStrategy and
 * onSelectedListener are plain Objects here: the app only clears them.
 */
public final class SelectionSpec {
    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public int themeId;
    public int orientation;
    public boolean countable;
    public int maxSelectable = 1;
    public int maxImageSelectable;
    public int maxVideoSelectable;
    public Object filters;
    public boolean capture;
    public Object captureStrategy;
    public int spanCount = 3;
    public int gridExpectedSize;
    public float thumbnailScale = 0.5f;
    public ImageEngine imageEngine;
    public boolean hasInited;
    public Object onSelectedListener;
    public boolean originalable;
    public boolean autoHideToobar;
    public int originalMaxSize = Integer.MAX_VALUE;

    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }
}
