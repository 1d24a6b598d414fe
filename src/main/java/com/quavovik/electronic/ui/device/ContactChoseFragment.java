/*
 * Lets the user pick contacts from a searchable list sorted into letter sections, and hands the
 * picks back to the hosting activity as JSON. init gets the view model, wires the views, then asks
 * the view model to load contacts; an optional JSON filter list in the arguments both goes to that
 * load and sets how many more contacts may be picked. Results from the view model come back
 * through two observers: one rebuilds and re-sorts the list, the other closes the activity.
 * Tapping a row toggles its contact's select flag, and the check icon collects all flagged
 * contacts into the result intent.
 */
package com.quavovik.electronic.ui.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.bean.Contact;
import com.quavovik.electronic.ui.device.adapter.ContactSortItem;
import com.quavovik.electronic.ui.device.adapter.ContactSortUtils;
import com.quavovik.electronic.ui.device.adapter.SearchHeaderAdapter;
import com.quavovik.electronic.ui.model.ContactChoseViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.CustomTextWatcher;
import com.quavovik.electronic.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

public class ContactChoseFragment extends BaseFragment {

    /**
     * Argument key for a JSON array of Contact objects; its size limits how many more contacts may
     * be picked.
     */
    public static final String KEY_FILTER_LIST = "KEY_FILTER_LIST";
    /**
     * Result-intent extra key under which the chosen contacts are returned as a JSON array.
     */
    public static final String KEY_RETURN_LIST = "KEY_RETURN_LIST";
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.iv_common_question)
    ImageView ivQuestion;

    @BindView(R.id.rv_contact_list)
    RecyclerView rvContactList;
    @BindView(R.id.sb_sidebar)
    SideBar sbSideBar;
    @BindView(R.id.et_contact_search)
    EditText etContactSearch;
    @BindView(R.id.iv_clear_contact_search)
    ImageView ivClearContactSearch;
    @BindView(R.id.tv_contact_cancel_search)
    TextView tvContactCancelSearch;
    @BindView(R.id.srl_refresh_contact)
    SmartRefreshLayout mRefreshLayout;

    ItemAdapter contactAdapter;

    SearchHeaderAdapter mSearchHeaderAdapter;

    ContactSortUtils sortUtil;

    private ContactChoseViewModel mViewModel;
    /**
     * Upper limit on how many rows may be selected at once; it keeps this initial 0 when no filter
     * list is passed, so no row can then be selected.
     */
    private int maxCount = 0;

    public static ContactChoseFragment newInstance() {
        return new ContactChoseFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_chose;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ContactChoseViewModel.class);
        initUI();
        addEventListener();
        // The view model must exist before addEventListener registers observers on it, and the
        // observers must be in place before loading starts.
        if (getArguments() != null && !TextUtils.isEmpty(requireArguments().getString(KEY_FILTER_LIST))) {
            String json = requireArguments().getString(KEY_FILTER_LIST);
            List<Contact> filterList = new Gson().fromJson(json, new TypeToken<List<Contact>>() {
            }.getType());
            // Ten slots minus those already taken, floored at zero: a filter of 3 contacts leaves
            // 7, while one of 12 leaves 0 rather than a negative limit.
            maxCount = Math.max(10 - filterList.size(), 0);
            mViewModel.loadContacts(filterList);
        } else {
            mViewModel.loadContacts(null);
        }
    }

    private void initUI() {
        tvTitle.setText(R.string.contacts);
        ivQuestion.setVisibility(View.VISIBLE);
        ivQuestion.setImageResource(R.drawable.ic_check);

        mSearchHeaderAdapter = new SearchHeaderAdapter();
        sortUtil = new ContactSortUtils();
        contactAdapter = new ItemAdapter();
        rvContactList.setAdapter(contactAdapter);
        rvContactList.setLayoutManager(new LinearLayoutManager(requireContext()));

        contactAdapter.addOnItemChildClickListener(R.id.iv_more, (adapter, view, position) -> {
            ContactSortItem item = contactAdapter.getItem(position);
            new XPopup.Builder(getContext())
                    .atView(view)
                    .asAttachList(new String[]{"拉黑", "删除"},
                            new int[]{R.mipmap.ic_launcher, R.mipmap.ic_launcher},
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {

                                }
                            })
                    .show();
        });
        // Recounts the selected rows on every tap instead of keeping a running counter, so the
        // count always matches the contacts' own select flags.
        contactAdapter.setOnItemClickListener((adapter, view, position) -> {
            ContactSortItem item = adapter.getItem(position);
            int chosedCount = 0;
            for (ContactSortItem i : contactAdapter.getItems()) {
                if (i.contact != null && i.contact.isSelect()) {
                    chosedCount += 1;
                }
            }
            boolean willBeSelect = !item.contact.isSelect();
            if (willBeSelect) {
                // Only a new selection is checked against the limit; deselecting always goes
                // through, so the user can free a slot when at the limit.
                if (chosedCount >= maxCount) {
                    showToast(getString(R.string.tip_max_contact_err, maxCount));
                    return;
                }
            }
            //数据对应更改
            chosedCount += willBeSelect ? 1 : -1;
            item.contact.setSelect(willBeSelect);
            contactAdapter.notifyItemChanged(position);
            if (chosedCount <= 0) {
                tvTitle.setText(getString(R.string.unchose));
            } else {
                tvTitle.setText(getString(R.string.format_contact_chose_count, chosedCount));
            }

        });
        rvContactList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // A side-bar letter tap is passed to the sort helper with the list, which scrolls the list
        // to that letter's section.
        sbSideBar.setType(1);
        sbSideBar.setOnLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onChange(int position, String str) {
                sortUtil.onChange(position, str, rvContactList);
            }
        });

    }

    /**
     * The back arrow and the title both go back without returning a result.
     */
    private void addEventListener() {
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
        //完成
        ivQuestion.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Clears each selected contact's flag while collecting it, so the returned JSON
                // carries select set to false.
                List<Contact> selectList = new ArrayList<>();
                for (ContactSortItem item : contactAdapter.getItems()) {
                    if (item.contact != null && item.contact.isSelect()) {
                        item.contact.setSelect(false);
                        selectList.add(item.contact);
                    }
                }
                // With nothing selected, a hint is shown and no result is set, so the screen stays
                // open.
                if (selectList.size() < 1) {
                    showToast(getString(R.string.tip_please_chose_contact));
                    return;
                }
                String json = new Gson().toJson(selectList);
                Intent i = new Intent();
                i.putExtra(KEY_RETURN_LIST, json);
                // The result must be set on the activity before going back, because going back can
                // finish it.
                requireActivity().setResult(Activity.RESULT_OK, i);
                requireActivity().onBackPressed();
            }
        });

        // Any connection status other than 2 closes the whole activity, not just this fragment.
        mViewModel.mConnectionDataMLD.observe(this, deviceConnectionData -> {
            if (deviceConnectionData.getStatus() != 2) {
                requireActivity().finish();
            }
        });
        // Each new list from the view model replaces all rows, so the title resets to the
        // not-chosen text to match rows whose flags come from the new data.
        mViewModel.contactLiveData.observe(this, contacts -> {
            tvTitle.setText(R.string.unchose);
            if (contacts == null || contacts.size() < 1) {
                View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.item_contact_chose_empty_view, null);
                contactAdapter.setEmptyView(emptyView);
            }
            // A null list becomes an empty item list through convertData, so a failed or empty
            // load still clears the rows.
            List<ContactSortItem> items = convertData(contacts);
            sortUtil.sortDatas(items);
            contactAdapter.setItems(items);
            contactAdapter.notifyDataSetChanged();
            // The items are sorted a second time only to pass that call's return value to the side
            // bar, so its letters match the sorted rows.
            sbSideBar.reset(sortUtil.sortDatas(items));
        });

        etContactSearch.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Every edit, including clearing the field, sends the full text to the view model
                // as a new search.
                mViewModel.searchByText(editable.toString());
                ivClearContactSearch.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.INVISIBLE : View.VISIBLE);
            }
        });

        etContactSearch.setOnFocusChangeListener((v, hasFocus) -> {
            // The cancel button shows only while the search field has focus.
            tvContactCancelSearch.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            etContactSearch.setBackgroundResource(hasFocus ? R.drawable.bg_et_white_shape_blue_stroke : R.drawable.bg_et_white_shape);
        });

        // Cancelling hides the keyboard and drops focus, which in turn hides the cancel button
        // through the focus listener, then searches for an empty string.
        tvContactCancelSearch.setOnClickListener(v -> {
            ivClearContactSearch.setVisibility(View.GONE);
            if (requireActivity().getCurrentFocus() != null) {
                ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            etContactSearch.clearFocus();
            mViewModel.searchByText("");
        });

        ivClearContactSearch.setOnClickListener(v -> {
            // Setting empty text triggers afterTextChanged, which runs the empty search and hides
            // this icon.
            etContactSearch.setText("");
        });

    }

    /**
     * Wraps each Contact in a sort item keyed by its name, keeping a reference so taps and binding
     * can change the contact's select flag.
     */
    public List<ContactSortItem> convertData(List<Contact> arrays) {
        List<ContactSortItem> list = new ArrayList<>();
        // Null input gives an empty list instead of an exception.
        if (arrays == null) {
            return list;
        }
        for (Contact md : arrays) {
            ContactSortItem item = new ContactSortItem(md.getName());
            item.contact = md;
            list.add(item);
        }
        return list;
    }

    /**
     * Binds each sort item to one row and shows the letter header only on items the sort helper
     * flagged as a section start.
     */
    private class ItemAdapter extends BaseQuickAdapter<ContactSortItem, QuickViewHolder> {

        @Override
        protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.item_contact_chose, parent);
        }

        @Override
        protected void onBindViewHolder(QuickViewHolder holder, int position, ContactSortItem item) {
            if (item.isLetter) {
                holder.setGone(R.id.ll_sort_letter, false);
                holder.setText(R.id.tv_letter, item.letter);
            } else {
                holder.setGone(R.id.ll_sort_letter, true);
            }
            holder.setText(R.id.tv_contact_type, item.contact.getNumber());
            holder.setText(R.id.tv_contact_name, item.content);

            ImageView imageView = holder.getView(R.id.iv_contact_avatar);
            // A non-empty photo URI loads through Glide as a circle; otherwise the default avatar
            // is set, so a recycled row never keeps another contact's photo.
            if (!TextUtils.isEmpty(item.contact.getPhoneUri())) {
                Glide.with(getContext()).load(item.contact.getPhoneUri()).circleCrop().into(imageView);
            } else {
                imageView.setImageResource(R.drawable.ic_contact_default_avatar);
            }
            // The root and the end icon both take the select flag, so their selected-state
            // drawables change together.
            holder.getView(R.id.cl_contact_chose_root).setSelected(item.contact.isSelect());
            holder.getView(R.id.iv_contact_end).setSelected(item.contact.isSelect());
        }

    }


}
