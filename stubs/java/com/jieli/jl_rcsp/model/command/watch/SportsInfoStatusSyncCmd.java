// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.command.watch;

import com.jieli.jl_rcsp.model.base.CommandBase;

/** Sent by the watch (op code 166) when a workout starts on it; the parameter holds the sport type. */
public class SportsInfoStatusSyncCmd extends CommandBase<Object, Object> {
    public static final int OP = 166;

    public SportsInfoStatusSyncCmd() {
        super(OP, "SportsInfoStatusSyncCmd", 0);
    }

    @Override
    public void decodeParam(byte[] data) {
        if (data.length > 1 && data[0] == 1) setParam(new StartSportsParam(data[1] & 0xFF));
        else setParam(new Object());
    }

    public static class StartSportsParam {
        public final int type;

        public StartSportsParam(int type) {
            this.type = type;
        }
    }
}
