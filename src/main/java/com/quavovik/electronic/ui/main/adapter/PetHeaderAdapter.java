/*
 * Builds the single header card of a pet home screen from one PetHeaderItem: a scrolling notice
 * ticker, the pet's level, thumbnail and background images, a three-heart mood row, and four cap
 * and fibre counters. onBindViewHolder first resets the hearts and styles both cards. It stops
 * there when the item is null. Otherwise it fills the ticker list from an adoption prompt and the
 * notice titles, then loads the pet images and hearts only when a pet exists, and writes the
 * counters last.
 */
package com.quavovik.electronic.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter4.BaseSingleItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.http.bean.Notice;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.ImageUtils;
import com.quavovik.electronic.widget.ScollTextView;
import com.quavovik.electronic.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;

public class PetHeaderAdapter extends BaseSingleItemAdapter<PetHeaderItem, QuickViewHolder> {

    private static String TAG = "PetHeaderAdapter";

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Every header uses the view_pet_overview layout, whatever the viewType.
        return new QuickViewHolder(R.layout.view_pet_overview, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, PetHeaderItem item) {
        TextView tvHasPet = holder.getView(R.id.tv_friend_manager);
        // All three hearts are reset to empty before the null check, so a reused view never keeps
        // hearts from an earlier bind when there is no item or no pet.
        holder.setImageResource(R.id.iv_mood_01, R.mipmap.ic_heart_no);
        holder.setImageResource(R.id.iv_mood_02, R.mipmap.ic_heart_no);
        holder.setImageResource(R.id.iv_mood_03, R.mipmap.ic_heart_no);

        ScollTextView tvNoticeTitle = holder.getView(R.id.tv_notice_title);
        List<String> noticeList = new ArrayList<>();

        // Both cards get the same white fill and light grey shadow, with sizes converted from dp
        // to pixels for the screen density, before the null check, so the cards are styled even
        // with no data.
        ShadowDrawable.setShadowDrawable(holder.getView(R.id.cl_overview), Color.parseColor("#FFFFFF")
                , DisplayUtils.dip2px(getContext(), 20),  Color.parseColor("#f7f7f7"),
                DisplayUtils.dip2px(getContext(), 19), 0, 0);

        ShadowDrawable.setShadowDrawable(holder.getView(R.id.cl_reward_list), Color.parseColor("#FFFFFF")
                , DisplayUtils.dip2px(getContext(), 20),  Color.parseColor("#f7f7f7"),
                DisplayUtils.dip2px(getContext(), 19), 0, 0);

        if (null == item) {
            return;
        }

        // With no pet, the adoption prompt is the first ticker entry, ahead of any notice titles.
        if (item.getPet() == null) {
            noticeList.add("请领养蛋仔");
        }

        // 公告
        if (item.getNoticeList() != null) {
            for (int i = 0; i < item.getNoticeList().size(); i++) {
                String title = item.getNoticeList().get(i).getNoticeTitle();
                // Titles over 12 characters are cut to their first 12 plus an ellipsis. For
                // example, a 15-character title becomes 13 characters.
                if (title.length() > 12) {
                    title = title.substring(0, 12) + "…";
                }
                noticeList.add(title);
            }
        }

        // The ticker is only given a non-empty list, so with no prompt and no notices it keeps
        // whatever it showed before.
        if (noticeList.size() > 0) {
            tvNoticeTitle.setData(noticeList);
        }

        if (item.getPet() != null) {
            // 等级
            ImageView ivLevel = holder.getView(R.id.iv_level);
            ImageUtils.setImageViewPetLevel(getContext(), ivLevel, item.getPet().getLevelImage());

            // 宠物 缩略图
            ImageView ivPet = holder.getView(R.id.iv_pet);
            ImageUtils.setImageViewPet(getContext(), ivPet, item.getPet().getThumbnail());


            // 宠物 背景
            ImageView ivPetBg = holder.getView(R.id.iv_overview_bg);
            ImageUtils.setImageViewPetBg(getContext(), ivPetBg, item.getPet().getBackground());
            // A null emotion is treated as 0, which falls to the default case.
            Integer level = item.getPet().getEmotion() != null ? item.getPet().getEmotion() : 0;
            // Emotion n from 1 to 3 fills the first n hearts. For example, 2 shows two full hearts
            // and one empty one. Any other value, such as 0 or 4, shows three empty hearts.
            switch (level) {
                case 1:
                    holder.setImageResource(R.id.iv_mood_01, R.mipmap.ic_heart);
                    holder.setImageResource(R.id.iv_mood_02, R.mipmap.ic_heart_no);
                    holder.setImageResource(R.id.iv_mood_03, R.mipmap.ic_heart_no);
                    break;
                case 2:
                    holder.setImageResource(R.id.iv_mood_01, R.mipmap.ic_heart);
                    holder.setImageResource(R.id.iv_mood_02, R.mipmap.ic_heart);
                    holder.setImageResource(R.id.iv_mood_03, R.mipmap.ic_heart_no);
                    break;
                case 3:
                    holder.setImageResource(R.id.iv_mood_01, R.mipmap.ic_heart);
                    holder.setImageResource(R.id.iv_mood_02, R.mipmap.ic_heart);
                    holder.setImageResource(R.id.iv_mood_03, R.mipmap.ic_heart);
                    break;
                default:
                    holder.setImageResource(R.id.iv_mood_01, R.mipmap.ic_heart_no);
                    holder.setImageResource(R.id.iv_mood_02, R.mipmap.ic_heart_no);
                    holder.setImageResource(R.id.iv_mood_03, R.mipmap.ic_heart_no);
            }
        }
        // Each counter is its label, "*", then the number through string concatenation, so the
        // default count of 0 shows as "*0".
        holder.setText(R.id.tv_cap_title, "瓶盖*"+item.getCapNum());
        holder.setText(R.id.tv_fibre_title, "潮流纤维*"+item.getFibreNum());
        holder.setText(R.id.tv_all_cap_title, "瓶盖*"+item.getCapTotal());
        holder.setText(R.id.tv_all_fibre_title, "潮流纤维*"+item.getFibreTotal());
    }
}
