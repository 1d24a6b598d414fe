/*
 * Screen that lists the user's pet level badges in a RecyclerView above a header that previews one
 * badge. init gets the view model, builds the UI with the header images in grayscale, wires the
 * listeners and then asks the view model for the list. When the list arrives, the layout becomes a
 * three-column grid if it is non-empty, the adapter gets the list, and the header shows the last
 * earned badge in full colour. Tapping a badge stores it in the view model and repaints the
 * header, in colour if earned and in grayscale if not. A request-state observer shows a waiting
 * dialog while the state is 1 and dismisses it for any other value.
 */
package com.quavovik.electronic.ui.pet;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.base.BlankItemDecoration;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.http.bean.UserPetLevel;
import com.quavovik.electronic.ui.main.adapter.GridThreeItemDecorator;
import com.quavovik.electronic.ui.model.PetBadgeViewModel;
import com.quavovik.electronic.ui.pet.adapter.CardBadgeAdapter;
import com.quavovik.electronic.utils.ImageUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.text.SimpleDateFormat;

public class PetBadgeFragment extends BaseFragment {


    /**
     * These view fields are filled by id lookups in PetBadgeFragment_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.tv_badge_tips)
    TextView tvBadgeTips;
    @BindView(R.id.tv_badge_name)
    TextView tvBadgeName;
    @BindView(R.id.iv_badge_selected)
    ImageView ivBadgeImage;
    @BindView(R.id.iv_badge_title)
    ImageView ivBadgeTitleImage;
    @BindView(R.id.tv_badge_time)
    TextView tvBadgeTime;
    /**
     * Starts with a reversed linear layout from initUI; the list observer replaces the layout
     * manager each time data arrives.
     */
    @BindView(R.id.srv_pet_badge)
    RecyclerView rvThemeList;


    /**
     * Created in initUI; addEventListener attaches the click listener to it, so initUI must run
     * first.
     */
    CardBadgeAdapter cardBadgeAdapter;

    private PetBadgeViewModel mViewModel;
    /**
     * Created lazily in showWaitingDialog and set to null in dismissWaitingDialog, so each loading
     * phase gets a new dialog.
     */
    private WaitingDialog mWaitingDialog;

    public static PetBadgeFragment newInstance() {
        return new PetBadgeFragment();
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this fragment, so it keeps its state
        // across configuration changes of this fragment.
        mViewModel = new ViewModelProvider(this).get(PetBadgeViewModel.class);
        initUI();
        addEventListener();
        // Runs only after the observers are registered in addEventListener.
        mViewModel.readMyLevelList();
    }

    /**
     * The header starts empty: name and time text are cleared, and the tip, name and time views
     * are hidden.
     */
    private void initUI() {
        tvTitle.setText(R.string.badge);
        tvBadgeTips.setText(R.string.badge_unget);
        tvBadgeName.setText("");
        tvBadgeTime.setText("");
        tvBadgeName.setVisibility(View.INVISIBLE);
        tvBadgeTime.setVisibility(View.INVISIBLE);
        tvBadgeTips.setVisibility(View.INVISIBLE);

        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 renders the images in grayscale, which is the look for a badge that has not
        // been earned.
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        ivBadgeImage.setColorFilter(filter);
        ivBadgeTitleImage.setColorFilter(filter);


        cardBadgeAdapter = new CardBadgeAdapter();
        // Lets the adapter show the item_empty layout as its state view when it has no items.
        cardBadgeAdapter.setStateViewEnable(true);
        cardBadgeAdapter.setStateViewLayout(requireContext(), R.layout.item_empty);

        // The third argument, reverseLayout, is true, so items stack from the bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true);
        rvThemeList.setLayoutManager(linearLayoutManager);
        rvThemeList.setAdapter(cardBadgeAdapter);

    }


    private void addEventListener() {

        // The title and the back button both trigger the activity's back action through
        // OnViewFastClickListener's onFastClick.
        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }
        });
        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }
        });


        cardBadgeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<UserPetLevel>() {
            @Override
            public void onClick(BaseQuickAdapter<UserPetLevel, ?> baseQuickAdapter, View view, int i) {
                UserPetLevel userPetLevel = baseQuickAdapter.getItem(i);
                // The item is stored even when it is null; the view model then holds a null
                // selection.
                mViewModel.setSelectedUserPetLevel(userPetLevel);
                if (userPetLevel != null) {
                    ImageUtils.setImageViewPetLevel(getContext(), ivBadgeImage, userPetLevel.getLevelImage());
                    tvBadgeName.setText(userPetLevel.getLevelName());
                    // Formats the creation date as year.month.day with dots as separators.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                    if (userPetLevel.getCreatedOn() != null) {
                        tvBadgeTime.setText(getString(R.string.badge_get_time, format.format(userPetLevel.getCreatedOn())));
                    } else {
                        tvBadgeTime.setText("");
                    }
                    // Earned rule: a userId that is present and greater than 0. For example, a
                    // userId of 0 or null falls to the grayscale branch.
                    if (userPetLevel.getUserId() != null && userPetLevel.getUserId() > 0) {
                        tvBadgeTips.setText(R.string.badge_get);
                        ColorMatrix matrix = new ColorMatrix();
                        // Saturation 1 restores the images' original colours.
                        matrix.setSaturation(1);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        ivBadgeImage.setColorFilter(filter);
                        ivBadgeTitleImage.setColorFilter(filter);
                        tvBadgeTime.setVisibility(View.VISIBLE);

                    } else {
                        tvBadgeTips.setText(R.string.badge_unget);
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                        ivBadgeImage.setColorFilter(filter);
                        ivBadgeTitleImage.setColorFilter(filter);
                        tvBadgeTime.setVisibility(View.INVISIBLE);
                    }

                } else {
                    // A null item resets the header to the unearned look, with an empty level
                    // image and no name.
                    tvBadgeTips.setText(R.string.badge_unget);
                    ImageUtils.setImageViewPetLevel(getContext(), ivBadgeImage, null);
                    tvBadgeName.setText("");
                    tvBadgeTime.setVisibility(View.INVISIBLE);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0);
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                    ivBadgeImage.setColorFilter(filter);
                    ivBadgeTitleImage.setColorFilter(filter);
                }
                // Whatever the branches above set, name and time end up GONE here, so after a tap
                // only the tip text and the two images stay visible.
                tvBadgeTips.setVisibility(View.VISIBLE);
                tvBadgeName.setVisibility(View.GONE);
                tvBadgeTime.setVisibility(View.GONE);
                // The title image changes only for a non-null item, so a null item leaves the
                // previous title image in place.
                if (userPetLevel != null) {
                    ImageUtils.setImageViewTitle(requireContext(), ivBadgeTitleImage, userPetLevel.getLevelNameImage());
                }
            }
        });


        mViewModel.mRequestStateMtLiveData.observe(this, requestState -> {
            // State 1 shows the dialog; every other state value dismisses it.
            if(requestState.getState() != 1){
                dismissWaitingDialog();
            }else{
                showWaitingDialog();
            }
        });
        mViewModel.mUserPetLevelListMLD.observe(this, userPetLevels -> {
            // A non-empty list gets a three-column grid with GridThreeItemDecorator, and an empty
            // list gets a reversed vertical list with BlankItemDecoration(16.0F).
            if(userPetLevels.size() > 0){
                GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 3);
                rvThemeList.setLayoutManager(gridLayoutManager);
                rvThemeList.addItemDecoration(new GridThreeItemDecorator());
            }else{
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true);
                rvThemeList.setLayoutManager(linearLayoutManager);
                rvThemeList.addItemDecoration(new BlankItemDecoration(16.0F));
            }
            cardBadgeAdapter.submitList(userPetLevels);

            // The header shows the last earned item, not the first. This check uses the same
            // earned rule as the click handler: a userId that is present and greater than 0.
            UserPetLevel userPetLevel = null;
            // Example: with earned flags [yes, no, yes], both earned entries match, and index 2 is
            // kept because it is assigned last.
            for (int i = 0; i < userPetLevels.size(); i++) {
                if (userPetLevels.get(i).getUserId() != null && userPetLevels.get(i).getUserId() > 0) {
                    userPetLevel = userPetLevels.get(i);
                }
            }
            Log.i(TAG, "test=" + (userPetLevel == null));
            // If no entry is earned, the header keeps its current state, which is grayscale with
            // the text hidden after initUI.
            if (userPetLevel != null) {
                tvBadgeTips.setText(R.string.badge_get);
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(1);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                ivBadgeImage.setColorFilter(filter);
                ivBadgeTitleImage.setColorFilter(filter);
                ImageUtils.setImageViewPetLevel(getContext(), ivBadgeImage, userPetLevel.getLevelImage());
                ImageUtils.setImageViewTitle(requireContext(), ivBadgeTitleImage, userPetLevel.getLevelNameImage());

                tvBadgeTips.setVisibility(View.VISIBLE);
                tvBadgeName.setVisibility(View.GONE);
                tvBadgeTime.setVisibility(View.GONE);
            }
        });
        mViewModel.mSelectedUserPetLevelMLD.observe(this, userPetLevel -> {
        });
    }

    /**
     * Nothing happens when isFragmentValid is false. Checking isShow keeps repeated state-1
     * updates from showing the dialog a second time.
     */
    private void showWaitingDialog() {
        if(!isFragmentValid())return;

        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(true);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), "WaitingDialog");
        }
    }

    /**
     * Setting the field to null after the dismiss makes the next showWaitingDialog build a new
     * dialog.
     */
    private void dismissWaitingDialog() {
        if(!isFragmentValid())return;

        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // Layout that contains every view id bound in PetBadgeFragment_ViewBinding.
        return R.layout.fragment_pet_badge;
    }

}
