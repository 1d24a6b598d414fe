/*
 * Manages up to ten contacts that the watch keeps in one small file. readContacts looks the file
 * up, remembers its id in mFileId, then reads and parses it into the list. saveContacts encodes
 * the whole list, adds the file when mFileId is negative or updates it otherwise, and then calls
 * readContacts, so the rows always come from the watch. Adding goes through the permission check,
 * the picker screen and onActivityResult; deleting goes through a confirm dialog. Both build a new
 * list from a copy of the adapter's items and never edit the shown list directly.
 */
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
import com.jieli.jl_rcsp.task.ITask;
import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.contacts.DeviceContacts;
import com.jieli.jl_rcsp.task.smallfile.AddFileTask;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.task.smallfile.ReadFileTask;
import com.jieli.jl_rcsp.task.smallfile.UpdateFileTask;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.databinding.FragmentContactBinding;
import com.quavovik.electronic.databinding.ItemContactEmptyViewBinding;
import com.quavovik.electronic.dialog.ConfirmCustomDialog;
import com.quavovik.electronic.ui.bean.Contact;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * The watch's frequent contacts (at most 10), kept on the watch as one small file of its contacts
 * type: 40 bytes a contact, its name and its number in 20 bytes of UTF-8 each, zero-padded. New
 * ones are picked from the phone book after the contacts permission is granted; a long press
 * deletes one. Each change is written to the watch and the list shown is the one read back.
 */
public class ContactFragment extends BaseFragment {
    /**
     * Marks the picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOSE_CONTACT = 0x3a1;
    /**
     * Checked before the picker opens and again when its picks are merged.
     */
    private static final int MAX_CONTACTS = 10;
    /**
     * File type passed to every query, add and update task here.
     */
    private static final byte FILE_CONTACTS = 1;
    /**
     * Records start at multiples of 2 * FIELD_SIZE, so the third contact starts at byte 80.
     */
    private static final int FIELD_SIZE = 20;

    private FragmentContactBinding mBinding;
    private final ContactAdapter mAdapter = new ContactAdapter();
    private final WatchManager mWatchManager = WatchManager.getInstance();
    /** The contacts file on the watch; -1 while the watch has none. */
    private short mFileId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The view already exists when init runs, so the binding wraps it rather than inflating a
        // new one.
        mBinding = FragmentContactBinding.bind(requireView());
        mBinding.navBar.tvCommonTitle.setText(R.string.contacts);
        mBinding.navBar.btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        mBinding.navBar.ivCommonQuestion.setVisibility(View.VISIBLE);
        mBinding.navBar.ivCommonQuestion.setImageResource(R.drawable.ic_check);
        // The check icon in the title bar acts as an add button.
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
        // The empty-state view, with its own add button, shows while the adapter has no items.
        mAdapter.setStateView(empty.getRoot());
        mAdapter.setStateViewEnable(true);
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            confirmDelete(position);
            // Returning true consumes the long press.
            return true;
        });
        mBinding.rvContact.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.rvContact.setAdapter(mAdapter);
        // First load; the list stays empty until the watch answers.
        readContacts();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view is not held while the fragment object lives on.
        mBinding = null;
    }

    private void tryToAddContact() {
        // With 10 contacts already shown, the picker is not opened at all.
        if (mAdapter.getItems().size() >= MAX_CONTACTS) {
            showToast(getString(R.string.tip_max_contact_err, MAX_CONTACTS));
            return;
        }
        // The dispatcher requests the contacts permission when needed and calls
        // toAddContactFragment once it is granted.
        ContactFragmentPermissionsDispatcher.toAddContactFragmentWithPermissionCheck(this);
    }

    /**
     * Opens the phone book picker; contacts already on the watch are left out of it.
     */
    void toAddContactFragment() {
        Bundle bundle = new Bundle();
        // The shown list goes along as JSON, so the picker can leave those contacts out.
        bundle.putString(ContactChoseFragment.KEY_FILTER_LIST, new Gson().toJson(mAdapter.getItems()));
        ContentActivity.startContentActivityForResult(this, ContactChoseFragment.class, bundle, REQUEST_CODE_CHOSE_CONTACT);
    }

    /**
     * Explains why the permission is asked for; confirm lets the request continue, cancel drops
     * it.
     */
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

    /**
     * Runs when the permission is denied for good; it only shows a toast naming the app.
     */
    void onLocationNeverAskAgain() {
        showToast(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the dispatcher, which then goes on to toAddContactFragment or
        // to the denial handling.
        ContactFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and a missing intent.
        if (requestCode != REQUEST_CODE_CHOSE_CONTACT || resultCode != Activity.RESULT_OK || data == null) return;
        String json = data.getStringExtra(ContactChoseFragment.KEY_RETURN_LIST);
        if (TextUtils.isEmpty(json)) return;
        // The TypeToken keeps the element type, so Gson builds Contact objects rather than maps.
        List<Contact> chosen = new Gson().fromJson(json, new TypeToken<List<Contact>>() {
        }.getType());
        // Picks are appended after the shown contacts in order until there are 10. With 8 shown
        // and 3 picked, only the first 2 picks are kept.
        List<Contact> contacts = new ArrayList<>(mAdapter.getItems());
        for (Contact contact : chosen) {
            if (contacts.size() >= MAX_CONTACTS) break;
            contacts.add(contact);
        }
        // The adapter is not changed here; the rows update only after the watch has the file and
        // it has been read back.
        saveContacts(contacts);
    }

    private void confirmDelete(int position) {
        Contact contact = mAdapter.getItem(position);
        if (contact == null) return;
        // The dialog text is the localized delete word, the contact's name and a question mark.
        ConfirmCustomDialog dialog = new ConfirmCustomDialog(requireContext(), getString(R.string.delete) + " " + contact.getName() + "?");
        BasePopupView popup = new XPopup.Builder(requireContext()).asCustom(dialog);
        dialog.setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
            @Override
            public void onConfirmClick() {
                popup.dismiss();
                List<Contact> contacts = new ArrayList<>(mAdapter.getItems());
                // List.remove drops the first item equal to the pressed contact.
                contacts.remove(contact);
                // The shorter list replaces the whole file on the watch.
                saveContacts(contacts);
            }

            @Override
            public void onCancelClick() {
            }
        });
        popup.show();
    }

    /** Reads the contacts file from the watch and shows what it holds. */
    private void readContacts() {
        // Looks for files of the contacts type; only the first one found is used.
        QueryFileTask query = new QueryFileTask(mWatchManager, new QueryFileTask.Param(FILE_CONTACTS));
        query.setListener(new WatchTaskListener() {
            @Override
            public void onFinish() {
                // There is no file yet, so mFileId returns to -1 and the next save adds one; the
                // list is cleared.
                if (query.getFiles().isEmpty()) {
                    mFileId = -1;
                    show(new ArrayList<>());
                    return;
                }
                QueryFileTask.File file = query.getFiles().get(0);
                // Set before the read, so a later save updates this file instead of adding a
                // second one.
                mFileId = file.id;
                // Reads the whole file, from offset 0 to its reported size.
                ReadFileTask read = new ReadFileTask(mWatchManager, new ReadFileTask.Param(file.type, file.id, file.size, 0));
                read.setListener(new WatchTaskListener() {
                    @Override
                    public void onFinish() {
                        // show drops the result if the fragment is no longer valid.
                        show(parse(read.getReadData()));
                    }
                });
                read.start();
            }
        });
        query.start();
    }

    /** Writes the contacts as the watch's contacts file, then reads them back. */
    private void saveContacts(List<Contact> contacts) {
        // Two fields per contact, so 3 contacts give 120 bytes and an empty list gives an empty
        // file.
        ByteBuffer data = ByteBuffer.allocate(contacts.size() * 2 * FIELD_SIZE);
        for (Contact contact : contacts) {
            // Names go through the library's text encoding, numbers through UTF-8. Arrays.copyOf
            // zero-pads each one to exactly 20 bytes or cuts it there.
            data.put(Arrays.copyOf(DeviceContacts.getTextData(contact.getName()), FIELD_SIZE));
            data.put(Arrays.copyOf(contact.getNumber().getBytes(StandardCharsets.UTF_8), FIELD_SIZE));
        }
        // Negative means the last read found no file, so one is added; otherwise the known file is
        // updated by its id.
        ITask task = mFileId < 0 ? new AddFileTask(mWatchManager, new AddFileTask.Param(FILE_CONTACTS, data.array()))
                : new UpdateFileTask(mWatchManager, new UpdateFileTask.Param(FILE_CONTACTS, mFileId, data.array()));
        task.setListener(new WatchTaskListener() {
            @Override
            public void onFinish() {
                // The reread runs only when the task finishes; a failure shows the toast from
                // onError and leaves the rows as they were.
                readContacts();
            }
        });
        task.start();
    }

    private static List<Contact> parse(byte[] data) {
        List<Contact> contacts = new ArrayList<>();
        // Walks only whole 40-byte records: 100 bytes give 2 contacts and the last 20 bytes are
        // ignored. Null data gives an empty list.
        for (int i = 0; data != null && i + 2 * FIELD_SIZE <= data.length; i += 2 * FIELD_SIZE) {
            // The file holds only name and number, so the last two constructor arguments are empty
            // strings.
            contacts.add(new Contact(text(data, i), text(data, i + FIELD_SIZE), "", ""));
        }
        return contacts;
    }

    private static String text(byte[] data, int from) {
        // Stops at the first zero byte or after 20 bytes, so the zero padding never ends up in the
        // string.
        int end = from;
        while (end < from + FIELD_SIZE && data[end] != 0) end++;
        return new String(data, from, end - from, StandardCharsets.UTF_8);
    }

    private void show(List<Contact> contacts) {
        // Task results can come after the view is gone; they are dropped then.
        if (isFragmentValid()) mAdapter.submitList(contacts);
    }

    /** A task on the watch: a failure is told and the list stays as the watch last gave it. */
    private class WatchTaskListener extends SimpleTaskListener {
        @Override
        public void onError(int code, String message) {
            // Only the error path is shared; each use adds its own onFinish.
            if (isFragmentValid()) showToast(R.string.ai_operation_failed);
        }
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
            // The type label and the trailing icon are hidden on every row.
            holder.setGone(R.id.tv_contact_type, true);
            holder.setGone(R.id.iv_contact_end, true);
            // Hides the divider under the last row only.
            holder.setGone(R.id.view_line_contact, position == getItems().size() - 1);
        }
    }
}
