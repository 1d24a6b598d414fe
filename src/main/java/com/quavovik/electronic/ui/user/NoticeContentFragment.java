/*
 * Shows one notice passed in as a JSON string: initUI() parses it into a Notice and fills in the
 * title, date and HTML body, while addEventListener() makes the title and back arrow go back.
 * Without arguments, only the screen title is set.
 */
package com.quavovik.electronic.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.GsonBuilder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.http.bean.Notice;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.text.SimpleDateFormat;
import java.util.List;

import me.wcy.htmltext.HtmlText;
import me.wcy.htmltext.OnTagClickListener;

public class NoticeContentFragment extends BaseFragment {
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.tv_title)
    TextView noitceTitle;
    @BindView(R.id.tv_date)
    TextView noitceDate;
    @BindView(R.id.tv_content)
    TextView noitceContent;

    public static NoticeContentFragment newInstance() {
        return new NoticeContentFragment();
    }

    /**
     * Argument key under which callers place the Notice as JSON; the parse below expects valid
     * Notice JSON there.
     */
    public static String DATA_KEY = "data";

    @Override
    protected void init(Bundle savedInstanceState) {

        initUI();
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText(R.string.notice);

        if (getArguments() != null) {
            String data = getArguments().getString(DATA_KEY);
            // The argument string is turned into a Notice by a fresh Gson instance each time the
            // view is set up.
            Notice model = new GsonBuilder().create().fromJson(data, Notice.class);
            noitceTitle.setText(model.getNoticeTitle());
            // Formats with the device's default locale and time zone; a null creation time leaves
            // the date view as the layout left it.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            if (model.getCreatedOn() != null) {
                noitceDate.setText(simpleDateFormat.format(model.getCreatedOn()));
            }
            if (model.getNoticeContent() != null) {
                // Link movement lets the spans in the rendered HTML receive taps; HtmlText builds
                // those spans from the notice markup and sets them into the content view, and null
                // content leaves that view untouched.
                noitceContent.setMovementMethod(LinkMovementMethod.getInstance());
                HtmlText.from(model.getNoticeContent())
                        .setOnTagClickListener(new OnTagClickListener() {
                            @Override
                            public void onImageClick(Context context, List<String> imageUrlList, int position) {

                            }

                            @Override
                            public void onLinkClick(Context context, String url) {

                            }
                        })
                        .into(noitceContent);
            }
        }
    }

    private void addEventListener() {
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
        return R.layout.fragment_notice_content;
    }

}
