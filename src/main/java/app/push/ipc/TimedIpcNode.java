/*
 * IPC node that measures time elapsed since the message's IPC start time and records it whenever
 * its description is requested.
 */
package app.push.ipc;

import app.push.message.ReceivedMessage;

import android.os.SystemClock;

/**
 * 记录IPC耗时的节点
 */
final class TimedIpcNode extends IpcNode {
    private long elapsedTime = 0;

    /**
     * 构造函数
     */
    public TimedIpcNode(ReceivedMessage in, IpcCallback ipc) {
        super("IPCNode", in, ipc);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long startTime = in.getIpcStartTime();
        // Stays 0 when no start time was set or the clock has not passed it; e.g. start 1000 and
        // now 1250 ms give 250.
        if (startTime > 0 && elapsedRealtime > startTime) {
            elapsedTime = elapsedRealtime - startTime;
        }
    }

    /**
     * 获取节点类型
     *
     * @param obj ReceivedMessage
     */
    @Override
    protected final int getNodeType(Object obj) {
        ReceivedMessage in = (ReceivedMessage) obj;

        return 0;
    }

    /**
     * 记录耗时后返回描述
     */
    @Override
    public final synchronized String describe() {
        // Records the duration before the parent builds its description, under this object's lock.
        recordElapsedTime(elapsedTime);
        return super.describe();
    }
}
