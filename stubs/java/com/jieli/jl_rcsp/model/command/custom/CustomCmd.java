// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.command.custom;

import com.jieli.jl_rcsp.model.base.CommandBase;
import com.jieli.jl_rcsp.model.parameter.CustomParam;
import com.jieli.jl_rcsp.model.response.CustomResponse;

/** A command of raw bytes: op code 255 carries the app's own packets; the SDK uses other codes for its operations. */
public class CustomCmd extends CommandBase<CustomParam, CustomResponse> {
    public static final int OP_CUSTOM = 255;

    public CustomCmd(int id, int type, byte[] data) {
        super(id, "CustomCmd", type);
        setParam(new CustomParam(data));
    }

    @Override
    public byte[] encodeParam() {
        return getParam() == null || getParam().getData() == null ? new byte[0] : getParam().getData();
    }

    @Override
    public void decodeParam(byte[] data) {
        setParam(new CustomParam(data));
    }

    @Override
    public byte[] encodeResponse() {
        return encodeParam();
    }

    @Override
    public void decodeResponse(byte[] data) {
        setResponse(new CustomResponse(data));
    }
}
