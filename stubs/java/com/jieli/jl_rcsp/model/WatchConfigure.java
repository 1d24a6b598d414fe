// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model;

/** What the watch supports, from one flags word (bit n set: feature n). */
public class WatchConfigure {
    private final int flags;

    public WatchConfigure(int flags) {
        this.flags = flags;
    }

    private boolean has(int bit) {
        return (flags >> bit & 1) == 1;
    }

    public FunctionOption getFunctionOption() {
        return new FunctionOption();
    }

    public NecessaryFunc getNecessaryFunc() {
        return new NecessaryFunc();
    }

    public SportHealthConfigure getSportHealthConfigure() {
        return new SportHealthConfigure();
    }

    public class FunctionOption {
        public boolean isSupportSearchDevice() {
            return has(0);
        }

        public boolean isSupportMusicTransfer() {
            return has(1);
        }

        public boolean isSupportContacts() {
            return has(2);
        }

        public boolean isSupportAlarmSetting() {
            return has(3);
        }
    }

    public class NecessaryFunc {
        public boolean isSupportOTA() {
            return has(4);
        }
    }

    public class SportHealthConfigure {
        public boolean isExistGSensor() {
            return has(5);
        }

        public boolean isExistRate() {
            return has(6);
        }

        public boolean isExistBloodOxygen() {
            return has(7);
        }

        public SportModeFunc getSportModeFunc() {
            return new SportModeFunc();
        }

        public GSensorFunc getGSensorFunc() {
            return new GSensorFunc();
        }

        public RateFunc getRateFunc() {
            return new RateFunc(has(6), has(9));
        }

        public RateFunc getBloodOxygenFunc() {
            return new RateFunc(has(7), false);
        }

        public CombineFunc getCombineFunc() {
            return new CombineFunc();
        }
    }

    public class SportModeFunc {
        public boolean isSupportRecord() {
            return has(8);
        }
    }

    public class GSensorFunc {
        public boolean isEnableSportStep() {
            return has(5);
        }
    }

    public static class RateFunc {
        private final boolean open;
        private final boolean continuous;

        RateFunc(boolean open, boolean continuous) {
            this.open = open;
            this.continuous = continuous;
        }

        public boolean isOpen() {
            return open;
        }

        public boolean isEnableContinuousTest() {
            return continuous;
        }
    }

    public class CombineFunc {
        public boolean isSupportSleepDetection() {
            return has(10);
        }

        public boolean isSupportSportRateReminder() {
            return has(11);
        }

        public boolean isSupportSedentaryReminder() {
            return has(12);
        }

        public boolean isSupportPersonalInfo() {
            return has(13);
        }

        public boolean isSupportHealthMonitoring() {
            return has(14);
        }

        public boolean isSupportFallDetection() {
            return has(15);
        }
    }
}
