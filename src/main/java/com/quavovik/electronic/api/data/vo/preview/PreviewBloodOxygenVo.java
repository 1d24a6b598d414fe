/*
 * Adds nothing to BloodOxygenDayVo; every behavior is inherited unchanged.
 */
package com.quavovik.electronic.api.data.vo.preview;

import com.quavovik.electronic.api.data.vo.blood_oxygen.BloodOxygenDayVo;

public class PreviewBloodOxygenVo extends BloodOxygenDayVo {

}
