// Stand-in for Jieli jl_filebrowse, written from the app's calls: only what it uses.
package com.jieli.jl_filebrowse.util;

import com.jieli.jl_filebrowse.FileBrowseManager;
import com.jieli.jl_filebrowse.bean.SDCardBean;

import java.util.List;

/** Which storage of the watch to use: the first online one, flash first. */
public class DeviceChoseUtil {

    public static SDCardBean getTargetDev() {
        List<SDCardBean> devs = FileBrowseManager.getInstance().getOnlineDev();
        return devs.isEmpty() ? null : devs.get(0);
    }

    public static SDCardBean getTargetDevFlash2First() {
        for (SDCardBean b : FileBrowseManager.getInstance().getOnlineDev()) {
            if (b.getType() == SDCardBean.FLASH) return b;
        }
        return null;
    }
}
