/*
 * One-minute tick on the main thread: it counts the minute, reports and resets the counters once
 * the day has changed, then schedules the next tick.
 */
package app.cleaner;

import com.tencent.mmkv.MMKV;

public class LiveRecordTask implements Runnable {

    public final LiveRecordHelper runningHelper;

    public LiveRecordTask(LiveRecordHelper running) {
        this.runningHelper = running;
    }

    @Override
    public void run() {
        // 1、累计记录，每分钟记录一次
        MMKV kv = LiveRecordHelper.getKv(runningHelper);
        // The counter starts at 0 when absent; the count reported below includes the current
        // minute, since it is added first.
        int liveSp = kv.decodeInt(LiveRecordHelper.LIVE_SP, 0);

        liveSp = liveSp + 1;

        kv.encode(LiveRecordHelper.LIVE_SP, liveSp);

        // 2、判断当前时间是否为今天，如果不是则上报并重置各个参数
        boolean idler = LiveRecordHelper.isCurrentDay(runningHelper);

        if (!idler) {
            // 上报保存的 time_sp 值与累计的 live_sp 值
            int timeSp = kv.decodeInt(LiveRecordHelper.TIME_SP, 0);
            LiveRecordHelper.recordKeep(runningHelper, timeSp, liveSp);

            // 将记录的Live值重置为0
            kv.encode(LiveRecordHelper.LIVE_SP, 0);
            kv.encode(LiveRecordHelper.TIME_SP, 0);
        }

        // 3、调度下一次任务
        LiveRecordHelper.scheduleNext(runningHelper);
    }
}
