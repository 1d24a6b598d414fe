/*
 * Adds nothing to WeightDayVo; every behavior is inherited unchanged.
 */
package com.quavovik.electronic.api.data.vo.preview;

import com.quavovik.electronic.api.data.vo.weight.WeightDayVo;

public class PreviewWeightVo extends WeightDayVo {

}
