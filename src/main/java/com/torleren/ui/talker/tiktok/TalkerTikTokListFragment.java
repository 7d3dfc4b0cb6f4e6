/*
 * Shows a talker's videos in a two-column grid and opens the video pager at the tapped video. The
 * list arrives through the fragment arguments and is read back in onCreate, and the same list
 * object feeds both the adapter and the refresh helper's supplier. A tap starts the pager for a
 * result; when it returns RESULT_OK, the hosting activity finishes as well.
 */
package com.torleren.ui.talker.tiktok;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.torleren.base.fragment.BaseFragment;
import com.torleren.bean.talker.TalkerDetailSectionBean;
import com.torleren.component_list.R;
import com.torleren.module.VideoDetailRefreshHelper;
import com.torleren.ui.talker.detail.TalkerDetailTiktokBinder;
import com.torleren.util.kotlin.BeanListUtilKt;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TalkerTikTokListFragment extends BaseFragment {

    private static final int REQUEST_CODE_DETAIL = 1;

    private List<TalkerDetailSectionBean> videos;

    /**
     * Supplier given to the refresh helper; it returns the field itself, so the helper reads the
     * current list and not a copy.
     */
    private Collection videosCollection() {
        return videos;
    }

    public static TalkerTikTokListFragment newInstance(List<TalkerDetailSectionBean> videos) {

        Bundle args = new Bundle();
        // The key must match the one onCreate reads; the list is turned into an ArrayList because
        // the bundle stores parcelable lists only in that form.
        args.putParcelableArrayList("tiktokVideos", BeanListUtilKt.toArrayList(videos));
        TalkerTikTokListFragment fragment = new TalkerTikTokListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_DETAIL && resultCode == Activity.RESULT_OK){
            // Only this request code combined with RESULT_OK closes the host; any other return
            // leaves the grid open.
            requireActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null if the fragment was made without newInstance, and this line would
        // then throw.
        videos = getArguments().getParcelableArrayList("tiktokVideos");
        VideoDetailRefreshHelper.INSTANCE.observeTalkerDetailRefresh(this, this::videosCollection);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_talker_tiktok, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        MultiTypeAdapter adapter = new MultiTypeAdapter(videos);
        adapter.register(TalkerDetailSectionBean.class, new TalkerDetailTiktokBinder() {
            @Override
            public void onItemClick(@NotNull TalkerDetailSectionBean videoBean) {
                // The whole list and the tapped video's id both go into the pager intent.
                startActivityForResult(TalkerTikTokVideoListActivity
                        .createIntent(requireContext(), videos, videoBean.getId()), REQUEST_CODE_DETAIL);
            }
        });

        recyclerView.setAdapter(adapter);

    }
}
