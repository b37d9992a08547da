package com.ld.lib_sdk.preview
