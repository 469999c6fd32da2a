package com.bumptech.glide

import androidx.compose.runtime.Composable

/** Bridge for an obfuscated name: e(onShow, onHide) is c_2's soft-keyboard effect as a top-level call. */
@Composable
fun e(onShow: () -> Unit, onHide: () -> Unit) = c_2.e(onShow, onHide)
