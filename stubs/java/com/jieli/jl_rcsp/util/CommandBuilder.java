// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.util;

import com.jieli.jl_rcsp.model.base.CommandBase;
import com.jieli.jl_rcsp.model.command.SearchDevCmd;
import com.jieli.jl_rcsp.model.command.custom.CustomCmd;
import com.jieli.jl_rcsp.model.parameter.SearchDevParam;

public class CommandBuilder {

    /** A custom command (op code 255, with response) carrying data. */
    public static CommandBase buildCustomCmd(byte[] data) {
        return new CustomCmd(CustomCmd.OP_CUSTOM, 2, data);
    }

    public static CommandBase buildSearchDevCmd(int op, int timeoutSec) {
        return buildSearchDevCmd(op, timeoutSec, 0, 0);
    }

    public static CommandBase buildSearchDevCmd(int op, int timeoutSec, int type, int way) {
        return new SearchDevCmd(new SearchDevParam(op, timeoutSec, type, way));
    }
}
