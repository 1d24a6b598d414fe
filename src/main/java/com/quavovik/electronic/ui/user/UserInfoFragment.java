/*
 * Shows the signed-in user's profile as a list of rows and lets the user edit sex, height, weight
 * and birthday through dialogs, or log out. The UserViewModel comes from the application's store,
 * so the profile it holds outlives this screen. mUserDataObserver rebuilds every row from each
 * non-null User and hands the rows to ItemAdapter. Row clicks are routed by comparing the row
 * title with string resources. Each edit works on a copy from copyUserInfo, changes one field and
 * calls updateUser; the list changes only when getUserLiveData emits again.
 */
package com.quavovik.electronic.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.lxj.xpopup.XPopup;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ChooseDateDialog;
import com.quavovik.electronic.dialog.ChooseNumberDialog;
import com.quavovik.electronic.dialog.ChooseSexDialog;
import com.quavovik.electronic.http.bean.User;
import com.quavovik.electronic.ui.LoginActivity;
import com.quavovik.electronic.ui.model.UserViewModel;
import com.quavovik.electronic.unit.BaseUnitConverter;
import com.quavovik.electronic.unit.CMUintConverter;
import com.quavovik.electronic.unit.Converter;
import com.quavovik.electronic.unit.KGUnitConverter;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UserInfoFragment extends BaseFragment {

    public static UserInfoFragment newInstance() {
        return new UserInfoFragment();
    }

    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;

    @BindView(R.id.rv_personal_info)
    RecyclerView rvPersonalInfo;
    @BindView(R.id.btn_exit_login)
    TextView btnExitLogin;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    // ViewModel
    UserViewModel mViewModel;

    ItemAdapter commonAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The cast puts the view model in the application's store so it survives this fragment.
        // The Application object must implement ViewModelStoreOwner, or the cast throws.
        mViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication()).get(UserViewModel.class);

        initUI();
        addEventListener();

        // Requested after the observer is registered, so a profile that arrives is turned into
        // rows.
        mViewModel.requestProfile();
    }

    private void initUI() {
        tvTitle.setText(R.string.user_info);

        commonAdapter = new ItemAdapter();
        rvPersonalInfo.setAdapter(commonAdapter);
        rvPersonalInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.line_gray_1dp));
        rvPersonalInfo.addItemDecoration(itemDecoration);

        // Rows are matched by their displayed title, so titles must stay unique and equal to these
        // string resources. Nickname and target rows do nothing when clicked, and the username row
        // matches no branch.
        commonAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Item item = commonAdapter.getItem(position);

            if (item.name.equals(getString(R.string.nickname))) {
            } else if (item.name.equals(getString(R.string.sex))) {
                showSexDialog();
            } else if (item.name.equals(getString(R.string.stature))) {
                showHeightDialog();
            } else if (item.name.equals(getString(R.string.weight))) {
                showWeightDialog();
            } else if (item.name.equals(getString(R.string.target))) {
            } else if (item.name.equals(getString(R.string.date_of_birth))) {
                showBirthdayDialog();
            }
        });

        btnExitLogin.setOnClickListener(view -> showExitLoginDialog());
    }

    private void addEventListener() {
        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                UserInfoFragment.this.requireActivity().onBackPressed();
            }
        });

        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                UserInfoFragment.this.requireActivity().onBackPressed();
            }
        });

        // observeForever ignores the fragment lifecycle, so the observer keeps firing until
        // onDestroyView removes it.
        mViewModel.getUserLiveData().observeForever(mUserDataObserver);
    }

    /**
     * Builds six rows in a fixed order: nickname, username, sex, birthday, stature, weight.
     * Nickname and username rows hide the arrow; the others show it. A null user leaves the
     * current list in place.
     */
    private final Observer<User> mUserDataObserver = user -> {
        if (user == null)
            return;
        List<Item> itemList = new ArrayList<>();
        Item nickNameItem = new Item(-1, getString(R.string.nickname));
        nickNameItem.setShowNext(false);
        // An empty or null nickname shows a fixed prompt string instead of a resource.
        if (TextUtils.isEmpty(user.getNickName())) {
            nickNameItem.setTailString("请绑定蛋仔");
        } else {
            nickNameItem.setTailString(user.getNickName());
        }
        itemList.add(nickNameItem);

        Item userNameItem = new Item(-1, getString(R.string.username));
        userNameItem.setShowNext(false);
        if (TextUtils.isEmpty(user.getUserName())) {
            userNameItem.setTailString("");
        } else {
            userNameItem.setTailString(user.getUserName());
        }
        itemList.add(userNameItem);

        Item sexItem = new Item(-1, getString(R.string.sex));
        sexItem.setShowNext(true);
        Log.i("TEST", "sex=" + user.getSex());
        // Only the exact string "0" counts as man; null, "1" or any other value shows woman.
        sexItem.setTailString(getString(TextUtils.equals(user.getSex(), "0") ? R.string.man : R.string.woman));
        itemList.add(sexItem);

        Date birthdayDate = user.getBirthday();
        Item dateOfBirthItem = new Item(-1, getString(R.string.date_of_birth));
        // Without a birthday, showNext stays at its default of true, so this row always shows an
        // arrow.
        if (birthdayDate == null) {
            dateOfBirthItem.setTailString(getString(R.string.please_choose));
        } else {
            dateOfBirthItem.setShowNext(true);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(birthdayDate);
            // Calendar.MONTH counts from 0, so a March birthday is shown with month 3.
            dateOfBirthItem.setTailString(getString(R.string.format_birthday_year_month, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
        }
        itemList.add(dateOfBirthItem);

        Item statureItem = new Item(-1, getString(R.string.stature));
        statureItem.setShowNext(true);
        if (user.getHeight() > 0) {
            CMUintConverter uintConverter = new CMUintConverter(requireContext());
            Converter cmConverter = uintConverter.getConverter(BaseUnitConverter.getType());
            // Height is converted to the display unit and truncated, and the unit is appended
            // without a space.
            statureItem.setTailString((int) cmConverter.value(user.getHeight()) + cmConverter.unit());
        } else {
            statureItem.setTailString(getString(R.string.please_choose));
        }
        itemList.add(statureItem);

        Item weightItem = new Item(-1, getString(R.string.weight));
        weightItem.setShowNext(true);
        if (user.getWeight() > 0) {
            KGUnitConverter kgUnitConverter = new KGUnitConverter(requireContext());
            Converter kgConverter = kgUnitConverter.getConverter(BaseUnitConverter.getType());
            // Weight keeps one decimal in the display unit, unlike height.
            weightItem.setTailString(CalendarUtil.formatString("%.1f%s", kgConverter.value(user.getWeight()), kgConverter.unit()));
        } else {
            weightItem.setTailString(getString(R.string.please_choose));
        }
        itemList.add(weightItem);

        commonAdapter.setItems(itemList);
        commonAdapter.notifyDataSetChanged();
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with observeForever in addEventListener. Without this removal the shared view
        // model would keep calling into a fragment whose views are gone.
        mViewModel.getUserLiveData().removeObserver(mUserDataObserver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    /**
     * Binds Item rows into the item_setting layout. Views are recycled, so every property that
     * varies per row is set again on each bind.
     */
    private class ItemAdapter extends BaseQuickAdapter<Item, QuickViewHolder> {

        public ItemAdapter() {
        }

        @Override
        protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.item_setting, parent);
        }

        @Override
        protected void onBindViewHolder(QuickViewHolder holder, int position, Item item) {
            // Every row built here uses -1, so this branch is skipped, and the icon is hidden a
            // few lines below either way.
            if (item.resId > 0) {
                holder.setImageResource(R.id.iv_setting_item_icon, item.resId);
            }
            if (item.getShowNext()) {
                holder.setGone(R.id.iv_setting_item_arrow, false);
            } else {
                holder.setGone(R.id.iv_setting_item_arrow, true);
            }
            holder.setGone(R.id.iv_setting_item_icon, true);
            holder.setText(R.id.tv_setting_item_title, item.name);
            holder.setText(R.id.tv_setting_item_hint, item.getTailString());
            // Rows without an arrow get a 19dp right margin on the hint.
            // Other rows keep the layout's margin.
            TextView text = (TextView) holder.getView(R.id.tv_setting_item_hint);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) text.getLayoutParams();
            // The layout's original right margin is cached in the view's tag on first bind, so a
            // recycled view that had 19dp applied can still get the original back.
            Object layoutMargin = text.getTag(R.id.tv_setting_item_hint);
            if (layoutMargin == null) {
                layoutMargin = layoutParams.rightMargin;
                text.setTag(R.id.tv_setting_item_hint, layoutMargin);
            }
            layoutParams.rightMargin = item.getShowNext() ? (int) layoutMargin : DisplayUtils.dip2px(getContext(), 19);
            text.setLayoutParams(layoutParams);
        }
    }

    /**
     * Row model: resId and name are fixed at construction, while tail text and arrow visibility
     * are set afterwards. The arrow is shown by default.
     */
    private class Item {
        private int type;
        public int resId;
        public String name;

        private CharSequence tailString;
        private boolean showNext = true;

        public Item(int resId, String name) {
            this.resId = resId;
            this.name = name;
        }

        public boolean getShowNext() {
            return this.showNext;
        }

        public void setShowNext(boolean bool) {
            this.showNext = bool;
        }

        public int getType() {
            return this.type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public CharSequence getTailString() {
            return this.tailString;
        }

        public void setTailString(CharSequence str) {
            this.tailString = str;
        }
    }

    /**
     * Preselection goes through getUserInfo, so it works before a profile arrives. The chosen
     * label is compared with the woman string; any other choice stores "0".
     */
    private void showSexDialog() {
        ChooseSexDialog dialog = new ChooseSexDialog();
        dialog.setCancelable(true);
        dialog.setCurrentSex(getString(TextUtils.equals(getUserInfo().getSex(), "0") ? R.string.man : R.string.woman));
        dialog.setOnSexChooseListener(sex -> {
            User u = mViewModel.copyUserInfo();
            if (sex.equals(getString(R.string.woman))) {
                u.setSex("1");
            } else {
                u.setSex("0");
            }
            dialog.dismiss();
            mViewModel.updateUser(u);
        });
        dialog.show(getChildFragmentManager(), ChooseSexDialog.class.getCanonicalName());
    }

    private void showHeightDialog() {
        CMUintConverter uintConverter = new CMUintConverter(requireContext());
        Converter cmConverter = uintConverter.getConverter(BaseUnitConverter.getType());

        // Bounds are 50 to 250 cm converted to the display unit and truncated. The picked value
        // goes back through origin to centimetres and is truncated again before saving.
        ChooseNumberDialog dialog = new ChooseNumberDialog((int) cmConverter.value(50), (int) cmConverter.value(250),
                getString(R.string.stature), cmConverter.unit(),
                (int) cmConverter.value(getUserInfo().getHeight()), value -> {
            User u = mViewModel.copyUserInfo();
            int height = (int) cmConverter.origin(value);
            u.setHeight(height);
            mViewModel.updateUser(u);
        });
        dialog.show(getChildFragmentManager(), dialog.getClass().getCanonicalName());
    }

    private void showWeightDialog() {
        KGUnitConverter kgUnitConverter = new KGUnitConverter(requireContext());
        Converter kgConverter = kgUnitConverter.getConverter(BaseUnitConverter.getType());

        // Same flow as height with bounds of 10 to 250 kg. The result is stored as a float, so
        // fractions from the unit conversion are kept.
        ChooseNumberDialog dialog = new ChooseNumberDialog((int) kgConverter.value(10), (int) kgConverter.value(250),
                getString(R.string.weight), kgConverter.unit(),
                (int) kgConverter.value(getUserInfo().getWeight()), value -> {
            Calendar calendar = Calendar.getInstance();

            float weight = (float) kgConverter.origin(value);
            User u = mViewModel.copyUserInfo();
            u.setWeight(weight);
            mViewModel.updateUser(u);
        });
        dialog.show(getChildFragmentManager(), dialog.getClass().getCanonicalName());
    }

    private void showBirthdayDialog() {
        // Works on one copy captured by the callback. The dialog opens on the stored birthday, or
        // on today when none is set.
        User user = mViewModel.copyUserInfo();
        Date nowDate = new Date();
        Date currentDate = user.getBirthday() != null ? user.getBirthday() : nowDate;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);

        ChooseDateDialog dialog = new ChooseDateDialog(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                (year, month, day) -> {
                    // The dialog month is one-based and Calendar's is zero-based, hence the minus
                    // one. calendar keeps the time of day from currentDate; only year, month and
                    // day change.
                    calendar.set(year, month - 1, day);
                    user.setBirthday(calendar.getTime());
                    mViewModel.updateUser(user);
                }
        );
        dialog.show(getChildFragmentManager(), dialog.getClass().getCanonicalName());
    }

    private void showExitLoginDialog() {
        XPopup.Builder builder = new XPopup.Builder(this.getContext())
                .isDestroyOnDismiss(true);

        builder.asConfirm(getString(R.string.alert),
                getString(R.string.tip_logout),
                getString(R.string.cancel),
                getString(R.string.sure),
                () -> {
                    // Logs out through the application view model, then opens the login screen.
                    // This fragment's activity is not finished here.
                    WatchApplication.getAppViewModel().logout();

                    startActivity(new Intent(requireActivity(), LoginActivity.class));
                },
                () -> {
                },
                false).show();
    }

    /**
     * Falls back to a new User while no profile is loaded, so dialog setup never works on null.
     * Edits still start from copyUserInfo.
     */
    private User getUserInfo() {
        User user = mViewModel.getUserLiveData().getValue();
        return user == null ? new User() : user;
    }
}
