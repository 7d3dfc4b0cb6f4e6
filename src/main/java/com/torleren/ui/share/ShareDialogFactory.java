/*
 * Builds the share dialog for each kind of shareable item. Every path first checks whether the
 * running package is listed in LITE_HOST_PACKAGES, and if it is, returns a
 * DisabledShareDialogFragment instead of a real board. Otherwise app sharing gets an
 * AppShareDialogFragment. Every other item is turned into a ShareContent by ShareContentFactory
 * and wrapped in a ContentShareDialogFragment. Callers therefore get a plain DialogFragment and
 * cannot assume it is a share board.
 */
package com.torleren.ui.share;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.torleren.base.app.AppConstants;
import com.torleren.bean.SpecialInfo;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.CourseBundle;
import com.torleren.bean.liveTopic.LiveAlbum;
import com.torleren.bean.publisher.PublisherDetailSection;
import com.torleren.bean.site.GotoSiteDetailSection;
import com.torleren.bean.talker.TalkerDetailSectionBean;
import com.torleren.bean.user.Talker;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.bean.video.LiveSpeechInfo;
import com.torleren.bean.video.TikTokVideoInfo;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.bean.vip.newVip.assets.SendTicket;
import com.torleren.socialSdk.ShareContent;

import kotlin.collections.ArraysKt;

public class ShareDialogFactory {

    /**
     * The package check is repeated here because app sharing does not go through
     * createContentShare.
     */
    public static DialogFragment createAppShare() {
        if (ArraysKt.contains(AppConstants.LITE_HOST_PACKAGES, AppConstants.PACKAGE_NAME)) {
            return new DisabledShareDialogFragment();
        }
        return new AppShareDialogFragment();
    }

    /**
     * Uses the ticket builder for a GotoSiteDetailSection. fromGotoSiteSection takes the same type
     * but uses forGotoSite, so the two build different content from one input.
     */
    public static DialogFragment fromGotoSite(GotoSiteDetailSection gotoSiteBean) {
        return createContentShare(ShareContentFactory.forGotoSiteTicket(gotoSiteBean));
    }

    /**
     * Every from method goes through this method, so the lite-package check covers all of them.
     * The ShareContent is built before this call, so in lite packages it is built and then thrown
     * away.
     */
    public static DialogFragment createContentShare(@NonNull ShareContent shareContent) {
        if (ArraysKt.contains(AppConstants.LITE_HOST_PACKAGES, AppConstants.PACKAGE_NAME)) {
            return new DisabledShareDialogFragment();
        }
        return ContentShareDialogFragment.newInstance(shareContent);
    }

    /**
     * Each from method below only picks the matching ShareContentFactory builder and passes its
     * result to createContentShare.
     */
    public static DialogFragment fromCourse(@NonNull Course course) {
        return createContentShare(ShareContentFactory.forCourse(course));
    }

    public static DialogFragment fromCourseBundle(@NonNull CourseBundle courseBundle) {
        return createContentShare(ShareContentFactory.forCourseBundle(courseBundle));
    }

    public static DialogFragment fromLiveAlbum(@NonNull LiveAlbum liveAlbum) {
        return createContentShare(ShareContentFactory.forLiveAlbum(liveAlbum));
    }

    public static DialogFragment fromPublisherSection(@NonNull PublisherDetailSection publisherDetailSection) {
        return createContentShare(ShareContentFactory.forPublisher(publisherDetailSection));
    }

    public static DialogFragment fromGotoSiteSection(@NonNull GotoSiteDetailSection gotoSiteDetailSection) {
        return createContentShare(ShareContentFactory.forGotoSite(gotoSiteDetailSection));
    }

    public static DialogFragment fromTalkerSection(@NonNull TalkerDetailSectionBean talkerDetailSectionBean) {
        return createContentShare(ShareContentFactory.forTalkerDetail(talkerDetailSectionBean));
    }

    public static DialogFragment fromTalker(@NonNull Talker talker) {
        return createContentShare(ShareContentFactory.forTalker(talker));
    }

    public static DialogFragment fromSpecial(@NonNull SpecialInfo specialInfo) {
        return createContentShare(ShareContentFactory.forSpecial(specialInfo));
    }

    public static DialogFragment fromLiveDetail(@NonNull LiveDetailInfo liveDetailInfo) {
        return createContentShare(ShareContentFactory.forLiveDetail(liveDetailInfo));
    }

    /**
     * Takes the same input type as fromLiveSpeechShare but uses a different builder (forLiveSpeech
     * versus forLiveSpeechCollection), so choose by the content wanted, not by the argument type.
     */
    public static DialogFragment fromLiveSpeech(@NonNull LiveSpeechInfo liveSpeechInfo) {
        return createContentShare(ShareContentFactory.forLiveSpeech(liveSpeechInfo));
    }
    public static DialogFragment fromTikTokVideo(@NonNull TikTokVideoInfo tikTokVideoInfo){
        return createContentShare(ShareContentFactory.forTikTokVideo(tikTokVideoInfo));
    }

    public static DialogFragment fromVideoDetail(@NonNull VideoDetailInfo videoDetailInfo) {
        return createContentShare(ShareContentFactory.forVideoDetail(videoDetailInfo));
    }

    /**
     * Tickets go through the same content board; nothing here treats them differently.
     */
    public static DialogFragment fromTicket(@NonNull SendTicket sendTicket) {
        return createContentShare(ShareContentFactory.forSendTicket(sendTicket));
    }

    public static DialogFragment fromLiveSpeechShare(@NonNull LiveSpeechInfo liveSpeechInfo) {
        return createContentShare(ShareContentFactory.forLiveSpeechCollection(liveSpeechInfo));
    }
}
