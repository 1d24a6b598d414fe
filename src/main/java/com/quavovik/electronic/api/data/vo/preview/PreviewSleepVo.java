/*
 * Adds nothing to SleepDayVo; every behavior is inherited unchanged.
 */
package com.quavovik.electronic.api.data.vo.preview;

import com.quavovik.electronic.api.data.vo.sleep.SleepDayVo;

public class PreviewSleepVo extends SleepDayVo {

}
