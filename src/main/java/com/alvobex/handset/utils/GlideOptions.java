package com.alvobex.handset.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type: the options GlideRequests keeps as its defaults.
 */
public final class GlideOptions extends RequestOptions {
}
