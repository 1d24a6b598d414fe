/*
 * Shows a static screen titled with the period string, and goes back to the previous screen when
 * either the title or the back button is tapped. init creates the view model, sets the title and
 * then attaches the listeners, and both listeners call the activity's back handling.
 */
package com.quavovik.electronic.ui.home.period;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.utils.OnViewFastClickListener;

public class FemaleExplainFragment extends BaseFragment {

    private FemaleExplainViewModel mViewModel;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;

    public static FemaleExplainFragment newInstance() {
        return new FemaleExplainFragment();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The view model is scoped to this fragment, and the class it creates has no fields or
        // methods.
        mViewModel = new ViewModelProvider(this).get(FemaleExplainViewModel.class);

        initUI();
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText(getResources().getString(R.string.period));
    }

    private void addEventListener() {
        // The title acts as a second back button, just like btnBack, and both react through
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
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_female_explain;
    }

}
