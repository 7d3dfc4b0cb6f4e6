/*
 * Builds comment text as the nickname in grey followed directly by the content, with no separator
 * between them.
 */
package com.torleren.ui.videoPlayer;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.torleren.bean.video.BaseComment;
import com.torleren.util.SpanUtils;

/**
 * 格式化评论文本：昵称+内容
 */

public class CommentTextFormatter {

    /**
     * 格式化评论文本： 昵称+内容
     *
     * @param comment 评论
     * @return CharSequence
     */
    public static CharSequence formatComment(BaseComment comment) {
        // A null comment gives null, not empty text.
        if (comment == null) {
            return null;
        }
        SpannableStringBuilder build = new SpannableStringBuilder();
        // Concatenating with "" turns a null username into the text "null".
        SpanUtils.append(build, comment.getUsername() + "", new ForegroundColorSpan(0xFF868690));
        build.append(comment.getContent());
        return build;
    }
}
