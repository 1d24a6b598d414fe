// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.command;

import com.jieli.jl_rcsp.model.base.CommandBase;
import com.jieli.jl_rcsp.model.parameter.SearchDevParam;
import com.jieli.jl_rcsp.model.response.SearchDevResponse;

/** Find device (op code 25): the phone makes the watch ring, or the watch asks for the phone. */
public class SearchDevCmd extends CommandBase<SearchDevParam, SearchDevResponse> {
    public static final int OP = 25;

    public SearchDevCmd(SearchDevParam param) {
        super(OP, "SearchDevCmd", 2);
        setParam(param);
    }

    @Override
    public byte[] encodeParam() {
        return getParam() == null ? new byte[0] : getParam().encode();
    }

    @Override
    public void decodeParam(byte[] data) {
        setParam(SearchDevParam.parse(data));
    }

    @Override
    public byte[] encodeResponse() {
        return getParam() == null ? new byte[]{0} : new byte[]{(byte) getParam().getOp()};
    }

    @Override
    public void decodeResponse(byte[] data) {
        setResponse(new SearchDevResponse(data.length > 0 ? data[0] : 0));
    }
}
