/*
 * Base for schedulers. DRIFT_TOLERANCE_NANOS is read once from a system property when the class
 * loads.
 */
package rx;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    /**
     * 设置时间的误差范围
     */
    final static long DRIFT_TOLERANCE_NANOS;
    static {
        long toleranceMinutes = Long.getLong("rx.scheduler.drift-tolerance", 15);
        // The default of 15 minutes gives 15 × 60 × 10^9 = 900,000,000,000 ns; an unparsable
        // property value falls back to 15.
        DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(toleranceMinutes);
    }

    public static abstract class Worker {
    }
}
