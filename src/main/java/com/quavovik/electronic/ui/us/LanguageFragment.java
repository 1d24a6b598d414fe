/*
 * Lets the user pick the app language from a list and applies the choice app-wide. init creates
 * the view model, then initUI reads the stored "SP_LANGUAGE" value, builds rows for follow-system,
 * simplified Chinese and English, and marks the row whose tag equals that value. addEventListener
 * makes the back button and the title go back. A row click moves the check mark to that row,
 * passes its tag to LanguageUtils.switchLanguage, finishes tracked activities until MainActivity
 * is on top or none remain, and then broadcasts a home reload intent.
 */
package com.quavovik.electronic.ui.us;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.base.ActivityManager;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.main.MainActivity;
import com.quavovik.electronic.ui.model.LanguageViewModel;
import com.quavovik.electronic.utils.LanguageUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.util.ArrayList;
import java.util.List;

public class LanguageFragment extends BaseFragment {

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.tv_common_title)
    TextView tvTitle;

    @BindView(R.id.text_common_content)
    TextView txtSubTile;

    @BindView(R.id.rv_language_list)
    RecyclerView rvLanguage;

    private LanguageViewModel mViewModel;

    private final Handler mUIHandler = new Handler(Looper.getMainLooper());

    public static LanguageFragment newInstance() {
        return new LanguageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_language;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes but not the fragment itself.
        mViewModel = new ViewModelProvider(this).get(LanguageViewModel.class);
        initUI();
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText(getString(R.string.set_language));

        rvLanguage.setLayoutManager(new LinearLayoutManager(requireContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), RecyclerView.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.line_gray_1dp));
        rvLanguage.addItemDecoration(itemDecoration);
        // With no item animator, the adapter.set calls in the click handler redraw the check icon
        // at once instead of cross-fading the changed rows.
        rvLanguage.setItemAnimator(null);
        ItemAdapter itemAdapter = new ItemAdapter();
        String currentTitle = getString(R.string.follow_system);
        String lan = AppSettings.getInstance().getStringValue("SP_LANGUAGE", "auto");
        if (TextUtils.equals(lan, "zh")) {
            currentTitle = getString(R.string.simplified_chinese);
        } else if (TextUtils.equals(lan, "en")) {
            currentTitle = getString(R.string.english);
        } else if (TextUtils.equals(lan, "ja")) {
            currentTitle = getString(R.string.japanese);
        } else if (TextUtils.equals(lan, "ko")) {
            currentTitle = getString(R.string.korean);
        } else if (TextUtils.equals(lan, "fr")) {
            currentTitle = getString(R.string.french);
        } else if (TextUtils.equals(lan, "de")) {
            currentTitle = getString(R.string.german);
        } else if (TextUtils.equals(lan, "it")) {
            currentTitle = getString(R.string.italian);
        } else if (TextUtils.equals(lan, "pt")) {
            currentTitle = getString(R.string.portuguese);
        } else if (TextUtils.equals(lan, "es")) {
            currentTitle = getString(R.string.spanish);
        } else if (TextUtils.equals(lan, "sv")) {
            currentTitle = getString(R.string.swedish);
        } else if (TextUtils.equals(lan, "pl")) {
            currentTitle = getString(R.string.polish);
        } else if (TextUtils.equals(lan, "ru")) {
            currentTitle = getString(R.string.russian);
        } else if (TextUtils.equals(lan, "tr")) {
            currentTitle = getString(R.string.turkish);
        } else if (TextUtils.equals(lan, "iw")) {
            currentTitle = getString(R.string.hebrew);
        } else if (TextUtils.equals(lan, "th")) {
            currentTitle = getString(R.string.thai);
        } else if (TextUtils.equals(lan, "ar")) {
            currentTitle = getString(R.string.arabic);
        } else if (TextUtils.equals(lan, "vi")) {
            currentTitle = getString(R.string.vietnamese);
        } else if (TextUtils.equals(lan, "in")) {
            currentTitle = getString(R.string.indonesian);
        } else if (TextUtils.equals(lan, "ms")) {
            currentTitle = getString(R.string.malay);
        } else if (TextUtils.equals(lan, "fa")) {
            currentTitle = getString(R.string.persian);
        }

        // Only three rows are offered, and each row's tag is the value later passed to
        // switchLanguage. A row starts checked only when its tag equals the stored value, so a
        // stored code such as "fr" leaves every row unchecked.
        List<Item> items = new ArrayList<>();
        Item autoItem = new Item(TextUtils.equals(lan, "auto"), getString(R.string.follow_system));
        autoItem.setTag("auto");
        items.add(autoItem);
        Item zhItem = new Item(TextUtils.equals(lan, "zh"), getString(R.string.simplified_chinese));
        zhItem.setTag("zh");
        items.add(zhItem);

        Item enItem = new Item(TextUtils.equals(lan, "en"), getString(R.string.english));
        enItem.setTag("en");
        items.add(enItem);

        itemAdapter.setItems(items);
        rvLanguage.setAdapter(itemAdapter);

        // Item does not override equals, so the loop below matches the clicked row by reference.
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            Item checkItem = adapter.getItem(position);
            if (null == checkItem) {
                return;
            }
            List<Item> itemList = adapter.getItems();
            // Leaves exactly the clicked row checked and calls adapter.set only for rows whose
            // state changes. For example, clicking English while follow-system is checked
            // refreshes positions 0 and 2 and leaves position 1 untouched.
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i).equals(checkItem)) {
                    if (!itemList.get(i).getChecked()) {
                        itemList.get(i).setChecked(true);
                        adapter.set(i, itemList.get(i));
                    }
                    continue;
                }
                if (itemList.get(i).getChecked()) {
                    itemList.get(i).setChecked(false);
                    adapter.set(i, itemList.get(i));
                }
            }
            // Runs even when the clicked row was already checked, so re-selecting the current
            // language still switches and reloads.
            LanguageUtils.switchLanguage(requireContext().getApplicationContext(), checkItem.getTag());

            // Close every activity stacked above MainActivity
            Activity topActivity;
            // MainActivity is tested before anything is finished, so MainActivity itself is never
            // closed. If it is not in the stack, every tracked activity is finished until
            // getTopActivity returns null. popActivity must remove the finished activity from what
            // getTopActivity returns, or the loop would keep finishing the same one.
            while (true) {
                if (ActivityManager.getInstance().getTopActivity() instanceof MainActivity) {
                    break;
                }
                topActivity = ActivityManager.getInstance().getTopActivity();
                if (null == topActivity) {
                    break;
                }
                topActivity.finish();
                ActivityManager.getInstance().popActivity(topActivity);
            }

            // Sent only after the stack has been trimmed, through the host activity because this
            // fragment has no context of its own to send with.
            Intent intent = new Intent("com.quavovik.electronic.HOME_ACTIVITY_RELOAD");
            requireActivity().sendBroadcast(intent);
        });
    }

    private void addEventListener() {
        // The back arrow and the title both call the activity's back handling, so either one
        // closes this screen the same way.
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
    }

    /**
     * Row model for the list: name is the shown text, checked drives the check icon, and tag is
     * the language code handed to switchLanguage.
     */
    private class Item {
        public String name;
        public boolean checked;

        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public Item(boolean checked, String name) {
            this.checked = checked;
            this.name = name;
        }
    }

    /**
     * Binds each Item to the item_language layout, showing its name and a check icon when it is
     * checked.
     */
    private class ItemAdapter extends BaseQuickAdapter<Item, QuickViewHolder> {

        @Override
        protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.item_language, parent);
        }

        @Override
        protected void onBindViewHolder(QuickViewHolder holder, int position, Item item) {
            holder.setText(R.id.tv_item_title, item.name);
            TextView txtItem = (TextView) holder.findView(R.id.tv_item_title);
            // Both branches are needed because holders are recycled, and a holder would otherwise
            // keep the icon from a previously checked row. The relative end slot puts the icon on
            // the left in right-to-left layouts.
            if (item.getChecked()) {
                txtItem.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_choose_blue, 0);
            } else {
                txtItem.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }
}
