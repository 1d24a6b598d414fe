/*
 * Shows a refreshable list of notes for one of three note types, chosen by an int in the fragment
 * arguments. init() builds a NoteViewModel for that type, sets up the title and list, wires the
 * listeners and observers, and then requests the first load. Pull-to-refresh repeats the same
 * request. Two LiveData streams drive the screen: the request state toggles a waiting dialog and
 * ends the refresh animation, and each non-null note list replaces the adapter's contents.
 */
package com.quavovik.electronic.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.http.bean.Note;
import com.quavovik.electronic.ui.main.adapter.NoteAdapter;
import com.quavovik.electronic.ui.model.NoteViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

/**
 * @Package: com.quavovik.electronic.ui.main
 * @Description: 说明界面
 */
public class NoteFragment extends BaseFragment {

  /**
   * Argument key read in init(); the note type int is expected under it.
   */
  public static String NOTE_TYPE_KEY = "note_type";

  public static int NOTE_TYPE_HEART = 0x01;
  public static int NOTE_TYPE_STEP = 0x02;
  /**
   * Never assigned, so it holds Java's default of 0, which is the help branch in initUI().
   */
  public static int NOTE_TYPE_HELP;
  @BindView(R.id.btn_back)
  ImageView btnBack;
  @BindView(R.id.tv_common_title)
  TextView tvTitle;
  @BindView(R.id.text_common_content)
  TextView txtSubTile;
  @BindView(R.id.rv_notice_list)
  RecyclerView rvNoteList;
  @BindView(R.id.srl_refresh_notice)
  SmartRefreshLayout smartRefreshLayout;
  NoteAdapter mNoteAdapter;
  int noteType;
  private NoteViewModel mViewModel;
  private WaitingDialog mWaitingDialog;


  public static NoteFragment newInstance() {
    return new NoteFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_note;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    // Missing arguments and a missing key both fall back to 0, the help type.
    noteType = bundle != null ? bundle.getInt(NOTE_TYPE_KEY, 0) : 0;

    NoteViewModel.Factory factory = new NoteViewModel.Factory(noteType);
    // Scoping to this fragment keeps one NoteViewModel per fragment, created through the factory
    // so that it receives noteType.
    mViewModel = new ViewModelProvider(this, factory).get(NoteViewModel.class);

    // initUI() must run first, because addEventListener() registers a click listener on
    // mNoteAdapter, which initUI() creates.
    initUI();
    addEventListener();

    // Requested after the observers are registered; the same call with the same arguments runs
    // again on pull-to-refresh.
    mViewModel.readNote(1, 20);
  }

  /**
   * A type outside 0 to 2 leaves the title as the layout set it.
   */
  private void initUI() {
    // 0: help, 1: heart rate, 2: step count
    if (noteType == 0) {
      tvTitle.setText(R.string.mine_help);
    } else if (noteType == 1) {
      tvTitle.setText(R.string.heart_rate);
    } else if (noteType == 2) {
      tvTitle.setText(R.string.step_number);
    }

    mNoteAdapter = new NoteAdapter();
    mNoteAdapter.setStateViewEnable(true);
    // With the state view enabled, the adapter shows item_empty in place of rows while its list is
    // empty.
    mNoteAdapter.setStateViewLayout(requireContext(), R.layout.item_empty);
    rvNoteList.setAdapter(mNoteAdapter);

    LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
    rvNoteList.setLayoutManager(layoutManager);
    DividerItemDecoration divider = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
    divider.setDrawable(getResources().getDrawable(R.drawable.line_gray_1dp));
    rvNoteList.addItemDecoration(divider);
    // A null item animator turns off RecyclerView's change animations when a submitted list
    // replaces items.
    rvNoteList.setItemAnimator(null);
  }

  private void addEventListener() {
    // Tapping the title acts the same as the back button.
    tvTitle.setOnClickListener(new OnViewFastClickListener() {
      @Override
      protected void onFastClick(View v) {
        requireActivity().onBackPressed();
      }
    });

    btnBack.setOnClickListener(new OnViewFastClickListener() {
      @Override
      protected void onFastClick(View v) {
        requireActivity().onBackPressed();
      }
    });

    mNoteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<Note>() {
      @Override
      public void onClick(BaseQuickAdapter<Note, ?> baseQuickAdapter, View view, int position) {
        Note mNote = baseQuickAdapter.getItem(position);
        Bundle bundle = new Bundle();
      }
    });

    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        mViewModel.readNote(1, 20);
      }
    });

    mViewModel.mRequestStateMtLiveData.observe(this, (state) -> {
      // state 1: request in progress
      if (state.getState() == 1) {
        showWaitingDialog();
      } else {
        dismissWaitingDialog();
        smartRefreshLayout.finishRefresh();
      }
    });

    mViewModel.mNoteListMtLiveData.observe(this, (noteList) -> {
      // A null list is ignored, so the adapter keeps showing what it last had.
      if (noteList != null) {
        mNoteAdapter.submitList(noteList);
      }
    });
  }

  private void showWaitingDialog() {
    // Both dialog helpers return early when isFragmentValid() is false.
    if (!isFragmentValid()) return;
    if (mWaitingDialog == null) {
      mWaitingDialog = new WaitingDialog(true);
    }
    // The isShow() check stops two state-1 updates in a row from showing the dialog twice.
    if (!mWaitingDialog.isShow()) {
      mWaitingDialog.show(getChildFragmentManager(), "WaitingDialog");
    }
  }

  private void dismissWaitingDialog() {
    if (!isFragmentValid()) return;
    if (mWaitingDialog != null) {
      if (mWaitingDialog.isShow()) {
        mWaitingDialog.dismiss();
      }
      // Dropping the reference means the next showWaitingDialog() builds a new dialog.
      mWaitingDialog = null;
    }
  }
}
