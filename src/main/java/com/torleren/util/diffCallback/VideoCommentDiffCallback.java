/*
 * Lets BaseDiffCallback match old and new VideoCommentDetail entries: two entries count as the
 * same item only when both their comment id and their video id are equal.
 */
package com.torleren.util.diffCallback;

import com.sydara.contentlistfragment.library.BaseDiffCallback;
import com.torleren.bean.video.VideoCommentDetail;

import java.util.List;

public class VideoCommentDiffCallback extends BaseDiffCallback<VideoCommentDetail> {

    public VideoCommentDiffCallback(List<VideoCommentDetail> oldItems, List<VideoCommentDetail> newItems) {
        super(oldItems, newItems);
    }

    @Override
    public boolean isSameItem(VideoCommentDetail oldData, VideoCommentDetail newData) {
        return oldData.getComment_id() == newData.getComment_id() && oldData.getVideo_id() == newData.getVideo_id();
    }
}
