// Stand-in for HtmlText (me.wcy.htmltext), written for this app: only what it calls.
package me.wcy.htmltext;

import android.content.Context;

import java.util.List;

/** Taps on the links and images of text set by {@link HtmlText#into}. */
public interface OnTagClickListener {

    /** An {@code <img>} was tapped: all image sources of the text, and the tapped one's index. */
    void onImageClick(Context context, List<String> imageUrlList, int position);

    /** An {@code <a>} was tapped, with its href. */
    void onLinkClick(Context context, String url);
}
