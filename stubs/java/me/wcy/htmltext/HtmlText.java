// Stand-in for HtmlText (me.wcy.htmltext), written for this app: only what it calls.
package me.wcy.htmltext;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns HTML into styled text with android.text.Html and sets it on a TextView. With a listener,
 * taps on links and images go to it instead of the default link handling. Images are shown as
 * grey placeholders; nothing is downloaded. The TextView needs LinkMovementMethod for taps.
 */
public class HtmlText {

    private final String source;
    private OnTagClickListener onTagClickListener;

    private HtmlText(String source) {
        this.source = source;
    }

    public static HtmlText from(String source) {
        return new HtmlText(source);
    }

    public HtmlText setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
        return this;
    }

    public void into(TextView textView) {
        // Every image gets the same grey square of 48 dp (144 px at density 3), whatever its tag
        // says, whereas HtmlText itself loads and sizes images through the ImageLoader an app
        // sets.
        int size = Math.round(48 * textView.getResources().getDisplayMetrics().density);
        Html.ImageGetter placeholder = src -> {
            Drawable drawable = new ColorDrawable(0xFFDDDDDD);
            drawable.setBounds(0, 0, size, size);
            return drawable;
        };
        Spanned html = Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY, placeholder, null);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        OnTagClickListener listener = onTagClickListener;
        if (listener != null) {
            for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                String url = span.getURL();
                replace(text, span, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.onLinkClick(widget.getContext(), url);
                    }
                });
            }
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            List<String> urls = new ArrayList<>();
            for (ImageSpan image : images) {
                urls.add(image.getSource());
            }
            for (int i = 0; i < images.length; i++) {
                int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.onImageClick(widget.getContext(), urls, position);
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(text);
    }

    private static void replace(SpannableStringBuilder text, Object old, Object span) {
        int start = text.getSpanStart(old);
        int end = text.getSpanEnd(old);
        int flags = text.getSpanFlags(old);
        text.removeSpan(old);
        text.setSpan(span, start, end, flags);
    }
}
