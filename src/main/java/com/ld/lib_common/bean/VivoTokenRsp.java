package com.ld.lib_common.bean;

/** Answer of xiaodi/vivo_token.json (ApiService.getVivoToken; nothing reads its fields). */
public class VivoTokenRsp {
}
