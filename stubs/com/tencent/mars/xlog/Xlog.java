// Stand-in for Tencent Mars xlog's Xlog (com.tencent.mars.xlog), not served here: hands out
// instance ids per name prefix; there is no native logger behind them.
package com.tencent.mars.xlog;

import java.util.HashMap;
import java.util.Map;

public class Xlog implements Log.LogImp {
    private final Map<String, Long> mInstances = new HashMap<>();
    private final Map<Long, Boolean> mConsoleOpen = new HashMap<>();

    public long getXlogInstance(String namePrefix) {
        Long id = mInstances.get(namePrefix);
        if (id == null) {
            id = (long) (mInstances.size() + 1);
            mInstances.put(namePrefix, id);
        }
        return id;
    }

    public void setConsoleLogOpen(long instance, boolean open) {
        mConsoleOpen.put(instance, open);
    }
}
