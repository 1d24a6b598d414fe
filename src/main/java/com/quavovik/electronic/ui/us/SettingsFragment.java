/*
 * Builds the settings screen: fixed rows for account security, goals, cache clearing and a
 * personal-information list, plus a RecyclerView with unit, language and about entries. init gets
 * a fragment-scoped SettingsViewModel and an application-scoped UserViewModel, then runs initUI
 * before addEventListener, so the bound view fields must already be set when init runs. Each list
 * row carries a type code that the item-click listener switches on, either to open a content
 * screen or to show the unit picker. Picking a unit writes it to BaseUnitConverter and AppSettings
 * and updates that row's trailing text in place. Clean cache opens a confirm dialog that hands the
 * work to the application view model.
 */
package com.quavovik.electronic.ui.us;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ConfirmCustomDialog;
import com.quavovik.electronic.ui.HtmlActivity;
import com.quavovik.electronic.ui.LoginActivity;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.model.SettingsViewModel;
import com.quavovik.electronic.ui.model.UserViewModel;
import com.quavovik.electronic.ui.user.AccountSecurityFragment;
import com.quavovik.electronic.ui.user.TargetFragment;
import com.quavovik.electronic.unit.BaseUnitConverter;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Its view fields are filled by SettingsFragment_ViewBinding from fragment_settings; the layout id
 * comes from getLayoutId.
 */
public class SettingsFragment extends BaseFragment {

    /**
     * Bundle keys under which newInstance stores its two strings.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Type codes stored in Item.type; the item-click switch acts only on unit, language and about,
     * the three types the list is built with.
     */
    private static final int TYPE_MESSAGE_SYNC = 1;
    private static final int TYPE_WEATHER_PUSH = 2;
    private static final int TYPE_UNIT_SETTINGS = 3;
    private static final int TYPE_LANGUAGE_SETTINGS = 4;
    private static final int TYPE_ABOUT = 5;

    private String mParam1;
    private String mParam2;

    /**
     * Scoped to this fragment, so a new screen gets a new instance.
     */
    SettingsViewModel viewModel;
    /**
     * Taken from the application's ViewModelStore, so its login state is shared with other screens
     * rather than owned by this fragment.
     */
    UserViewModel mUserViewModel;

    /**
     * Bound fields; SettingsFragment_ViewBinding sets them from the layout and sets them back to
     * null on unbind.
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.layout_account_security)
    ConstraintLayout layoutAccountSecurity;
    @BindView(R.id.layout_target)
    ConstraintLayout layoutTarget;
    @BindView(R.id.layout_clean_cache)
    ConstraintLayout layoutCleanCache;
    @BindView(R.id.layout_personal_list)
    ConstraintLayout layoutPersonalList;
    @BindView(R.id.rv_setting)
    RecyclerView recyclerView;

    /**
     * The system recreates fragments through a public no-argument constructor, so values must
     * travel in the arguments Bundle rather than in constructor parameters.
     */
    public SettingsFragment() {
        // Required empty public constructor
    }

    /**
     * Wraps both strings in a Bundle set as the fragment's arguments, so they survive recreation.
     */
    public static SettingsFragment newInstance(String param1, String param2) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);

        // The application object must implement ViewModelStoreOwner; otherwise this cast throws
        // ClassCastException.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication();
        mUserViewModel = new ViewModelProvider(storeOwner).get(UserViewModel.class);
        // The views must be filled in before the listeners that read and change them are attached.
        initUI();
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText(R.string.mine_setting);

        // Every fixed row reuses one item layout, so each title is looked up inside its own row by
        // the shared id tv_setting_item_title.
        TextView tvAccountSecurity = (TextView) layoutAccountSecurity.getViewById(R.id.tv_setting_item_title);
        tvAccountSecurity.setText(R.string.account_security);

        TextView tvTarget = (TextView) layoutTarget.getViewById(R.id.tv_setting_item_title);
        tvTarget.setText(getString(R.string.target));
        // The goals row stays in the layout with a click listener attached but is hidden, so it
        // cannot be tapped.
        layoutTarget.setVisibility(View.GONE);

        TextView tvCleanCache = (TextView) layoutCleanCache.getViewById(R.id.tv_setting_item_title);
        tvCleanCache.setText(getString(R.string.clean_cache));

        TextView tvPersonalList = (TextView) layoutPersonalList.getViewById(R.id.tv_setting_item_title);
        tvPersonalList.setText("个人信息收集清单");

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Without an item animator, the in-place update after a unit choice redraws the row
        // without a change animation.
        recyclerView.setItemAnimator(null);
        ItemAdapter recyclerAdapter = new ItemAdapter();

        List<Item> settingsItemList = new ArrayList<Item>();

        // A resId of -1 means no icon, because onBindViewHolder sets an image only when resId is
        // above 0.
        Item unitSettingsItem = new Item(-1, getString(R.string.unit_settings));
        unitSettingsItem.setType(TYPE_UNIT_SETTINGS);
        // Unit type 0 shows metric; any other value shows imperial.
        unitSettingsItem.setTailString(getString(BaseUnitConverter.getType() == 0 ? R.string.unit_metric : R.string.unit_imperial));

        Item languageSettingsItem = new Item(-1, getString(R.string.multilingual));
        languageSettingsItem.setType(TYPE_LANGUAGE_SETTINGS);
        String tailString = getString(R.string.follow_system);
        // The stored code is compared against a fixed set of codes. The default "auto", or any
        // code not listed, leaves the follow-system text. For example, a stored "fr" equals
        // Locale.FRENCH.getLanguage() and shows the French label. The later codes are matched as
        // literal strings, so only the exact values written here count.
        String language = AppSettings.getInstance().getStringValue("SP_LANGUAGE", "auto");
        if (TextUtils.equals(language, Locale.CHINESE.getLanguage())) {
            tailString = getString(R.string.simplified_chinese);
        } else if (TextUtils.equals(language, Locale.ENGLISH.getLanguage())) {
            tailString = getString(R.string.english);
        } else if (TextUtils.equals(language, Locale.JAPANESE.getLanguage())) {
            tailString = getString(R.string.japanese);
        } else if (TextUtils.equals(language, Locale.KOREAN.getLanguage())) {
            tailString = getString(R.string.korean);
        } else if (TextUtils.equals(language, Locale.FRENCH.getLanguage())) {
            tailString = getString(R.string.french);
        } else if (TextUtils.equals(language, Locale.GERMAN.getLanguage())) {
            tailString = getString(R.string.german);
        } else if (TextUtils.equals(language, Locale.ITALIAN.getLanguage())) {
            tailString = getString(R.string.italian);
        } else if (TextUtils.equals(language, "pt")) {
            tailString = getString(R.string.portuguese);
        } else if (TextUtils.equals(language,"es")) {
            tailString = getString(R.string.spanish);
        } else if (TextUtils.equals(language,"sv")) {
            tailString = getString(R.string.swedish);
        } else if (TextUtils.equals(language,"pl")) {
            tailString = getString(R.string.polish);
        } else if (TextUtils.equals(language,"ru")) {
            tailString = getString(R.string.russian);
        } else if (TextUtils.equals(language,"tr")) {
            tailString = getString(R.string.turkish);
        } else if (TextUtils.equals(language,"iw")) {
            tailString = getString(R.string.hebrew);
        } else if (TextUtils.equals(language,"th")) {
            tailString = getString(R.string.thai);
        } else if (TextUtils.equals(language,"ar")) {
            tailString = getString(R.string.arabic);
        } else if (TextUtils.equals(language,"vi")) {
            tailString = getString(R.string.vietnamese);
        } else if (TextUtils.equals(language,"in")) {
            tailString = getString(R.string.indonesian);
        } else if (TextUtils.equals(language,"ms")) {
            tailString = getString(R.string.malay);
        } else if (TextUtils.equals(language,"fa")) {
            tailString = getString(R.string.persian);
        }
        languageSettingsItem.setTailString(tailString);
        // List order is unit, language, about, and the click position indexes into this order.
        settingsItemList.add(unitSettingsItem);
        settingsItemList.add(languageSettingsItem);

        Item aboutItem = new Item(-1, getString(R.string.mine_about));
        aboutItem.setType(TYPE_ABOUT);
        settingsItemList.add(aboutItem);

        recyclerAdapter.setItems(settingsItemList);
        recyclerView.setAdapter(recyclerAdapter);

        recyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItem can return null for a position outside the list, so the click is ignored
            // then.
            Item item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            switch (item.getType()) {
                case TYPE_LANGUAGE_SETTINGS:
                    ContentActivity.startContentActivity(requireContext(), LanguageFragment.class);
                    break;
                case TYPE_UNIT_SETTINGS:
                    // 弹框选择
                    String[] unitArr = new String[] {getString(R.string.unit_metric), getString(R.string.unit_imperial)};
                    new XPopup.Builder(getContext())
                            .isDestroyOnDismiss(true)
                            .asCenterList(getString(R.string.unit), unitArr, new OnSelectListener() {
                                @Override
                                public void onSelect(int pos, String text) {
                                    // The type is chosen by comparing the selected label with the
                                    // metric string: a match gives 0, any other label gives 1.
                                    BaseUnitConverter.setType(text.equals(getString(R.string.unit_metric)) ? 0 : 1);
                                    AppSettings.getInstance().setUnitType(BaseUnitConverter.getType());
                                    // position comes from the outer click, so this is the unit
                                    // row. Passing the same item to set makes the adapter rebind
                                    // that row and show the new trailing text.
                                    adapter.getItem(position).setTailString(text);
                                    adapter.set(position, adapter.getItem(position));
                                }
                            })
                            .show();
                    break;
                case TYPE_ABOUT:
                    ContentActivity.startContentActivity(requireContext(), AboutFragment.class);
                    break;
            }
        });
    }

    private void addEventListener() {
        // The back button and the title both act as back navigation.
        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }
        });

        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }
        });

        layoutAccountSecurity.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Login is checked at tap time, so signing in later takes effect without
                // rebuilding the screen.
                boolean isLogin = mUserViewModel.isLogin();
                if (isLogin) {
                    ContentActivity.startContentActivity(requireContext(), AccountSecurityFragment.class);
                } else {
                    LoginActivity.startActivity(requireContext(), LoginActivity.class);
                }
            }
        });

        layoutPersonalList.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) { // Web加载显示
                // HtmlActivity reads the page address from the "webUrl" extra.
                Intent intent = new Intent(requireContext(), HtmlActivity.class);
                intent.putExtra("webUrl", "https://www.vendor.example/privacymanifes");
                requireContext().startActivity(intent);
            }
        });

        layoutTarget.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                ContentActivity.startContentActivity(requireContext(), TargetFragment.class);
            }
        });

        // This listener is a plain lambda, not an OnViewFastClickListener like the other rows.
        layoutCleanCache.setOnClickListener(view -> {
            showCleanCacheDialog();
        });


    }

    private void showCleanCacheDialog() {
        // asCustom returns the popup it was given, which is why the cast to ConfirmCustomDialog
        // below holds.
        BasePopupView popupView = new XPopup.Builder(getContext())
                .asCustom(new ConfirmCustomDialog(getContext(), getString(R.string.tip_clean_cache)));
        ((ConfirmCustomDialog)popupView).setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
            @Override
            public void onConfirmClick() {
                // Confirm hands cache clearing to the application view model, then closes the
                // dialog; cancel does nothing here.
                WatchApplication.getAppViewModel().cleanCache();

                popupView.dismiss();
            }

            @Override
            public void onCancelClick() {

            }
        });
        popupView.show();
    }

    private void cleanCache() {
    }

    /**
     * Inflates item_setting for each row and binds icon, title and trailing hint from an Item.
     */
    private class ItemAdapter extends BaseQuickAdapter<SettingsFragment.Item, QuickViewHolder> {

        @Override
        protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int viewType) {
            return new QuickViewHolder(R.layout.item_setting, viewGroup);
        }

        @Override
        protected void onBindViewHolder(QuickViewHolder quickViewHolder, int i, Item item) {
            // Every row here uses -1, so the icon view keeps whatever the layout defines.
            if (item.resId > 0) {
                quickViewHolder.setImageResource(R.id.iv_setting_item_icon, item.resId);
            }
            quickViewHolder.setText(R.id.tv_setting_item_title, item.name);
            quickViewHolder.setText(R.id.tv_setting_item_hint, item.getTailString());
        }
    }

    /**
     * Row model: resId and name are fixed at construction, while type and the trailing text are
     * set afterwards, and the trailing text can change after the unit choice.
     */
    private class Item {
        public int resId;
        public String name;
        private int type;
        private CharSequence tailString;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public CharSequence getTailString() {
            return tailString;
        }

        public void setTailString(CharSequence tailString) {
            this.tailString = tailString;
        }

        public Item(int resId, String name) {
            this.resId = resId;
            this.name = name;
        }
    }
}
