/*
 * Lists site talker entries passed in by the caller and opens an entry's target page when its row
 * fires. newIntent packs the list as a parcelable extra, onCreate reads it back under the same key
 * and hands it to a MultiTypeAdapter, and the anonymous binder turns a row action into a
 * PageNavigator call.
 */
package com.torleren.ui.talker.site;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.torleren.base.activity.BaseActivity;
import com.torleren.bean.site.GotoSiteDetailTalkerBean;
import com.torleren.component_liveproxy.R;
import com.torleren.util.PageNavigator;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SiteTalkerListActivity extends BaseActivity {

    /**
     * newIntent and onCreate share this key; changing it on one side only makes onCreate read
     * null.
     */
    private static final String EXTRA_TALKER_LIST = "talker_all";

    public static Intent newIntent(Context context, ArrayList<GotoSiteDetailTalkerBean> talkerbeans) {
        Intent intent = new Intent(context, SiteTalkerListActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_TALKER_LIST, talkerbeans);
        return intent;
    }

    private RecyclerView recyclerView;
    private List<GotoSiteDetailTalkerBean> talkers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_talker_list);

        talkers = getIntent().getParcelableArrayListExtra(EXTRA_TALKER_LIST);

        recyclerView = findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(talkers);
        multiTypeAdapter.register(GotoSiteDetailTalkerBean.class,
                new GoSiteTalkerBinder(){

                    @Override
                    public void accept(@NotNull GotoSiteDetailTalkerBean gotoSitewpBean) {
                        // When GoSiteTalkerBinder calls accept, the bean's info, icon and page go
                        // to PageNavigator in that order, with this activity as the context.
                        PageNavigator.navigate(SiteTalkerListActivity.this,
                                gotoSitewpBean.getInfo(),gotoSitewpBean.getIcon(), gotoSitewpBean.getPage());
                    }
                });
        recyclerView.setAdapter(multiTypeAdapter);
    }

}
