/*
 * Mirrors the hot-patch JSON as nested public-field classes. It holds a list of update entries,
 * each with an SDK version range and its patch versions, and each version holds per-flavor patch
 * data with a download URL and install switches.
 */
package com.ld.lib_common.bean;

import java.util.List;

/** The hot-patch configuration (tinker_new_version.json) TinkerPatchHelper reads. */
public class TinkerBean {
    public List<TinkerUpdateBean> tinker_update;

    public static class TinkerUpdateBean {
        public String tinker_id;
        public int min_update_sdk_version;
        public int max_update_sdk_version;
        public List<PatchVersionBean> patch_vsersion;
    }

    public static class PatchVersionBean {
        public String version;
        public String file_name;
        public List<PatchDataBean> patch_data;
    }

    public static class PatchDataBean {
        public String flavor;
        public String uid;
        public boolean is_install_patch;
        public boolean install_native_so;
        public String patch_url;
    }
}
