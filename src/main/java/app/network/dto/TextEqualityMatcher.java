/*
 * Matcher for emoji2 text processing: handleEmoji compares each span with tag, and toString
 * renders tag in angle brackets when kind is 1.
 */
package app.network.dto;

import android.text.TextUtils;

import androidx.emoji2.text.TypefaceEmojiRasterizer;
import java.util.ArrayList;

/** 匹配与 tag 完全相同的文本片段；命中时设置标志位并停止继续处理。 */
public final class TextEqualityMatcher {
    public final int kind;
    public final String tag;

    public TextEqualityMatcher(String tag, int kind) {
        this.kind = kind;
        this.tag = tag;
    }

    public TextEqualityMatcher(String tag, String text, ArrayList list, String extra) {
        this.kind = 0;
        this.tag = tag;
    }

    public Object getResult() {
        return this;
    }

    /**
     * subSequence(start, end) excludes end, so start 2 and end 4 compare two characters with tag;
     * TextUtils.equals compares the characters rather than identity.
     */
    public boolean handleEmoji(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer state) {
        if (TextUtils.equals(charSequence.subSequence(start, end), this.tag)) {
            state.setExclusion(true);
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Any kind other than 1 falls back to Object's default string of class name and hash.
        switch (this.kind) {
            case 1:
                return "<" + this.tag + ">";
            default:
                return super.toString();
        }
    }
}
