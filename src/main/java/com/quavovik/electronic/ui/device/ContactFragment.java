package com.quavovik.electronic.ui.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.databinding.FragmentContactBinding;
import com.quavovik.electronic.databinding.ItemContactEmptyViewBinding;
import com.quavovik.electronic.dialog.ConfirmCustomDialog;
import com.quavovik.electronic.ui.bean.Contact;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * The watch's frequent contacts (at most 10). New ones are picked from the phone book after the
 * contacts permission is granted; a long press deletes one.
 */
public class ContactFragment extends BaseFragment {
    private static final String KEY_WATCH_CONTACTS = "key_watch_contacts";
    private static final int REQUEST_CODE_CHOSE_CONTACT = 0x3a1;
    private static final int MAX_CONTACTS = 10;

    private FragmentContactBinding mBinding;
    private final ContactAdapter mAdapter = new ContactAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding = FragmentContactBinding.bind(requireView());
        mBinding.navBar.tvCommonTitle.setText(R.string.contacts);
        mBinding.navBar.btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        mBinding.navBar.ivCommonQuestion.setVisibility(View.VISIBLE);
        mBinding.navBar.ivCommonQuestion.setImageResource(R.drawable.ic_check);
        mBinding.navBar.ivCommonQuestion.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                tryToAddContact();
            }
        });

        ItemContactEmptyViewBinding empty = ItemContactEmptyViewBinding.inflate(LayoutInflater.from(requireContext()));
        empty.btnAddContact.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                tryToAddContact();
            }
        });
        mAdapter.setStateView(empty.getRoot());
        mAdapter.setStateViewEnable(true);
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            confirmDelete(position);
            return true;
        });
        mBinding.rvContact.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.rvContact.setAdapter(mAdapter);
        mAdapter.submitList(loadContacts());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    private void tryToAddContact() {
        if (mAdapter.getItems().size() >= MAX_CONTACTS) {
            showToast(getString(R.string.tip_max_contact_err, MAX_CONTACTS));
            return;
        }
        ContactFragmentPermissionsDispatcher.toAddContactFragmentWithPermissionCheck(this);
    }

    /**
     * Opens the phone book picker; contacts already on the watch are left out of it.
     */
    void toAddContactFragment() {
        Bundle bundle = new Bundle();
        bundle.putString(ContactChoseFragment.KEY_FILTER_LIST, new Gson().toJson(mAdapter.getItems()));
        ContentActivity.startContentActivityForResult(this, ContactChoseFragment.class, bundle, REQUEST_CODE_CHOSE_CONTACT);
    }

    void showRelationForLocationPermission(PermissionRequest request) {
        ConfirmCustomDialog dialog = new ConfirmCustomDialog(requireContext(), R.string.contact_permission_tips);
        BasePopupView popup = new XPopup.Builder(requireContext()).asCustom(dialog);
        dialog.setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
            @Override
            public void onConfirmClick() {
                popup.dismiss();
                request.proceed();
            }

            @Override
            public void onCancelClick() {
                request.cancel();
            }
        });
        popup.show();
    }

    void onLocationNeverAskAgain() {
        showToast(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ContactFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_CHOSE_CONTACT || resultCode != Activity.RESULT_OK || data == null) return;
        String json = data.getStringExtra(ContactChoseFragment.KEY_RETURN_LIST);
        if (TextUtils.isEmpty(json)) return;
        List<Contact> chosen = new Gson().fromJson(json, new TypeToken<List<Contact>>() {
        }.getType());
        List<Contact> contacts = new ArrayList<>(mAdapter.getItems());
        for (Contact contact : chosen) {
            if (contacts.size() >= MAX_CONTACTS) break;
            contacts.add(contact);
        }
        saveContacts(contacts);
    }

    private void confirmDelete(int position) {
        Contact contact = mAdapter.getItem(position);
        if (contact == null) return;
        ConfirmCustomDialog dialog = new ConfirmCustomDialog(requireContext(), getString(R.string.delete) + " " + contact.getName() + "?");
        BasePopupView popup = new XPopup.Builder(requireContext()).asCustom(dialog);
        dialog.setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
            @Override
            public void onConfirmClick() {
                popup.dismiss();
                List<Contact> contacts = new ArrayList<>(mAdapter.getItems());
                contacts.remove(contact);
                saveContacts(contacts);
            }

            @Override
            public void onCancelClick() {
            }
        });
        popup.show();
    }

    private List<Contact> loadContacts() {
        String json = AppSettings.getInstance().getStringValue(KEY_WATCH_CONTACTS, "");
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        List<Contact> list = new Gson().fromJson(json, new TypeToken<List<Contact>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private void saveContacts(List<Contact> contacts) {
        AppSettings.getInstance().putStringValue(KEY_WATCH_CONTACTS, new Gson().toJson(contacts));
        mAdapter.submitList(contacts);
    }

    private static class ContactAdapter extends BaseQuickAdapter<Contact, QuickViewHolder> {
        @NonNull
        @Override
        protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.item_contact, parent);
        }

        @Override
        protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable Contact item) {
            if (item == null) return;
            holder.setText(R.id.tv_contact_name, item.getName());
            holder.setText(R.id.tv_contact_number, item.getNumber());
            holder.setGone(R.id.tv_contact_type, true);
            holder.setGone(R.id.iv_contact_end, true);
            holder.setGone(R.id.view_line_contact, position == getItems().size() - 1);
        }
    }
}
