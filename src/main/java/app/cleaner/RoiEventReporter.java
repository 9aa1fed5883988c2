/*
 * Tracks, per calendar day, the cmp values seen for three ad units and builds an analytics event
 * at fixed points. computeCMP keeps each unit's count, total and per-group sums in preferences,
 * under keys made from the ad unit id. It resets all of them when the stored day mark is no longer
 * today, and it caps each unit at a daily number of records split into three groups. The public
 * isFilter overload calls computeCMP. At a group boundary it fills mEventMap and returns this;
 * otherwise it returns null. The entries live in static fields shared by every instance.
 */
package app.cleaner;

import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class RoiEventReporter extends ReportBase {
    public static String TAG = "AdUnitROILongEvent";
    public static final boolean DEBUG = false;

    public RoiEventReporter(String eventName) {
        super(eventName);
    }

    /**
     * 保持天数的计算
     */

    public static int getOffectDay(long startTime, long cmpTime) {
        // Returns startTime's calendar day minus cmpTime's, in the default time zone. Within one
        // year this is the day-of-year difference. Example: a start on day 2 and a cmp on day 364
        // of a 365-day previous year gives 2 - 364 + 365 = 3.
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTimeInMillis(startTime);
        Calendar calendarCmp = Calendar.getInstance();
        calendarCmp.setTimeInMillis(cmpTime);
        int yearStart = calendarStart.get(Calendar.YEAR);
        int yearCmp = calendarCmp.get(Calendar.YEAR);
        int dayOfYearStart = calendarStart.get(Calendar.DAY_OF_YEAR);
        int dayOfYearCmp = calendarCmp.get(Calendar.DAY_OF_YEAR);
        int offect = yearStart - yearCmp;
        int returnValue;
        if (offect > 0) {
            returnValue = dayOfYearStart - dayOfYearCmp + calendarCmp.getActualMaximum(Calendar.DAY_OF_YEAR);
        } else if (offect < 0) {
            // Example: a start on day 1 of a 365-day year and a cmp on day 1 of the next year
            // gives 1 - 1 - 365 = -365.
            returnValue = dayOfYearStart - dayOfYearCmp - calendarStart.getActualMaximum(Calendar.DAY_OF_YEAR);
        } else {
            returnValue = dayOfYearStart - dayOfYearCmp;
        }
        return returnValue;
    }

    // 只统计三个已知广告位，其余返回 true 被过滤
    private boolean isFilter(String ad_unit_id) {
        if (AdManager.getFirstAdUnitId().equals(ad_unit_id))
            return false;
        if (AdManager.getSecondAdUnitId().equals(ad_unit_id))
            return false;
        if (AdManager.getThirdAdUnitId().equals(ad_unit_id))
            return false;

        return true;
    }

    /**
     * Snapshot of one ad unit's daily counters. Each GroupAverageCmp field holds the running sum
     * of the cmp values recorded in that group, not a divided average. totalCmp is the sum over
     * all groups.
     */
    public static class RoiAdUnitEntry {
        public String adUnitId;
        public int keepDay;
        public int currentCount;
        public long totalCmp;
        public int currentGroup;
        public long firstGroupAverageCmp;
        public long secondGroupAverageCmp;
        public long thirdGroupAverageCmp;
        /**
         * Set only when currentCount equals the first boundary, the second boundary or the daily
         * limit.
         */
        public boolean isReport;

        @Override
        public String toString() {
            return "RoiAdUnitEntry{" +
                    "adUnitId='" + adUnitId + '\'' +
                    ", keepDay=" + keepDay +
                    ", currentCount=" + currentCount +
                    ", totalCmp=" + totalCmp +
                    ", currentGroup=" + currentGroup +
                    ", firstGroupAverageCmp=" + firstGroupAverageCmp +
                    ", secondGroupAverageCmp=" + secondGroupAverageCmp +
                    ", thirdGroupAverageCmp=" + thirdGroupAverageCmp +
                    ", isReport=" + isReport +
                    '}';
        }
    }

    /**
     * Created on first use, then reused and overwritten by later calls. Fields of groups that a
     * call does not touch keep their earlier values.
     */
    public static RoiAdUnitEntry firstEntry, secondEntry, thirdEntry;

    public RoiAdUnitEntry computeCMP(String ad_unit_id, long cmp) {
        if (isFilter(ad_unit_id))
            return null;
        // roi_time marks the current counting day, and 0 means it has never been stored.
        long old_time = PrefsHelper.getLong("roi_time", 0L);
        boolean isToday = DateUtils2.isToday(old_time);
        int keep_day = 0;
        long new_time = 0L;
        // On the very first call the mark starts now and the reset block below is skipped, so the
        // counters read their 0 defaults.
        if (old_time == 0L) {
            PrefsHelper.putLong("roi_time", System.currentTimeMillis());
            keep_day = 0;
        } else {
            // Days from install time to the stored day mark.
            keep_day = getOffectDay(old_time, AppConfig.getInstallTime());
        }
        // On a new day, move the mark, recompute keep_day and zero every unit's counters, sums and
        // sets, so the limits below apply per day. _firstAve needs no reset, because the count ==
        // 0 branch overwrites it.
        if (old_time != 0L &&  !isToday) {
            new_time = System.currentTimeMillis();
            PrefsHelper.putLong("roi_time", new_time);
            keep_day = getOffectDay(new_time, AppConfig.getInstallTime());
            String[] ad_unit_ids = new String[]{
                    AdManager.getFirstAdUnitId(),
                    AdManager.getSecondAdUnitId(),
                    AdManager.getThirdAdUnitId()
            };
            for (String ad_unit_id2 : ad_unit_ids) {
                PrefsHelper.putInt(ad_unit_id2 + "_count", 0);
                PrefsHelper.putLong(ad_unit_id2 + "_totalCmp", 0L);
                PrefsHelper.putInt(ad_unit_id2 + "_currentGroup", 0);
                PrefsHelper.putLong(ad_unit_id2 + "_secondAve", 0L);
                PrefsHelper.putLong(ad_unit_id2 + "_thirdAve", 0L);
                Set<String> set = new HashSet<>();
                PrefsHelper.putStringSet(ad_unit_id2 + "_firstGroup", set);
                PrefsHelper.putStringSet(ad_unit_id2 + "_secondGroup", set);
                PrefsHelper.putStringSet(ad_unit_id2 + "_thirdGroup", set);
            }
        }
        // The first unit allows 9 records a day, with boundaries at 3 and 6. The second unit uses
        // 6, 2 and 4, and the third uses 4, 2 and 3.
        int limitCount = 9;
        int firstGroup = 3;
        int secondGroup = 6;
        RoiAdUnitEntry roiAdUnitEntry = null;
        if (AdManager.getFirstAdUnitId().equals(ad_unit_id)) {
            if (firstEntry == null) {
                firstEntry = new RoiAdUnitEntry();
                firstEntry.adUnitId = ad_unit_id;
            }
            roiAdUnitEntry = firstEntry;
        } else if (AdManager.getSecondAdUnitId().equals(ad_unit_id)) {
            if (secondEntry == null) {
                secondEntry = new RoiAdUnitEntry();
                secondEntry.adUnitId = ad_unit_id;
            }
            roiAdUnitEntry = secondEntry;
            limitCount = 6;
            firstGroup = 2;
            secondGroup = 4;
        } else if (AdManager.getThirdAdUnitId().equals(ad_unit_id)) {
            if (thirdEntry == null) {
                thirdEntry = new RoiAdUnitEntry();
                thirdEntry.adUnitId = ad_unit_id;
            }
            roiAdUnitEntry = thirdEntry;
            limitCount = 4;
            firstGroup = 2;
            secondGroup = 3;
        }
        if (roiAdUnitEntry != null) {
            int count = PrefsHelper.getInt(ad_unit_id + "_count", 0);
            // Once the cap is reached, nothing is recorded or reported until the day mark moves.
            if (count >= limitCount)
                return null;
            long new_total = 0L;
            roiAdUnitEntry.keepDay = keep_day;
            // The first record of the day overwrites the stored values instead of adding to them.
            if (count == 0) {
                roiAdUnitEntry.currentCount = 1;
                roiAdUnitEntry.totalCmp = cmp;
                roiAdUnitEntry.currentGroup = 1;
                roiAdUnitEntry.firstGroupAverageCmp = cmp;
                PrefsHelper.putInt(ad_unit_id + "_count", roiAdUnitEntry.currentCount);
                PrefsHelper.putLong(ad_unit_id + "_totalCmp", roiAdUnitEntry.totalCmp);
                PrefsHelper.putInt(ad_unit_id + "_currentGroup", roiAdUnitEntry.currentGroup);
                PrefsHelper.putLong(ad_unit_id + "_firstAve", roiAdUnitEntry.firstGroupAverageCmp);

                Set<String> setCmp = new HashSet<>();
                // The values are stored as strings in a set, so equal cmp values within a group
                // collapse into one element.
                setCmp.add(cmp + "");
                PrefsHelper.putStringSet(ad_unit_id + "_firstGroup", setCmp);
            } else {
                // A later record adds cmp to the total and is placed by the new count: up to
                // firstGroup goes to group 1, up to secondGroup goes to group 2, and anything
                // higher goes to group 3.
                new_total = PrefsHelper.getLong(ad_unit_id + "_totalCmp", 0L) + cmp;
                roiAdUnitEntry.totalCmp = new_total;
                roiAdUnitEntry.currentCount = count + 1;
                PrefsHelper.putLong(ad_unit_id + "_totalCmp", roiAdUnitEntry.totalCmp);
                PrefsHelper.putInt(ad_unit_id + "_count", roiAdUnitEntry.currentCount);
                if (roiAdUnitEntry.currentCount <= firstGroup) {
                    roiAdUnitEntry.currentGroup = 1;
                    PrefsHelper.putInt(ad_unit_id + "_currentGroup", roiAdUnitEntry.currentGroup);
                    roiAdUnitEntry.firstGroupAverageCmp = PrefsHelper.getLong(ad_unit_id + "_firstAve", 0L) + cmp;
                    PrefsHelper.putLong(ad_unit_id + "_firstAve", roiAdUnitEntry.firstGroupAverageCmp);

                    Set<String> firstGroup2 = PrefsHelper.getStringSet(ad_unit_id + "_firstGroup", new HashSet<String>());
                    firstGroup2.add(cmp + "");
                    PrefsHelper.putStringSet(ad_unit_id + "_firstGroup", firstGroup2);
                } else if (roiAdUnitEntry.currentCount <= secondGroup) {
                    roiAdUnitEntry.currentGroup = 2;
                    PrefsHelper.putInt(ad_unit_id + "_currentGroup", roiAdUnitEntry.currentGroup);
                    roiAdUnitEntry.secondGroupAverageCmp = PrefsHelper.getLong(ad_unit_id + "_secondAve", 0L) + cmp;
                    PrefsHelper.putLong(ad_unit_id + "_secondAve", roiAdUnitEntry.secondGroupAverageCmp);

                    Set<String> secondGroup2 = PrefsHelper.getStringSet(ad_unit_id + "_secondGroup", new HashSet<String>());
                    secondGroup2.add(cmp + "");
                    PrefsHelper.putStringSet(ad_unit_id + "_secondGroup", secondGroup2);
                } else {
                    roiAdUnitEntry.currentGroup = 3;
                    PrefsHelper.putInt(ad_unit_id + "_currentGroup", roiAdUnitEntry.currentGroup);
                    roiAdUnitEntry.thirdGroupAverageCmp = PrefsHelper.getLong(ad_unit_id + "_thirdAve", 0L) + cmp;
                    PrefsHelper.putLong(ad_unit_id + "_thirdAve", roiAdUnitEntry.thirdGroupAverageCmp);

                    Set<String> thirdGroup2 = PrefsHelper.getStringSet(ad_unit_id + "_thirdGroup", new HashSet<String>());
                    thirdGroup2.add(cmp + "");
                    PrefsHelper.putStringSet(ad_unit_id + "_thirdGroup", thirdGroup2);
                }
            }
            // For the first unit, records 3, 6 and 9 report, with the group sums covering records
            // 1-3, 4-6 and 7-9. For the third unit, records 2, 3 and 4 report, so groups 2 and 3
            // each hold one value.
            roiAdUnitEntry.isReport = roiAdUnitEntry.currentCount == firstGroup
                    || roiAdUnitEntry.currentCount == secondGroup
                    || roiAdUnitEntry.currentCount == limitCount;
        }
        return roiAdUnitEntry;
    }

    /**
     * Returns this with mEventMap filled at a boundary, and null otherwise, so callers must check
     * for null. Every accepted call also records cmp, even when nothing is reported.
     */
    public RoiEventReporter isFilter(String ad_unit_id, long cmp) {
        RoiAdUnitEntry entry = computeCMP(ad_unit_id, cmp);
        if (entry != null && entry.isReport) {
            if (!TextUtils.isEmpty(ad_unit_id)) {
                mEventMap.put("ad_unit_id", ad_unit_id);
            }
            mEventMap.put("vib_and_id", DeviceIdProvider.getDeviceId());
            mEventMap.put("vib_channel", AppConfig.getChannel());
            mEventMap.put("vib_roi_c_count", entry.currentCount);
            mEventMap.put("vib_roi_total_cmp", entry.totalCmp);
            mEventMap.put("vib_roi_keep_day", entry.keepDay);
            mEventMap.put("vib_roi_c_group", entry.currentGroup);
            // currentGroup is always 1, 2 or 3 here, so the sum of the group just completed is
            // sent.
            if (entry.currentGroup == 1) {
                mEventMap.put("vib_roi_c_cmp", entry.firstGroupAverageCmp);
            } else if (entry.currentGroup == 2) {
                mEventMap.put("vib_roi_c_cmp", entry.secondGroupAverageCmp);
            } else if (entry.currentGroup == 3) {
                mEventMap.put("vib_roi_c_cmp", entry.thirdGroupAverageCmp);
            }
            // Hour of the day as two digits from 00 to 23, in the default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("HH");
            String time = sdf.format(new Date());

            if (!TextUtils.isEmpty(time)) {

                try {
                    mEventMap.put("vib_time_period", time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // This method only logs; it does not send the event.
            Log.d(TAG, "report logEvent eventName = vib_result_roi_long  bundle = " + mEventMap.toString());
        } else {
            return null;
        }
        return this;
    }
}
