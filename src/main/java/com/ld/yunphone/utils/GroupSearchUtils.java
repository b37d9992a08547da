/*
 * Filters groups by a case-insensitive substring match of the trimmed search text against each
 * group name. It always returns a new mutable list and never null, so callers may change the
 * result without touching the input.
 */
package com.ld.yunphone.utils;

import com.ld.lib_common.bean.GroupRsps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

public final class GroupSearchUtils {

    public static final GroupSearchUtils INSTANCE = new GroupSearchUtils();

    private GroupSearchUtils() {

    }

    @JvmStatic
    public static List<GroupRsps.DataBean> filterGroupList(List<? extends GroupRsps.DataBean> dataBeanList, String searchContent) {
        String trimmedSearch;
        CharSequence keyword = "";
        // Null search text is treated the same as an empty keyword.
        if (searchContent != null) {
            trimmedSearch = StringsKt.trim(searchContent).toString();
        } else {
            trimmedSearch = null;
        }
        if (trimmedSearch != null) {
            keyword = trimmedSearch;
        }
        // Empty keyword: return a copy of the whole list
        if (keyword.length() == 0) {
            List copyList = dataBeanList != null ? CollectionsKt.toMutableList(dataBeanList) : null;
            return copyList == null ? new ArrayList() : copyList;
        }
        Collection matchedGroups = new ArrayList();
        if (dataBeanList != null) {
            for (GroupRsps.DataBean dataBean : dataBeanList) {
                String groupName = dataBean.getGroupName();
                // Groups with a null name never match; with ignoreCase set to true, "abc" matches
                // "My ABC group".
                if (groupName != null && StringsKt.contains(groupName, keyword, true)) {
                    matchedGroups.add(dataBean);
                }
            }
        }
        List filteredList = CollectionsKt.toMutableList(matchedGroups);
        return filteredList == null ? new ArrayList() : filteredList;
    }
}
