/*
 * Connects eight views of the PetIllustratedFragment layout to the fields that the fragment marks
 * with BindView, and later detaches them. The constructor finds each view by id under the root
 * view and casts it to the field's type. The unbind method nulls those fields and the target
 * reference, so it must follow the constructor and can run only once.
 */
package com.quavovik.electronic.ui.pet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;
import com.zhpan.bannerview.BannerViewPager;

public class PetIllustratedFragment_ViewBinding implements Unbinder {
    private PetIllustratedFragment target;

    /**
     * Each lookup throws, naming the field, when its id is missing from source or the view has a
     * different type. That makes the BindView ids in the fragment and these ids a pair that must
     * change together.
     */
    public PetIllustratedFragment_ViewBinding(PetIllustratedFragment target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
        target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_list, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
        target.ivBadgeTitle = Utils.findRequiredViewAsType(source, R.id.iv_badge_title, "field 'ivBadgeTitle'", ImageView.class);
        target.mRvfragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'mRvfragment'", RecyclerView.class);
        target.mRvWatchDial = Utils.findRequiredViewAsType(source, R.id.rv_watch_dial, "field 'mRvWatchDial'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PetIllustratedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first so that a repeated unbind throws at the check
        // above, rather than nulling the fields a second time.
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.txtSubTile = null;
        target.mRefreshLayout = null;
        target.mViewPager = null;
        target.ivBadgeTitle = null;
        target.mRvfragment = null;
        target.mRvWatchDial = null;
    }
}
