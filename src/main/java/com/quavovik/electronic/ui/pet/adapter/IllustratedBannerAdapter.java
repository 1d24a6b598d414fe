/*
 * Shows each Illustrated entry as one banner page, loading its thumbnail into banner_image of
 * item_badge_view.
 */
package com.quavovik.electronic.ui.pet.adapter;

import android.widget.ImageView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.http.bean.Illustrated;
import com.quavovik.electronic.utils.ImageUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class IllustratedBannerAdapter extends BaseBannerAdapter<Illustrated> {


    @Override
    protected void bindData(BaseViewHolder<Illustrated> holder, Illustrated data, int position, int pageSize) {

        ImageView mBannerImage = holder.findViewById(R.id.banner_image);

        // The loader is given the image view's own context.
        ImageUtils.setImageViewPet(mBannerImage.getContext(),mBannerImage, data.getThumbnail());

    }


    @Override
    public int getLayoutId(int viewType) {
        // Every page uses this one layout, whatever the viewType.
        return R.layout.item_badge_view;
    }

}
