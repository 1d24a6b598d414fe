/*
 * Adds nothing to HeartRateDayVo; every behavior is inherited unchanged.
 */
package com.quavovik.electronic.api.data.vo.preview;

import com.quavovik.electronic.api.data.vo.heart_rate.HeartRateDayVo;

public class PreviewHeartRateVo extends HeartRateDayVo {

}
