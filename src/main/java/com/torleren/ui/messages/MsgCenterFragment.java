package com.torleren.ui.messages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.app.ServiceLocator;
import com.torleren.base.fragment.ContentReadyAware;
import com.torleren.bean.result.NetResult;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.MainApi;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RxJavaUtil;
import com.torleren.widget.ListStateView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

abstract class MsgCenterFragment<Bean> extends BaseContentListOldApiFragment<Bean> implements ContentReadyAware {

    public final MainApi repository = ServiceLocator.getMainApi();
    public CheckBox selectAllBox;
    public TextView deleteButton;
    public final ObservableBoolean editMode = new ObservableBoolean(false);

    private View bottomBar;

    /**
     * 进入此界面的通知数量，清理未读成功后重置
     */
    private int newNotifyCount = 0;

    public static final String NOTIFY_COUNT_KEY = "notifyCount";

    public MsgCenterFragment() {}

    @SuppressLint("CheckResult")
    public final void clearUnreadNotify() {
        if (newNotifyCount == 0) {
            return;
        }
        MsgCenterFragment self = this;
        repository.getNoticeCount()
                .compose(NetResultRxUtil.transformer())
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> self.resetNotifyCount(result), RxJavaUtil.defaultErrorConsumer());
    }

    private void resetNotifyCount(NetResult result) throws Exception {
        newNotifyCount = 0;
        requireActivity().setResult(Activity.RESULT_OK);
    }

    @NonNull
    @Override
    public BaseContentListOldApiFragment.ListConfig initConfig(@NonNull BaseContentListOldApiFragment.ListConfig config) {
        return config
                .setRefreshEnabled(false)
                .setUseDiff(true)
                .setSwipeEnabled(true)
                .setLoadMoreEnabled(true);
    }

    @Override
    public void onLoadMoreViewCreated(@NotNull View loadMoreView) {
        ListStateView listStateView = (ListStateView) loadMoreView;
        listStateView.attach(this);
        loadMoreView.setBackgroundColor(Color.WHITE);
    }

    private Menu menu;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        newNotifyCount = getArguments().getInt(NOTIFY_COUNT_KEY);
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_msg_center, menu);
        super.onCreateOptionsMenu(menu, inflater);

        this.menu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            //进入删除模式
            if (getListAdapter() != null && getLoadState2() == 0) {
                setDeleteMode(true);
            }
            return true;
        }

        if (item.getItemId() == R.id.action_cancel) {
            // 退出删除模式
            isContentReady();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bottomBar = view.findViewById(R.id.fl_bottom);
        selectAllBox = view.findViewById(R.id.cb_offlineVideo_selectAll);
        deleteButton = view.findViewById(R.id.tv_delete);

        deleteButton.setOnClickListener(this::onDeleteClick);
        selectAllBox.setOnClickListener(this::onSelectAllClick);
    }

    private void onSelectAllClick(View view) {
        selectAll(selectAllBox.isChecked());
    }

    public abstract void updateDeleteButton();

    public abstract void selectAll(boolean selectAll);

    private void onDeleteClick(View view) {
        showDeleteDialog();
    }

    public abstract void showDeleteDialog();

    @Override
    public void onPause() {
        super.onPause();
        //退出删除模式
        setDeleteMode(false);
    }

    public final void setDeleteMode(boolean deleteMode) {
        if (getListAdapter() == null || menu == null) {
            return;
        }

        //处理标题栏
        menu.findItem(R.id.action_delete).setVisible(!deleteMode);
        menu.findItem(R.id.action_cancel).setVisible(deleteMode);
        editMode.set(deleteMode);

        // 处理底部
        bottomBar.setVisibility(deleteMode ? View.VISIBLE : View.GONE);

        // 取消全选
        if (selectAllBox.isChecked()) {
            selectAllBox.setChecked(false);
        } else {
            selectAll(false);
        }
        // 禁止下拉刷新
        swipeLayout.setEnabled(!deleteMode);
    }

    @Override
    public boolean isContentReady() {
        final Menu menu = this.menu;
        if (menu == null) {
            return false;
        }

        if (menu.findItem(R.id.action_cancel).isVisible()) {
            //退出删除模式
            setDeleteMode(false);
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_msg_center, container, false);
    }
}
